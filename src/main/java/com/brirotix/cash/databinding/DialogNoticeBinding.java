/*
 * Binds the views of the dialog_notice layout to typed fields: two buttons, a CheckBox, an
 * ImageView and two TextViews. inflate creates the layout and hands its root to bind, which looks
 * up all six children by ID and either builds the binding through the private constructor or
 * throws NullPointerException naming the first ID it could not find.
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

public final class DialogNoticeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to FrameLayout, so the root must have that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogNoticeCancel;

  @NonNull
  public final AppCompatButton btnDialogNoticeSure;

  /**
   * A CheckBox, so callers read its state with isChecked rather than through text.
   */
  @NonNull
  public final CheckBox cbNoticeSelect;

  @NonNull
  public final ImageView imgDialogNoticeHead;

  @NonNull
  public final TextView tvDialogNoticeMsg;

  @NonNull
  public final TextView tvDialogNoticeTitle;

  /**
   * Reached only from bind once all six lookups returned non-null, so no field is ever null.
   */
  private DialogNoticeBinding(@NonNull FrameLayout rootView,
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

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Forces attachToRoot false so inflate returns the layout root, then calls addView itself when
   * asked; that path needs parent to be non-null.
   */
  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // A break skips the return and lands on the throw with id holding the failed ID. Example: if
    // only tv_dialog_notice_msg is absent, the first four lookups pass, the fifth breaks, and the
    // title is never checked.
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

      // Runs only when all six lookups succeeded; the cast to FrameLayout happens here.
      return new DialogNoticeBinding((FrameLayout) rootView, btnDialogNoticeCancel,
          btnDialogNoticeSure, cbNoticeSelect, imgDialogNoticeHead, tvDialogNoticeMsg,
          tvDialogNoticeTitle);
    }
    // getResourceName gives package:id/entry for the ID in id, naming the first missing child in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
