/*
 * Holds typed references to the button and the ImageView of the fragment_guide layout below a
 * RelativeLayout root. inflate builds the view tree and then uses bind, which requires both
 * children. If either is missing, bind throws a NullPointerException naming its id.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class FragmentGuideBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatButton btnFragmentGuideSure;

  public final ImageView imgFragmentGuide;

  private FragmentGuideBinding(RelativeLayout rootView, AppCompatButton btnFragmentGuideSure,
      ImageView imgFragmentGuide) {
    this.rootView = rootView;
    this.btnFragmentGuideSure = btnFragmentGuideSure;
    this.imgFragmentGuide = imgFragmentGuide;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here, and adding the root to it happens below through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGuideBinding bind(View rootView) {
    int id;
    // A break from the block carries id, still set to the failed lookup, to the error path below.
    missingId: {
      id = R.id.btn_fragment_guide_sure;
      AppCompatButton btnFragmentGuideSure = ViewBindings.findChildViewById(rootView, id);
      if (btnFragmentGuideSure == null) {
        break missingId;
      }

      id = R.id.img_fragment_guide;
      ImageView imgFragmentGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgFragmentGuide == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentGuideBinding((RelativeLayout) rootView, btnFragmentGuideSure,
          imgFragmentGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
