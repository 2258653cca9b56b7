/*
 * Binds the actionbar_search_delete layout, with a LinearLayout root, to an input EditText and two
 * ImageViews. inflate builds the view tree and hands its root to bind. bind looks up the three ids
 * in a fixed order and builds the binding only when every one is found; otherwise it throws with
 * the name of the first missing id.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActionbarSearchDeleteBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etActionbarSearchDeleteInput;

  @NonNull
  public final ImageView imgActionLeft;

  @NonNull
  public final ImageView imgActionbarSearchDeleteDelete;

  /**
   * Private, so instances come only from bind, which calls this constructor only when all three
   * views were found.
   */
  private ActionbarSearchDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etActionbarSearchDeleteInput, @NonNull ImageView imgActionLeft,
      @NonNull ImageView imgActionbarSearchDeleteDelete) {
    this.rootView = rootView;
    this.etActionbarSearchDeleteInput = etActionbarSearchDeleteInput;
    this.imgActionLeft = imgActionLeft;
    this.imgActionbarSearchDeleteDelete = imgActionbarSearchDeleteDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarSearchDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarSearchDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and is not attached here; the inflater
    // therefore returns the layout root, which is attached below if requested.
    View root = inflater.inflate(R.layout.actionbar_search_delete, parent, false);
    // Asking to attach with a null parent fails at addView, so a parent is required when the flag
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarSearchDeleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.et_actionbar_search_delete_input;
      EditText etActionbarSearchDeleteInput = ViewBindings.findChildViewById(rootView, id);
      if (etActionbarSearchDeleteInput == null) {
        break missingId;
      }

      id = R.id.img_action_left;
      ImageView imgActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgActionLeft == null) {
        break missingId;
      }

      id = R.id.img_actionbar_search_delete_delete;
      ImageView imgActionbarSearchDeleteDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgActionbarSearchDeleteDelete == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActionbarSearchDeleteBinding((LinearLayout) rootView, etActionbarSearchDeleteInput,
          imgActionLeft, imgActionbarSearchDeleteDelete);
    }
    // Only a break leads here, so id is the earliest missing id in check order. If the input and
    // img_action_left are present but the delete image is not, the message names
    // img_action_actionbar_search_delete_delete's id, img_actionbar_search_delete_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
