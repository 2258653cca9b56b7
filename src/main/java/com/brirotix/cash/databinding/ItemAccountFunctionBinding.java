/*
 * Holds typed references to the five views of the item_account_function layout, whose root is a
 * FrameLayout. Callers get an instance from inflate, which builds the layout and hands its root to
 * bind, or from bind on a root they already have. bind looks up each view by id in a fixed order.
 * It reaches the private constructor only when all five are found, so every public field is set
 * once and is non-null afterwards. The first missing view stops the lookup and raises a
 * NullPointerException that names its id.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ItemAccountFunctionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgItemMainFunctionIcon;

  @NonNull
  public final LinearLayout layoutItemFunctionStatus;

  @NonNull
  public final TextView tvItemFunctionStatus;

  @NonNull
  public final TextView tvItemMainFunctionName;

  @NonNull
  public final TextView tvItemMainFunctionPoint;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every view
   * has been found.
   */
  private ItemAccountFunctionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgItemMainFunctionIcon, @NonNull LinearLayout layoutItemFunctionStatus,
      @NonNull TextView tvItemFunctionStatus, @NonNull TextView tvItemMainFunctionName,
      @NonNull TextView tvItemMainFunctionPoint) {
    this.rootView = rootView;
    this.imgItemMainFunctionIcon = imgItemMainFunctionIcon;
    this.layoutItemFunctionStatus = layoutItemFunctionStatus;
    this.tvItemFunctionStatus = tvItemFunctionStatus;
    this.tvItemMainFunctionName = tvItemMainFunctionName;
    this.tvItemMainFunctionPoint = tvItemMainFunctionPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view passed to bind, typed as FrameLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemAccountFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params generated from a parent, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If it were true, inflate would return the parent rather
    // than the layout root, and bind would search the wrong view. The parent only supplies layout
    // params, and the view is attached by hand below.
    View root = inflater.inflate(R.layout.item_account_function, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountFunctionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent, the first one in this
      // sequence is the one reported.
      id = R.id.img_item_main_function_icon;
      ImageView imgItemMainFunctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgItemMainFunctionIcon == null) {
        break missingId;
      }

      id = R.id.layout_item_function_status;
      LinearLayout layoutItemFunctionStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemFunctionStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_function_status;
      TextView tvItemFunctionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFunctionStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_main_function_name;
      TextView tvItemMainFunctionName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMainFunctionName == null) {
        break missingId;
      }

      id = R.id.tv_item_main_function_point;
      TextView tvItemMainFunctionPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMainFunctionPoint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, for example a root
      // inflated from a different layout.
      return new ItemAccountFunctionBinding((FrameLayout) rootView, imgItemMainFunctionIcon,
          layoutItemFunctionStatus, tvItemFunctionStatus, tvItemMainFunctionName,
          tvItemMainFunctionPoint);
    }
    // Example: if only tv_item_function_status is absent, id still holds that value when the block
    // is left, so the message ends with a name of the form package:id/tv_item_function_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
