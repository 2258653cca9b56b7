/*
 * Binds the views of the dialog_notice_full layout to typed fields, with the same six required
 * children, types and lookup order as DialogNoticeBinding. inflate creates this layout and passes
 * its root to bind, which finds each child by ID and returns a binding, or throws
 * NullPointerException naming the first one it could not find.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class DialogNoticeFullBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to FrameLayout, so dialog_notice_full must
   * have a FrameLayout root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogNoticeCancel;

  @NonNull
  public final AppCompatButton btnDialogNoticeSure;

  @NonNull
  public final CheckBox cbNoticeSelect;

  /**
   * An ImageView, so callers set its content through image methods rather than text.
   */
  @NonNull
  public final ImageView imgDialogNoticeHead;

  @NonNull
  public final TextView tvDialogNoticeMsg;

  @NonNull
  public final TextView tvDialogNoticeTitle;

  /**
   * Only bind calls this, after every lookup returned non-null, so each field holds a view found
   * under the same root.
   */
  private DialogNoticeFullBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnDialogNoticeCancel, @NonNull AppCompatButton btnDialogNoticeSure,
      @NonNull CheckBox cbNoticeSelect, @NonNull ImageView imgDialogNoticeHead,
      @NonNull TextView tvDialogNoticeMsg, @NonNull TextView tvDialogNoticeTitle) {
    this.rootView = rootView;
    this.btnDialogNoticeCancel = btnDialogNoticeCancel;
    this.btnDialogNoticeSure = btnDialogNoticeSure;
    this.cbNoticeSelect = cbNoticeSelect;
    this.imgDialogNoticeHead = imgDialogNoticeHead;
    this.tvDialogNoticeMsg = tvDialogNoticeMsg;
    this.tvDialogNoticeTitle = tvDialogNoticeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is not attached and gets no parent layout
   * params.
   */
  @NonNull
  public static DialogNoticeFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses attachToRoot false so the returned view is the layout root; addView runs only when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogNoticeFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notice_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeFullBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // A break leaves id set to the ID that failed, skips the return, and reaches the throw.
    // Example: if cb_notice_select is absent, the third lookup breaks, and the image and the two
    // TextViews are never searched.
    missingId: {
      id = R.id.btn_dialog_notice_cancel;
      AppCompatButton btnDialogNoticeCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNoticeCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_notice_sure;
      AppCompatButton btnDialogNoticeSure = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNoticeSure == null) {
        break missingId;
      }

      id = R.id.cb_notice_select;
      CheckBox cbNoticeSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbNoticeSelect == null) {
        break missingId;
      }

      id = R.id.img_dialog_notice_head;
      ImageView imgDialogNoticeHead = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogNoticeHead == null) {
        break missingId;
      }

      id = R.id.tv_dialog_notice_msg;
      TextView tvDialogNoticeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNoticeMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_notice_title;
      TextView tvDialogNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNoticeTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the FrameLayout cast runs here, after any
      // missing child would already have been reported.
      return new DialogNoticeFullBinding((FrameLayout) rootView, btnDialogNoticeCancel,
          btnDialogNoticeSure, cbNoticeSelect, imgDialogNoticeHead, tvDialogNoticeMsg,
          tvDialogNoticeTitle);
    }
    // The name has the form package:id/entry and identifies the first missing child in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
