/*
 * Binds the dialog_eea_eare_notice layout, a FrameLayout root with one text view,
 * tv_dialog_receipt_sepa_notice_title. inflate feeds the inflated root to bind. bind returns the
 * holder or throws if that view is absent.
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

public final class DialogEeaEareNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDialogReceiptSepaNoticeTitle;

  private DialogEeaEareNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDialogReceiptSepaNoticeTitle) {
    this.rootView = rootView;
    this.tvDialogReceiptSepaNoticeTitle = tvDialogReceiptSepaNoticeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEeaEareNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEeaEareNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root even when a parent is given.
    View root = inflater.inflate(R.layout.dialog_eea_eare_notice, parent, false);
    // Attaching by hand needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEeaEareNoticeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, reaching the throw means id is
    // R.id.tv_dialog_receipt_sepa_notice_title.
    missingId: {
      id = R.id.tv_dialog_receipt_sepa_notice_title;
      TextView tvDialogReceiptSepaNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogReceiptSepaNoticeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogEeaEareNoticeBinding((FrameLayout) rootView, tvDialogReceiptSepaNoticeTitle);
    }
    // Converts the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
