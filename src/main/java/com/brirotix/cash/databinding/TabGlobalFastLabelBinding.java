/*
 * Binds the tab_global_fast_label layout to typed fields: a RelativeLayout root with a
 * LinearLayout container and a TextView. inflate creates the tree and bind resolves the two
 * children by ID, throwing with the resource name of the first missing one.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class TabGlobalFastLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by ID among the root's descendants, so it may sit at any depth below the root, not only
   * as a direct child.
   */
  @NonNull
  public final LinearLayout layoutTabGlobalFastTableContainer;

  @NonNull
  public final TextView tvTabGlobalFastTableName;

  private TabGlobalFastLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutTabGlobalFastTableContainer,
      @NonNull TextView tvTabGlobalFastTableName) {
    this.rootView = rootView;
    this.layoutTabGlobalFastTableContainer = layoutTabGlobalFastTableContainer;
    this.tvTabGlobalFastTableName = tvTabGlobalFastTableName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabGlobalFastLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabGlobalFastLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent, which is what
    // bind receives.
    View root = inflater.inflate(R.layout.tab_global_fast_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabGlobalFastLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_tab_global_fast_table_container;
      // A view under this ID that is not a LinearLayout fails with ClassCastException at this
      // assignment rather than reaching the missing-ID path.
      LinearLayout layoutTabGlobalFastTableContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabGlobalFastTableContainer == null) {
        break missingId;
      }

      id = R.id.tv_tab_global_fast_table_name;
      TextView tvTabGlobalFastTableName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabGlobalFastTableName == null) {
        break missingId;
      }

      return new TabGlobalFastLabelBinding((RelativeLayout) rootView,
          layoutTabGlobalFastTableContainer, tvTabGlobalFastTableName);
    }
    // Runs only after a break, so id is the ID of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
