/*
 * Wraps the dialog_card_activation layout, exposing its root, an EditText, four TextViews, a plain
 * View and a second reference to the root through final fields. Both inflate overloads end in
 * bind, which looks up seven child ids in a fixed order and throws on the first one missing, so
 * any instance holds non-null views. layoutLoadingDialog is not looked up by id: bind takes it
 * from the cast root, so it and getRoot return the same LinearLayout.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/** Dialog for a card activation. */
public final class DialogCardActivationBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final EditText etCardActivationCvv;

  /**
   * Declared as TextView, unlike etCardActivationCvv, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull public final TextView etCardActivationDate;

  /**
   * The same object as rootView, assigned from the root in bind.
   */
  @NonNull public final LinearLayout layoutLoadingDialog;

  @NonNull public final TextView tvCardActivationError;

  @NonNull public final TextView tvDialogNoticeCancel;

  @NonNull public final TextView tvDialogNoticeMessage;

  @NonNull public final TextView tvDialogNoticeSure;

  @NonNull public final View viewDialogNoticeCancelLine;

  private DialogCardActivationBinding(
      @NonNull LinearLayout rootView,
      @NonNull EditText etCardActivationCvv,
      @NonNull TextView etCardActivationDate,
      @NonNull LinearLayout layoutLoadingDialog,
      @NonNull TextView tvCardActivationError,
      @NonNull TextView tvDialogNoticeCancel,
      @NonNull TextView tvDialogNoticeMessage,
      @NonNull TextView tvDialogNoticeSure,
      @NonNull View viewDialogNoticeCancelLine) {
    this.rootView = rootView;
    this.etCardActivationCvv = etCardActivationCvv;
    this.etCardActivationDate = etCardActivationDate;
    this.layoutLoadingDialog = layoutLoadingDialog;
    this.tvCardActivationError = tvCardActivationError;
    this.tvDialogNoticeCancel = tvDialogNoticeCancel;
    this.tvDialogNoticeMessage = tvDialogNoticeMessage;
    this.tvDialogNoticeSure = tvDialogNoticeSure;
    this.viewDialogNoticeCancelLine = viewDialogNoticeCancelLine;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardActivationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root, which bind casts to LinearLayout;
    // attaching is done by hand below only when requested.
    View root = inflater.inflate(R.layout.dialog_card_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardActivationBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search so the error path after this block reports the first id
    // that could not be found.
    missingId:
    {
      id = R.id.et_card_activation_cvv;
      EditText etCardActivationCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCardActivationCvv == null) {
        break missingId;
      }

      id = R.id.et_card_activation_date;
      TextView etCardActivationDate = ViewBindings.findChildViewById(rootView, id);
      if (etCardActivationDate == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself is used, so this step cannot break out of
      // the block and fails only by ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutLoadingDialog = (LinearLayout) rootView;

      id = R.id.tv_card_activation_error;
      TextView tvCardActivationError = ViewBindings.findChildViewById(rootView, id);
      if (tvCardActivationError == null) {
        break missingId;
      }

      id = R.id.tv_dialog_notice_cancel;
      TextView tvDialogNoticeCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNoticeCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_notice_message;
      TextView tvDialogNoticeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNoticeMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_notice_sure;
      TextView tvDialogNoticeSure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNoticeSure == null) {
        break missingId;
      }

      id = R.id.view_dialog_notice_cancel_line;
      View viewDialogNoticeCancelLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogNoticeCancelLine == null) {
        break missingId;
      }

      return new DialogCardActivationBinding(
          (LinearLayout) rootView,
          etCardActivationCvv,
          etCardActivationDate,
          layoutLoadingDialog,
          tvCardActivationError,
          tvDialogNoticeCancel,
          tvDialogNoticeMessage,
          tvDialogNoticeSure,
          viewDialogNoticeCancelLine);
    }
    // Turns the failing id into its resource name for the message, e.g.
    // com.brirotix.cash:id/tv_dialog_notice_sure when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
