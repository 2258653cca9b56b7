/*
 * Holds the two TextViews of the item_account_update layout under a LinearLayout root. inflate
 * builds the layout detached and then calls bind, which looks up the context view and then the
 * title view. bind constructs the binding only if both are found, and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class ItemAccountUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemAccountUpdateContext;

  @NonNull
  public final TextView tvItemAccountUpdateTitle;

  /**
   * Only bind calls this, so both text fields are guaranteed non-null.
   */
  private ItemAccountUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemAccountUpdateContext, @NonNull TextView tvItemAccountUpdateTitle) {
    this.rootView = rootView;
    this.tvItemAccountUpdateContext = tvItemAccountUpdateContext;
    this.tvItemAccountUpdateTitle = tvItemAccountUpdateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root, and the optional attach happens
    // separately below. A true attachToParent with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.item_account_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The context view is checked before the title, so if both are absent, the message names the
      // context id.
      id = R.id.tv_item_account_update_context;
      TextView tvItemAccountUpdateContext = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAccountUpdateContext == null) {
        break missingId;
      }

      id = R.id.tv_item_account_update_title;
      TextView tvItemAccountUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAccountUpdateTitle == null) {
        break missingId;
      }

      // ClassCastException results if the root view is not a LinearLayout.
      return new ItemAccountUpdateBinding((LinearLayout) rootView, tvItemAccountUpdateContext,
          tvItemAccountUpdateTitle);
    }
    // Example: a layout lacking only tv_item_account_update_title yields a message ending in a
    // name of the form package:id/tv_item_account_update_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
