/*
 * Gives typed access to the two text views of dialog_payment_transfer_fee_pay_type_notice, rooted
 * in a FrameLayout. Inflating passes through bind, which looks up the first text view and then the
 * second. It builds the binding only when both exist. A missing view ends bind with a
 * NullPointerException naming it, so a returned binding always holds two non-null views.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class DialogPaymentTransferFeePayTypeNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * First of the two text views. bind requires both of them.
   */
  @NonNull
  public final TextView tvDialogPaymentTransferFeePayTypeNotice1;

  @NonNull
  public final TextView tvDialogPaymentTransferFeePayTypeNotice2;

  private DialogPaymentTransferFeePayTypeNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDialogPaymentTransferFeePayTypeNotice1,
      @NonNull TextView tvDialogPaymentTransferFeePayTypeNotice2) {
    this.rootView = rootView;
    this.tvDialogPaymentTransferFeePayTypeNotice1 = tvDialogPaymentTransferFeePayTypeNotice1;
    this.tvDialogPaymentTransferFeePayTypeNotice2 = tvDialogPaymentTransferFeePayTypeNotice2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static DialogPaymentTransferFeePayTypeNoticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentTransferFeePayTypeNoticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the layout's own root. The parent only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.dialog_payment_transfer_fee_pay_type_notice, parent, false);
    // parent must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentTransferFeePayTypeNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id on the view that failed, so the error path can name it.
    missingId: {
      id = R.id.tv_dialog_payment_transfer_fee_pay_type_notice_1;
      TextView tvDialogPaymentTransferFeePayTypeNotice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPaymentTransferFeePayTypeNotice1 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_payment_transfer_fee_pay_type_notice_2;
      TextView tvDialogPaymentTransferFeePayTypeNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPaymentTransferFeePayTypeNotice2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DialogPaymentTransferFeePayTypeNoticeBinding((FrameLayout) rootView,
          tvDialogPaymentTransferFeePayTypeNotice1, tvDialogPaymentTransferFeePayTypeNotice2);
    }
    // For example, if only the second text view is missing, id still holds
    // tv_dialog_payment_transfer_fee_pay_type_notice_2 and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
