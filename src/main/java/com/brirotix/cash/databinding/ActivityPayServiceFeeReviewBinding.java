/*
 * Inflates or wraps the activity_pay_service_fee_review layout and keeps its RelativeLayout root,
 * one ImageView and one TextView as fields. Both inflate overloads end in bind, which looks up the
 * two children in order and throws if either is missing.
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

public final class ActivityPayServiceFeeReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgActivityPayServiceFeeReviewPicture;

  @NonNull
  public final TextView tvActivityPayServiceFeeReviewSecond;

  private ActivityPayServiceFeeReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgActivityPayServiceFeeReviewPicture,
      @NonNull TextView tvActivityPayServiceFeeReviewSecond) {
    this.rootView = rootView;
    this.imgActivityPayServiceFeeReviewPicture = imgActivityPayServiceFeeReviewPicture;
    this.tvActivityPayServiceFeeReviewSecond = tvActivityPayServiceFeeReviewSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayServiceFeeReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayServiceFeeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_service_fee_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The image is looked up first, then the text. If both are missing, only the image id appears in
   * the error.
   */
  @NonNull
  public static ActivityPayServiceFeeReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_activity_pay_service_fee_review_picture;
      ImageView imgActivityPayServiceFeeReviewPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityPayServiceFeeReviewPicture == null) {
        break missingId;
      }

      id = R.id.tv_activity_pay_service_fee_review_second;
      TextView tvActivityPayServiceFeeReviewSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPayServiceFeeReviewSecond == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a RelativeLayout. Otherwise it throws
      // ClassCastException after both children were found.
      return new ActivityPayServiceFeeReviewBinding((RelativeLayout) rootView,
          imgActivityPayServiceFeeReviewPicture, tvActivityPayServiceFeeReviewSecond);
    }
    // This is reached only by break, with id still holding the lookup that returned null. The
    // resource name is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
