/*
 * Gives typed access to the views of the fragment_main_home_load layout, whose root is a
 * SwipeRefreshLayout. The inflate overloads build the tree and pass it to bind. bind looks up four
 * descendants by ID, reuses the root as the refresh field, and hands them all to the private
 * constructor. If a descendant is missing, bind throws with its resource name instead of returning
 * a binding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.views.XLoadListView;

public final class FragmentMainHomeLoadBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView imgFragmentMainHomeUser;

  @NonNull
  public final LinearLayout layoutFragmentMainHomeNoRecords;

  /**
   * A list view type from the app's ui.views package. The found view is cast to it on assignment,
   * so a view of another class under this ID fails with ClassCastException.
   */
  @NonNull
  public final XLoadListView listFragmentMainHomeRecords;

  /**
   * Refers to the same object as rootView, so getRoot() and this field are interchangeable.
   */
  @NonNull
  public final SwipeRefreshLayout swipeFragmentMainHomeRefresh;

  @NonNull
  public final TextView tvFragmentMainHomeStatus;

  private FragmentMainHomeLoadBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView imgFragmentMainHomeUser,
      @NonNull LinearLayout layoutFragmentMainHomeNoRecords,
      @NonNull XLoadListView listFragmentMainHomeRecords,
      @NonNull SwipeRefreshLayout swipeFragmentMainHomeRefresh,
      @NonNull TextView tvFragmentMainHomeStatus) {
    this.rootView = rootView;
    this.imgFragmentMainHomeUser = imgFragmentMainHomeUser;
    this.layoutFragmentMainHomeNoRecords = layoutFragmentMainHomeNoRecords;
    this.listFragmentMainHomeRecords = listFragmentMainHomeRecords;
    this.swipeFragmentMainHomeRefresh = swipeFragmentMainHomeRefresh;
    this.tvFragmentMainHomeStatus = tvFragmentMainHomeStatus;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind needs. The addView
    // below attaches it when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_home_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeLoadBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the throw below can name the first missing view.
    int id;
    missingId: {
      id = R.id.img_fragment_main_home_user;
      ImageView imgFragmentMainHomeUser = ViewBindings.findChildViewById(rootView, id);
      if (imgFragmentMainHomeUser == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_home_no_records;
      LinearLayout layoutFragmentMainHomeNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainHomeNoRecords == null) {
        break missingId;
      }

      id = R.id.list_fragment_main_home_records;
      XLoadListView listFragmentMainHomeRecords = ViewBindings.findChildViewById(rootView, id);
      if (listFragmentMainHomeRecords == null) {
        break missingId;
      }

      // The root view itself is the refresh layout
      SwipeRefreshLayout swipeFragmentMainHomeRefresh = (SwipeRefreshLayout) rootView;

      // Unlike the refresh layout, the status text must be a descendant. findChildViewById never
      // matches the root, which is why the root is cast directly above instead.
      id = R.id.tv_fragment_main_home_status;
      TextView tvFragmentMainHomeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainHomeStatus == null) {
        break missingId;
      }

      // This cast and the earlier one refer to the same object; a root that is not a
      // SwipeRefreshLayout would already have failed at the earlier cast.
      return new FragmentMainHomeLoadBinding((SwipeRefreshLayout) rootView,
          imgFragmentMainHomeUser, layoutFragmentMainHomeNoRecords, listFragmentMainHomeRecords,
          swipeFragmentMainHomeRefresh, tvFragmentMainHomeStatus);
    }
    // Reached only after a break; the message carries the resource name of the ID that was set
    // last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
