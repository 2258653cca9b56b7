/*
 * Binds the actionbar_transparent layout, rooted in a RelativeLayout, to a left ImageView, a right
 * TextView and a title TextView. inflate builds the tree and passes its root to bind. bind looks
 * up each id in turn and creates the binding only when all three exist, so no field is left null.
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

public final class ActionbarTransparentBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgActionLeft;

  @NonNull
  public final TextView tvActionRight;

  @NonNull
  public final TextView tvActionTitle;

  /**
   * Called only from bind, once all three lookups are non-null.
   */
  private ActionbarTransparentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgActionLeft, @NonNull TextView tvActionRight,
      @NonNull TextView tvActionTitle) {
    this.rootView = rootView;
    this.imgActionLeft = imgActionLeft;
    this.tvActionRight = tvActionRight;
    this.tvActionTitle = tvActionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attaching is done below, so the inflater
    // returns the layout root itself.
    View root = inflater.inflate(R.layout.actionbar_transparent, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarTransparentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.img_action_left;
      ImageView imgActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgActionLeft == null) {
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

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ActionbarTransparentBinding((RelativeLayout) rootView, imgActionLeft,
          tvActionRight, tvActionTitle);
    }
    // id is the first missing id in check order. If tv_action_right is absent, the message names
    // it, whether or not tv_action_title exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
