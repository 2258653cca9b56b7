/*
 * Binds the item_main_account_function layout to its FrameLayout root, one ImageView and two
 * TextViews. The inflate overloads inflate the layout and pass its root to bind. bind finds each
 * child by id and returns an instance with every field non-null, or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ItemMainAccountFunctionBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns the root container without a cast; bind throws
   * ClassCastException if it is given a root of another type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgItemMainFunctionIcon;

  @NonNull
  public final TextView tvItemMainFunctionName;

  @NonNull
  public final TextView tvItemMainFunctionPoint;

  private ItemMainAccountFunctionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgItemMainFunctionIcon, @NonNull TextView tvItemMainFunctionName,
      @NonNull TextView tvItemMainFunctionPoint) {
    this.rootView = rootView;
    this.imgItemMainFunctionIcon = imgItemMainFunctionIcon;
    this.tvItemMainFunctionName = tvItemMainFunctionName;
    this.tvItemMainFunctionPoint = tvItemMainFunctionPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainAccountFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, so the
    // caller must supply them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainAccountFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches below with addView, so bind receives the layout root rather than
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_account_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainAccountFunctionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the error path; a run that succeeds always
    // returns from inside it.
    missingId: {
      id = R.id.img_item_main_function_icon;
      ImageView imgItemMainFunctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgItemMainFunctionIcon == null) {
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

      return new ItemMainAccountFunctionBinding((FrameLayout) rootView, imgItemMainFunctionIcon,
          tvItemMainFunctionName, tvItemMainFunctionPoint);
    }
    // For example, if tv_item_main_function_point is absent, the message ends with
    // com.brirotix.cash:id/tv_item_main_function_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
