/*
 * Gives typed access to the views of the activity_open_account_live_address layout: a ScrollView
 * root holding an AppCompatButton, an ImageView and a RelativeLayout. The one-argument inflate
 * delegates to the three-argument one, which inflates the layout and passes the root to bind. bind
 * checks the three ids in a fixed order and builds the object only if all are found, so the public
 * fields are never null. Otherwise it throws a NullPointerException naming the first id that was
 * missing.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityOpenAccountLiveAddressBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ScrollView, so the layout's root element has to be a
   * ScrollView or a subclass.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityOpenAccountLiveAddressSure;

  @NonNull
  public final ImageView imgActivityOpenAccountLiveAddressPicture;

  @NonNull
  public final RelativeLayout layoutActivityOpenAccountLiveAddressPicture;

  private ActivityOpenAccountLiveAddressBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityOpenAccountLiveAddressSure,
      @NonNull ImageView imgActivityOpenAccountLiveAddressPicture,
      @NonNull RelativeLayout layoutActivityOpenAccountLiveAddressPicture) {
    this.rootView = rootView;
    this.btnActivityOpenAccountLiveAddressSure = btnActivityOpenAccountLiveAddressSure;
    this.imgActivityOpenAccountLiveAddressPicture = imgActivityOpenAccountLiveAddressPicture;
    this.layoutActivityOpenAccountLiveAddressPicture = layoutActivityOpenAccountLiveAddressPicture;
  }

  /**
   * Returns the same ScrollView instance that was passed to bind, typed more narrowly than the
   * View of the interface.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountLiveAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and gives no container for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountLiveAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps inflate returning the layout's root rather than parent. That root is what
    // bind needs to search and cast.
    View root = inflater.inflate(R.layout.activity_open_account_live_address, parent, false);
    if (attachToParent) {
      // Attaching manually requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountLiveAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup. For example, if the button and ImageView are found
      // but the RelativeLayout is not, the break leaves id equal to
      // layout_activity_open_account_live_address_picture.
      id = R.id.btn_activity_open_account_live_address_sure;
      AppCompatButton btnActivityOpenAccountLiveAddressSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityOpenAccountLiveAddressSure == null) {
        break missingId;
      }

      id = R.id.img_activity_open_account_live_address_picture;
      ImageView imgActivityOpenAccountLiveAddressPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityOpenAccountLiveAddressPicture == null) {
        break missingId;
      }

      id = R.id.layout_activity_open_account_live_address_picture;
      RelativeLayout layoutActivityOpenAccountLiveAddressPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityOpenAccountLiveAddressPicture == null) {
        break missingId;
      }

      // All three views are known to be non-null here.
      return new ActivityOpenAccountLiveAddressBinding((ScrollView) rootView,
          btnActivityOpenAccountLiveAddressSure, imgActivityOpenAccountLiveAddressPicture,
          layoutActivityOpenAccountLiveAddressPicture);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
