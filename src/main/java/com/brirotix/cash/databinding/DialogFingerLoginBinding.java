/*
 * Binds the dialog_finger_login layout to typed references for three text views: cancel, message
 * and password. Its cancel and message IDs share their names with those in DialogFingerBinding,
 * but this class inflates a different layout. bind checks the three IDs in order and returns a
 * holder rooted at a LinearLayout, or throws naming the first missing ID.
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

public final class DialogFingerLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogFingerCancel;

  @NonNull
  public final TextView tvDialogFingerMessage;

  @NonNull
  public final TextView tvDialogFingerPassword;

  /**
   * Private, so a holder exists only after bind has found every view.
   */
  private DialogFingerLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogFingerCancel, @NonNull TextView tvDialogFingerMessage,
      @NonNull TextView tvDialogFingerPassword) {
    this.rootView = rootView;
    this.tvDialogFingerCancel = tvDialogFingerCancel;
    this.tvDialogFingerMessage = tvDialogFingerMessage;
    this.tvDialogFingerPassword = tvDialogFingerPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_finger_login, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first, so a break leaves it on the failing view. For example, a
    // layout with cancel and message but no password view reaches the throw with id set to
    // R.id.tv_dialog_finger_password.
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

      id = R.id.tv_dialog_finger_password;
      TextView tvDialogFingerPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFingerPassword == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogFingerLoginBinding((LinearLayout) rootView, tvDialogFingerCancel,
          tvDialogFingerMessage, tvDialogFingerPassword);
    }
    // The missing view is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
