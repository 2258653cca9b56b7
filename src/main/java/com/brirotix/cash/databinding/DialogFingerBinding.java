/*
 * Gives typed access to the cancel and message text views of the dialog_finger layout, whose root
 * is a LinearLayout. inflate always ends in bind. bind finds cancel, then message, and throws
 * naming the first of the two it cannot find.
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

public final class DialogFingerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogFingerCancel;

  @NonNull
  public final TextView tvDialogFingerMessage;

  /**
   * Private, so both fields are non-null whenever a holder exists.
   */
  private DialogFingerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogFingerCancel, @NonNull TextView tvDialogFingerMessage) {
    this.rootView = rootView;
    this.tvDialogFingerCancel = tvDialogFingerCancel;
    this.tvDialogFingerMessage = tvDialogFingerMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout root, which bind then
    // searches.
    View root = inflater.inflate(R.layout.dialog_finger, parent, false);
    // Attaching by hand needs parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the throw names the view that failed. If cancel is found
    // but message is not, id is R.id.tv_dialog_finger_message.
    missingId: {
      id = R.id.tv_dialog_finger_cancel;
      TextView tvDialogFingerCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFingerCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_finger_message;
      TextView tvDialogFingerMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFingerMessage == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast.
      return new DialogFingerBinding((LinearLayout) rootView, tvDialogFingerCancel,
          tvDialogFingerMessage);
    }
    // The exception message carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
