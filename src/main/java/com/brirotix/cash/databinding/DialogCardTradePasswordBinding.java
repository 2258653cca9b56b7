/*
 * Wraps the dialog_card_trade_password layout, whose root is a FrameLayout, exposing six
 * EditTexts, a close ImageView and a title TextView through final fields. Both inflate overloads
 * end in bind, which resolves the eight child ids in a fixed order and either builds an instance
 * through the private constructor or throws naming the first missing id. Because bind is the only
 * caller of the constructor, any instance holds all eight views non-null.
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

/** Dialog for entering the card trade password. */
public final class DialogCardTradePasswordBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the other dialog wrappers, and returned as such by getRoot.
   */
  @NonNull private final FrameLayout rootView;

  /**
   * The six EditText fields ending 0 to 5 follow their id suffixes; bind resolves them in that
   * order, so if several are missing the lowest-numbered one is reported.
   */
  @NonNull public final EditText etDialogCardTradePassword0;

  @NonNull public final EditText etDialogCardTradePassword1;

  @NonNull public final EditText etDialogCardTradePassword2;

  @NonNull public final EditText etDialogCardTradePassword3;

  @NonNull public final EditText etDialogCardTradePassword4;

  @NonNull public final EditText etDialogCardTradePassword5;

  @NonNull public final ImageView imgDialogTradePasswordClose;

  @NonNull public final TextView tvCardTradePasswordTitle;

  private DialogCardTradePasswordBinding(
      @NonNull FrameLayout rootView,
      @NonNull EditText etDialogCardTradePassword0,
      @NonNull EditText etDialogCardTradePassword1,
      @NonNull EditText etDialogCardTradePassword2,
      @NonNull EditText etDialogCardTradePassword3,
      @NonNull EditText etDialogCardTradePassword4,
      @NonNull EditText etDialogCardTradePassword5,
      @NonNull ImageView imgDialogTradePasswordClose,
      @NonNull TextView tvCardTradePasswordTitle) {
    this.rootView = rootView;
    this.etDialogCardTradePassword0 = etDialogCardTradePassword0;
    this.etDialogCardTradePassword1 = etDialogCardTradePassword1;
    this.etDialogCardTradePassword2 = etDialogCardTradePassword2;
    this.etDialogCardTradePassword3 = etDialogCardTradePassword3;
    this.etDialogCardTradePassword4 = etDialogCardTradePassword4;
    this.etDialogCardTradePassword5 = etDialogCardTradePassword5;
    this.imgDialogTradePasswordClose = imgDialogTradePasswordClose;
    this.tvCardTradePasswordTitle = tvCardTradePasswordTitle;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardTradePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the FrameLayout root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardTradePasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root that bind casts to FrameLayout;
    // with true the inflater would return the parent instead. The root is attached by hand below
    // only when requested.
    View root = inflater.inflate(R.layout.dialog_card_trade_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardTradePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so breaking out leaves id naming the view that was not
    // found and skips the remaining searches.
    missingId:
    {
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

      id = R.id.img_dialog_trade_password_close;
      ImageView imgDialogTradePasswordClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogTradePasswordClose == null) {
        break missingId;
      }

      id = R.id.tv_card_trade_password_title;
      TextView tvCardTradePasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTradePasswordTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new DialogCardTradePasswordBinding(
          (FrameLayout) rootView,
          etDialogCardTradePassword0,
          etDialogCardTradePassword1,
          etDialogCardTradePassword2,
          etDialogCardTradePassword3,
          etDialogCardTradePassword4,
          etDialogCardTradePassword5,
          imgDialogTradePasswordClose,
          tvCardTradePasswordTitle);
    }
    // getResourceName gives the package:type/entry name, e.g.
    // com.brirotix.cash:id/et_dialog_card_trade_password_3 when that box is the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
