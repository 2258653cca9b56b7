package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * A view binding class for the layout file {@code activity_union_scan_code.xml}.
 */
public final class ActivityUnionScanCodeBinding implements ViewBinding {
  /**
   * The root of this binding representing the {@code activity_union_scan_code.xml} layout file as
   * a {@link LinearLayout} subclass
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A reference to the view with  ID {@code img_scan_red_line}
   */
  @NonNull
  public final ImageView imgScanRedLine;

  /**
   * A reference to the view with  ID {@code include_activity_scan_actionbar}
   */
  @NonNull
  public final ActionbarTransparentBinding includeActivityScanActionbar;

  /**
   * A reference to the view with  ID {@code layout_union_scan_album}
   */
  @NonNull
  public final LinearLayout layoutUnionScanAlbum;

  /**
   * A reference to the view with  ID {@code layout_union_scan_code}
   */
  @NonNull
  public final LinearLayout layoutUnionScanCode;

  /**
   * A reference to the view with  ID {@code layout_union_scan_light}
   */
  @NonNull
  public final LinearLayout layoutUnionScanLight;

  /**
   * A reference to the view with  ID {@code preview_view}
   */
  @NonNull
  public final PreviewView previewView;

  /**
   * A reference to the view with  ID {@code tv_activity_scan_light}
   */
  @NonNull
  public final TextView tvActivityScanLight;

  /**
   * A reference to the view with  ID {@code tv_activity_scan_status}
   */
  @NonNull
  public final TextView tvActivityScanStatus;

  /**
   * Only bind() calls this constructor, after every lookup succeeded, so no public field is ever
   * null.
   */
  private ActivityUnionScanCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgScanRedLine,
      @NonNull ActionbarTransparentBinding includeActivityScanActionbar,
      @NonNull LinearLayout layoutUnionScanAlbum, @NonNull LinearLayout layoutUnionScanCode,
      @NonNull LinearLayout layoutUnionScanLight, @NonNull PreviewView previewView,
      @NonNull TextView tvActivityScanLight, @NonNull TextView tvActivityScanStatus) {
    this.rootView = rootView;
    this.imgScanRedLine = imgScanRedLine;
    this.includeActivityScanActionbar = includeActivityScanActionbar;
    this.layoutUnionScanAlbum = layoutUnionScanAlbum;
    this.layoutUnionScanCode = layoutUnionScanCode;
    this.layoutUnionScanLight = layoutUnionScanLight;
    this.previewView = previewView;
    this.tvActivityScanLight = tvActivityScanLight;
    this.tvActivityScanStatus = tvActivityScanStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified {@link LayoutInflater}.
   *
   * @param inflater The inflater to use when inflating the view hierarchy.
   * @returns A new instance of the binding class.
   */
  @NonNull
  public static ActivityUnionScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given layout params from a container; the caller adds
    // getRoot() to its own hierarchy.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified {@link LayoutInflater}.
   *
   * @param inflater The inflater to use when inflating the view hierarchy.
   * @param parent The view group to use when passing layout parameters to the inflater.
   * @param attachToParent Whether to attach the inflated view hierarchy to the parent view
   * group.
   * @returns A new instance of the binding class.
   */
  @NonNull
  public static ActivityUnionScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflate call so root stays the inflated layout rather than the
    // parent; the parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_union_scan_code, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds and binds the views from the specified {@link View} hierarchy.
   *
   * @param rootView The view hierarchy to use when binding the views.
   * @returns A new instance of the binding class.
   */
  @NonNull
  public static ActivityUnionScanCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks to the error path below. id always holds the ID last looked up, so
    // the message names the first view missing in this ID-name order.
    missingId: {
      id = R.id.img_scan_red_line;
      ImageView imgScanRedLine = ViewBindings.findChildViewById(rootView, id);
      if (imgScanRedLine == null) {
        break missingId;
      }

      id = R.id.include_activity_scan_actionbar;
      View includeActivityScanActionbar = ViewBindings.findChildViewById(rootView, id);
      if (includeActivityScanActionbar == null) {
        break missingId;
      }
      // The nested action bar binding checks its own views and throws likewise if any is absent.
      ActionbarTransparentBinding binding_includeActivityScanActionbar = ActionbarTransparentBinding.bind(includeActivityScanActionbar);

      id = R.id.layout_union_scan_album;
      LinearLayout layoutUnionScanAlbum = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnionScanAlbum == null) {
        break missingId;
      }

      id = R.id.layout_union_scan_code;
      LinearLayout layoutUnionScanCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnionScanCode == null) {
        break missingId;
      }

      id = R.id.layout_union_scan_light;
      LinearLayout layoutUnionScanLight = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnionScanLight == null) {
        break missingId;
      }

      id = R.id.preview_view;
      // This layout uses the same IDs as activity_union_scan, but here preview_view must be a
      // CameraX PreviewView. A view of another type throws ClassCastException at this assignment.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tv_activity_scan_light;
      TextView tvActivityScanLight = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityScanLight == null) {
        break missingId;
      }

      id = R.id.tv_activity_scan_status;
      TextView tvActivityScanStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityScanStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityUnionScanCodeBinding((LinearLayout) rootView, imgScanRedLine,
          binding_includeActivityScanActionbar, layoutUnionScanAlbum, layoutUnionScanCode,
          layoutUnionScanLight, previewView, tvActivityScanLight, tvActivityScanStatus);
    }
    // Only a break reaches here, so id always names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
