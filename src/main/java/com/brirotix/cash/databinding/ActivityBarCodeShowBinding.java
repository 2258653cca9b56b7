/*
 * Binds the views of the activity_bar_code_show layout to typed fields: an image, two text views
 * and two LinearLayouts, one of which is the root. Either inflate overload inflates the layout and
 * passes its root to bind, and bind can also be called on a root inflated elsewhere. bind looks
 * children up in a fixed order and throws at the first one absent. Because only bind can create an
 * instance, every field of a returned binding holds a view.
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

public final class ActivityBarCodeShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBarCodeShow;

  @NonNull
  public final LinearLayout layoutBarCodeShow;

  /**
   * Not looked up: bind fills it with the root itself, so it is the same LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layoutUnionBarCode;

  @NonNull
  public final TextView tvBarCodeNumber;

  @NonNull
  public final TextView tvBarCodeShowNotice;

  private ActivityBarCodeShowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBarCodeShow, @NonNull LinearLayout layoutBarCodeShow,
      @NonNull LinearLayout layoutUnionBarCode, @NonNull TextView tvBarCodeNumber,
      @NonNull TextView tvBarCodeShowNotice) {
    this.rootView = rootView;
    this.imgBarCodeShow = imgBarCodeShow;
    this.layoutBarCodeShow = layoutBarCodeShow;
    this.layoutUnionBarCode = layoutUnionBarCode;
    this.tvBarCodeNumber = tvBarCodeNumber;
    this.tvBarCodeShowNotice = tvBarCodeShowNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarCodeShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarCodeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root rather than the parent,
    // which bind needs. Attaching is done by hand below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bar_code_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarCodeShowBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's resource ID.
    int id;
    missingId: {
      id = R.id.img_bar_code_show;
      ImageView imgBarCodeShow = ViewBindings.findChildViewById(rootView, id);
      if (imgBarCodeShow == null) {
        break missingId;
      }

      id = R.id.layout_bar_code_show;
      LinearLayout layoutBarCodeShow = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarCodeShow == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast instead; a root that
      // is not a LinearLayout fails here with ClassCastException.
      LinearLayout layoutUnionBarCode = (LinearLayout) rootView;

      id = R.id.tv_bar_code_number;
      TextView tvBarCodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBarCodeNumber == null) {
        break missingId;
      }

      id = R.id.tv_bar_code_show_notice;
      TextView tvBarCodeShowNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvBarCodeShowNotice == null) {
        break missingId;
      }

      return new ActivityBarCodeShowBinding((LinearLayout) rootView, imgBarCodeShow,
          layoutBarCodeShow, layoutUnionBarCode, tvBarCodeNumber, tvBarCodeShowNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
