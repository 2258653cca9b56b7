package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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

/**
 * A view binding class for the layout file {@code activity_union_scan.xml}.
 */
public final class ActivityUnionScanBinding implements ViewBinding {
  /**
   * The root of this binding representing the {@code activity_union_scan.xml} layout file as a
   * {@link LinearLayout} subclass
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
  public final SurfaceView previewView;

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
   * Only bind() calls this constructor, and only after every view was found, so each public field
   * is set once and is never null.
   */
  private ActivityUnionScanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgScanRedLine,
      @NonNull ActionbarTransparentBinding includeActivityScanActionbar,
      @NonNull LinearLayout layoutUnionScanAlbum, @NonNull LinearLayout layoutUnionScanCode,
      @NonNull LinearLayout layoutUnionScanLight, @NonNull SurfaceView previewView,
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
  public static ActivityUnionScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached; the
    // caller must add getRoot() to a hierarchy itself.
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
  public static ActivityUnionScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params. Attaching
    // separately below keeps root as the layout's own view instead of the parent.
    View root = inflater.inflate(R.layout.activity_union_scan, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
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
  public static ActivityUnionScanBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block. id always holds the ID being looked up at that
    // moment, so the error names the first missing view. Lookups run in ID-name order.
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
      // The included action bar gets its own binding, which throws the same way if one of its
      // views is missing.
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
      // The declared type casts the lookup result to SurfaceView. A view of another type under
      // this ID throws ClassCastException and never reaches the error path.
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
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

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityUnionScanBinding((LinearLayout) rootView, imgScanRedLine,
          binding_includeActivityScanActionbar, layoutUnionScanAlbum, layoutUnionScanCode,
          layoutUnionScanLight, previewView, tvActivityScanLight, tvActivityScanStatus);
    }
    // Reached only through a break, so id is a real R.id value and getResourceName can turn it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
