/*
 * Binds the web-continue layout, whose RelativeLayout root holds a button, an image and a text
 * view stored as final fields. The inflate overloads feed the inflated root to bind. bind resolves
 * the views one by one and reports the first missing id through a NullPointerException. A binding
 * is built only after all three views have been found, so callers can use every field without null
 * checks.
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

public final class ActivityOpenAccountContinueWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityOpenAccountReviewSure;

  @NonNull
  public final ImageView imgActivityOpenAccountReviewPicture;

  @NonNull
  public final TextView tvActivityOpenAccountReviewOneDay;

  private ActivityOpenAccountContinueWebBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnActivityOpenAccountReviewSure,
      @NonNull ImageView imgActivityOpenAccountReviewPicture,
      @NonNull TextView tvActivityOpenAccountReviewOneDay) {
    // The constructor is private, so bind is the only path that fills these fields, and it passes
    // only views it has already checked for null.
    this.rootView = rootView;
    this.btnActivityOpenAccountReviewSure = btnActivityOpenAccountReviewSure;
    this.imgActivityOpenAccountReviewPicture = imgActivityOpenAccountReviewPicture;
    this.tvActivityOpenAccountReviewOneDay = tvActivityOpenAccountReviewOneDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountContinueWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountContinueWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root; with true the inflater would
    // return the parent, and bind's cast and lookups would then act on the wrong view.
    View root = inflater.inflate(R.layout.activity_open_account_continue_web, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountContinueWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Checks run button, then image, then the text view. With the button present and the other two
    // missing, the block exits on the image check and its id is reported.
    missingId: {
      id = R.id.btn_activity_open_account_review_sure;
      AppCompatButton btnActivityOpenAccountReviewSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityOpenAccountReviewSure == null) {
        break missingId;
      }

      id = R.id.img_activity_open_account_review_picture;
      ImageView imgActivityOpenAccountReviewPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityOpenAccountReviewPicture == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_review_one_day;
      TextView tvActivityOpenAccountReviewOneDay = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountReviewOneDay == null) {
        break missingId;
      }

      // A root element other than a RelativeLayout fails here with ClassCastException.
      return new ActivityOpenAccountContinueWebBinding((RelativeLayout) rootView,
          btnActivityOpenAccountReviewSure, imgActivityOpenAccountReviewPicture,
          tvActivityOpenAccountReviewOneDay);
    }
    // Resolves the numeric id held in id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
