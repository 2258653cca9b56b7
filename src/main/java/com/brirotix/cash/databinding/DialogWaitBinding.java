/*
 * Inflates the dialog_wait layout, or binds an existing view, and holds two buttons, a header
 * image and a message TextView under a FrameLayout root. Both inflate overloads end in bind. bind
 * finds the four ids in a fixed order and either constructs the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class DialogWaitBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is filled by the cast in bind, so a root that is not a FrameLayout
   * raises a ClassCastException there.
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
  public final TextView tvDialogNoticeMsg;

  /**
   * Private, so instances come only from bind after all four views were found. The two buttons
   * share a type, so their argument order matters.
   */
  private DialogWaitBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnDialogNoticeCancel, @NonNull AppCompatButton btnDialogNoticeSure,
      @NonNull ImageView imgDialogNoticeHead, @NonNull TextView tvDialogNoticeMsg) {
    this.rootView = rootView;
    this.btnDialogNoticeCancel = btnDialogNoticeCancel;
    this.btnDialogNoticeSure = btnDialogNoticeSure;
    this.imgDialogNoticeHead = imgDialogNoticeHead;
    this.tvDialogNoticeMsg = tvDialogNoticeMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root is returned. parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_wait, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that was missing.
    // For example, if only tv_dialog_notice_msg is absent, the first three lookups pass, id is set
    // to that name, and the code after the block reports it.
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

      return new DialogWaitBinding((FrameLayout) rootView, btnDialogNoticeCancel,
          btnDialogNoticeSure, imgDialogNoticeHead, tvDialogNoticeMsg);
    }
    // Reached only via a break. The numeric id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
