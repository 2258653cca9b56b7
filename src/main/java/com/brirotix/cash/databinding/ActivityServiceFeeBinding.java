/*
 * Binds the activity_service_fee layout, a ScrollView root holding one required LinearLayout,
 * layout_card_rule_parent. inflate builds the tree and bind either returns the binding or throws a
 * NullPointerException naming that id when it is absent.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityServiceFeeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutCardRuleParent;

  private ActivityServiceFeeBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutCardRuleParent) {
    this.rootView = rootView;
    this.layoutCardRuleParent = layoutCardRuleParent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; attaching is done separately with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceFeeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With a single lookup, layout_card_rule_parent is the only id that can reach the error path.
    missingId: {
      id = R.id.layout_card_rule_parent;
      LinearLayout layoutCardRuleParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardRuleParent == null) {
        break missingId;
      }

      // The ScrollView cast runs after the lookup, so a root of another type fails here with
      // ClassCastException.
      return new ActivityServiceFeeBinding((ScrollView) rootView, layoutCardRuleParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
