/*
 * Binds the tab_main_label layout to typed fields: a RelativeLayout root with an ImageView, a
 * LinearLayout container and two TextViews. inflate builds the tree and passes its root to bind,
 * which checks the four children in the order the fields are declared and throws, naming the first
 * absent ID, before any binding object is made.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class TabMainLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTabMainLabelIcon;

  @NonNull
  public final LinearLayout layoutTabMainLabelContainer;

  @NonNull
  public final TextView tvTabMainLabelName;

  @NonNull
  public final TextView tvTabMainLabelPoint;

  private TabMainLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgTabMainLabelIcon,
      @NonNull LinearLayout layoutTabMainLabelContainer, @NonNull TextView tvTabMainLabelName,
      @NonNull TextView tvTabMainLabelPoint) {
    this.rootView = rootView;
    this.imgTabMainLabelIcon = imgTabMainLabelIcon;
    this.layoutTabMainLabelContainer = layoutTabMainLabelContainer;
    this.tvTabMainLabelName = tvTabMainLabelName;
    this.tvTabMainLabelPoint = tvTabMainLabelPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMainLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMainLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root; with true it would return
    // parent instead.
    View root = inflater.inflate(R.layout.tab_main_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMainLabelBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding the ID just searched; for example, if the icon
    // and container exist but the name view does not, the message names tv_tab_main_label_name and
    // the point view is never looked up.
    missingId: {
      id = R.id.img_tab_main_label_icon;
      ImageView imgTabMainLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTabMainLabelIcon == null) {
        break missingId;
      }

      id = R.id.layout_tab_main_label_container;
      LinearLayout layoutTabMainLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabMainLabelContainer == null) {
        break missingId;
      }

      id = R.id.tv_tab_main_label_name;
      TextView tvTabMainLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMainLabelName == null) {
        break missingId;
      }

      id = R.id.tv_tab_main_label_point;
      TextView tvTabMainLabelPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMainLabelPoint == null) {
        break missingId;
      }

      return new TabMainLabelBinding((RelativeLayout) rootView, imgTabMainLabelIcon,
          layoutTabMainLabelContainer, tvTabMainLabelName, tvTabMainLabelPoint);
    }
    // getResourceName resolves the int ID into a readable package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
