/*
 * Binds the views of the dialog_mastercard_preferential layout to typed fields. inflate creates
 * the layout and passes its root to bind, which finds five required children by ID and builds the
 * instance through the private constructor, or throws NullPointerException naming the first child
 * it could not find.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.brirotix.cash.R;

public final class DialogMastercardPreferentialBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to FrameLayout, so the layout root must be
   * one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogNoticeCancel;

  @NonNull
  public final AppCompatButton btnDialogNoticeSure;

  /**
   * A Material TextInputEditText, not a plain EditText, so bind needs the view under this ID to be
   * of that class.
   */
  @NonNull
  public final TextInputEditText etDialogInputPreferentialInput;

  @NonNull
  public final TextView tvDialogInputPreferentialError;

  @NonNull
  public final TextView tvDialogInputPreferentialHint;

  /**
   * Called only from bind after all five lookups succeeded, so every field is non-null.
   */
  private DialogMastercardPreferentialBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnDialogNoticeCancel, @NonNull AppCompatButton btnDialogNoticeSure,
      @NonNull TextInputEditText etDialogInputPreferentialInput,
      @NonNull TextView tvDialogInputPreferentialError,
      @NonNull TextView tvDialogInputPreferentialHint) {
    this.rootView = rootView;
    this.btnDialogNoticeCancel = btnDialogNoticeCancel;
    this.btnDialogNoticeSure = btnDialogNoticeSure;
    this.etDialogInputPreferentialInput = etDialogInputPreferentialInput;
    this.tvDialogInputPreferentialError = tvDialogInputPreferentialError;
    this.tvDialogInputPreferentialHint = tvDialogInputPreferentialHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMastercardPreferentialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root, then attaches it
   * manually; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DialogMastercardPreferentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mastercard_preferential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMastercardPreferentialBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // A break jumps past the return with id set to the child that failed. Example: if
    // btn_dialog_notice_sure is absent, the second lookup breaks and the message names that ID,
    // without checking the last three.
    missingId: {
      id = R.id.btn_dialog_notice_cancel;
      // The two button IDs are also used by the notice bindings; lookups search only beneath this
      // root, so the shared IDs do not clash.
      AppCompatButton btnDialogNoticeCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNoticeCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_notice_sure;
      AppCompatButton btnDialogNoticeSure = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNoticeSure == null) {
        break missingId;
      }

      id = R.id.et_dialog_input_preferential_input;
      TextInputEditText etDialogInputPreferentialInput = ViewBindings.findChildViewById(rootView, id);
      if (etDialogInputPreferentialInput == null) {
        break missingId;
      }

      id = R.id.tv_dialog_input_preferential_error;
      TextView tvDialogInputPreferentialError = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogInputPreferentialError == null) {
        break missingId;
      }

      id = R.id.tv_dialog_input_preferential_hint;
      TextView tvDialogInputPreferentialHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogInputPreferentialHint == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the cast to FrameLayout happens only here.
      return new DialogMastercardPreferentialBinding((FrameLayout) rootView, btnDialogNoticeCancel,
          btnDialogNoticeSure, etDialogInputPreferentialInput, tvDialogInputPreferentialError,
          tvDialogInputPreferentialHint);
    }
    // The resource name has the form package:id/entry and identifies the first missing child in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
