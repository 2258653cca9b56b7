/*
 * Wraps the dialog_down_simple_list layout, exposing its RelativeLayout root and its one ListView.
 * Both inflate overloads end in bind, which either finds the list and returns an instance or
 * throws naming the missing id.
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

/** Dialog for list. */
public final class DialogDownSimpleListBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, so bind requires the layout root to be one.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ListView listLayoutSimpleList;

  private DialogDownSimpleListBinding(
      @NonNull RelativeLayout rootView, @NonNull ListView listLayoutSimpleList) {
    this.rootView = rootView;
    this.listLayoutSimpleList = listLayoutSimpleList;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownSimpleListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_down_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownSimpleListBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // With a single lookup, the labeled block only separates success from the error path below
      // it.
      id = R.id.list_layout_simple_list;
      ListView listLayoutSimpleList = ViewBindings.findChildViewById(rootView, id);
      if (listLayoutSimpleList == null) {
        break missingId;
      }

      return new DialogDownSimpleListBinding((RelativeLayout) rootView, listLayoutSimpleList);
    }
    // Reached only when the list is not found, giving a message such as
    // com.brirotix.cash:id/list_layout_simple_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
