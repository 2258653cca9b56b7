/*
 * Binds the layout_account_detail_global layout: a LinearLayout root with two ImageViews and six
 * TextViews exposed as final fields. Instances come only from bind, reached directly or through
 * either inflate overload. inflate always inflates detached and then adds the root to the parent
 * itself when asked. bind checks all eight IDs in a fixed order and builds the binding only when
 * every one is found, so a constructed binding has no null fields. The first absent ID ends the
 * search with a NullPointerException naming it.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class LayoutAccountDetailGlobalBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot. bind fills it by casting the view it is given
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLayoutAccountDetailGlobalCopy;

  @NonNull
  public final ImageView imgLayoutAccountDetailGlobalNotice;

  @NonNull
  public final TextView tvLayoutAccountDetailGlobalAccountName;

  @NonNull
  public final TextView tvLayoutAccountDetailGlobalAccountNumber;

  @NonNull
  public final TextView tvLayoutAccountDetailGlobalBankName;

  @NonNull
  public final TextView tvLayoutAccountDetailGlobalDate;

  @NonNull
  public final TextView tvLayoutAccountDetailGlobalNotice;

  @NonNull
  public final TextView tvLayoutAccountDetailGlobalSwift;

  /**
   * Only bind calls this constructor, and only after all eight lookups have returned non-null
   * views, so every argument it receives is non-null.
   */
  private LayoutAccountDetailGlobalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLayoutAccountDetailGlobalCopy,
      @NonNull ImageView imgLayoutAccountDetailGlobalNotice,
      @NonNull TextView tvLayoutAccountDetailGlobalAccountName,
      @NonNull TextView tvLayoutAccountDetailGlobalAccountNumber,
      @NonNull TextView tvLayoutAccountDetailGlobalBankName,
      @NonNull TextView tvLayoutAccountDetailGlobalDate,
      @NonNull TextView tvLayoutAccountDetailGlobalNotice,
      @NonNull TextView tvLayoutAccountDetailGlobalSwift) {
    this.rootView = rootView;
    this.imgLayoutAccountDetailGlobalCopy = imgLayoutAccountDetailGlobalCopy;
    this.imgLayoutAccountDetailGlobalNotice = imgLayoutAccountDetailGlobalNotice;
    this.tvLayoutAccountDetailGlobalAccountName = tvLayoutAccountDetailGlobalAccountName;
    this.tvLayoutAccountDetailGlobalAccountNumber = tvLayoutAccountDetailGlobalAccountNumber;
    this.tvLayoutAccountDetailGlobalBankName = tvLayoutAccountDetailGlobalBankName;
    this.tvLayoutAccountDetailGlobalDate = tvLayoutAccountDetailGlobalDate;
    this.tvLayoutAccountDetailGlobalNotice = tvLayoutAccountDetailGlobalNotice;
    this.tvLayoutAccountDetailGlobalSwift = tvLayoutAccountDetailGlobalSwift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountDetailGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountDetailGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root, which is what bind
    // needs. The parent only resolves the root's layout params. With attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_account_detail_global, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountDetailGlobalBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id always holds the ID of the lookup in progress, so a break leaves it on the first view
      // not found. For example, if both the copy image and the swift text are absent, only
      // img_layout_account_detail_global_copy is reported.
      id = R.id.img_layout_account_detail_global_copy;
      ImageView imgLayoutAccountDetailGlobalCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutAccountDetailGlobalCopy == null) {
        break missingId;
      }

      id = R.id.img_layout_account_detail_global_notice;
      ImageView imgLayoutAccountDetailGlobalNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutAccountDetailGlobalNotice == null) {
        break missingId;
      }

      // Like the two image lookups above, each of these six text lookups searches only the
      // descendants of rootView, so none of their IDs can match the root itself.
      id = R.id.tv_layout_account_detail_global_account_name;
      TextView tvLayoutAccountDetailGlobalAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutAccountDetailGlobalAccountName == null) {
        break missingId;
      }

      id = R.id.tv_layout_account_detail_global_account_number;
      TextView tvLayoutAccountDetailGlobalAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutAccountDetailGlobalAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_layout_account_detail_global_bank_name;
      TextView tvLayoutAccountDetailGlobalBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutAccountDetailGlobalBankName == null) {
        break missingId;
      }

      id = R.id.tv_layout_account_detail_global_date;
      TextView tvLayoutAccountDetailGlobalDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutAccountDetailGlobalDate == null) {
        break missingId;
      }

      id = R.id.tv_layout_account_detail_global_notice;
      TextView tvLayoutAccountDetailGlobalNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutAccountDetailGlobalNotice == null) {
        break missingId;
      }

      id = R.id.tv_layout_account_detail_global_swift;
      TextView tvLayoutAccountDetailGlobalSwift = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutAccountDetailGlobalSwift == null) {
        break missingId;
      }

      // The unchecked cast runs only after all eight lookups have passed. A root that is not a
      // LinearLayout still fails here with a ClassCastException.
      return new LayoutAccountDetailGlobalBinding((LinearLayout) rootView,
          imgLayoutAccountDetailGlobalCopy, imgLayoutAccountDetailGlobalNotice,
          tvLayoutAccountDetailGlobalAccountName, tvLayoutAccountDetailGlobalAccountNumber,
          tvLayoutAccountDetailGlobalBankName, tvLayoutAccountDetailGlobalDate,
          tvLayoutAccountDetailGlobalNotice, tvLayoutAccountDetailGlobalSwift);
    }
    // The message carries the full resource name, e.g.
    // "com.brirotix.cash:id/tv_layout_account_detail_global_swift". getResourceName throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
