/*
 * Binds the item_records_survey layout, a LinearLayout root with amount, date, head, name and
 * status text views, to final fields. Either inflate overload produces the root view and passes it
 * to bind. bind looks the five text views up by ID in order and throws naming the first one
 * missing, so a caller either gets a fully populated instance or an exception.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ItemRecordsSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root LinearLayout itself, so it and getRoot return the same view.
   */
  @NonNull
  public final LinearLayout layoutItemPayment;

  @NonNull
  public final TextView tvItemPaymentAmount;

  @NonNull
  public final TextView tvItemPaymentDate;

  @NonNull
  public final TextView tvItemPaymentHead;

  @NonNull
  public final TextView tvItemPaymentName;

  @NonNull
  public final TextView tvItemRecordsSurveyStatus;

  private ItemRecordsSurveyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItemPayment, @NonNull TextView tvItemPaymentAmount,
      @NonNull TextView tvItemPaymentDate, @NonNull TextView tvItemPaymentHead,
      @NonNull TextView tvItemPaymentName, @NonNull TextView tvItemRecordsSurveyStatus) {
    this.rootView = rootView;
    this.layoutItemPayment = layoutItemPayment;
    this.tvItemPaymentAmount = tvItemPaymentAmount;
    this.tvItemPaymentDate = tvItemPaymentDate;
    this.tvItemPaymentHead = tvItemPaymentHead;
    this.tvItemPaymentName = tvItemPaymentName;
    this.tvItemRecordsSurveyStatus = tvItemRecordsSurveyStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordsSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordsSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the returned root is the inflated
    // layout itself. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_records_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordsSurveyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken directly from the root by cast, before any ID is set. A root that is not a
      // LinearLayout throws ClassCastException here rather than reaching the missing-view report.
      LinearLayout layoutItemPayment = (LinearLayout) rootView;

      id = R.id.tv_item_payment_amount;
      TextView tvItemPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_payment_date;
      TextView tvItemPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPaymentDate == null) {
        break missingId;
      }

      id = R.id.tv_item_payment_head;
      TextView tvItemPaymentHead = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPaymentHead == null) {
        break missingId;
      }

      id = R.id.tv_item_payment_name;
      TextView tvItemPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPaymentName == null) {
        break missingId;
      }

      // The status view is checked last, so it is only reported missing when the four payment text
      // views were all found.
      id = R.id.tv_item_records_survey_status;
      TextView tvItemRecordsSurveyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRecordsSurveyStatus == null) {
        break missingId;
      }

      return new ItemRecordsSurveyBinding((LinearLayout) rootView, layoutItemPayment,
          tvItemPaymentAmount, tvItemPaymentDate, tvItemPaymentHead, tvItemPaymentName,
          tvItemRecordsSurveyStatus);
    }
    // id holds the ID of the lookup that broke out. For example, a row whose date view is absent
    // reports tv_item_payment_date, and the head, name and status lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
