/*
 * Exposes the dialog_email_change layout's Material TextInputEditText and its error and hint text
 * views as typed fields on a LinearLayout root. Every inflate path runs through bind. bind looks
 * up input, then error, then hint, and stops with an exception at the first view the layout lacks.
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

import com.google.android.material.textfield.TextInputEditText;
import com.brirotix.cash.R;

public final class DialogEmailChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etDialogEmailChangeInput;

  @NonNull
  public final TextView tvDialogEmailChangeError;

  @NonNull
  public final TextView tvDialogEmailChangeHint;

  /**
   * Private, so a holder exists only when bind has found all three views.
   */
  private DialogEmailChangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etDialogEmailChangeInput,
      @NonNull TextView tvDialogEmailChangeError, @NonNull TextView tvDialogEmailChangeHint) {
    this.rootView = rootView;
    this.etDialogEmailChangeInput = etDialogEmailChangeInput;
    this.tvDialogEmailChangeError = tvDialogEmailChangeError;
    this.tvDialogEmailChangeHint = tvDialogEmailChangeHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here, because attachToRoot is false.
    View root = inflater.inflate(R.layout.dialog_email_change, parent, false);
    // attachToParent true with a null parent fails at addView, so callers must pair true with a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailChangeBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its lookup, so the throw always reports the view that broke
    // out. For example, a layout with the input and error views but no hint leaves id as
    // R.id.tv_dialog_email_change_hint.
    missingId: {
      id = R.id.et_dialog_email_change_input;
      TextInputEditText etDialogEmailChangeInput = ViewBindings.findChildViewById(rootView, id);
      if (etDialogEmailChangeInput == null) {
        break missingId;
      }

      id = R.id.tv_dialog_email_change_error;
      TextView tvDialogEmailChangeError = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogEmailChangeError == null) {
        break missingId;
      }

      id = R.id.tv_dialog_email_change_hint;
      TextView tvDialogEmailChangeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogEmailChangeHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogEmailChangeBinding((LinearLayout) rootView, etDialogEmailChangeInput,
          tvDialogEmailChangeError, tvDialogEmailChangeHint);
    }
    // The exception names the missing view by its resource name rather than its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
