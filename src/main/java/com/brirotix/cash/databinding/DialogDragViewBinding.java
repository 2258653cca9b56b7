/*
 * Binds the dialog_drag_view layout to typed references for a close image, a DragImageView and a
 * RelativeLayout. inflate always ends in bind. bind checks the three IDs in order and either
 * returns a holder rooted at a LinearLayout or throws with the name of the first absent ID.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.views.DragImageView;

public final class DialogDragViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDialogDragViewClose;

  @NonNull
  public final DragImageView imgDragView;

  @NonNull
  public final RelativeLayout layoutDialogNoticeStandardClose;

  private DialogDragViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDialogDragViewClose, @NonNull DragImageView imgDragView,
      @NonNull RelativeLayout layoutDialogNoticeStandardClose) {
    this.rootView = rootView;
    this.imgDialogDragViewClose = imgDialogDragViewClose;
    this.imgDragView = imgDragView;
    this.layoutDialogNoticeStandardClose = layoutDialogNoticeStandardClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDragViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDragViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind needs
    // to search and cast.
    View root = inflater.inflate(R.layout.dialog_drag_view, parent, false);
    // The view is added to parent by hand only on request; parent must then be non-null or addView
    // fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDragViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so it always names the view that caused the break. If
    // img_dialog_drag_view_close is present but img_drag_view is not, the exception names
    // img_drag_view and the third lookup never runs.
    missingId: {
      id = R.id.img_dialog_drag_view_close;
      ImageView imgDialogDragViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogDragViewClose == null) {
        break missingId;
      }

      id = R.id.img_drag_view;
      DragImageView imgDragView = ViewBindings.findChildViewById(rootView, id);
      if (imgDragView == null) {
        break missingId;
      }

      id = R.id.layout_dialog_notice_standard_close;
      RelativeLayout layoutDialogNoticeStandardClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogNoticeStandardClose == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new DialogDragViewBinding((LinearLayout) rootView, imgDialogDragViewClose, imgDragView,
          layoutDialogNoticeStandardClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
