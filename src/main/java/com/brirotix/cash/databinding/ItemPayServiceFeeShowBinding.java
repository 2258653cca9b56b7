/*
 * Wraps the item_pay_service_fee_show layout, a LinearLayout root holding a key text view and a
 * value text view. The inflate overloads inflate the layout and hand the root to bind. bind treats
 * the root as the container, finds the two text views by ID, and throws a NullPointerException
 * naming the first missing one.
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

public final class ItemPayServiceFeeShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItemPayServiceFeeContainer;

  @NonNull
  public final TextView tvItemPayServiceFeeShowKey;

  @NonNull
  public final TextView tvItemPayServiceFeeShowValue;

  /**
   * Only bind calls this, once both text views have been found non-null.
   */
  private ItemPayServiceFeeShowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItemPayServiceFeeContainer,
      @NonNull TextView tvItemPayServiceFeeShowKey, @NonNull TextView tvItemPayServiceFeeShowValue) {
    this.rootView = rootView;
    this.layoutItemPayServiceFeeContainer = layoutItemPayServiceFeeContainer;
    this.tvItemPayServiceFeeShowKey = tvItemPayServiceFeeShowKey;
    this.tvItemPayServiceFeeShowValue = tvItemPayServiceFeeShowValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayServiceFeeShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayServiceFeeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; the next step attaches the root, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pay_service_fee_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayServiceFeeShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any ID is set, so a root that is not a LinearLayout fails with a
      // ClassCastException rather than a missing-view message.
      LinearLayout layoutItemPayServiceFeeContainer = (LinearLayout) rootView;

      id = R.id.tv_item_pay_service_fee_show_key;
      // Searches the root's descendants; null means the layout lacks this view and the code breaks
      // to the exception.
      TextView tvItemPayServiceFeeShowKey = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPayServiceFeeShowKey == null) {
        break missingId;
      }

      id = R.id.tv_item_pay_service_fee_show_value;
      TextView tvItemPayServiceFeeShowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPayServiceFeeShowValue == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root fills two parameters, root and
      // container.
      return new ItemPayServiceFeeShowBinding((LinearLayout) rootView,
          layoutItemPayServiceFeeContainer, tvItemPayServiceFeeShowKey, tvItemPayServiceFeeShowValue);
    }
    // Names the missing view by its full resource name instead of its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
