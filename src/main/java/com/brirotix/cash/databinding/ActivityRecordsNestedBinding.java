/*
 * Binds the activity_records_nested layout, whose root is a MyNestedScrollView, exposing a
 * RecyclerView, a TextView and the root itself under a second name. bind finds the list and text
 * view by id but takes the scroll view straight from the root, then builds the instance through
 * the private constructor. A missing child makes bind throw with the child's resource name.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.views.MyNestedScrollView;

public final class ActivityRecordsNestedBinding implements ViewBinding {
  @NonNull
  private final MyNestedScrollView rootView;

  @NonNull
  public final RecyclerView listFragmentRecordsRecyclerList;

  /**
   * Refers to the same object as rootView, since bind fills both from the view it receives.
   */
  @NonNull
  public final MyNestedScrollView scrollActivityRecordsNested;

  @NonNull
  public final TextView tvScrollActivityRecordsNested;

  private ActivityRecordsNestedBinding(@NonNull MyNestedScrollView rootView,
      @NonNull RecyclerView listFragmentRecordsRecyclerList,
      @NonNull MyNestedScrollView scrollActivityRecordsNested,
      @NonNull TextView tvScrollActivityRecordsNested) {
    this.rootView = rootView;
    this.listFragmentRecordsRecyclerList = listFragmentRecordsRecyclerList;
    this.scrollActivityRecordsNested = scrollActivityRecordsNested;
    this.tvScrollActivityRecordsNested = tvScrollActivityRecordsNested;
  }

  @Override
  @NonNull
  public MyNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordsNestedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordsNestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_records_nested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordsNestedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up first, so when both it and the text view are absent only the list's
      // id is reported.
      id = R.id.list_fragment_records_recycler_list;
      RecyclerView listFragmentRecordsRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (listFragmentRecordsRecyclerList == null) {
        break missingId;
      }

      // The root is the scroll view itself, so it is cast rather than searched for by id; a root
      // of another type throws ClassCastException here, before the text view lookup runs.
      MyNestedScrollView scrollActivityRecordsNested = (MyNestedScrollView) rootView;

      id = R.id.tv_scroll_activity_records_nested;
      TextView tvScrollActivityRecordsNested = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollActivityRecordsNested == null) {
        break missingId;
      }

      return new ActivityRecordsNestedBinding((MyNestedScrollView) rootView,
          listFragmentRecordsRecyclerList, scrollActivityRecordsNested, tvScrollActivityRecordsNested);
    }
    // Reached only through a break, with id set to the missing child's id; its resource name goes
    // into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
