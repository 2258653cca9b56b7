/*
 * Holds typed references to a RelativeLayout-rooted layout with two ImageViews and a TextView,
 * plus the root itself exposed as layoutSecond. inflate loads the layout and passes its root to
 * bind. bind finds the three children by id and either constructs the binding or throws naming the
 * missing id.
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

public final class ActivitySecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAdClose;

  /**
   * An ImageView found by the id layout_ad. The cast in bind requires that view to be an ImageView
   * or a subclass.
   */
  @NonNull
  public final ImageView layoutAd;

  /**
   * The same object as rootView, taken by cast in bind rather than by lookup.
   */
  @NonNull
  public final RelativeLayout layoutSecond;

  @NonNull
  public final TextView tvStatus;

  private ActivitySecondBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAdClose,
      @NonNull ImageView layoutAd, @NonNull RelativeLayout layoutSecond,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imgAdClose = imgAdClose;
    this.layoutAd = layoutAd;
    this.layoutSecond = layoutSecond;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams. When attachToParent is true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still holding the failed id. The return inside the block is
    // the only normal exit.
    missingId: {
      id = R.id.img_ad_close;
      ImageView imgAdClose = ViewBindings.findChildViewById(rootView, id);
      if (imgAdClose == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      ImageView layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by cast. id stays
      // unchanged and no break can occur here.
      RelativeLayout layoutSecond = (RelativeLayout) rootView;

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ActivitySecondBinding((RelativeLayout) rootView, imgAdClose, layoutAd,
          layoutSecond, tvStatus);
    }
    // For example, if the tv_status lookup failed, the message carries R.id.tv_status's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
