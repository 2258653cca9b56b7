/*
 * Holds typed references to the views of the activity_open_account_kyc_partner layout: a
 * ScrollView root, an AppCompatButton, an ImageView, a LinearLayout and a TextView. Both inflate
 * overloads end in bind. bind looks up each child by id and hands the results to the private
 * constructor, so every instance has all four public fields set and none of them null. If the
 * layout lacks any of these ids, bind throws instead of returning a partial binding.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityOpenAccountKycPartnerBinding implements ViewBinding {
  /**
   * This is the layout's top view. bind casts whatever view it receives to ScrollView, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityOpenAccountKycPartnerSure;

  @NonNull
  public final ImageView imgActivityOpenAccountKycPartnerAdd;

  @NonNull
  public final LinearLayout layoutActivityOpenAccountKycPartnerContain;

  @NonNull
  public final TextView tvActivityOpenAccountKycPartnerTitle;

  private ActivityOpenAccountKycPartnerBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityOpenAccountKycPartnerSure,
      @NonNull ImageView imgActivityOpenAccountKycPartnerAdd,
      @NonNull LinearLayout layoutActivityOpenAccountKycPartnerContain,
      @NonNull TextView tvActivityOpenAccountKycPartnerTitle) {
    this.rootView = rootView;
    this.btnActivityOpenAccountKycPartnerSure = btnActivityOpenAccountKycPartnerSure;
    this.imgActivityOpenAccountKycPartnerAdd = imgActivityOpenAccountKycPartnerAdd;
    this.layoutActivityOpenAccountKycPartnerContain = layoutActivityOpenAccountKycPartnerContain;
    this.tvActivityOpenAccountKycPartnerTitle = tvActivityOpenAccountKycPartnerTitle;
  }

  /**
   * Narrows the View return type of ViewBinding to ScrollView, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountKycPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountKycPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted. With true the inflater would
    // return parent rather than the layout's own root, and bind would then search and cast the
    // wrong view. Passing parent still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.activity_open_account_kyc_partner, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountKycPartnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id names the view that was not
      // found. For example, if the button is found but the ImageView is not, id holds
      // img_activity_open_account_kyc_partner_add.
      id = R.id.btn_activity_open_account_kyc_partner_sure;
      AppCompatButton btnActivityOpenAccountKycPartnerSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityOpenAccountKycPartnerSure == null) {
        break missingId;
      }

      id = R.id.img_activity_open_account_kyc_partner_add;
      ImageView imgActivityOpenAccountKycPartnerAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityOpenAccountKycPartnerAdd == null) {
        break missingId;
      }

      id = R.id.layout_activity_open_account_kyc_partner_contain;
      LinearLayout layoutActivityOpenAccountKycPartnerContain = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityOpenAccountKycPartnerContain == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_kyc_partner_title;
      TextView tvActivityOpenAccountKycPartnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountKycPartnerTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null.
      return new ActivityOpenAccountKycPartnerBinding((ScrollView) rootView,
          btnActivityOpenAccountKycPartnerSure, imgActivityOpenAccountKycPartnerAdd,
          layoutActivityOpenAccountKycPartnerContain, tvActivityOpenAccountKycPartnerTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
