/*
 * Wraps the dialog_notice_standard layout so callers get its eight child views as typed fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and hands it to
 * bind, which resolves every id in a fixed order and passes the results to the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. A binding object
 * exists only once all eight lookups have succeeded, so none of its public fields is ever null.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * 通用文字+图片弹框
 */
public final class DialogNoticeStandardBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it is given to FrameLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogNoticeCancel;

  @NonNull
  public final AppCompatButton btnDialogNoticeSure;

  @NonNull
  public final ImageView imgDialogNoticeHead;

  @NonNull
  public final ImageView imgDialogNoticeStandardClose;

  /**
   * Looked up separately from imgDialogNoticeStandardClose, and bind requires both to be present.
   */
  @NonNull
  public final RelativeLayout layoutDialogNoticeStandardClose;

  @NonNull
  public final TextView tvDialogMiddleLine;

  @NonNull
  public final TextView tvDialogNoticeMsg;

  @NonNull
  public final TextView tvDialogNoticeTitle;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private DialogNoticeStandardBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnDialogNoticeCancel, @NonNull AppCompatButton btnDialogNoticeSure,
      @NonNull ImageView imgDialogNoticeHead, @NonNull ImageView imgDialogNoticeStandardClose,
      @NonNull RelativeLayout layoutDialogNoticeStandardClose,
      @NonNull TextView tvDialogMiddleLine, @NonNull TextView tvDialogNoticeMsg,
      @NonNull TextView tvDialogNoticeTitle) {
    this.rootView = rootView;
    this.btnDialogNoticeCancel = btnDialogNoticeCancel;
    this.btnDialogNoticeSure = btnDialogNoticeSure;
    this.imgDialogNoticeHead = imgDialogNoticeHead;
    this.imgDialogNoticeStandardClose = imgDialogNoticeStandardClose;
    this.layoutDialogNoticeStandardClose = layoutDialogNoticeStandardClose;
    this.tvDialogMiddleLine = tvDialogMiddleLine;
    this.tvDialogNoticeMsg = tvDialogNoticeMsg;
    this.tvDialogNoticeTitle = tvDialogNoticeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a tree with no parent, and nothing is attached anywhere.
   */
  @NonNull
  public static DialogNoticeStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced directly.
   */
  @NonNull
  public static DialogNoticeStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root rather
    // than the parent. A non-null parent only supplies layout parameters, and the add is done by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_notice_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeStandardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id being
    // searched, and the code after the block reports that id.
    missingId: {
      // Lookups run in this order, so the first missing view in the order wins if several are
      // absent.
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

      id = R.id.img_dialog_notice_standard_close;
      ImageView imgDialogNoticeStandardClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogNoticeStandardClose == null) {
        break missingId;
      }

      id = R.id.layout_dialog_notice_standard_close;
      RelativeLayout layoutDialogNoticeStandardClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogNoticeStandardClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_middle_line;
      TextView tvDialogMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMiddleLine == null) {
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

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new DialogNoticeStandardBinding((FrameLayout) rootView, btnDialogNoticeCancel,
          btnDialogNoticeSure, imgDialogNoticeHead, imgDialogNoticeStandardClose,
          layoutDialogNoticeStandardClose, tvDialogMiddleLine, tvDialogNoticeMsg,
          tvDialogNoticeTitle);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name, for example
    // com.brirotix.cash:id/tv_dialog_notice_msg, so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, even when more are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
