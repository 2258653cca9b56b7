/*
 * Wraps the dialog_camera_notice layout so callers reach its root LinearLayout, four ImageViews
 * and one TextView through final fields instead of repeated view lookups. Both inflate overloads
 * end in bind, which resolves every child id once and either builds an instance or throws. The
 * constructor is private and only bind calls it, so every instance holds all five views non-null.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/** Binding for the camera notice dialog. */
public final class DialogCameraNoticeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView imgDialogCameraNoticeMissingBorder;

  @NonNull public final ImageView imgDialogCameraNoticePhotoBlur;

  @NonNull public final ImageView imgDialogCameraNoticeStandard;

  @NonNull public final ImageView imgDialogCameraNoticeStrongGlare;

  @NonNull public final TextView tvDialogCameraNoticeKnow;

  private DialogCameraNoticeBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView imgDialogCameraNoticeMissingBorder,
      @NonNull ImageView imgDialogCameraNoticePhotoBlur,
      @NonNull ImageView imgDialogCameraNoticeStandard,
      @NonNull ImageView imgDialogCameraNoticeStrongGlare,
      @NonNull TextView tvDialogCameraNoticeKnow) {
    this.rootView = rootView;
    this.imgDialogCameraNoticeMissingBorder = imgDialogCameraNoticeMissingBorder;
    this.imgDialogCameraNoticePhotoBlur = imgDialogCameraNoticePhotoBlur;
    this.imgDialogCameraNoticeStandard = imgDialogCameraNoticeStandard;
    this.imgDialogCameraNoticeStrongGlare = imgDialogCameraNoticeStrongGlare;
    this.tvDialogCameraNoticeKnow = tvDialogCameraNoticeKnow;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated view gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraNoticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return the layout's own root rather than the parent,
    // which bind needs for its LinearLayout cast. The parent, when given, still supplies layout
    // params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.dialog_camera_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a break leaves this block, id holds the
    // first view not found and the lookups after it are skipped.
    missingId:
    {
      id = R.id.img_dialog_camera_notice_missing_border;
      ImageView imgDialogCameraNoticeMissingBorder = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogCameraNoticeMissingBorder == null) {
        break missingId;
      }

      id = R.id.img_dialog_camera_notice_photo_blur;
      ImageView imgDialogCameraNoticePhotoBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogCameraNoticePhotoBlur == null) {
        break missingId;
      }

      id = R.id.img_dialog_camera_notice_standard;
      ImageView imgDialogCameraNoticeStandard = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogCameraNoticeStandard == null) {
        break missingId;
      }

      id = R.id.img_dialog_camera_notice_strong_glare;
      ImageView imgDialogCameraNoticeStrongGlare = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogCameraNoticeStrongGlare == null) {
        break missingId;
      }

      id = R.id.tv_dialog_camera_notice_know;
      TextView tvDialogCameraNoticeKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCameraNoticeKnow == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogCameraNoticeBinding(
          (LinearLayout) rootView,
          imgDialogCameraNoticeMissingBorder,
          imgDialogCameraNoticePhotoBlur,
          imgDialogCameraNoticeStandard,
          imgDialogCameraNoticeStrongGlare,
          tvDialogCameraNoticeKnow);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // com.brirotix.cash:id/tv_dialog_camera_notice_know when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
