/*
 * Binds layout_account_detail_wallet, a LinearLayout root with two ImageViews and four TextViews,
 * to final typed fields. inflate builds the tree, optionally adds it to a parent, and passes the
 * root to bind. bind fetches each required child by id, throws on the first absent one, and only
 * then calls the private constructor. The resulting object cannot be changed and simply forwards
 * to the live views.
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

public final class LayoutAccountDetailWalletBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout, and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both images are required; no view in this binding is optional, so every field is non-null once
   * bind returns.
   */
  @NonNull
  public final ImageView imgActivityAccountDetailWalletCopy;

  @NonNull
  public final ImageView imgActivityAccountDetailWalletNotice;

  @NonNull
  public final TextView tvActivityDetailWalletAccountName;

  @NonNull
  public final TextView tvActivityDetailWalletAccountNumber;

  @NonNull
  public final TextView tvActivityDetailWalletBankName;

  @NonNull
  public final TextView tvLayoutAccountDetailWalletNotice;

  /**
   * Only bind calls this, after every lookup has produced a view.
   */
  private LayoutAccountDetailWalletBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgActivityAccountDetailWalletCopy,
      @NonNull ImageView imgActivityAccountDetailWalletNotice,
      @NonNull TextView tvActivityDetailWalletAccountName,
      @NonNull TextView tvActivityDetailWalletAccountNumber,
      @NonNull TextView tvActivityDetailWalletBankName,
      @NonNull TextView tvLayoutAccountDetailWalletNotice) {
    this.rootView = rootView;
    this.imgActivityAccountDetailWalletCopy = imgActivityAccountDetailWalletCopy;
    this.imgActivityAccountDetailWalletNotice = imgActivityAccountDetailWalletNotice;
    this.tvActivityDetailWalletAccountName = tvActivityDetailWalletAccountName;
    this.tvActivityDetailWalletAccountNumber = tvActivityDetailWalletAccountNumber;
    this.tvActivityDetailWalletBankName = tvActivityDetailWalletBankName;
    this.tvLayoutAccountDetailWalletNotice = tvLayoutAccountDetailWalletNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is left detached and gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static LayoutAccountDetailWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountDetailWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the binding always wraps the layout root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_account_detail_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountDetailWalletBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on failure so the first missing required view can be reported.
    int id;
    missingId: {
      // id tracks the current lookup so the error path can report which view was absent.
      id = R.id.img_activity_account_detail_wallet_copy;
      ImageView imgActivityAccountDetailWalletCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityAccountDetailWalletCopy == null) {
        break missingId;
      }

      id = R.id.img_activity_account_detail_wallet_notice;
      ImageView imgActivityAccountDetailWalletNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityAccountDetailWalletNotice == null) {
        break missingId;
      }

      id = R.id.tv_activity_detail_wallet_account_name;
      TextView tvActivityDetailWalletAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDetailWalletAccountName == null) {
        break missingId;
      }

      // Example: if only this account-number view is missing, the two images and the account name
      // are found first. The block then breaks with id set to
      // R.id.tv_activity_detail_wallet_account_number, and the message names that resource.
      id = R.id.tv_activity_detail_wallet_account_number;
      TextView tvActivityDetailWalletAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDetailWalletAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_activity_detail_wallet_bank_name;
      TextView tvActivityDetailWalletBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDetailWalletBankName == null) {
        break missingId;
      }

      id = R.id.tv_layout_account_detail_wallet_notice;
      TextView tvLayoutAccountDetailWalletNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutAccountDetailWalletNotice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new LayoutAccountDetailWalletBinding((LinearLayout) rootView,
          imgActivityAccountDetailWalletCopy, imgActivityAccountDetailWalletNotice,
          tvActivityDetailWalletAccountName, tvActivityDetailWalletAccountNumber,
          tvActivityDetailWalletBankName, tvLayoutAccountDetailWalletNotice);
    }
    // Resolves the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
