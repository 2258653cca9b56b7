/*
 * Binds the item_simple layout, whose LinearLayout root holds one required TextView. Both inflate
 * overloads inflate R.layout.item_simple and pass the root to bind. bind looks up that TextView
 * and throws a NullPointerException naming its ID if it is absent.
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

public final class ItemSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemSimpleContext;

  private ItemSimpleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemSimpleContext) {
    this.rootView = rootView;
    this.tvItemSimpleContext = tvItemSimpleContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleBinding bind(@NonNull View rootView) {
    // The current ID is kept so that a missing view can be reported by name.
    int id;
    // With a single lookup, reaching the code after this block always means tv_item_simple_context
    // was missing, though the message is still built from id.
    missingId: {
      id = R.id.tv_item_simple_context;
      TextView tvItemSimpleContext = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSimpleContext == null) {
        break missingId;
      }

      return new ItemSimpleBinding((LinearLayout) rootView, tvItemSimpleContext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
