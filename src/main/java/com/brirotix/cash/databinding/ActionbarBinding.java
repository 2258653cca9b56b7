/*
 * Binds the views of the actionbar layout to typed fields. inflate builds the view tree from
 * R.layout.actionbar and hands its root to bind. bind looks up six child views by id and builds
 * the binding only after all six are found, so a caller either gets a complete binding or an
 * exception. Code that already holds an inflated tree can call bind directly.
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

public final class ActionbarBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it holds the same view that was passed to bind.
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
   * Only bind calls this private constructor, and only after every lookup returned non-null, so no
   * public field of a binding is ever null.
   */
  private ActionbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgActionLeft,
      @NonNull ImageView imgActionRight, @NonNull TextView tvActionLeft,
      @NonNull TextView tvActionLeftTwo, @NonNull TextView tvActionRight,
      @NonNull TextView tvActionTitle) {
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
  public static ActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching stays false here and is done by hand below, so the inflater returns the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.actionbar, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarBinding bind(@NonNull View rootView) {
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

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all six lookups have succeeded.
      return new ActionbarBinding((RelativeLayout) rootView, imgActionLeft, imgActionRight,
          tvActionLeft, tvActionLeftTwo, tvActionRight, tvActionTitle);
    }
    // This line is reached only through a break, so id holds the first id in the check order whose
    // view was missing. For example, if img_action_left is found but img_action_right is absent,
    // the message ends with the resource name of img_action_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
