/*
 * Inflates the dialog_union_pay_sure layout, or binds an existing view, and holds its fifteen
 * required child views: six EditTexts, two ImageViews, a nested LinearLayout, a button and five
 * TextViews. The LinearLayout root is held alongside them. Both inflate overloads end in bind.
 * bind resolves each id in a fixed order and either calls the private constructor with every view
 * found or throws a NullPointerException naming the first missing id. Callers can therefore read
 * any public field without null checks once they have an instance.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class DialogUnionPaySureBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a root of another
   * type raises a ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of six EditText fields numbered 0 to 5. bind checks them in number order before any
   * other view, so a gap among them is reported before any later id.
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
  public final ImageView imageDialogPaySureCard;

  @NonNull
  public final ImageView imgDialogUnionPaySureClose;

  /**
   * A nested LinearLayout found by its own id. It is a separate object from rootView, even though
   * both have the same type.
   */
  @NonNull
  public final LinearLayout layoutUnionPaySureType;

  /**
   * Declared as AppCompatButton despite its prefix. bind assigns the looked-up view to this type,
   * so the view under that id in the layout must be one, or the assignment throws a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatButton tvDialogMastercardApplyPaySure;

  @NonNull
  public final TextView tvDialogUnionPaySureAmount;

  @NonNull
  public final TextView tvDialogUnionPaySureCard;

  @NonNull
  public final TextView tvDialogUnionPaySureCurrency;

  @NonNull
  public final TextView tvDialogUnionPaySureMerchant;

  @NonNull
  public final TextView tvDialogUnionPaySurePassword;

  /**
   * Private, so an instance exists only after bind has found all fifteen views. The argument order
   * must match the call in bind, since several parameters share a type and a swap would still
   * compile.
   */
  private DialogUnionPaySureBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDialogCardTradePassword0, @NonNull EditText etDialogCardTradePassword1,
      @NonNull EditText etDialogCardTradePassword2, @NonNull EditText etDialogCardTradePassword3,
      @NonNull EditText etDialogCardTradePassword4, @NonNull EditText etDialogCardTradePassword5,
      @NonNull ImageView imageDialogPaySureCard, @NonNull ImageView imgDialogUnionPaySureClose,
      @NonNull LinearLayout layoutUnionPaySureType,
      @NonNull AppCompatButton tvDialogMastercardApplyPaySure,
      @NonNull TextView tvDialogUnionPaySureAmount, @NonNull TextView tvDialogUnionPaySureCard,
      @NonNull TextView tvDialogUnionPaySureCurrency,
      @NonNull TextView tvDialogUnionPaySureMerchant,
      @NonNull TextView tvDialogUnionPaySurePassword) {
    this.rootView = rootView;
    this.etDialogCardTradePassword0 = etDialogCardTradePassword0;
    this.etDialogCardTradePassword1 = etDialogCardTradePassword1;
    this.etDialogCardTradePassword2 = etDialogCardTradePassword2;
    this.etDialogCardTradePassword3 = etDialogCardTradePassword3;
    this.etDialogCardTradePassword4 = etDialogCardTradePassword4;
    this.etDialogCardTradePassword5 = etDialogCardTradePassword5;
    this.imageDialogPaySureCard = imageDialogPaySureCard;
    this.imgDialogUnionPaySureClose = imgDialogUnionPaySureClose;
    this.layoutUnionPaySureType = layoutUnionPaySureType;
    this.tvDialogMastercardApplyPaySure = tvDialogMastercardApplyPaySure;
    this.tvDialogUnionPaySureAmount = tvDialogUnionPaySureAmount;
    this.tvDialogUnionPaySureCard = tvDialogUnionPaySureCard;
    this.tvDialogUnionPaySureCurrency = tvDialogUnionPaySureCurrency;
    this.tvDialogUnionPaySureMerchant = tvDialogUnionPaySureMerchant;
    this.tvDialogUnionPaySurePassword = tvDialogUnionPaySurePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnionPaySureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes have no parent LayoutParams to be built
    // into.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnionPaySureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the returned view is the inflated root, not the parent.
    // Passing parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_union_pay_sure, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnionPaySureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup yields null and breaks out, id still names
    // the view that failed. For example, with all six EditTexts present and the card image
    // missing, id becomes image_dialog_pay_sure_card, the break skips the other nine lookups, and
    // the code after the block reports that name.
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

      id = R.id.image_dialog_pay_sure_card;
      ImageView imageDialogPaySureCard = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogPaySureCard == null) {
        break missingId;
      }

      id = R.id.img_dialog_union_pay_sure_close;
      ImageView imgDialogUnionPaySureClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogUnionPaySureClose == null) {
        break missingId;
      }

      // findChildViewById infers its return type from this variable. A view of another class under
      // this id fails the assignment with a ClassCastException, not with the missing-id exception.
      id = R.id.layout_union_pay_sure_type;
      LinearLayout layoutUnionPaySureType = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnionPaySureType == null) {
        break missingId;
      }

      id = R.id.tv_dialog_mastercard_apply_pay_sure;
      AppCompatButton tvDialogMastercardApplyPaySure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMastercardApplyPaySure == null) {
        break missingId;
      }

      id = R.id.tv_dialog_union_pay_sure_amount;
      TextView tvDialogUnionPaySureAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUnionPaySureAmount == null) {
        break missingId;
      }

      id = R.id.tv_dialog_union_pay_sure_card;
      TextView tvDialogUnionPaySureCard = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUnionPaySureCard == null) {
        break missingId;
      }

      id = R.id.tv_dialog_union_pay_sure_currency;
      TextView tvDialogUnionPaySureCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUnionPaySureCurrency == null) {
        break missingId;
      }

      id = R.id.tv_dialog_union_pay_sure_merchant;
      TextView tvDialogUnionPaySureMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUnionPaySureMerchant == null) {
        break missingId;
      }

      id = R.id.tv_dialog_union_pay_sure_password;
      TextView tvDialogUnionPaySurePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUnionPaySurePassword == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast here is the only check on the
      // root's type.
      return new DialogUnionPaySureBinding((LinearLayout) rootView, etDialogCardTradePassword0,
          etDialogCardTradePassword1, etDialogCardTradePassword2, etDialogCardTradePassword3,
          etDialogCardTradePassword4, etDialogCardTradePassword5, imageDialogPaySureCard,
          imgDialogUnionPaySureClose, layoutUnionPaySureType, tvDialogMastercardApplyPaySure,
          tvDialogUnionPaySureAmount, tvDialogUnionPaySureCard, tvDialogUnionPaySureCurrency,
          tvDialogUnionPaySureMerchant, tvDialogUnionPaySurePassword);
    }
    // Runs only after a break. The numeric id is turned into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
