/*
 * Wraps the activity_guide layout in typed references: its RelativeLayout root, a ViewPager, four
 * ImageViews and a LinearLayout. Both inflate variants inflate the layout and pass the root to
 * bind. bind finds each child by id and only then calls the private constructor, so every public
 * field is assigned once and is non-null. A missing child makes bind throw a NullPointerException
 * naming that id.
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
import androidx.viewpager.widget.ViewPager;

import com.brirotix.cash.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager guidePages;

  @NonNull
  public final ImageView pointGuide1;

  @NonNull
  public final ImageView pointGuide2;

  @NonNull
  public final ImageView pointGuide3;

  @NonNull
  public final ImageView pointGuide4;

  @NonNull
  public final LinearLayout viewGroup;

  /**
   * Private, so bind is the only caller, and bind calls it only after all six lookups succeed.
   */
  private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager guidePages,
      @NonNull ImageView pointGuide1, @NonNull ImageView pointGuide2,
      @NonNull ImageView pointGuide3, @NonNull ImageView pointGuide4,
      @NonNull LinearLayout viewGroup) {
    this.rootView = rootView;
    this.guidePages = guidePages;
    this.pointGuide1 = pointGuide1;
    this.pointGuide2 = pointGuide2;
    this.pointGuide3 = pointGuide3;
    this.pointGuide4 = pointGuide4;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than
    // parent, and parent only supplies layout params. With attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order, and the first null leaves the block with id still set to that
    // view. For example, if point_guide_3 is absent, guidePages and the first two points succeed,
    // id holds R.id.point_guide_3, and the message names it.
    missingId: {
      id = R.id.guidePages;
      ViewPager guidePages = ViewBindings.findChildViewById(rootView, id);
      if (guidePages == null) {
        break missingId;
      }

      id = R.id.point_guide_1;
      ImageView pointGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (pointGuide1 == null) {
        break missingId;
      }

      id = R.id.point_guide_2;
      ImageView pointGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (pointGuide2 == null) {
        break missingId;
      }

      id = R.id.point_guide_3;
      ImageView pointGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (pointGuide3 == null) {
        break missingId;
      }

      id = R.id.point_guide_4;
      ImageView pointGuide4 = ViewBindings.findChildViewById(rootView, id);
      if (pointGuide4 == null) {
        break missingId;
      }

      id = R.id.viewGroup;
      LinearLayout viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityGuideBinding((RelativeLayout) rootView, guidePages, pointGuide1,
          pointGuide2, pointGuide3, pointGuide4, viewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
