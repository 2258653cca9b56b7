/*
 * Binds the item_payment_contact layout, a LinearLayout root holding head, mobile and name text
 * views, to final fields. Both inflate overloads end in bind. bind checks the three text views by
 * ID in that order and throws on the first one that is absent.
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

public final class ItemPaymentContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself rather than a child, so it and getRoot refer to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutItemPaymentContact;

  @NonNull
  public final TextView tvItemPaymentContactHead;

  @NonNull
  public final TextView tvItemPaymentContactMobile;

  @NonNull
  public final TextView tvItemPaymentContactName;

  private ItemPaymentContactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItemPaymentContact,
      @NonNull TextView tvItemPaymentContactHead,
      @NonNull TextView tvItemPaymentContactMobile, @NonNull TextView tvItemPaymentContactName) {
    this.rootView = rootView;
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
  public static ItemPaymentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params. Adding to the parent is done
    // below so that the inflated root, not the parent, is what gets bound, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_payment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No ID is assigned before this cast, so if the root is not a LinearLayout, a
      // ClassCastException escapes instead of the missing-view message.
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

      return new ItemPaymentContactBinding((LinearLayout) rootView, layoutItemPaymentContact,
          tvItemPaymentContactHead, tvItemPaymentContactMobile, tvItemPaymentContactName);
    }
    // id holds the last ID tried. For example, if the head view is found but the mobile view is
    // absent, id is tv_item_payment_contact_mobile, the name view is never searched for, and the
    // message names the mobile view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
