/*
 * Wraps dialog_recharge_type, a close image and four LinearLayout rows under a LinearLayout root.
 * inflate hands the tree to bind, which resolves close, bank, card, cash and union in that order
 * and throws on the first one missing. The binding is built only after all five are found, so each
 * public field is non-null.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class DialogRechargeTypeBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDialogRechargeTypeClose;

  /**
   * The four row fields are typed LinearLayout, so each id must belong to a LinearLayout in the
   * layout, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutDialogRechargeTypeBank;

  @NonNull
  public final LinearLayout layoutDialogRechargeTypeCard;

  @NonNull
  public final LinearLayout layoutDialogRechargeTypeCash;

  @NonNull
  public final LinearLayout layoutDialogRechargeTypeUnion;

  /**
   * Reached only from bind, with every argument already checked for null.
   */
  private DialogRechargeTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDialogRechargeTypeClose,
      @NonNull LinearLayout layoutDialogRechargeTypeBank,
      @NonNull LinearLayout layoutDialogRechargeTypeCard,
      @NonNull LinearLayout layoutDialogRechargeTypeCash,
      @NonNull LinearLayout layoutDialogRechargeTypeUnion) {
    this.rootView = rootView;
    this.imgDialogRechargeTypeClose = imgDialogRechargeTypeClose;
    this.layoutDialogRechargeTypeBank = layoutDialogRechargeTypeBank;
    this.layoutDialogRechargeTypeCard = layoutDialogRechargeTypeCard;
    this.layoutDialogRechargeTypeCash = layoutDialogRechargeTypeCash;
    this.layoutDialogRechargeTypeUnion = layoutDialogRechargeTypeUnion;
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
  public static DialogRechargeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself. A given parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.dialog_recharge_type, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup leaves id on that view and breaks to the error path after the block.
    missingId: {
      // The close image is checked first, so if it and a row are both missing, the close image is
      // the one reported.
      id = R.id.img_dialog_recharge_type_close;
      ImageView imgDialogRechargeTypeClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogRechargeTypeClose == null) {
        break missingId;
      }

      id = R.id.layout_dialog_recharge_type_bank;
      LinearLayout layoutDialogRechargeTypeBank = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogRechargeTypeBank == null) {
        break missingId;
      }

      id = R.id.layout_dialog_recharge_type_card;
      LinearLayout layoutDialogRechargeTypeCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogRechargeTypeCard == null) {
        break missingId;
      }

      id = R.id.layout_dialog_recharge_type_cash;
      LinearLayout layoutDialogRechargeTypeCash = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogRechargeTypeCash == null) {
        break missingId;
      }

      // This is the last of the five lookups, so passing it means the whole set is present.
      id = R.id.layout_dialog_recharge_type_union;
      LinearLayout layoutDialogRechargeTypeUnion = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogRechargeTypeUnion == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogRechargeTypeBinding((LinearLayout) rootView, imgDialogRechargeTypeClose,
          layoutDialogRechargeTypeBank, layoutDialogRechargeTypeCard, layoutDialogRechargeTypeCash,
          layoutDialogRechargeTypeUnion);
    }
    // Turns the failing id into its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
