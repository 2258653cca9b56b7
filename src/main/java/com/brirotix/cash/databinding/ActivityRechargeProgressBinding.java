/*
 * Binds the activity_recharge_progress layout: one image view and two text views inside a
 * ScrollView root. inflate builds the tree and delegates to bind, which finds the three views by
 * id and throws, naming the id, if any of them is absent.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityRechargeProgressBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgActivityCompletePicture;

  @NonNull
  public final TextView tvActivityRechargeProgressAmount;

  @NonNull
  public final TextView tvActivityRechargeProgressNotice;

  /**
   * Private, so only bind can construct an instance, and only with all three views found.
   */
  private ActivityRechargeProgressBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgActivityCompletePicture,
      @NonNull TextView tvActivityRechargeProgressAmount,
      @NonNull TextView tvActivityRechargeProgressNotice) {
    this.rootView = rootView;
    this.imgActivityCompletePicture = imgActivityCompletePicture;
    this.tvActivityRechargeProgressAmount = tvActivityRechargeProgressAmount;
    this.tvActivityRechargeProgressNotice = tvActivityRechargeProgressNotice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines; the inflater sees parent only for layout parameters,
    // and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_recharge_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeProgressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go image, amount, notice; the first null breaks out, and id then still holds the
    // missing view's id for the message.
    missingId: {
      id = R.id.img_activity_complete_picture;
      ImageView imgActivityCompletePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityCompletePicture == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_progress_amount;
      TextView tvActivityRechargeProgressAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeProgressAmount == null) {
        break missingId;
      }

      id = R.id.tv_activity_recharge_progress_notice;
      TextView tvActivityRechargeProgressNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRechargeProgressNotice == null) {
        break missingId;
      }

      // The ScrollView cast runs last, after every lookup has succeeded.
      return new ActivityRechargeProgressBinding((ScrollView) rootView,
          imgActivityCompletePicture, tvActivityRechargeProgressAmount,
          tvActivityRechargeProgressNotice);
    }
    // Converts the failed id to its resource name so the thrown message identifies the view in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
