/*
 * Binds R.layout.activity_card_rule_list, whose ScrollView root contains one identified child, an
 * XScrollListView. Both inflate methods end in bind, which needs that one child to be present
 * before it builds the object.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.views.XScrollListView;

public final class ActivityCardRuleListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The only child field; bind guarantees it is non-null.
   */
  @NonNull
  public final XScrollListView listActivityListContainer;

  private ActivityCardRuleListBinding(@NonNull ScrollView rootView,
      @NonNull XScrollListView listActivityListContainer) {
    this.rootView = rootView;
    this.listActivityListContainer = listActivityListContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardRuleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardRuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_card_rule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardRuleListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // With a single lookup, an absent list view is the only way to reach the throw; the cast below
    // fails instead if the root is not a ScrollView.
    missingId: {
      id = R.id.list_activity_list_container;
      XScrollListView listActivityListContainer = ViewBindings.findChildViewById(rootView, id);
      if (listActivityListContainer == null) {
        break missingId;
      }

      return new ActivityCardRuleListBinding((ScrollView) rootView, listActivityListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
