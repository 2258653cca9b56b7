/*
 * Wraps dialog_recharge_sure, giving typed access to a next button, a close image and four text
 * views under a LinearLayout root. Each inflate overload goes through bind, which checks the six
 * ids in the order button, close image, account, amount, fee, total and stops at the first that is
 * absent. Only when all six are found does bind build the binding, so callers can read and set
 * every field without null checks.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class DialogRechargeSureBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatButton, so the view with this id must be one for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final AppCompatButton btnDialogRechargeSureNext;

  @NonNull
  public final ImageView imgDialogRechargeSureClose;

  /**
   * The four text views are separate fields. This binding sets no text on them and derives no
   * total from the others.
   */
  @NonNull
  public final TextView tvDialogRechargeSureAccount;

  @NonNull
  public final TextView tvDialogRechargeSureAmount;

  @NonNull
  public final TextView tvDialogRechargeSureFee;

  @NonNull
  public final TextView tvDialogRechargeSureTotal;

  /**
   * Called only by bind after all six lookups return non-null.
   */
  private DialogRechargeSureBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDialogRechargeSureNext,
      @NonNull ImageView imgDialogRechargeSureClose,
      @NonNull TextView tvDialogRechargeSureAccount,
      @NonNull TextView tvDialogRechargeSureAmount, @NonNull TextView tvDialogRechargeSureFee,
      @NonNull TextView tvDialogRechargeSureTotal) {
    this.rootView = rootView;
    this.btnDialogRechargeSureNext = btnDialogRechargeSureNext;
    this.imgDialogRechargeSureClose = imgDialogRechargeSureClose;
    this.tvDialogRechargeSureAccount = tvDialogRechargeSureAccount;
    this.tvDialogRechargeSureAmount = tvDialogRechargeSureAmount;
    this.tvDialogRechargeSureFee = tvDialogRechargeSureFee;
    this.tvDialogRechargeSureTotal = tvDialogRechargeSureTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static DialogRechargeSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the return value the layout root. A given parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_recharge_sure, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeSureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every null lookup breaks here with id left on the missing view, which the code after the
    // block turns into the exception message.
    missingId: {
      id = R.id.btn_dialog_recharge_sure_next;
      AppCompatButton btnDialogRechargeSureNext = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogRechargeSureNext == null) {
        break missingId;
      }

      id = R.id.img_dialog_recharge_sure_close;
      ImageView imgDialogRechargeSureClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogRechargeSureClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_recharge_sure_account;
      TextView tvDialogRechargeSureAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRechargeSureAccount == null) {
        break missingId;
      }

      id = R.id.tv_dialog_recharge_sure_amount;
      TextView tvDialogRechargeSureAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRechargeSureAmount == null) {
        break missingId;
      }

      id = R.id.tv_dialog_recharge_sure_fee;
      TextView tvDialogRechargeSureFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRechargeSureFee == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means all six views were found.
      id = R.id.tv_dialog_recharge_sure_total;
      TextView tvDialogRechargeSureTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRechargeSureTotal == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogRechargeSureBinding((LinearLayout) rootView, btnDialogRechargeSureNext,
          imgDialogRechargeSureClose, tvDialogRechargeSureAccount, tvDialogRechargeSureAmount,
          tvDialogRechargeSureFee, tvDialogRechargeSureTotal);
    }
    // For example, if both the fee and total views are missing, the fee lookup breaks first and
    // only its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
