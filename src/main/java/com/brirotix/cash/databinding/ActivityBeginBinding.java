/*
 * Binds the activity_begin layout, whose root is a RelativeLayout, to typed fields for two images
 * and one text view. inflate turns the layout into a view tree and passes its root to bind. bind
 * finds the three children by ID in the order back image, flag image, flag text, and either builds
 * the binding or throws naming the first child absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityBeginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgActivityBeginBack;

  @NonNull
  public final ImageView imgActivityBeginFlag;

  @NonNull
  public final TextView tvActivityBeginFlag;

  private ActivityBeginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgActivityBeginBack, @NonNull ImageView imgActivityBeginFlag,
      @NonNull TextView tvActivityBeginFlag) {
    this.rootView = rootView;
    this.imgActivityBeginBack = imgActivityBeginBack;
    this.imgActivityBeginFlag = imgActivityBeginFlag;
    this.tvActivityBeginFlag = tvActivityBeginFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind, not a child of it.
    return rootView;
  }

  @NonNull
  public static ActivityBeginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root for bind; the manual
    // addView afterwards needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_begin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeginBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's resource ID.
    int id;
    missingId: {
      id = R.id.img_activity_begin_back;
      ImageView imgActivityBeginBack = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityBeginBack == null) {
        break missingId;
      }

      id = R.id.img_activity_begin_flag;
      ImageView imgActivityBeginFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityBeginFlag == null) {
        break missingId;
      }

      id = R.id.tv_activity_begin_flag;
      TextView tvActivityBeginFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBeginFlag == null) {
        break missingId;
      }

      return new ActivityBeginBinding((RelativeLayout) rootView, imgActivityBeginBack,
          imgActivityBeginFlag, tvActivityBeginFlag);
    }
    // getResourceName gives the full name of the failing ID, such as
    // <package>:id/tv_activity_begin_flag when only the flag text is absent, and that name becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
