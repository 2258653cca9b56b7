/*
 * Wraps the item_message_records_delete layout, whose root is a HorizontalScrollViewWithListener,
 * in typed fields for an inner item container, a delete container and four text views. The inflate
 * overloads inflate the layout and call bind. bind finds the item container by ID, uses the root
 * itself as the scroll view, then finds the delete container and the four text views in that
 * order. The first missing ID ends binding with a NullPointerException that names it; otherwise
 * the private constructor stores all eight references.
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
import com.brirotix.cash.ui.views.HorizontalScrollViewWithListener;

public final class ItemMessageRecordsDeleteBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollViewWithListener rootView;

  @NonNull
  public final LinearLayout layoutItemMessageRecordsItem;

  @NonNull
  public final HorizontalScrollViewWithListener scrollItemMessageRecords;

  @NonNull
  public final LinearLayout tvItemMessageRecordsDelete;

  @NonNull
  public final TextView tvItemMessageRecordsPoint;

  @NonNull
  public final TextView tvItemMessageRecordsTime;

  @NonNull
  public final TextView tvItemMessageRecordsTitle;

  @NonNull
  public final TextView tvItemMessageRecordsType;

  /**
   * Private and reached only from bind, after every argument has been confirmed non-null.
   */
  private ItemMessageRecordsDeleteBinding(@NonNull HorizontalScrollViewWithListener rootView,
      @NonNull LinearLayout layoutItemMessageRecordsItem,
      @NonNull HorizontalScrollViewWithListener scrollItemMessageRecords,
      @NonNull LinearLayout tvItemMessageRecordsDelete,
      @NonNull TextView tvItemMessageRecordsPoint, @NonNull TextView tvItemMessageRecordsTime,
      @NonNull TextView tvItemMessageRecordsTitle, @NonNull TextView tvItemMessageRecordsType) {
    this.rootView = rootView;
    this.layoutItemMessageRecordsItem = layoutItemMessageRecordsItem;
    this.scrollItemMessageRecords = scrollItemMessageRecords;
    this.tvItemMessageRecordsDelete = tvItemMessageRecordsDelete;
    this.tvItemMessageRecordsPoint = tvItemMessageRecordsPoint;
    this.tvItemMessageRecordsTime = tvItemMessageRecordsTime;
    this.tvItemMessageRecordsTitle = tvItemMessageRecordsTitle;
    this.tvItemMessageRecordsType = tvItemMessageRecordsType;
  }

  @Override
  @NonNull
  public HorizontalScrollViewWithListener getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageRecordsDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container-supplied layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageRecordsDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes the root's layout parameters, and
    // attachment happens in the next step, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_message_records_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageRecordsDeleteBinding bind(@NonNull View rootView) {
    // Holds the ID being resolved so the failure path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.layout_item_message_records_item;
      // Runs before the root cast below, so a missing item container is reported by name even when
      // the root type is also wrong.
      LinearLayout layoutItemMessageRecordsItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemMessageRecordsItem == null) {
        break missingId;
      }

      // The root doubles as this field; a root of any other class fails here with a
      // ClassCastException, not with the missing-view exception.
      HorizontalScrollViewWithListener scrollItemMessageRecords = (HorizontalScrollViewWithListener) rootView;

      id = R.id.tv_item_message_records_delete;
      // Found by ID as a LinearLayout among the root's descendants; a null result breaks out to
      // the exception.
      LinearLayout tvItemMessageRecordsDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageRecordsDelete == null) {
        break missingId;
      }

      id = R.id.tv_item_message_records_point;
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

      // Reached only after all five ID lookups succeed; the root is passed twice, as root and as
      // scroll view.
      return new ItemMessageRecordsDeleteBinding((HorizontalScrollViewWithListener) rootView,
          layoutItemMessageRecordsItem, scrollItemMessageRecords, tvItemMessageRecordsDelete,
          tvItemMessageRecordsPoint, tvItemMessageRecordsTime, tvItemMessageRecordsTitle,
          tvItemMessageRecordsType);
    }
    // Converts the last attempted ID to its package-qualified resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
