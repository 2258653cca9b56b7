/*
 * Wraps the dialog_scan_id_card_menu layout so callers reach its camera, jump, jump-line and photo
 * views through typed final fields rather than repeated id lookups. Both inflate overloads end in
 * bind, which can also be given a root that is already inflated. bind resolves every required
 * child and builds an instance only when all four exist; otherwise it throws, naming the absent
 * id. An instance keeps no state beyond these view references.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class DialogScanIdCardMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 照相机
   */
  @NonNull
  public final LinearLayout tvDialogScanIdCardMenuCamera;

  /**
   * 跳过
   */
  @NonNull
  public final LinearLayout tvDialogScanIdCardMenuJump;

  @NonNull
  public final TextView tvDialogScanIdCardMenuJumpLine;

  @NonNull
  public final LinearLayout tvDialogScanIdCardMenuPhoto;

  private DialogScanIdCardMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tvDialogScanIdCardMenuCamera,
      @NonNull LinearLayout tvDialogScanIdCardMenuJump, @NonNull TextView tvDialogScanIdCardMenuJumpLine,
      @NonNull LinearLayout tvDialogScanIdCardMenuPhoto) {
    this.rootView = rootView;
    this.tvDialogScanIdCardMenuCamera = tvDialogScanIdCardMenuCamera;
    this.tvDialogScanIdCardMenuJump = tvDialogScanIdCardMenuJump;
    this.tvDialogScanIdCardMenuJumpLine = tvDialogScanIdCardMenuJumpLine;
    this.tvDialogScanIdCardMenuPhoto = tvDialogScanIdCardMenuPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanIdCardMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanIdCardMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets it supply layout params for the root's layout attributes,
    // while passing false keeps the returned view as the layout's own root. With true,
    // LayoutInflater would return parent itself, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_scan_id_card_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanIdCardMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block past the return, so id still holds the id that was
    // not found. For example, if the camera view is found but the jump view is not, the exception
    // names tv_dialog_scan_id_card_menu_jump.
    missingId: {
      id = R.id.tv_dialog_scan_id_card_menu_camera;
      LinearLayout tvDialogScanIdCardMenuCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogScanIdCardMenuCamera == null) {
        break missingId;
      }

      id = R.id.tv_dialog_scan_id_card_menu_jump;
      LinearLayout tvDialogScanIdCardMenuJump = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogScanIdCardMenuJump == null) {
        break missingId;
      }

      id = R.id.tv_dialog_scan_id_card_menu_jump_line;
      TextView tvDialogScanIdCardMenuJumpLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogScanIdCardMenuJumpLine == null) {
        break missingId;
      }

      id = R.id.tv_dialog_scan_id_card_menu_photo;
      LinearLayout tvDialogScanIdCardMenuPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogScanIdCardMenuPhoto == null) {
        break missingId;
      }

      // The cast needs bind's argument to be a LinearLayout; any other root type throws
      // ClassCastException here rather than at a missing-id check.
      return new DialogScanIdCardMenuBinding((LinearLayout) rootView, tvDialogScanIdCardMenuCamera,
          tvDialogScanIdCardMenuJump, tvDialogScanIdCardMenuJumpLine, tvDialogScanIdCardMenuPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
