/*
 * Binds the fragment_trade_records_select layout: a ScrollView root holding an AppCompatButton and
 * seven text views, named for date star and date end, each with its own error and hint text view,
 * plus one more. inflate creates the layout from resources and optionally attaches it, then bind
 * resolves each view by id. The lookups run in a fixed order inside a labeled block; the first
 * missing view ends the block and becomes a NullPointerException carrying that view's resource
 * name.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class FragmentTradeRecordsSelectBinding implements ViewBinding {
  /**
   * Private and final; callers reach the root only through getRoot, typed as ScrollView rather
   * than View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as AppCompatButton, so the view under this id must be an AppCompatButton or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnFragmentTradeRecordsSelectSure;

  @NonNull
  public final TextView tvFragmentTradeRecordsSelectDateEnd;

  @NonNull
  public final TextView tvFragmentTradeRecordsSelectDateEndError;

  @NonNull
  public final TextView tvFragmentTradeRecordsSelectDateEndHint;

  @NonNull
  public final TextView tvFragmentTradeRecordsSelectDateStar;

  @NonNull
  public final TextView tvFragmentTradeRecordsSelectDateStarError;

  @NonNull
  public final TextView tvFragmentTradeRecordsSelectDateStarHint;

  @NonNull
  public final TextView tvFragmentTradeRecordsSelectNull;

  private FragmentTradeRecordsSelectBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnFragmentTradeRecordsSelectSure,
      @NonNull TextView tvFragmentTradeRecordsSelectDateEnd,
      @NonNull TextView tvFragmentTradeRecordsSelectDateEndError,
      @NonNull TextView tvFragmentTradeRecordsSelectDateEndHint,
      @NonNull TextView tvFragmentTradeRecordsSelectDateStar,
      @NonNull TextView tvFragmentTradeRecordsSelectDateStarError,
      @NonNull TextView tvFragmentTradeRecordsSelectDateStarHint,
      @NonNull TextView tvFragmentTradeRecordsSelectNull) {
    // Assignments only; no view is checked again after bind.
    this.rootView = rootView;
    this.btnFragmentTradeRecordsSelectSure = btnFragmentTradeRecordsSelectSure;
    this.tvFragmentTradeRecordsSelectDateEnd = tvFragmentTradeRecordsSelectDateEnd;
    this.tvFragmentTradeRecordsSelectDateEndError = tvFragmentTradeRecordsSelectDateEndError;
    this.tvFragmentTradeRecordsSelectDateEndHint = tvFragmentTradeRecordsSelectDateEndHint;
    this.tvFragmentTradeRecordsSelectDateStar = tvFragmentTradeRecordsSelectDateStar;
    this.tvFragmentTradeRecordsSelectDateStarError = tvFragmentTradeRecordsSelectDateStarError;
    this.tvFragmentTradeRecordsSelectDateStarHint = tvFragmentTradeRecordsSelectDateStarHint;
    this.tvFragmentTradeRecordsSelectNull = tvFragmentTradeRecordsSelectNull;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradeRecordsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root is created detached and without
    // parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeRecordsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trade_records_select, parent, false);
    // Meaningful only with a non-null parent; the annotation allows null, but null here with true
    // throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeRecordsSelectBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be read
    // below.
    int id;
    missingId: {
      id = R.id.btn_fragment_trade_records_select_sure;
      // Each lookup reassigns id before searching, keeping id in step with the view being checked.
      AppCompatButton btnFragmentTradeRecordsSelectSure = ViewBindings.findChildViewById(rootView, id);
      if (btnFragmentTradeRecordsSelectSure == null) {
        break missingId;
      }

      id = R.id.tv_fragment_trade_records_select_date_end;
      TextView tvFragmentTradeRecordsSelectDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentTradeRecordsSelectDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_fragment_trade_records_select_date_end_error;
      TextView tvFragmentTradeRecordsSelectDateEndError = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentTradeRecordsSelectDateEndError == null) {
        break missingId;
      }

      id = R.id.tv_fragment_trade_records_select_date_end_hint;
      TextView tvFragmentTradeRecordsSelectDateEndHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentTradeRecordsSelectDateEndHint == null) {
        break missingId;
      }

      id = R.id.tv_fragment_trade_records_select_date_star;
      TextView tvFragmentTradeRecordsSelectDateStar = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentTradeRecordsSelectDateStar == null) {
        break missingId;
      }

      id = R.id.tv_fragment_trade_records_select_date_star_error;
      TextView tvFragmentTradeRecordsSelectDateStarError = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentTradeRecordsSelectDateStarError == null) {
        break missingId;
      }

      id = R.id.tv_fragment_trade_records_select_date_star_hint;
      TextView tvFragmentTradeRecordsSelectDateStarHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentTradeRecordsSelectDateStarHint == null) {
        break missingId;
      }

      // The last lookup; passing it means all eight views exist and the constructor receives no
      // null.
      id = R.id.tv_fragment_trade_records_select_null;
      TextView tvFragmentTradeRecordsSelectNull = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentTradeRecordsSelectNull == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which pairs each field with the view
      // found for the id of the same name.
      return new FragmentTradeRecordsSelectBinding((ScrollView) rootView,
          btnFragmentTradeRecordsSelectSure, tvFragmentTradeRecordsSelectDateEnd,
          tvFragmentTradeRecordsSelectDateEndError, tvFragmentTradeRecordsSelectDateEndHint,
          tvFragmentTradeRecordsSelectDateStar, tvFragmentTradeRecordsSelectDateStarError,
          tvFragmentTradeRecordsSelectDateStarHint, tvFragmentTradeRecordsSelectNull);
    }
    // Runs only after a break, since the block otherwise returns; for example, a layout lacking
    // tv_fragment_trade_records_select_date_end_hint breaks at the fourth lookup and that name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
