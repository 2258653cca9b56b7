/*
 * Provides typed fields for the button, ImageView and two TextViews of the
 * activity_open_account_camera layout, whose root is a RelativeLayout. Callers either inflate the
 * layout through an inflate overload or bind a hierarchy that already exists. Both paths end in
 * bind, which checks the four ids in field order and throws a NullPointerException naming the
 * first one absent. Three field names share a continue segment while the notice uses face,
 * matching the ids bind looks up.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * Instances exist only through bind, and every reference an instance holds is final and non-null.
 */
public final class ActivityOpenAccountCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityOpenAccountContinueSure;

  @NonNull
  public final ImageView imgActivityOpenAccountContinueShow;

  @NonNull
  public final TextView tvActivityOpenAccountContinueOther;

  @NonNull
  public final TextView tvActivityOpenAccountFaceNotice;

  private ActivityOpenAccountCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnActivityOpenAccountContinueSure,
      @NonNull ImageView imgActivityOpenAccountContinueShow,
      @NonNull TextView tvActivityOpenAccountContinueOther,
      @NonNull TextView tvActivityOpenAccountFaceNotice) {
    this.rootView = rootView;
    this.btnActivityOpenAccountContinueSure = btnActivityOpenAccountContinueSure;
    this.imgActivityOpenAccountContinueShow = imgActivityOpenAccountContinueShow;
    this.tvActivityOpenAccountContinueOther = tvActivityOpenAccountContinueOther;
    this.tvActivityOpenAccountFaceNotice = tvActivityOpenAccountFaceNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater for layout parameters only. With attachToParent true it
   * must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityOpenAccountCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_open_account_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // id holds the last id tried, which after a break is the one that was not found.
    missingId: {
      id = R.id.btn_activity_open_account_continue_sure;
      AppCompatButton btnActivityOpenAccountContinueSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityOpenAccountContinueSure == null) {
        break missingId;
      }

      id = R.id.img_activity_open_account_continue_show;
      ImageView imgActivityOpenAccountContinueShow = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityOpenAccountContinueShow == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_continue_other;
      TextView tvActivityOpenAccountContinueOther = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountContinueOther == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_face_notice;
      TextView tvActivityOpenAccountFaceNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountFaceNotice == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root is cast to RelativeLayout, so a root
      // of another class throws ClassCastException instead of the missing-view error.
      return new ActivityOpenAccountCameraBinding((RelativeLayout) rootView,
          btnActivityOpenAccountContinueSure, imgActivityOpenAccountContinueShow,
          tvActivityOpenAccountContinueOther, tvActivityOpenAccountFaceNotice);
    }
    // An absent notice text, for example, is reported as
    // "com.brirotix.cash:id/tv_activity_open_account_face_notice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
