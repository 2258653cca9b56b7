/*
 * Gives typed references to the views of the fragment_mastercard_records_select layout, so callers
 * need no id lookups or casts of their own. Both inflate overloads build that layout and pass its
 * root to bind. bind looks up each required child id in a fixed order and either builds the holder
 * or throws for the first id it cannot find. Since the constructor is private and bind checks
 * every view first, each instance holds all eleven child views plus the ScrollView root, fixed for
 * its lifetime.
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

/**
 * Every field is final and set once in the constructor, so a binding always points at the one view
 * tree it was bound to; a new tree needs a new instance.
 */
public final class FragmentMastercardRecordsSelectBinding implements ViewBinding {
  /**
   * bind casts the root view to ScrollView, so the layout's top element must be a ScrollView or a
   * subclass of it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed AppCompatButton: the view carrying this id must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnFragmentTradeRecordsSelectSure;

  @NonNull
  public final TextView tvFragmentMastercardRecordsSelectType;

  /**
   * The type, date end and date star entries each have a main, an Error and a Hint TextView; bind
   * requires all three of every group, so a layout that drops one fails when bound.
   */
  @NonNull
  public final TextView tvFragmentMastercardRecordsSelectTypeError;

  @NonNull
  public final TextView tvFragmentMastercardRecordsSelectTypeHint;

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

  private FragmentMastercardRecordsSelectBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnFragmentTradeRecordsSelectSure,
      @NonNull TextView tvFragmentMastercardRecordsSelectType,
      @NonNull TextView tvFragmentMastercardRecordsSelectTypeError,
      @NonNull TextView tvFragmentMastercardRecordsSelectTypeHint,
      @NonNull TextView tvFragmentTradeRecordsSelectDateEnd,
      @NonNull TextView tvFragmentTradeRecordsSelectDateEndError,
      @NonNull TextView tvFragmentTradeRecordsSelectDateEndHint,
      @NonNull TextView tvFragmentTradeRecordsSelectDateStar,
      @NonNull TextView tvFragmentTradeRecordsSelectDateStarError,
      @NonNull TextView tvFragmentTradeRecordsSelectDateStarHint,
      @NonNull TextView tvFragmentTradeRecordsSelectNull) {
    this.rootView = rootView;
    this.btnFragmentTradeRecordsSelectSure = btnFragmentTradeRecordsSelectSure;
    this.tvFragmentMastercardRecordsSelectType = tvFragmentMastercardRecordsSelectType;
    this.tvFragmentMastercardRecordsSelectTypeError = tvFragmentMastercardRecordsSelectTypeError;
    this.tvFragmentMastercardRecordsSelectTypeHint = tvFragmentMastercardRecordsSelectTypeHint;
    this.tvFragmentTradeRecordsSelectDateEnd = tvFragmentTradeRecordsSelectDateEnd;
    this.tvFragmentTradeRecordsSelectDateEndError = tvFragmentTradeRecordsSelectDateEndError;
    this.tvFragmentTradeRecordsSelectDateEndHint = tvFragmentTradeRecordsSelectDateEndHint;
    this.tvFragmentTradeRecordsSelectDateStar = tvFragmentTradeRecordsSelectDateStar;
    this.tvFragmentTradeRecordsSelectDateStarError = tvFragmentTradeRecordsSelectDateStarError;
    this.tvFragmentTradeRecordsSelectDateStarHint = tvFragmentTradeRecordsSelectDateStarHint;
    this.tvFragmentTradeRecordsSelectNull = tvFragmentTradeRecordsSelectNull;
  }

  /**
   * Narrows the View return type of ViewBinding to ScrollView, so callers can use scroll methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no layout params from a container and stays detached,
   * so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentMastercardRecordsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentMastercardRecordsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it while
    // returning the layout's own top view rather than parent, which is what the cast in bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_mastercard_records_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as well as one from inflate; it does no inflation itself and
   * returns a new holder on each call.
   */
  @NonNull
  public static FragmentMastercardRecordsSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this order, so with several views missing the message names the earliest:
      // if both the date end view and the null view are absent, id holds the date end id.
      id = R.id.btn_fragment_trade_records_select_sure;
      AppCompatButton btnFragmentTradeRecordsSelectSure = ViewBindings.findChildViewById(rootView, id);
      if (btnFragmentTradeRecordsSelectSure == null) {
        break missingId;
      }

      id = R.id.tv_fragment_mastercard_records_select_type;
      TextView tvFragmentMastercardRecordsSelectType = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMastercardRecordsSelectType == null) {
        break missingId;
      }

      id = R.id.tv_fragment_mastercard_records_select_type_error;
      TextView tvFragmentMastercardRecordsSelectTypeError = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMastercardRecordsSelectTypeError == null) {
        break missingId;
      }

      id = R.id.tv_fragment_mastercard_records_select_type_hint;
      TextView tvFragmentMastercardRecordsSelectTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMastercardRecordsSelectTypeHint == null) {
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

      // Reached only when all eleven lookups found a view; the ScrollView cast throws
      // ClassCastException if rootView is another View type.
      return new FragmentMastercardRecordsSelectBinding((ScrollView) rootView,
          btnFragmentTradeRecordsSelectSure, tvFragmentMastercardRecordsSelectType,
          tvFragmentMastercardRecordsSelectTypeError, tvFragmentMastercardRecordsSelectTypeHint,
          tvFragmentTradeRecordsSelectDateEnd, tvFragmentTradeRecordsSelectDateEndError,
          tvFragmentTradeRecordsSelectDateEndHint, tvFragmentTradeRecordsSelectDateStar,
          tvFragmentTradeRecordsSelectDateStarError, tvFragmentTradeRecordsSelectDateStarHint,
          tvFragmentTradeRecordsSelectNull);
    }
    // id still holds the id being checked at the break, so getResourceName gives its full name,
    // such as com.brirotix.cash:id/tv_fragment_trade_records_select_null when only the last lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
