/*
 * Gives typed access to the RecyclerView in the fragment_records_recycler layout. Both inflate
 * overloads end in bind, which finds the list under the root and casts the root to LinearLayout,
 * so a built instance always holds a non-null list.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class FragmentRecordsRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listFragmentRecordsRecyclerList;

  private FragmentRecordsRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listFragmentRecordsRecyclerList) {
    this.rootView = rootView;
    this.listFragmentRecordsRecyclerList = listFragmentRecordsRecyclerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordsRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters; attaching happens by hand below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_records_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordsRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_fragment_records_recycler_list;
      RecyclerView listFragmentRecordsRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (listFragmentRecordsRecyclerList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the list lookup
      // has already succeeded.
      return new FragmentRecordsRecyclerBinding((LinearLayout) rootView,
          listFragmentRecordsRecyclerList);
    }
    // Reached only through the break, with id still set to the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
