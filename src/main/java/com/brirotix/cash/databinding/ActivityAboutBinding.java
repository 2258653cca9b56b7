/*
 * Binds the activity_about layout, rooted in a LinearLayout, to two layout containers and two
 * TextViews. inflate creates the tree and forwards its root to bind. bind checks the four ids in a
 * fixed order and builds the binding only when all of them resolve, so every public field is
 * non-null. A missing view ends bind with an exception that names its id.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Private root, handed out only by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two layout fields have different types, LinearLayout and RelativeLayout, so the views with
   * these ids in the layout must be of those types.
   */
  @NonNull
  public final LinearLayout layoutActivityAboutCheckUpdate;

  @NonNull
  public final RelativeLayout layoutActivityAboutService;

  @NonNull
  public final TextView tvActivityAboutAppUpdate;

  @NonNull
  public final TextView tvActivityAboutAppVersion;

  /**
   * Private; bind calls it only after all four lookups succeed.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutActivityAboutCheckUpdate,
      @NonNull RelativeLayout layoutActivityAboutService,
      @NonNull TextView tvActivityAboutAppUpdate, @NonNull TextView tvActivityAboutAppVersion) {
    this.rootView = rootView;
    this.layoutActivityAboutCheckUpdate = layoutActivityAboutCheckUpdate;
    this.layoutActivityAboutService = layoutActivityAboutService;
    this.tvActivityAboutAppUpdate = tvActivityAboutAppUpdate;
    this.tvActivityAboutAppVersion = tvActivityAboutAppVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Because the inflater does not attach, it
    // returns the layout root, and attaching happens below on request.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // attachToParent set to true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.layout_activity_about_check_update;
      LinearLayout layoutActivityAboutCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityAboutCheckUpdate == null) {
        break missingId;
      }

      id = R.id.layout_activity_about_service;
      RelativeLayout layoutActivityAboutService = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityAboutService == null) {
        break missingId;
      }

      id = R.id.tv_activity_about_app_update;
      TextView tvActivityAboutAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAboutAppUpdate == null) {
        break missingId;
      }

      id = R.id.tv_activity_about_app_version;
      TextView tvActivityAboutAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAboutAppVersion == null) {
        break missingId;
      }

      // The cast requires the activity_about root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityAboutBinding((LinearLayout) rootView, layoutActivityAboutCheckUpdate,
          layoutActivityAboutService, tvActivityAboutAppUpdate, tvActivityAboutAppVersion);
    }
    // Reached only through a break, so id is the first missing id. For example, with both layouts
    // present but tv_activity_about_app_update absent, the message names that id and the version
    // TextView is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
