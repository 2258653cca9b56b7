/*
 * Binds the item_service_fee layout, a LinearLayout root with name and number text views, to final
 * fields. Both inflate overloads produce the root and pass it to bind. bind checks the two text
 * views by ID in order and throws naming the first one missing.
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

public final class ItemServiceFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container field is the root view itself, so it and getRoot return one object.
   */
  @NonNull
  public final LinearLayout layoutItemServiceFeeContainer;

  @NonNull
  public final TextView tvItemServiceFeeName;

  @NonNull
  public final TextView tvItemServiceFeeNumber;

  private ItemServiceFeeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItemServiceFeeContainer,
      @NonNull TextView tvItemServiceFeeName, @NonNull TextView tvItemServiceFeeNumber) {
    this.rootView = rootView;
    this.layoutItemServiceFeeContainer = layoutItemServiceFeeContainer;
    this.tvItemServiceFeeName = tvItemServiceFeeName;
    this.tvItemServiceFeeNumber = tvItemServiceFeeNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets it supply layout params while the
    // returned view stays the root. addView below requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_service_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceFeeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before id is assigned, so a root of another type throws ClassCastException
      // rather than the missing-view message.
      LinearLayout layoutItemServiceFeeContainer = (LinearLayout) rootView;

      id = R.id.tv_item_service_fee_name;
      TextView tvItemServiceFeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemServiceFeeName == null) {
        break missingId;
      }

      id = R.id.tv_item_service_fee_number;
      TextView tvItemServiceFeeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemServiceFeeNumber == null) {
        break missingId;
      }

      return new ItemServiceFeeBinding((LinearLayout) rootView, layoutItemServiceFeeContainer,
          tvItemServiceFeeName, tvItemServiceFeeNumber);
    }
    // The name view is checked first, so when both text views are absent only
    // tv_item_service_fee_name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
