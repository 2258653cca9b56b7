/*
 * Binds the finger-login layout: inflate creates the view tree, and bind gathers the three
 * TextViews under its LinearLayout root into one object. bind checks the ids in the order finger,
 * mobile, other. It throws a NullPointerException naming the first id it cannot find; otherwise it
 * returns a binding whose fields point into that tree.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityLoginWithFingerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActivityLoginWithFingerFinger;

  @NonNull
  public final TextView tvActivityLoginWithFingerMobile;

  @NonNull
  public final TextView tvActivityLoginWithFingerOther;

  private ActivityLoginWithFingerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActivityLoginWithFingerFinger,
      @NonNull TextView tvActivityLoginWithFingerMobile,
      @NonNull TextView tvActivityLoginWithFingerOther) {
    this.rootView = rootView;
    this.tvActivityLoginWithFingerFinger = tvActivityLoginWithFingerFinger;
    this.tvActivityLoginWithFingerMobile = tvActivityLoginWithFingerMobile;
    this.tvActivityLoginWithFingerOther = tvActivityLoginWithFingerOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWithFingerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a parent until some caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWithFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached; when attachToParent is true it is added with addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_login_with_finger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWithFingerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the return, so the code after the
    // block runs only on failure.
    missingId: {
      id = R.id.tv_activity_login_with_finger_finger;
      TextView tvActivityLoginWithFingerFinger = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginWithFingerFinger == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_with_finger_mobile;
      TextView tvActivityLoginWithFingerMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginWithFingerMobile == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_with_finger_other;
      TextView tvActivityLoginWithFingerOther = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginWithFingerOther == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException after all three
      // lookups have passed.
      return new ActivityLoginWithFingerBinding((LinearLayout) rootView,
          tvActivityLoginWithFingerFinger, tvActivityLoginWithFingerMobile,
          tvActivityLoginWithFingerOther);
    }
    // id holds the last id tried. For example, if the finger lookup passed and the mobile lookup
    // failed, it is R.id.tv_activity_login_with_finger_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
