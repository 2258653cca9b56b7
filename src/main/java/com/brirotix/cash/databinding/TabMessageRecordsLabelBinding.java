/*
 * Binds the tab_message_records_label layout to typed fields: a RelativeLayout root holding two
 * TextViews. inflate creates the tree and hands its root to bind, which resolves both views by ID
 * and throws with the first missing ID's name.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class TabMessageRecordsLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTabMessageRecordsLabelName;

  @NonNull
  public final TextView tvTabMessageRecordsLabelPoint;

  private TabMessageRecordsLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTabMessageRecordsLabelName,
      @NonNull TextView tvTabMessageRecordsLabelPoint) {
    this.rootView = rootView;
    this.tvTabMessageRecordsLabelName = tvTabMessageRecordsLabelName;
    this.tvTabMessageRecordsLabelPoint = tvTabMessageRecordsLabelPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMessageRecordsLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMessageRecordsLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_message_records_label, parent, false);
    // Manual attachment after a detached inflate; parent must not be null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMessageRecordsLabelBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so that breaking out of this block leaves it pointing at
    // the view that was absent; the name view is checked first, so it is the one reported when
    // both are missing.
    missingId: {
      id = R.id.tv_tab_message_records_label_name;
      TextView tvTabMessageRecordsLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMessageRecordsLabelName == null) {
        break missingId;
      }

      id = R.id.tv_tab_message_records_label_point;
      TextView tvTabMessageRecordsLabelPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMessageRecordsLabelPoint == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; the two TextViews are already known to be
      // non-null.
      return new TabMessageRecordsLabelBinding((RelativeLayout) rootView,
          tvTabMessageRecordsLabelName, tvTabMessageRecordsLabelPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
