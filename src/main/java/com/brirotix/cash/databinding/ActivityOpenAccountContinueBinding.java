/*
 * Binds the continue-step layout: a RelativeLayout root holding a button, an image and a text
 * view. Both inflate overloads end in bind, which resolves the three children in declaration
 * order. The first one not found stops the search, and its id goes into the thrown
 * NullPointerException. Only when all three resolve is the private constructor called, so each
 * public field is non-null for the life of the binding.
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

public final class ActivityOpenAccountContinueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityOpenAccountContinueSure;

  @NonNull
  public final ImageView imgActivityOpenAccountContinueShow;

  @NonNull
  public final TextView tvActivityOpenAccountContinueOther;

  private ActivityOpenAccountContinueBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnActivityOpenAccountContinueSure,
      @NonNull ImageView imgActivityOpenAccountContinueShow,
      @NonNull TextView tvActivityOpenAccountContinueOther) {
    // Every argument comes from a successful lookup in bind, since the constructor is private and
    // bind is its only caller.
    this.rootView = rootView;
    this.btnActivityOpenAccountContinueSure = btnActivityOpenAccountContinueSure;
    this.imgActivityOpenAccountContinueShow = imgActivityOpenAccountContinueShow;
    this.tvActivityOpenAccountContinueOther = tvActivityOpenAccountContinueOther;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountContinueBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; attaching it is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching waits for the explicit addView so that
    // bind gets the inflated root itself.
    View root = inflater.inflate(R.layout.activity_open_account_continue, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountContinueBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Search order is button, image, text. If both the image and the text view are absent, id
    // still holds the image's id when the block is left, so only that id is reported.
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

      // Requires the layout's root to be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityOpenAccountContinueBinding((RelativeLayout) rootView,
          btnActivityOpenAccountContinueSure, imgActivityOpenAccountContinueShow,
          tvActivityOpenAccountContinueOther);
    }
    // getResourceName turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
