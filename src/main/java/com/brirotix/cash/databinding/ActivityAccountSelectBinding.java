/*
 * Binds the activity_account_select layout, a LinearLayout root containing a single ListView. bind
 * requires that ListView among the root's descendants and otherwise throws a NullPointerException
 * naming its resource id. Both inflate overloads end in bind, and getRoot returns the
 * LinearLayout.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityAccountSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listLayoutSimpleList;

  private ActivityAccountSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listLayoutSimpleList) {
    this.rootView = rootView;
    this.listLayoutSimpleList = listLayoutSimpleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_select, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must supply
    // the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_layout_simple_list;
      ListView listLayoutSimpleList = ViewBindings.findChildViewById(rootView, id);
      if (listLayoutSimpleList == null) {
        break missingId;
      }

      // The root is cast without a check, so bind must be given the LinearLayout from this layout.
      return new ActivityAccountSelectBinding((LinearLayout) rootView, listLayoutSimpleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
