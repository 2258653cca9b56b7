/*
 * Binds the activity_settlement_picture layout: a ScrollView root holding a button and two
 * ScrollGridView instances, all required. inflate creates the tree and hands it to bind. bind
 * resolves the three ids in order and then either constructs the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.views.ScrollGridView;

public final class ActivitySettlementPictureBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivitySettlementPictureSure;

  /**
   * Both grids are typed as ScrollGridView, so the views declared in the layout under these ids
   * must be that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ScrollGridView gridActivitySettlementPictureLogistics;

  @NonNull
  public final ScrollGridView gridActivitySettlementPictureOrder;

  private ActivitySettlementPictureBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivitySettlementPictureSure,
      @NonNull ScrollGridView gridActivitySettlementPictureLogistics,
      @NonNull ScrollGridView gridActivitySettlementPictureOrder) {
    this.rootView = rootView;
    this.btnActivitySettlementPictureSure = btnActivitySettlementPictureSure;
    this.gridActivitySettlementPictureLogistics = gridActivitySettlementPictureLogistics;
    this.gridActivitySettlementPictureOrder = gridActivitySettlementPictureOrder;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettlementPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so that the ScrollView root comes back for bind; attaching is
   * done by hand and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivitySettlementPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settlement_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettlementPictureBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_activity_settlement_picture_sure;
      AppCompatButton btnActivitySettlementPictureSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivitySettlementPictureSure == null) {
        break missingId;
      }

      // Resource names are case-sensitive, so the layout must declare this id with the capital L
      // exactly as written here.
      id = R.id.grid_activity_settlement_picture_Logistics;
      ScrollGridView gridActivitySettlementPictureLogistics = ViewBindings.findChildViewById(rootView, id);
      if (gridActivitySettlementPictureLogistics == null) {
        break missingId;
      }

      id = R.id.grid_activity_settlement_picture_order;
      ScrollGridView gridActivitySettlementPictureOrder = ViewBindings.findChildViewById(rootView, id);
      if (gridActivitySettlementPictureOrder == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast is the final check, and it
      // fails with ClassCastException unless the root is a ScrollView.
      return new ActivitySettlementPictureBinding((ScrollView) rootView,
          btnActivitySettlementPictureSure, gridActivitySettlementPictureLogistics,
          gridActivitySettlementPictureOrder);
    }
    // getResourceName gives the package:type/entry name, for example one ending in
    // id/grid_activity_settlement_picture_order when that grid is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
