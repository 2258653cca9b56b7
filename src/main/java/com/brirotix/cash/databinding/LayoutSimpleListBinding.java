/*
 * Binds the layout_simple_list layout, whose root is a RelativeLayout, and its single required
 * ListView. Both inflate overloads pass the new root to bind, which fetches the list by id and
 * throws if it is absent.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class LayoutSimpleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listLayoutSimpleList;

  /**
   * Called only from bind, once the ListView has been found.
   */
  private LayoutSimpleListBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listLayoutSimpleList) {
    this.rootView = rootView;
    this.listLayoutSimpleList = listLayoutSimpleList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the RelativeLayout root; parent, if
    // given, only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.layout_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleListBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and throws below.
    int id;
    missingId: {
      id = R.id.list_layout_simple_list;
      ListView listLayoutSimpleList = ViewBindings.findChildViewById(rootView, id);
      if (listLayoutSimpleList == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException at this cast.
      return new LayoutSimpleListBinding((RelativeLayout) rootView, listLayoutSimpleList);
    }
    // getResourceName gives the full name, so the message can only name list_layout_simple_list,
    // the sole id checked here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
