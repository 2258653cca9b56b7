/*
 * Inflates or binds R.layout.activity_union_qr_code_show, a LinearLayout root holding one
 * ImageView. bind looks up that image by id and fails with a NullPointerException naming it if
 * absent; the layoutUnionQrCode field is the root itself.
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

public final class ActivityUnionQrCodeShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgQrCodeShow;

  @NonNull
  public final LinearLayout layoutUnionQrCode;

  private ActivityUnionQrCodeShowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgQrCodeShow, @NonNull LinearLayout layoutUnionQrCode) {
    this.rootView = rootView;
    this.imgQrCodeShow = imgQrCodeShow;
    this.layoutUnionQrCode = layoutUnionQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnionQrCodeShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnionQrCodeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_union_qr_code_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnionQrCodeShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only id searched for, so it is the only one the error path can report.
      id = R.id.img_qr_code_show;
      ImageView imgQrCodeShow = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCodeShow == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only below the root; layoutUnionQrCode
      // and rootView end up the same object.
      LinearLayout layoutUnionQrCode = (LinearLayout) rootView;

      return new ActivityUnionQrCodeShowBinding((LinearLayout) rootView, imgQrCodeShow,
          layoutUnionQrCode);
    }
    // Reached only when the image lookup breaks out, with id still holding that image's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
