/*
 * Gives typed access to the thirteen identified views of R.layout.activity_camera, whose root is a
 * ConstraintLayout: a capture button, three image views, a LinearLayout and a RelativeLayout
 * container, a SurfaceView, and six text views. Callers get an instance through either inflate
 * method, which ends in bind, or through bind directly on an existing tree. bind looks the
 * children up one at a time in a fixed order and constructs the binding only after all thirteen
 * are found, so every public field is non-null for the life of the object. If any lookup fails,
 * the first missing id is turned into its resource name and thrown.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityCameraTakePicture;

  @NonNull
  public final ImageView imgActionLeft;

  @NonNull
  public final ImageView imgActivityCameraGallery;

  @NonNull
  public final ImageView imgActivityCameraHead;

  @NonNull
  public final LinearLayout layoutActivityCameraPreview;

  @NonNull
  public final RelativeLayout layoutActivityCameraShow;

  @NonNull
  public final SurfaceView surfaceActivityCameraPreview;

  @NonNull
  public final TextView tvActionRight;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvActivityCameraNotice;

  @NonNull
  public final TextView tvActivityCameraShow;

  @NonNull
  public final TextView tvActivityCameraShowLeft;

  @NonNull
  public final TextView tvActivityCameraShowRight;

  /**
   * Private, so only bind can build an instance, once all thirteen lookups succeed; it stores each
   * reference unchanged.
   */
  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnActivityCameraTakePicture, @NonNull ImageView imgActionLeft,
      @NonNull ImageView imgActivityCameraGallery, @NonNull ImageView imgActivityCameraHead,
      @NonNull LinearLayout layoutActivityCameraPreview,
      @NonNull RelativeLayout layoutActivityCameraShow,
      @NonNull SurfaceView surfaceActivityCameraPreview, @NonNull TextView tvActionRight,
      @NonNull TextView tvActionTitle, @NonNull TextView tvActivityCameraNotice,
      @NonNull TextView tvActivityCameraShow, @NonNull TextView tvActivityCameraShowLeft,
      @NonNull TextView tvActivityCameraShowRight) {
    this.rootView = rootView;
    this.btnActivityCameraTakePicture = btnActivityCameraTakePicture;
    this.imgActionLeft = imgActionLeft;
    this.imgActivityCameraGallery = imgActivityCameraGallery;
    this.imgActivityCameraHead = imgActivityCameraHead;
    this.layoutActivityCameraPreview = layoutActivityCameraPreview;
    this.layoutActivityCameraShow = layoutActivityCameraShow;
    this.surfaceActivityCameraPreview = surfaceActivityCameraPreview;
    this.tvActionRight = tvActionRight;
    this.tvActionTitle = tvActionTitle;
    this.tvActivityCameraNotice = tvActivityCameraNotice;
    this.tvActivityCameraShow = tvActivityCameraShow;
    this.tvActivityCameraShowLeft = tvActivityCameraShowLeft;
    this.tvActivityCameraShowRight = tvActivityCameraShowRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so no container layout params are applied to the root.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if given, only supplies layout params. When
    // attachToParent is true the root is added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Lookups run in the order below and stop at the first null; break then skips the return and
    // reaches the throw with id set to that view's identifier.
    missingId: {
      id = R.id.btn_activity_camera_take_picture;
      AppCompatButton btnActivityCameraTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityCameraTakePicture == null) {
        break missingId;
      }

      // Example: if img_action_left and tv_action_title were both absent, this lookup fails first.
      // Only img_action_left appears in the message, and later views are never searched.
      id = R.id.img_action_left;
      ImageView imgActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgActionLeft == null) {
        break missingId;
      }

      id = R.id.img_activity_camera_gallery;
      ImageView imgActivityCameraGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityCameraGallery == null) {
        break missingId;
      }

      id = R.id.img_activity_camera_head;
      ImageView imgActivityCameraHead = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityCameraHead == null) {
        break missingId;
      }

      id = R.id.layout_activity_camera_preview;
      LinearLayout layoutActivityCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityCameraPreview == null) {
        break missingId;
      }

      id = R.id.layout_activity_camera_show;
      RelativeLayout layoutActivityCameraShow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityCameraShow == null) {
        break missingId;
      }

      id = R.id.surface_activity_camera_preview;
      // The SurfaceView is found like any other view; the binding only holds the reference and
      // does nothing with its surface.
      SurfaceView surfaceActivityCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (surfaceActivityCameraPreview == null) {
        break missingId;
      }

      id = R.id.tv_action_right;
      TextView tvActionRight = ViewBindings.findChildViewById(rootView, id);
      if (tvActionRight == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_camera_notice;
      TextView tvActivityCameraNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCameraNotice == null) {
        break missingId;
      }

      id = R.id.tv_activity_camera_show;
      TextView tvActivityCameraShow = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCameraShow == null) {
        break missingId;
      }

      id = R.id.tv_activity_camera_show_left;
      TextView tvActivityCameraShowLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCameraShowLeft == null) {
        break missingId;
      }

      id = R.id.tv_activity_camera_show_right;
      TextView tvActivityCameraShowRight = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCameraShowRight == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter list; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityCameraBinding((ConstraintLayout) rootView, btnActivityCameraTakePicture,
          imgActionLeft, imgActivityCameraGallery, imgActivityCameraHead,
          layoutActivityCameraPreview, layoutActivityCameraShow, surfaceActivityCameraPreview,
          tvActionRight, tvActionTitle, tvActivityCameraNotice, tvActivityCameraShow,
          tvActivityCameraShowLeft, tvActivityCameraShowRight);
    }
    // getResourceName gives a readable name such as com.brirotix.cash:id/img_action_left, so the
    // message shows which id in the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
