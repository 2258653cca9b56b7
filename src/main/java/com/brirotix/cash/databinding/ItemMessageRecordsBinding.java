/*
 * Wraps the item_message_records layout in typed fields: the root LinearLayout and four text views
 * for point, time, title and type. The inflate overloads inflate the layout and call bind. bind
 * uses the root itself as the item container, then finds the four text views by ID in order. The
 * first missing one ends the search with a NullPointerException naming it.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ItemMessageRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItemMessageRecordsItem;

  @NonNull
  public final TextView tvItemMessageRecordsPoint;

  @NonNull
  public final TextView tvItemMessageRecordsTime;

  @NonNull
  public final TextView tvItemMessageRecordsTitle;

  @NonNull
  public final TextView tvItemMessageRecordsType;

  private ItemMessageRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItemMessageRecordsItem,
      @NonNull TextView tvItemMessageRecordsPoint, @NonNull TextView tvItemMessageRecordsTime,
      @NonNull TextView tvItemMessageRecordsTitle, @NonNull TextView tvItemMessageRecordsType) {
    this.rootView = rootView;
    this.layoutItemMessageRecordsItem = layoutItemMessageRecordsItem;
    this.tvItemMessageRecordsPoint = tvItemMessageRecordsPoint;
    this.tvItemMessageRecordsTime = tvItemMessageRecordsTime;
    this.tvItemMessageRecordsTitle = tvItemMessageRecordsTitle;
    this.tvItemMessageRecordsType = tvItemMessageRecordsType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container-supplied layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below so the inflater only uses parent for layout parameters;
    // with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_message_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageRecordsBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup for the error message after the labeled block.
    int id;
    missingId: {
      // The cast runs before any ID is assigned, so a root that is not a LinearLayout raises a
      // ClassCastException here rather than the missing-view exception.
      LinearLayout layoutItemMessageRecordsItem = (LinearLayout) rootView;

      id = R.id.tv_item_message_records_point;
      // Searches the root's descendants; null means the layout lacks this view and the code breaks
      // to the exception.
      TextView tvItemMessageRecordsPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageRecordsPoint == null) {
        break missingId;
      }

      id = R.id.tv_item_message_records_time;
      TextView tvItemMessageRecordsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageRecordsTime == null) {
        break missingId;
      }

      id = R.id.tv_item_message_records_title;
      TextView tvItemMessageRecordsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageRecordsTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_message_records_type;
      TextView tvItemMessageRecordsType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageRecordsType == null) {
        break missingId;
      }

      // Reached only when all four text views were found; the root appears twice in this call, as
      // root and as item container.
      return new ItemMessageRecordsBinding((LinearLayout) rootView, layoutItemMessageRecordsItem,
          tvItemMessageRecordsPoint, tvItemMessageRecordsTime, tvItemMessageRecordsTitle,
          tvItemMessageRecordsType);
    }
    // Turns the last attempted ID into its full resource name so the exception names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
