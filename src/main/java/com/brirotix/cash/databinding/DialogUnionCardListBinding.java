/*
 * Binds the dialog_union_card_list layout, exposing a check box, a close icon, an all-cards icon,
 * five LinearLayout containers and a list view. inflate builds the view tree and passes its root
 * to bind, which resolves all nine children by id in a fixed sequence. A binding exists only when
 * every child was found; otherwise bind reports the first missing id through a
 * NullPointerException. The fields are plain final references, so showing, hiding or filling the
 * sections is left to the caller.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class DialogUnionCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDialogUnionCardListLook;

  @NonNull
  public final ImageView imgDialogUnionCardListClose;

  @NonNull
  public final ImageView imgPayCardAll;

  @NonNull
  public final LinearLayout layoutPayCard;

  @NonNull
  public final LinearLayout layoutPayCardAll;

  @NonNull
  public final LinearLayout layoutPayCardContain;

  @NonNull
  public final LinearLayout layoutPayIban;

  @NonNull
  public final LinearLayout layoutPayIbanContain;

  /**
   * Uses the same id name as the list in DialogSimpleListBinding; each bind searches only under
   * its own root, so the two do not collide.
   */
  @NonNull
  public final ListView listLayoutSimpleList;

  /**
   * Private; the parameter order matches the lookup order in bind.
   */
  private DialogUnionCardListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbDialogUnionCardListLook,
      @NonNull ImageView imgDialogUnionCardListClose, @NonNull ImageView imgPayCardAll,
      @NonNull LinearLayout layoutPayCard, @NonNull LinearLayout layoutPayCardAll,
      @NonNull LinearLayout layoutPayCardContain, @NonNull LinearLayout layoutPayIban,
      @NonNull LinearLayout layoutPayIbanContain, @NonNull ListView listLayoutSimpleList) {
    this.rootView = rootView;
    this.cbDialogUnionCardListLook = cbDialogUnionCardListLook;
    this.imgDialogUnionCardListClose = imgDialogUnionCardListClose;
    this.imgPayCardAll = imgPayCardAll;
    this.layoutPayCard = layoutPayCard;
    this.layoutPayCardAll = layoutPayCardAll;
    this.layoutPayCardContain = layoutPayCardContain;
    this.layoutPayIban = layoutPayIban;
    this.layoutPayIbanContain = layoutPayIbanContain;
    this.listLayoutSimpleList = listLayoutSimpleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnionCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnionCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root as the inflated layout's own root, which bind relies on when
    // casting it to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_union_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnionCardListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine sequential lookups: the first null jumps past the return to the throw below, with id
    // left at that view's id. So a layout missing only layout_pay_iban reports that name, and the
    // later lookups never run.
    missingId: {
      id = R.id.cb_dialog_union_card_list_look;
      CheckBox cbDialogUnionCardListLook = ViewBindings.findChildViewById(rootView, id);
      if (cbDialogUnionCardListLook == null) {
        break missingId;
      }

      id = R.id.img_dialog_union_card_list_close;
      ImageView imgDialogUnionCardListClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogUnionCardListClose == null) {
        break missingId;
      }

      id = R.id.img_pay_card_all;
      ImageView imgPayCardAll = ViewBindings.findChildViewById(rootView, id);
      if (imgPayCardAll == null) {
        break missingId;
      }

      id = R.id.layout_pay_card;
      LinearLayout layoutPayCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayCard == null) {
        break missingId;
      }

      id = R.id.layout_pay_card_all;
      LinearLayout layoutPayCardAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayCardAll == null) {
        break missingId;
      }

      id = R.id.layout_pay_card_contain;
      LinearLayout layoutPayCardContain = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayCardContain == null) {
        break missingId;
      }

      id = R.id.layout_pay_iban;
      LinearLayout layoutPayIban = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayIban == null) {
        break missingId;
      }

      id = R.id.layout_pay_iban_contain;
      LinearLayout layoutPayIbanContain = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayIbanContain == null) {
        break missingId;
      }

      id = R.id.list_layout_simple_list;
      ListView listLayoutSimpleList = ViewBindings.findChildViewById(rootView, id);
      if (listLayoutSimpleList == null) {
        break missingId;
      }

      return new DialogUnionCardListBinding((LinearLayout) rootView, cbDialogUnionCardListLook,
          imgDialogUnionCardListClose, imgPayCardAll, layoutPayCard, layoutPayCardAll,
          layoutPayCardContain, layoutPayIban, layoutPayIbanContain, listLayoutSimpleList);
    }
    // getResources is read from the view itself, so the name comes from the resources of the
    // context the layout was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
