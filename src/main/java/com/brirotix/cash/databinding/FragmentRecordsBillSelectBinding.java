/*
 * Binds the fragment_records_bill_select layout's button and seven text views to typed final
 * fields. Both inflate overloads end in the three-argument one, which inflates the layout and
 * passes its root to bind. bind finds the eight children by id in a fixed order and constructs the
 * binding only if all exist. Otherwise it throws a NullPointerException naming the first missing
 * id, so ids in the layout and the lookups here must be changed together.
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

// View binding for fragment_records_bill_select.xml
// It creates a type-safe view binding for the fragment
public final class FragmentRecordsBillSelectBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot. bind casts it to ScrollView, so the
   * layout's root element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This and each text view field below is assigned once by the constructor from a view bind
   * already found, so none is ever null on a built binding.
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

  /**
   * Private so that only bind, after checking every lookup, can create instances. Its parameter
   * order must match the argument order in bind's call.
   */
  private FragmentRecordsBillSelectBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnFragmentTradeRecordsSelectSure,
      @NonNull TextView tvFragmentTradeRecordsSelectDateEnd,
      @NonNull TextView tvFragmentTradeRecordsSelectDateEndError,
      @NonNull TextView tvFragmentTradeRecordsSelectDateEndHint,
      @NonNull TextView tvFragmentTradeRecordsSelectDateStar,
      @NonNull TextView tvFragmentTradeRecordsSelectDateStarError,
      @NonNull TextView tvFragmentTradeRecordsSelectDateStarHint,
      @NonNull TextView tvFragmentTradeRecordsSelectNull) {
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

  /**
   * Inflates with no parent, so the root's layout_ attributes yield no layout params and the
   * caller must attach getRoot itself.
   */
  @NonNull
  public static FragmentRecordsBillSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordsBillSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root for bind, not the parent.
    // A given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_records_bill_select, parent, false);
    // addView is called on parent, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose children hold this layout's ids, not only one inflated here.
   */
  @NonNull
  public static FragmentRecordsBillSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The block ends in a return, so the code after it is reached only by a break. id then still
    // holds the failed lookup's id.
    missingId: {
      // Lookups run in this order. If both the date_end_hint and null views were absent, only the
      // date_end_hint id would be reported.
      id = R.id.btn_fragment_trade_records_select_sure;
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

      id = R.id.tv_fragment_trade_records_select_null;
      TextView tvFragmentTradeRecordsSelectNull = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentTradeRecordsSelectNull == null) {
        break missingId;
      }

      // All eight views have been found. A root that is not a ScrollView throws ClassCastException
      // here rather than the missing-view error.
      return new FragmentRecordsBillSelectBinding((ScrollView) rootView,
          btnFragmentTradeRecordsSelectSure, tvFragmentTradeRecordsSelectDateEnd,
          tvFragmentTradeRecordsSelectDateEndError, tvFragmentTradeRecordsSelectDateEndHint,
          tvFragmentTradeRecordsSelectDateStar, tvFragmentTradeRecordsSelectDateStarError,
          tvFragmentTradeRecordsSelectDateStarHint, tvFragmentTradeRecordsSelectNull);
    }
    // getResourceName gives the full package:id/entry name, for example ending in
    // id/tv_fragment_trade_records_select_null when the last lookup fails, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result and the non-null guarantee
    // of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
