/*
 * Gives typed access to the five child views of the activity_open_account_review layout under a
 * RelativeLayout root: an AppCompatButton, an ImageView and three TextViews. Callers either
 * inflate the layout through one of the inflate overloads or pass an existing root to bind. bind
 * resolves the children by id in declaration order. Only after all five are found does it call the
 * private constructor, so no field of a constructed binding is null. The first missing id ends the
 * search and is reported in a NullPointerException.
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

public final class ActivityOpenAccountReviewBinding implements ViewBinding {
  /**
   * The layout's top view. The cast in bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityOpenAccountReviewSure;

  @NonNull
  public final ImageView imgActivityOpenAccountReviewPicture;

  @NonNull
  public final TextView tvActivityOpenAccountReviewNotice;

  @NonNull
  public final TextView tvActivityOpenAccountReviewOneDay;

  @NonNull
  public final TextView tvActivityOpenAccountReviewOther;

  /**
   * Private, so bind is the only path to an instance, and bind passes only views it has checked
   * for null.
   */
  private ActivityOpenAccountReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnActivityOpenAccountReviewSure,
      @NonNull ImageView imgActivityOpenAccountReviewPicture,
      @NonNull TextView tvActivityOpenAccountReviewNotice,
      @NonNull TextView tvActivityOpenAccountReviewOneDay,
      @NonNull TextView tvActivityOpenAccountReviewOther) {
    this.rootView = rootView;
    this.btnActivityOpenAccountReviewSure = btnActivityOpenAccountReviewSure;
    this.imgActivityOpenAccountReviewPicture = imgActivityOpenAccountReviewPicture;
    this.tvActivityOpenAccountReviewNotice = tvActivityOpenAccountReviewNotice;
    this.tvActivityOpenAccountReviewOneDay = tvActivityOpenAccountReviewOneDay;
    this.tvActivityOpenAccountReviewOther = tvActivityOpenAccountReviewOther;
  }

  /**
   * Narrows the interface's View to the RelativeLayout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the RelativeLayout root itself. Passing true would return parent,
    // which bind would then cast and search instead.
    View root = inflater.inflate(R.layout.activity_open_account_review, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The five lookups run in a fixed order, and each one reassigns id first.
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

      id = R.id.tv_activity_open_account_review_notice;
      TextView tvActivityOpenAccountReviewNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountReviewNotice == null) {
        break missingId;
      }

      // For example, if the button, image and notice are found but this view is missing, the break
      // leaves id as tv_activity_open_account_review_one_day, and the later other-view lookup
      // never runs.
      id = R.id.tv_activity_open_account_review_one_day;
      TextView tvActivityOpenAccountReviewOneDay = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountReviewOneDay == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_review_other;
      TextView tvActivityOpenAccountReviewOther = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountReviewOther == null) {
        break missingId;
      }

      // All five views are non-null here.
      return new ActivityOpenAccountReviewBinding((RelativeLayout) rootView,
          btnActivityOpenAccountReviewSure, imgActivityOpenAccountReviewPicture,
          tvActivityOpenAccountReviewNotice, tvActivityOpenAccountReviewOneDay,
          tvActivityOpenAccountReviewOther);
    }
    // The failing id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
