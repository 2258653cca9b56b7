/*
 * Gives typed access to the views of the fragment_main_home_recycler layout. It has the same
 * fields as FragmentMainHomeLoadBinding, except that the record list is a RecyclerView. inflate
 * builds the tree from that layout and delegates to bind. bind resolves four descendants by ID and
 * takes the SwipeRefreshLayout root as the refresh field. It constructs the binding only when
 * every lookup succeeds; otherwise it throws with the name of the missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class FragmentMainHomeRecyclerBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView imgFragmentMainHomeUser;

  @NonNull
  public final LinearLayout layoutFragmentMainHomeNoRecords;

  /**
   * Bound under the same ID name as the list in the load binding, but here it must be a
   * RecyclerView or the assignment from findChildViewById throws ClassCastException.
   */
  @NonNull
  public final RecyclerView listFragmentMainHomeRecords;

  /**
   * Same object as rootView; it is never looked up by ID.
   */
  @NonNull
  public final SwipeRefreshLayout swipeFragmentMainHomeRefresh;

  @NonNull
  public final TextView tvFragmentMainHomeStatus;

  private FragmentMainHomeRecyclerBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView imgFragmentMainHomeUser,
      @NonNull LinearLayout layoutFragmentMainHomeNoRecords,
      @NonNull RecyclerView listFragmentMainHomeRecords,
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

  /**
   * Shortcut with no parent: the result is detached, and its root has no layout params from a
   * container.
   */
  @NonNull
  public static FragmentMainHomeRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. Attaching is done
    // separately below, so bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_main_home_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeRecyclerBinding bind(@NonNull View rootView) {
    // Tracks the current lookup ID; after a break it names the view that was missing.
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
      RecyclerView listFragmentMainHomeRecords = ViewBindings.findChildViewById(rootView, id);
      if (listFragmentMainHomeRecords == null) {
        break missingId;
      }

      // The root view itself is the refresh layout
      SwipeRefreshLayout swipeFragmentMainHomeRefresh = (SwipeRefreshLayout) rootView;

      // findChildViewById only walks the root's descendants, so the refresh layout above had to
      // come from a cast rather than a lookup.
      id = R.id.tv_fragment_main_home_status;
      TextView tvFragmentMainHomeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainHomeStatus == null) {
        break missingId;
      }

      return new FragmentMainHomeRecyclerBinding((SwipeRefreshLayout) rootView,
          imgFragmentMainHomeUser, layoutFragmentMainHomeNoRecords, listFragmentMainHomeRecords,
          swipeFragmentMainHomeRefresh, tvFragmentMainHomeStatus);
    }
    // getResourceName renders the failing ID as a full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
