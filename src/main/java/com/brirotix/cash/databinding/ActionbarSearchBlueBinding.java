/*
 * Binds the actionbar_search_blue layout, whose root must be a LinearLayout, to a search EditText,
 * a left ImageView and a right TextView. inflate creates the tree and passes its root to bind.
 * bind checks the three ids in order and builds the binding only when all three views exist, so
 * the public fields are never null.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActionbarSearchBlueBinding implements ViewBinding {
  /**
   * Private root view, returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etActionbarSearchBlue;

  @NonNull
  public final ImageView imgActionLeft;

  @NonNull
  public final TextView tvActionRight;

  /**
   * The only caller is bind, after all three lookups have succeeded.
   */
  private ActionbarSearchBlueBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etActionbarSearchBlue, @NonNull ImageView imgActionLeft,
      @NonNull TextView tvActionRight) {
    this.rootView = rootView;
    this.etActionbarSearchBlue = etActionbarSearchBlue;
    this.imgActionLeft = imgActionLeft;
    this.tvActionRight = tvActionRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarSearchBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarSearchBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters at this step; the root is attached by hand below
    // when asked, so the inflater returns the layout root.
    View root = inflater.inflate(R.layout.actionbar_search_blue, parent, false);
    // A true flag needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarSearchBlueBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.et_actionbar_search_blue;
      EditText etActionbarSearchBlue = ViewBindings.findChildViewById(rootView, id);
      if (etActionbarSearchBlue == null) {
        break missingId;
      }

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

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActionbarSearchBlueBinding((LinearLayout) rootView, etActionbarSearchBlue,
          imgActionLeft, tvActionRight);
    }
    // id holds the first missing id. For example, with the EditText present but img_action_left
    // absent, the message names img_action_left and tv_action_right is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
