/*
 * Provides typed references into the activity_open_account_refuse layout: a RelativeLayout root,
 * an AppCompatButton, an ImageView and two TextViews. The inflate overloads both end in bind,
 * which resolves the four children by id and passes them to the private constructor. Every
 * instance therefore holds four non-null views. A layout missing any of the ids causes a
 * NullPointerException that names the first missing one, in lookup order.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityOpenAccountRefuseBinding implements ViewBinding {
  /**
   * bind casts the incoming view to RelativeLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityOpenAccountRefuseSure;

  @NonNull
  public final ImageView imgActivityOpenAccountRefuseShow;

  @NonNull
  public final TextView tvActivityOpenAccountRefuseNotice;

  /**
   * Both TextView fields share the type, so only the id tells them apart; notice is looked up
   * before other.
   */
  @NonNull
  public final TextView tvActivityOpenAccountRefuseOther;

  private ActivityOpenAccountRefuseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnActivityOpenAccountRefuseSure,
      @NonNull ImageView imgActivityOpenAccountRefuseShow,
      @NonNull TextView tvActivityOpenAccountRefuseNotice,
      @NonNull TextView tvActivityOpenAccountRefuseOther) {
    this.rootView = rootView;
    this.btnActivityOpenAccountRefuseSure = btnActivityOpenAccountRefuseSure;
    this.imgActivityOpenAccountRefuseShow = imgActivityOpenAccountRefuseShow;
    this.tvActivityOpenAccountRefuseNotice = tvActivityOpenAccountRefuseNotice;
    this.tvActivityOpenAccountRefuseOther = tvActivityOpenAccountRefuseOther;
  }

  /**
   * Returns the RelativeLayout root, narrowed from the interface's View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountRefuseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the RelativeLayout root that bind casts,
    // not parent.
    View root = inflater.inflate(R.layout.activity_open_account_refuse, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountRefuseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup so the break reports the right view.
      id = R.id.btn_activity_open_account_refuse_sure;
      AppCompatButton btnActivityOpenAccountRefuseSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityOpenAccountRefuseSure == null) {
        break missingId;
      }

      id = R.id.img_activity_open_account_refuse_show;
      ImageView imgActivityOpenAccountRefuseShow = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityOpenAccountRefuseShow == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_refuse_notice;
      TextView tvActivityOpenAccountRefuseNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountRefuseNotice == null) {
        break missingId;
      }

      // For example, if the first three views are found but this one is not, id ends as
      // tv_activity_open_account_refuse_other.
      id = R.id.tv_activity_open_account_refuse_other;
      TextView tvActivityOpenAccountRefuseOther = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountRefuseOther == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new ActivityOpenAccountRefuseBinding((RelativeLayout) rootView,
          btnActivityOpenAccountRefuseSure, imgActivityOpenAccountRefuseShow,
          tvActivityOpenAccountRefuseNotice, tvActivityOpenAccountRefuseOther);
    }
    // Looks up the resource name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
