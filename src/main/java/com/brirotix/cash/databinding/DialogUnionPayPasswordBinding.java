/*
 * Inflates the dialog_union_pay_password layout, or binds an existing view, and holds its eight
 * required child views in final fields next to the FrameLayout root. Both inflate overloads end in
 * bind. bind looks up each view by id in a fixed order and builds the binding through the private
 * constructor. If any view is absent, it throws a NullPointerException naming the first missing
 * id, so a finished instance never holds a null view. Inflation always happens detached, and the
 * root is added to the parent only when the caller asks for it.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class DialogUnionPayPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the given view to FrameLayout, so binding a view
   * of another type fails with a ClassCastException in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * First of six EditText fields numbered 0 to 5, each with its own id. bind looks them up in
   * number order, so if several are absent the error names the lowest number.
   */
  @NonNull
  public final EditText etDialogCardTradePassword0;

  @NonNull
  public final EditText etDialogCardTradePassword1;

  @NonNull
  public final EditText etDialogCardTradePassword2;

  @NonNull
  public final EditText etDialogCardTradePassword3;

  @NonNull
  public final EditText etDialogCardTradePassword4;

  @NonNull
  public final EditText etDialogCardTradePassword5;

  @NonNull
  public final ImageView imgDialogUnionPayPasswordClose;

  @NonNull
  public final TextView tvDialogUnionPayAmount;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private DialogUnionPayPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etDialogCardTradePassword0, @NonNull EditText etDialogCardTradePassword1,
      @NonNull EditText etDialogCardTradePassword2, @NonNull EditText etDialogCardTradePassword3,
      @NonNull EditText etDialogCardTradePassword4, @NonNull EditText etDialogCardTradePassword5,
      @NonNull ImageView imgDialogUnionPayPasswordClose, @NonNull TextView tvDialogUnionPayAmount) {
    this.rootView = rootView;
    this.etDialogCardTradePassword0 = etDialogCardTradePassword0;
    this.etDialogCardTradePassword1 = etDialogCardTradePassword1;
    this.etDialogCardTradePassword2 = etDialogCardTradePassword2;
    this.etDialogCardTradePassword3 = etDialogCardTradePassword3;
    this.etDialogCardTradePassword4 = etDialogCardTradePassword4;
    this.etDialogCardTradePassword5 = etDialogCardTradePassword5;
    this.imgDialogUnionPayPasswordClose = imgDialogUnionPayPasswordClose;
    this.tvDialogUnionPayAmount = tvDialogUnionPayAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnionPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's XML layout attributes get no parent LayoutParams to be
    // built into.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnionPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated view itself comes back rather than the
    // parent. Passing parent still lets the root's layout params be built for that parent type.
    View root = inflater.inflate(R.layout.dialog_union_pay_password, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnionPayPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores id before its lookup, so a break leaves id holding exactly the missing one.
    // For example, if only the close image is absent, the six EditText lookups pass, id becomes
    // img_dialog_union_pay_password_close, the break skips the constructor, and the code below
    // reports that name.
    missingId: {
      id = R.id.et_dialog_card_trade_password_0;
      EditText etDialogCardTradePassword0 = ViewBindings.findChildViewById(rootView, id);
      if (etDialogCardTradePassword0 == null) {
        break missingId;
      }

      id = R.id.et_dialog_card_trade_password_1;
      EditText etDialogCardTradePassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etDialogCardTradePassword1 == null) {
        break missingId;
      }

      id = R.id.et_dialog_card_trade_password_2;
      EditText etDialogCardTradePassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etDialogCardTradePassword2 == null) {
        break missingId;
      }

      id = R.id.et_dialog_card_trade_password_3;
      EditText etDialogCardTradePassword3 = ViewBindings.findChildViewById(rootView, id);
      if (etDialogCardTradePassword3 == null) {
        break missingId;
      }

      id = R.id.et_dialog_card_trade_password_4;
      EditText etDialogCardTradePassword4 = ViewBindings.findChildViewById(rootView, id);
      if (etDialogCardTradePassword4 == null) {
        break missingId;
      }

      id = R.id.et_dialog_card_trade_password_5;
      EditText etDialogCardTradePassword5 = ViewBindings.findChildViewById(rootView, id);
      if (etDialogCardTradePassword5 == null) {
        break missingId;
      }

      id = R.id.img_dialog_union_pay_password_close;
      ImageView imgDialogUnionPayPasswordClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogUnionPayPasswordClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_union_pay_amount;
      TextView tvDialogUnionPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUnionPayAmount == null) {
        break missingId;
      }

      return new DialogUnionPayPasswordBinding((FrameLayout) rootView, etDialogCardTradePassword0,
          etDialogCardTradePassword1, etDialogCardTradePassword2, etDialogCardTradePassword3,
          etDialogCardTradePassword4, etDialogCardTradePassword5, imgDialogUnionPayPasswordClose,
          tvDialogUnionPayAmount);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
