/*
 * Turns the item_global_fast_add_account_select layout into an object with typed fields for its
 * two required TextViews. inflate builds the view tree and passes its root to bind. bind looks up
 * the error view and then the hint view below that root, and either builds the holder or throws
 * for the first one it cannot find.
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

public final class ItemGlobalFastAddAccountSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemGlobalFastAddAccountNameError;

  @NonNull
  public final TextView tvItemGlobalFastAddAccountNameHint;

  private ItemGlobalFastAddAccountSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemGlobalFastAddAccountNameError,
      @NonNull TextView tvItemGlobalFastAddAccountNameHint) {
    this.rootView = rootView;
    this.tvItemGlobalFastAddAccountNameError = tvItemGlobalFastAddAccountNameError;
    this.tvItemGlobalFastAddAccountNameHint = tvItemGlobalFastAddAccountNameHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlobalFastAddAccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlobalFastAddAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below. Passing
    // parent still lets the inflater build layout params for it. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_global_fast_add_account_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlobalFastAddAccountSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the ID that was missing. For
      // example, if only the hint view is absent, id ends on the hint ID and the message names it.
      id = R.id.tv_item_global_fast_add_account_name_error;
      TextView tvItemGlobalFastAddAccountNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGlobalFastAddAccountNameError == null) {
        break missingId;
      }

      id = R.id.tv_item_global_fast_add_account_name_hint;
      TextView tvItemGlobalFastAddAccountNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGlobalFastAddAccountNameHint == null) {
        break missingId;
      }

      return new ItemGlobalFastAddAccountSelectBinding((LinearLayout) rootView,
          tvItemGlobalFastAddAccountNameError, tvItemGlobalFastAddAccountNameHint);
    }
    // Reached only through a break, so id is always one of the two child IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
