/*
 * Binds the activity_wallet_account_update layout to typed fields. inflate builds the tree and
 * passes its root to bind. bind finds one AppCompatButton and four TextViews, two with a Title
 * suffix and two without, then passes them with the ScrollView root to the private constructor.
 * Because every lookup must succeed before the constructor runs, each public field is non-null
 * once the object exists.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityWalletAccountUpdateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityWalletAccountUpdateSure;

  @NonNull
  public final TextView tvActivityWalletAccountUpdateHigh;

  @NonNull
  public final TextView tvActivityWalletAccountUpdateHighTitle;

  @NonNull
  public final TextView tvActivityWalletAccountUpdateLow;

  @NonNull
  public final TextView tvActivityWalletAccountUpdateLowTitle;

  /**
   * The four TextView arguments share a type, so their order is checked only by position. It must
   * match the call in bind exactly, or values land in the wrong fields without any compile error.
   */
  private ActivityWalletAccountUpdateBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityWalletAccountUpdateSure,
      @NonNull TextView tvActivityWalletAccountUpdateHigh,
      @NonNull TextView tvActivityWalletAccountUpdateHighTitle,
      @NonNull TextView tvActivityWalletAccountUpdateLow,
      @NonNull TextView tvActivityWalletAccountUpdateLowTitle) {
    this.rootView = rootView;
    this.btnActivityWalletAccountUpdateSure = btnActivityWalletAccountUpdateSure;
    this.tvActivityWalletAccountUpdateHigh = tvActivityWalletAccountUpdateHigh;
    this.tvActivityWalletAccountUpdateHighTitle = tvActivityWalletAccountUpdateHighTitle;
    this.tvActivityWalletAccountUpdateLow = tvActivityWalletAccountUpdateLow;
    this.tvActivityWalletAccountUpdateLowTitle = tvActivityWalletAccountUpdateLowTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletAccountUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; the caller decides where it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletAccountUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params.
    // addView then attaches it only when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_wallet_account_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletAccountUpdateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id for the error message.
    int id;
    missingId: {
      // Lookups start with the button and then go through the TextViews. A missing view is
      // reported under the first id in this order.
      id = R.id.btn_activity_wallet_account_update_sure;
      AppCompatButton btnActivityWalletAccountUpdateSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityWalletAccountUpdateSure == null) {
        break missingId;
      }

      id = R.id.tv_activity_wallet_account_update_high;
      TextView tvActivityWalletAccountUpdateHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWalletAccountUpdateHigh == null) {
        break missingId;
      }

      id = R.id.tv_activity_wallet_account_update_high_title;
      TextView tvActivityWalletAccountUpdateHighTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWalletAccountUpdateHighTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_wallet_account_update_low;
      TextView tvActivityWalletAccountUpdateLow = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWalletAccountUpdateLow == null) {
        break missingId;
      }

      // This is the last lookup. If it fails after the other four succeeded, the message ends in
      // id/tv_activity_wallet_account_update_low_title.
      id = R.id.tv_activity_wallet_account_update_low_title;
      TextView tvActivityWalletAccountUpdateLowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWalletAccountUpdateLowTitle == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ScrollView. A different root type
      // throws ClassCastException here.
      return new ActivityWalletAccountUpdateBinding((ScrollView) rootView,
          btnActivityWalletAccountUpdateSure, tvActivityWalletAccountUpdateHigh,
          tvActivityWalletAccountUpdateHighTitle, tvActivityWalletAccountUpdateLow,
          tvActivityWalletAccountUpdateLowTitle);
    }
    // Converts the stored numeric id to its resource name, so the exception names the missing
    // view's id entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
