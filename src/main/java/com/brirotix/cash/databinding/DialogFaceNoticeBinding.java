/*
 * Binds the dialog_face_notice layout, a LinearLayout root with one text view,
 * tv_dialog_face_notice_know. inflate passes the inflated root to bind. bind either wraps it or
 * throws naming that ID.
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

public final class DialogFaceNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogFaceNoticeKnow;

  private DialogFaceNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogFaceNoticeKnow) {
    this.rootView = rootView;
    this.tvDialogFaceNoticeKnow = tvDialogFaceNoticeKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaceNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaceNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_face_notice, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaceNoticeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, reaching the throw can only mean tv_dialog_face_notice_know was not
    // found.
    missingId: {
      id = R.id.tv_dialog_face_notice_know;
      TextView tvDialogFaceNoticeKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFaceNoticeKnow == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogFaceNoticeBinding((LinearLayout) rootView, tvDialogFaceNoticeKnow);
    }
    // The exception message uses the resource name, not the integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
