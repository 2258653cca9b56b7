/*
 * Binds item_income_invite_contact, a row whose root LinearLayout holds a CheckBox and three
 * TextViews. inflate builds the tree and calls bind. bind checks the CheckBox first, then takes
 * the root itself as layoutItemPaymentContact, then finds the head, mobile and name TextViews; the
 * first missing one ends binding with a NullPointerException naming its ID. The same root object
 * is stored as both rootView and layoutItemPaymentContact, so changes through either field reach
 * one view.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ItemIncomeInviteContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbItemIncomeInviteContactCheck;

  /**
   * Refers to the same LinearLayout that getRoot returns, not to a child of it.
   */
  @NonNull
  public final LinearLayout layoutItemPaymentContact;

  @NonNull
  public final TextView tvItemPaymentContactHead;

  @NonNull
  public final TextView tvItemPaymentContactMobile;

  @NonNull
  public final TextView tvItemPaymentContactName;

  private ItemIncomeInviteContactBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbItemIncomeInviteContactCheck,
      @NonNull LinearLayout layoutItemPaymentContact, @NonNull TextView tvItemPaymentContactHead,
      @NonNull TextView tvItemPaymentContactMobile, @NonNull TextView tvItemPaymentContactName) {
    this.rootView = rootView;
    this.cbItemIncomeInviteContactCheck = cbItemIncomeInviteContactCheck;
    this.layoutItemPaymentContact = layoutItemPaymentContact;
    this.tvItemPaymentContactHead = tvItemPaymentContactHead;
    this.tvItemPaymentContactMobile = tvItemPaymentContactMobile;
    this.tvItemPaymentContactName = tvItemPaymentContactName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeInviteContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeInviteContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the attach step below is explicit. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_income_invite_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeInviteContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cb_item_income_invite_contact_check;
      CheckBox cbItemIncomeInviteContactCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbItemIncomeInviteContactCheck == null) {
        break missingId;
      }

      // No lookup is made for this view. The root itself is cast and reused, so it can never be
      // the missing ID, and a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutItemPaymentContact = (LinearLayout) rootView;

      id = R.id.tv_item_payment_contact_head;
      TextView tvItemPaymentContactHead = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPaymentContactHead == null) {
        break missingId;
      }

      id = R.id.tv_item_payment_contact_mobile;
      TextView tvItemPaymentContactMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPaymentContactMobile == null) {
        break missingId;
      }

      id = R.id.tv_item_payment_contact_name;
      TextView tvItemPaymentContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPaymentContactName == null) {
        break missingId;
      }

      return new ItemIncomeInviteContactBinding((LinearLayout) rootView,
          cbItemIncomeInviteContactCheck, layoutItemPaymentContact, tvItemPaymentContactHead,
          tvItemPaymentContactMobile, tvItemPaymentContactName);
    }
    // Reached only through a break, so id always holds one of the four child IDs that returned
    // null: check box, head, mobile or name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
