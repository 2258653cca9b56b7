/*
 * Binds the dialog_simple_list layout, whose RelativeLayout root holds a single required ListView;
 * inflate produces the views and bind checks that the list exists before wrapping it.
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

public final class DialogSimpleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listLayoutSimpleList;

  private DialogSimpleListBinding(@NonNull RelativeLayout rootView,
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
  public static DialogSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleListBinding bind(@NonNull View rootView) {
    // There is only one lookup here, so a thrown exception always names list_layout_simple_list.
    int id;
    missingId: {
      id = R.id.list_layout_simple_list;
      // The lookup is scoped to rootView, so other layouts reusing the list_layout_simple_list id
      // do not interfere.
      ListView listLayoutSimpleList = ViewBindings.findChildViewById(rootView, id);
      if (listLayoutSimpleList == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted dialogs, this cast requires a RelativeLayout root; passing
      // another view type throws ClassCastException.
      return new DialogSimpleListBinding((RelativeLayout) rootView, listLayoutSimpleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
