/*
 * Binds dialog_receipt_sepa_notice, a FrameLayout root with one required title TextView. inflate
 * passes the tree to bind, which looks up that view and throws, naming its id, if it is absent.
 * Otherwise bind builds the binding with both views.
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

public final class DialogReceiptSepaNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child view exposed. bind fails unless it is found.
   */
  @NonNull
  public final TextView tvDialogReceiptSepaNoticeTitle;

  private DialogReceiptSepaNoticeBinding(@NonNull FrameLayout rootView,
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
  public static DialogReceiptSepaNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiptSepaNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value. parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_receipt_sepa_notice, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiptSepaNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With one lookup, a break can only mean the title view is missing.
    missingId: {
      id = R.id.tv_dialog_receipt_sepa_notice_title;
      TextView tvDialogReceiptSepaNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogReceiptSepaNoticeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DialogReceiptSepaNoticeBinding((FrameLayout) rootView,
          tvDialogReceiptSepaNoticeTitle);
    }
    // The id becomes a readable resource name so the message identifies the title view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
