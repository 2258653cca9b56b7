/*
 * Binds the tab_account_level layout to typed fields: a RelativeLayout root holding one ImageView
 * and three TextViews. Either inflate overload inflates the layout and defers to bind, which
 * resolves each child by ID in field order and throws NullPointerException naming the first one
 * not found.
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

public final class TabAccountLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTabAccountLevelIcon;

  @NonNull
  public final TextView tvLineLeft;

  @NonNull
  public final TextView tvLineRight;

  @NonNull
  public final TextView tvTabAccountLevelName;

  private TabAccountLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgTabAccountLevelIcon, @NonNull TextView tvLineLeft,
      @NonNull TextView tvLineRight, @NonNull TextView tvTabAccountLevelName) {
    this.rootView = rootView;
    this.imgTabAccountLevelIcon = imgTabAccountLevelIcon;
    this.tvLineLeft = tvLineLeft;
    this.tvLineRight = tvLineRight;
    this.tvTabAccountLevelName = tvTabAccountLevelName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabAccountLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabAccountLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_account_level, parent, false);
    // Attachment is done by hand after a detached inflate; this requires parent to be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabAccountLevelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // holding the ID just searched for.
    missingId: {
      id = R.id.img_tab_account_level_icon;
      ImageView imgTabAccountLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTabAccountLevelIcon == null) {
        break missingId;
      }

      id = R.id.tv_line_left;
      // If the icon is found but this view is not, id already holds tv_line_left, so the message
      // names it and not the icon.
      TextView tvLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLineLeft == null) {
        break missingId;
      }

      id = R.id.tv_line_right;
      TextView tvLineRight = ViewBindings.findChildViewById(rootView, id);
      if (tvLineRight == null) {
        break missingId;
      }

      id = R.id.tv_tab_account_level_name;
      TextView tvTabAccountLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabAccountLevelName == null) {
        break missingId;
      }

      // All four children are non-null here; the cast still needs the root to be a RelativeLayout.
      return new TabAccountLevelBinding((RelativeLayout) rootView, imgTabAccountLevelIcon,
          tvLineLeft, tvLineRight, tvTabAccountLevelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
