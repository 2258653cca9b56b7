/*
 * Gives typed access to four views of the activity_open_account_business_picture layout under a
 * ScrollView root: a button, an ImageView, a RelativeLayout and a notice TextView. Both inflate
 * overloads lead into bind, which resolves each id against the root's children. bind stops at the
 * first absent view and reports it by resource name. The private constructor runs only after all
 * four lookups succeed, so none of the public fields is ever null.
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

public final class ActivityOpenAccountBusinessPictureBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityOpenAccountBusinessPictureSure;

  /**
   * The ImageView and the RelativeLayout with the same show suffix are separate lookups. bind
   * searches for each by its own id from the root, so finding one does not depend on the other.
   */
  @NonNull
  public final ImageView imgActivityOpenAccountBusinessPictureShow;

  @NonNull
  public final RelativeLayout layoutActivityOpenAccountBusinessPictureShow;

  @NonNull
  public final TextView tvActivityOpenAccountBusinessPictureNotice;

  private ActivityOpenAccountBusinessPictureBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityOpenAccountBusinessPictureSure,
      @NonNull ImageView imgActivityOpenAccountBusinessPictureShow,
      @NonNull RelativeLayout layoutActivityOpenAccountBusinessPictureShow,
      @NonNull TextView tvActivityOpenAccountBusinessPictureNotice) {
    this.rootView = rootView;
    this.btnActivityOpenAccountBusinessPictureSure = btnActivityOpenAccountBusinessPictureSure;
    this.imgActivityOpenAccountBusinessPictureShow = imgActivityOpenAccountBusinessPictureShow;
    this.layoutActivityOpenAccountBusinessPictureShow = layoutActivityOpenAccountBusinessPictureShow;
    this.tvActivityOpenAccountBusinessPictureNotice = tvActivityOpenAccountBusinessPictureNotice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to place the root, for example
   * with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityOpenAccountBusinessPictureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountBusinessPictureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_open_account_business_picture, parent, false);
    // addView is used instead of the inflater's attach flag so that bind receives the inflated
    // ScrollView itself; with the flag set, inflate would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountBusinessPictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btn_activity_open_account_business_picture_sure;
      AppCompatButton btnActivityOpenAccountBusinessPictureSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityOpenAccountBusinessPictureSure == null) {
        break missingId;
      }

      id = R.id.img_activity_open_account_business_picture_show;
      // Because the type is inferred, an element with this id that is not an ImageView throws
      // ClassCastException here rather than being treated as missing.
      ImageView imgActivityOpenAccountBusinessPictureShow = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityOpenAccountBusinessPictureShow == null) {
        break missingId;
      }

      id = R.id.layout_activity_open_account_business_picture_show;
      RelativeLayout layoutActivityOpenAccountBusinessPictureShow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityOpenAccountBusinessPictureShow == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_picture_notice;
      TextView tvActivityOpenAccountBusinessPictureNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessPictureNotice == null) {
        break missingId;
      }

      return new ActivityOpenAccountBusinessPictureBinding((ScrollView) rootView,
          btnActivityOpenAccountBusinessPictureSure, imgActivityOpenAccountBusinessPictureShow,
          layoutActivityOpenAccountBusinessPictureShow,
          tvActivityOpenAccountBusinessPictureNotice);
    }
    // An absent image view, for example, is reported as
    // "com.brirotix.cash:id/img_activity_open_account_business_picture_show".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
