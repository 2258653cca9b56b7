/*
 * Holds typed references to the button and the LinearLayout of the
 * fragment_global_fast_add_account layout below a ScrollView root. inflate builds the layout and
 * passes its root to bind, which finds both children by id before constructing the object. If
 * either is missing, bind throws a NullPointerException with that view's resource name instead of
 * returning.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class FragmentGlobalFastAddAccountBinding implements ViewBinding {
  private final ScrollView rootView;

  public final AppCompatButton btnFragmentGlobalFastAddAccountSure;

  public final LinearLayout layoutFragmentGlobalFastAddAccountContain;

  private FragmentGlobalFastAddAccountBinding(ScrollView rootView,
      AppCompatButton btnFragmentGlobalFastAddAccountSure,
      LinearLayout layoutFragmentGlobalFastAddAccountContain) {
    this.rootView = rootView;
    this.btnFragmentGlobalFastAddAccountSure = btnFragmentGlobalFastAddAccountSure;
    this.layoutFragmentGlobalFastAddAccountContain = layoutFragmentGlobalFastAddAccountContain;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentGlobalFastAddAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGlobalFastAddAccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is returned, and it is attached to the parent later
    // only when asked.
    View root = inflater.inflate(R.layout.fragment_global_fast_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGlobalFastAddAccountBinding bind(View rootView) {
    int id;
    // id is set before each lookup and read after the block, so a failed check on the LinearLayout
    // reports layout_fragment_global_fast_add_account_contain rather than the button id.
    missingId: {
      id = R.id.btn_fragment_global_fast_add_account_sure;
      AppCompatButton btnFragmentGlobalFastAddAccountSure = ViewBindings.findChildViewById(rootView, id);
      if (btnFragmentGlobalFastAddAccountSure == null) {
        break missingId;
      }

      id = R.id.layout_fragment_global_fast_add_account_contain;
      LinearLayout layoutFragmentGlobalFastAddAccountContain = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentGlobalFastAddAccountContain == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentGlobalFastAddAccountBinding((ScrollView) rootView,
          btnFragmentGlobalFastAddAccountSure, layoutFragmentGlobalFastAddAccountContain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
