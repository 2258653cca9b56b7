/*
 * Gives typed access to the activity_receipt_picture layout: a ScrollView root holding a confirm
 * button and a container layout. inflate creates the view tree and hands it to bind. bind finds
 * both children, or throws an exception naming whichever one is missing first.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityReceiptPictureBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityReceiptPictureSure;

  @NonNull
  public final LinearLayout layoutActivityReceiptPictureContainer;

  /**
   * Reached only from bind, once both views have been found.
   */
  private ActivityReceiptPictureBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityReceiptPictureSure,
      @NonNull LinearLayout layoutActivityReceiptPictureContainer) {
    this.rootView = rootView;
    this.btnActivityReceiptPictureSure = btnActivityReceiptPictureSure;
    this.layoutActivityReceiptPictureContainer = layoutActivityReceiptPictureContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this layout's root and not the parent.
    // Attaching is then done by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_receipt_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptPictureBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The button is looked up before the container, so if both are missing, the button's id is the
    // one reported.
    missingId: {
      id = R.id.btn_activity_receipt_picture_sure;
      AppCompatButton btnActivityReceiptPictureSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityReceiptPictureSure == null) {
        break missingId;
      }

      id = R.id.layout_activity_receipt_picture_container;
      LinearLayout layoutActivityReceiptPictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityReceiptPictureContainer == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ScrollView.
      return new ActivityReceiptPictureBinding((ScrollView) rootView, btnActivityReceiptPictureSure,
          layoutActivityReceiptPictureContainer);
    }
    // Only reached through a break, which leaves the missing view's id in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
