/*
 * Binds the views of the actionbar_padding layout to typed fields. The six ids and view types
 * match those that ActionbarBinding reads from the actionbar layout, so both layouts must keep
 * them for either binding to work. inflate builds the tree and passes its root to bind. bind
 * checks each id in turn and constructs the binding only when all six views exist.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActionbarPaddingBinding implements ViewBinding {
  /**
   * Private root, returned unchanged by getRoot; it is the view given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgActionLeft;

  @NonNull
  public final ImageView imgActionRight;

  @NonNull
  public final TextView tvActionLeft;

  @NonNull
  public final TextView tvActionLeftTwo;

  @NonNull
  public final TextView tvActionRight;

  @NonNull
  public final TextView tvActionTitle;

  /**
   * Private, so bind is the only place that creates a binding; bind reaches this call only when no
   * lookup returned null.
   */
  private ActionbarPaddingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgActionLeft, @NonNull ImageView imgActionRight,
      @NonNull TextView tvActionLeft, @NonNull TextView tvActionLeftTwo,
      @NonNull TextView tvActionRight, @NonNull TextView tvActionTitle) {
    this.rootView = rootView;
    this.imgActionLeft = imgActionLeft;
    this.imgActionRight = imgActionRight;
    this.tvActionLeft = tvActionLeft;
    this.tvActionLeftTwo = tvActionLeftTwo;
    this.tvActionRight = tvActionRight;
    this.tvActionTitle = tvActionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. The inflater does not attach, so it returns
    // the layout root, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.actionbar_padding, parent, false);
    // A true flag with a null parent fails at addView, so callers must supply a parent when they
    // ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarPaddingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.img_action_left;
      ImageView imgActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgActionLeft == null) {
        break missingId;
      }

      id = R.id.img_action_right;
      ImageView imgActionRight = ViewBindings.findChildViewById(rootView, id);
      if (imgActionRight == null) {
        break missingId;
      }

      id = R.id.tv_action_left;
      TextView tvActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvActionLeft == null) {
        break missingId;
      }

      id = R.id.tv_action_left_two;
      TextView tvActionLeftTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvActionLeftTwo == null) {
        break missingId;
      }

      id = R.id.tv_action_right;
      TextView tvActionRight = ViewBindings.findChildViewById(rootView, id);
      if (tvActionRight == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise a ClassCastException
      // follows the six successful lookups.
      return new ActionbarPaddingBinding((RelativeLayout) rootView, imgActionLeft, imgActionRight,
          tvActionLeft, tvActionLeftTwo, tvActionRight, tvActionTitle);
    }
    // Reached only by a break, so id is the first missing id in the order above. If the first
    // three views exist but tv_action_left_two does not, the exception names tv_action_left_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
