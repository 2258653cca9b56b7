/*
 * Binds the address-proof layout: a ScrollView root with a button, an image, a RelativeLayout
 * around that image, and a notice text view. The inflate overloads route the inflated root into
 * bind. bind resolves these four views in declaration order, so when several are missing only the
 * first id in that order appears in the NullPointerException it throws. The constructor is reached
 * only after all four lookups succeed, so every public field is non-null. The image and its
 * container are separate fields, so callers can act on the frame apart from the picture it shows.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityOpenAccountEeaAddressBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityOpenAccountLiveAddressSure;

  @NonNull
  public final ImageView imgActivityOpenAccountLiveAddressPicture;

  /**
   * Separate from the image field: a RelativeLayout found by its own id, so it can be changed
   * without touching the image inside it.
   */
  @NonNull
  public final RelativeLayout layoutActivityOpenAccountLiveAddressPicture;

  @NonNull
  public final TextView tvEeaAddressNotice;

  private ActivityOpenAccountEeaAddressBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityOpenAccountLiveAddressSure,
      @NonNull ImageView imgActivityOpenAccountLiveAddressPicture,
      @NonNull RelativeLayout layoutActivityOpenAccountLiveAddressPicture,
      @NonNull TextView tvEeaAddressNotice) {
    // All five references come from bind, which has already checked each child for null.
    this.rootView = rootView;
    this.btnActivityOpenAccountLiveAddressSure = btnActivityOpenAccountLiveAddressSure;
    this.imgActivityOpenAccountLiveAddressPicture = imgActivityOpenAccountLiveAddressPicture;
    this.layoutActivityOpenAccountLiveAddressPicture = layoutActivityOpenAccountLiveAddressPicture;
    this.tvEeaAddressNotice = tvEeaAddressNotice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountEeaAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the result is a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountEeaAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root rather than the
    // parent and bind can cast and search it.
    View root = inflater.inflate(R.layout.activity_open_account_eea_address, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null one throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountEeaAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookup order is button, image, image container, notice. If only the container and the notice
    // are missing, id holds the container's id when the block is left.
    missingId: {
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

      id = R.id.tv_eea_address_notice;
      TextView tvEeaAddressNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvEeaAddressNotice == null) {
        break missingId;
      }

      // The layout's root must be a ScrollView, or this cast throws ClassCastException.
      return new ActivityOpenAccountEeaAddressBinding((ScrollView) rootView,
          btnActivityOpenAccountLiveAddressSure, imgActivityOpenAccountLiveAddressPicture,
          layoutActivityOpenAccountLiveAddressPicture, tvEeaAddressNotice);
    }
    // Names the first missing view by resource name rather than by its raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
