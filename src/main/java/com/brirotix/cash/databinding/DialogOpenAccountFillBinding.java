/*
 * Binds dialog_open_account_fill to five typed views under a RelativeLayout root. inflate builds
 * the tree and calls bind, which finds each child by id in order. bind constructs the binding only
 * when all five exist; otherwise it throws, naming the first missing id. Several id names match
 * ones in the standard notice binding, but this class checks only its own five and has no close or
 * middle-line views.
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

public final class DialogOpenAccountFillBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogNoticeCancel;

  @NonNull
  public final AppCompatButton btnDialogNoticeSure;

  @NonNull
  public final ImageView imgDialogNoticeHead;

  @NonNull
  public final TextView tvDialogNoticeMsg;

  @NonNull
  public final TextView tvDialogNoticeTitle;

  /**
   * Reached only from bind, once every view has been found.
   */
  private DialogOpenAccountFillBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnDialogNoticeCancel, @NonNull AppCompatButton btnDialogNoticeSure,
      @NonNull ImageView imgDialogNoticeHead, @NonNull TextView tvDialogNoticeMsg,
      @NonNull TextView tvDialogNoticeTitle) {
    this.rootView = rootView;
    this.btnDialogNoticeCancel = btnDialogNoticeCancel;
    this.btnDialogNoticeSure = btnDialogNoticeSure;
    this.imgDialogNoticeHead = imgDialogNoticeHead;
    this.tvDialogNoticeMsg = tvDialogNoticeMsg;
    this.tvDialogNoticeTitle = tvDialogNoticeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment.
   */
  @NonNull
  public static DialogOpenAccountFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenAccountFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. A given parent only supplies
    // layout parameters, and attaching is done below.
    View root = inflater.inflate(R.layout.dialog_open_account_fill, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenAccountFillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup leaves id set to the failing id and jumps past the return to the error path.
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

      // The cast fails with ClassCastException if bind is given a root of another type.
      return new DialogOpenAccountFillBinding((RelativeLayout) rootView, btnDialogNoticeCancel,
          btnDialogNoticeSure, imgDialogNoticeHead, tvDialogNoticeMsg, tvDialogNoticeTitle);
    }
    // Converts the id to its resource name so the message shows the view's name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
