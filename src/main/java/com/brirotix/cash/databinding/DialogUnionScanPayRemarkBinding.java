/*
 * Inflates the dialog_union_scan_pay_remark layout, or binds an existing view, and holds a button,
 * an EditText, a close image and a message TextView. It also keeps the root LinearLayout, which it
 * exposes twice, as getRoot and as layoutLoadingDialog. Both inflate overloads end in bind. bind
 * looks up the four child ids in order and builds the binding, or throws a NullPointerException
 * naming the first one missing.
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

public final class DialogUnionScanPayRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogNoticeSure;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView imgDialogApplyCardTypeClose;

  /**
   * The same object as rootView, not a child: bind fills it by casting the root itself.
   */
  @NonNull
  public final LinearLayout layoutLoadingDialog;

  @NonNull
  public final TextView tvDialogNoticeMessage;

  private DialogUnionScanPayRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDialogNoticeSure, @NonNull EditText etRemark,
      @NonNull ImageView imgDialogApplyCardTypeClose, @NonNull LinearLayout layoutLoadingDialog,
      @NonNull TextView tvDialogNoticeMessage) {
    this.rootView = rootView;
    this.btnDialogNoticeSure = btnDialogNoticeSure;
    this.etRemark = etRemark;
    this.imgDialogApplyCardTypeClose = imgDialogApplyCardTypeClose;
    this.layoutLoadingDialog = layoutLoadingDialog;
    this.tvDialogNoticeMessage = tvDialogNoticeMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnionScanPayRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnionScanPayRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root is returned. Attaching is done by hand
    // just below, and only when asked.
    View root = inflater.inflate(R.layout.dialog_union_scan_pay_remark, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnionScanPayRemarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a null result breaks out with id naming the missing
    // view. For example, an absent et_remark leaves id set to et_remark, and the code after the
    // block reports it.
    missingId: {
      id = R.id.btn_dialog_notice_sure;
      AppCompatButton btnDialogNoticeSure = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNoticeSure == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.img_dialog_apply_card_type_close;
      ImageView imgDialogApplyCardTypeClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogApplyCardTypeClose == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, because findChildViewById searches only
      // below rootView. No id is set here, and no break follows it.
      LinearLayout layoutLoadingDialog = (LinearLayout) rootView;

      id = R.id.tv_dialog_notice_message;
      TextView tvDialogNoticeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNoticeMessage == null) {
        break missingId;
      }

      return new DialogUnionScanPayRemarkBinding((LinearLayout) rootView, btnDialogNoticeSure,
          etRemark, imgDialogApplyCardTypeClose, layoutLoadingDialog, tvDialogNoticeMessage);
    }
    // Runs only after a break. The numeric id becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
