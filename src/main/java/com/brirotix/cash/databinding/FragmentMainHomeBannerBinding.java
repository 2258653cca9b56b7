/*
 * Ties the banner layout's views to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up the two required children by id and builds
 * the instance only if both exist. Every field is final and set once, so a binding always matches
 * the tree it came from.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brirotix.cash.R;

public final class FragmentMainHomeBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutFragmentMainHomeBannerPoint;

  @NonNull
  public final ViewPager vpFragmentMainHomeBannerAds;

  private FragmentMainHomeBannerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutFragmentMainHomeBannerPoint,
      @NonNull ViewPager vpFragmentMainHomeBannerAds) {
    this.rootView = rootView;
    this.layoutFragmentMainHomeBannerPoint = layoutFragmentMainHomeBannerPoint;
    this.vpFragmentMainHomeBannerAds = vpFragmentMainHomeBannerAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. Attaching happens below, so bind gets
    // the layout's own root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBannerBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break sends the first missing view's id to the error below.
    missingId: {
      id = R.id.layout_fragment_main_home_banner_point;
      LinearLayout layoutFragmentMainHomeBannerPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainHomeBannerPoint == null) {
        break missingId;
      }

      id = R.id.vp_fragment_main_home_banner_ads;
      ViewPager vpFragmentMainHomeBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (vpFragmentMainHomeBannerAds == null) {
        break missingId;
      }

      // Requires the layout's top element to be a FrameLayout, else ClassCastException.
      return new FragmentMainHomeBannerBinding((FrameLayout) rootView,
          layoutFragmentMainHomeBannerPoint, vpFragmentMainHomeBannerAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
