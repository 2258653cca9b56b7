/*
 * Wraps the item_payment layout, a LinearLayout root and six text views for amount, date, head,
 * name, status and survey status. The inflate overloads inflate the layout and pass its root to
 * bind. bind uses the root itself as the payment container, then resolves the six text views by ID
 * in order. It throws a NullPointerException naming the first one that is absent, and otherwise
 * builds the instance through the private constructor.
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

public final class ItemPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView tvItemPaymentStatus;

  @NonNull
  public final TextView tvItemRecordsSurveyStatus;

  /**
   * Private; bind is the only caller and checks each text view for null first.
   */
  private ItemPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItemPayment, @NonNull TextView tvItemPaymentAmount,
      @NonNull TextView tvItemPaymentDate, @NonNull TextView tvItemPaymentHead,
      @NonNull TextView tvItemPaymentName, @NonNull TextView tvItemPaymentStatus,
      @NonNull TextView tvItemRecordsSurveyStatus) {
    this.rootView = rootView;
    this.layoutItemPayment = layoutItemPayment;
    this.tvItemPaymentAmount = tvItemPaymentAmount;
    this.tvItemPaymentDate = tvItemPaymentDate;
    this.tvItemPaymentHead = tvItemPaymentHead;
    this.tvItemPaymentName = tvItemPaymentName;
    this.tvItemPaymentStatus = tvItemPaymentStatus;
    this.tvItemRecordsSurveyStatus = tvItemRecordsSurveyStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters; the root is attached in the next step,
    // which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so the code after the labeled block can report it.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails here with a
      // ClassCastException instead of the missing-view exception.
      LinearLayout layoutItemPayment = (LinearLayout) rootView;

      id = R.id.tv_item_payment_amount;
      // Searches the root's descendants for the amount view; null breaks out to the exception, and
      // the later lookups are skipped.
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

      id = R.id.tv_item_payment_status;
      TextView tvItemPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_records_survey_status;
      // Last lookup; the survey status view must also be present, or binding fails even if the
      // five payment views were found.
      TextView tvItemRecordsSurveyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRecordsSurveyStatus == null) {
        break missingId;
      }

      // Reached only when all six text views were found; the root appears twice, as root and as
      // payment container.
      return new ItemPaymentBinding((LinearLayout) rootView, layoutItemPayment, tvItemPaymentAmount,
          tvItemPaymentDate, tvItemPaymentHead, tvItemPaymentName, tvItemPaymentStatus,
          tvItemRecordsSurveyStatus);
    }
    // Resolves the failing ID to its package-qualified resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
