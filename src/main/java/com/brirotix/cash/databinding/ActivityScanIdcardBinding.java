/*
 * Holds typed references to the views of a layout whose root is a RelativeLayout containing a
 * SurfaceView, an ImageView, a nested RelativeLayout and three TextViews. inflate loads the
 * layout, optionally attaches it to a parent, and passes the root to bind. bind looks up each
 * child by id and either constructs the binding or throws naming the first missing id. The root
 * appears twice: as the private rootView that getRoot returns, and as the public
 * layoutActivityScanIdCardParent field.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityScanIdcardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgActionLeft;

  @NonNull
  public final RelativeLayout layoutActivityIdCard;

  /**
   * The same object as rootView. bind takes it from the cast root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout layoutActivityScanIdCardParent;

  @NonNull
  public final SurfaceView surfaceActivityIdcard;

  @NonNull
  public final TextView tvActivityIdCardNotice;

  @NonNull
  public final TextView tvActivityScanIdCardNoScan;

  @NonNull
  public final TextView tvActivityScanIdCardTitle;

  /**
   * Called only from bind, after every looked-up view was found non-null.
   */
  private ActivityScanIdcardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgActionLeft, @NonNull RelativeLayout layoutActivityIdCard,
      @NonNull RelativeLayout layoutActivityScanIdCardParent,
      @NonNull SurfaceView surfaceActivityIdcard, @NonNull TextView tvActivityIdCardNotice,
      @NonNull TextView tvActivityScanIdCardNoScan, @NonNull TextView tvActivityScanIdCardTitle) {
    this.rootView = rootView;
    this.imgActionLeft = imgActionLeft;
    this.layoutActivityIdCard = layoutActivityIdCard;
    this.layoutActivityScanIdCardParent = layoutActivityScanIdCardParent;
    this.surfaceActivityIdcard = surfaceActivityIdcard;
    this.tvActivityIdCardNotice = tvActivityIdCardNotice;
    this.tvActivityScanIdCardNoScan = tvActivityScanIdCardNoScan;
    this.tvActivityScanIdCardTitle = tvActivityScanIdCardTitle;
  }

  /**
   * Returns the same RelativeLayout that is also exposed as layoutActivityScanIdCardParent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanIdcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attachment happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_idcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanIdcardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If any of the five lookups returns null, break leaves the block with id still holding that
    // lookup's id.
    missingId: {
      id = R.id.img_action_left;
      ImageView imgActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgActionLeft == null) {
        break missingId;
      }

      id = R.id.layout_activity_id_card;
      RelativeLayout layoutActivityIdCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityIdCard == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is taken by cast instead. id
      // is left unchanged and no break can happen at this step. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout layoutActivityScanIdCardParent = (RelativeLayout) rootView;

      id = R.id.surface_activity_idcard;
      SurfaceView surfaceActivityIdcard = ViewBindings.findChildViewById(rootView, id);
      if (surfaceActivityIdcard == null) {
        break missingId;
      }

      id = R.id.tv_activity_id_card_notice;
      TextView tvActivityIdCardNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityIdCardNotice == null) {
        break missingId;
      }

      id = R.id.tv_activity_scan_id_card_no_scan;
      TextView tvActivityScanIdCardNoScan = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityScanIdCardNoScan == null) {
        break missingId;
      }

      id = R.id.tv_activity_scan_id_card_title;
      TextView tvActivityScanIdCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityScanIdCardTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is passed twice, once as rootView and
      // once as the parent field.
      return new ActivityScanIdcardBinding((RelativeLayout) rootView, imgActionLeft,
          layoutActivityIdCard, layoutActivityScanIdCardParent, surfaceActivityIdcard,
          tvActivityIdCardNotice, tvActivityScanIdCardNoScan, tvActivityScanIdCardTitle);
    }
    // For example, if the surface lookup failed, id holds R.id.surface_activity_idcard and the
    // exception message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
