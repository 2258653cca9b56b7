/*
 * Binds the dialog_send_message layout, exposing its two buttons, message input, close icon and
 * the description, notice and title texts as final fields. The static inflate methods create the
 * views from the layout and hand the root to bind. bind resolves all seven children in turn and
 * constructs the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException with the resource name. Callers then read or wire the fields directly,
 * since the class adds no behaviour beyond getRoot.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class DialogSendMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field here, this is non-null in any instance, since bind only calls the
   * constructor after all seven lookups succeed.
   */
  @NonNull
  public final AppCompatButton btnDialogSendMessageSend;

  @NonNull
  public final AppCompatButton btnDialogSendMessageSure;

  @NonNull
  public final EditText etDialogSendMessageMsg;

  @NonNull
  public final ImageView imgDialogSendMessageClose;

  @NonNull
  public final TextView tvDialogSendMessageDescription;

  @NonNull
  public final TextView tvDialogSendMessageNotice;

  @NonNull
  public final TextView tvDialogSendMessageTitle;

  /**
   * Kept private so instances can only come from bind or inflate, which enforce the non-null
   * arguments the annotations promise.
   */
  private DialogSendMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDialogSendMessageSend,
      @NonNull AppCompatButton btnDialogSendMessageSure, @NonNull EditText etDialogSendMessageMsg,
      @NonNull ImageView imgDialogSendMessageClose,
      @NonNull TextView tvDialogSendMessageDescription,
      @NonNull TextView tvDialogSendMessageNotice, @NonNull TextView tvDialogSendMessageTitle) {
    this.rootView = rootView;
    this.btnDialogSendMessageSend = btnDialogSendMessageSend;
    this.btnDialogSendMessageSure = btnDialogSendMessageSure;
    this.etDialogSendMessageMsg = etDialogSendMessageMsg;
    this.imgDialogSendMessageClose = imgDialogSendMessageClose;
    this.tvDialogSendMessageDescription = tvDialogSendMessageDescription;
    this.tvDialogSendMessageNotice = tvDialogSendMessageNotice;
    this.tvDialogSendMessageTitle = tvDialogSendMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_send_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the same order as the constructor parameters, so when several views are
    // absent only the earliest in this sequence is reported. For instance, a layout lacking both
    // the sure button and the title reports btn_dialog_send_message_sure.
    missingId: {
      id = R.id.btn_dialog_send_message_send;
      AppCompatButton btnDialogSendMessageSend = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogSendMessageSend == null) {
        break missingId;
      }

      id = R.id.btn_dialog_send_message_sure;
      AppCompatButton btnDialogSendMessageSure = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogSendMessageSure == null) {
        break missingId;
      }

      id = R.id.et_dialog_send_message_msg;
      EditText etDialogSendMessageMsg = ViewBindings.findChildViewById(rootView, id);
      if (etDialogSendMessageMsg == null) {
        break missingId;
      }

      id = R.id.img_dialog_send_message_close;
      ImageView imgDialogSendMessageClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogSendMessageClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_send_message_description;
      TextView tvDialogSendMessageDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSendMessageDescription == null) {
        break missingId;
      }

      id = R.id.tv_dialog_send_message_notice;
      TextView tvDialogSendMessageNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSendMessageNotice == null) {
        break missingId;
      }

      id = R.id.tv_dialog_send_message_title;
      TextView tvDialogSendMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSendMessageTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind fails with ClassCastException if it is given the
      // root of a different layout type.
      return new DialogSendMessageBinding((LinearLayout) rootView, btnDialogSendMessageSend,
          btnDialogSendMessageSure, etDialogSendMessageMsg, imgDialogSendMessageClose,
          tvDialogSendMessageDescription, tvDialogSendMessageNotice, tvDialogSendMessageTitle);
    }
    // Reached only through a break, so id is always the last id assigned before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
