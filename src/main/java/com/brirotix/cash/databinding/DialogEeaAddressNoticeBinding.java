/*
 * Holds typed references to the three text views of the dialog_eea_address_notice layout, whose
 * root is a FrameLayout. Both inflate overloads delegate to bind. bind resolves the views in the
 * order context, title, then tv_dialog_receipt_sepa_notice_title, and throws on the first one
 * missing.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class DialogEeaAddressNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDialogEeaAddressContext;

  @NonNull
  public final TextView tvDialogEeaAddressTitle;

  @NonNull
  public final TextView tvDialogReceiptSepaNoticeTitle;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private DialogEeaAddressNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDialogEeaAddressContext, @NonNull TextView tvDialogEeaAddressTitle,
      @NonNull TextView tvDialogReceiptSepaNoticeTitle) {
    this.rootView = rootView;
    this.tvDialogEeaAddressContext = tvDialogEeaAddressContext;
    this.tvDialogEeaAddressTitle = tvDialogEeaAddressTitle;
    this.tvDialogReceiptSepaNoticeTitle = tvDialogReceiptSepaNoticeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEeaAddressNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEeaAddressNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment, if any, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_eea_address_notice, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEeaAddressNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single throw below with id already
    // set. For example, a layout lacking tv_dialog_eea_address_title stops at the second check,
    // and id still holds that title's ID.
    missingId: {
      id = R.id.tv_dialog_eea_address_context;
      TextView tvDialogEeaAddressContext = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogEeaAddressContext == null) {
        break missingId;
      }

      id = R.id.tv_dialog_eea_address_title;
      TextView tvDialogEeaAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogEeaAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_receipt_sepa_notice_title;
      TextView tvDialogReceiptSepaNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogReceiptSepaNoticeTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DialogEeaAddressNoticeBinding((FrameLayout) rootView, tvDialogEeaAddressContext,
          tvDialogEeaAddressTitle, tvDialogReceiptSepaNoticeTitle);
    }
    // The message ends with the full resource name of the ID left in id, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
