/*
 * Wraps the views of the activity_open_account_picture_show layout: a ScrollView root, two
 * AppCompatButtons, an XCRoundRectImageView and a TextView. The inflate overloads produce a root
 * view and pass it to bind. bind finds the four children by id, in declaration order, before
 * calling the private constructor. Because the constructor is reachable only through bind, every
 * binding has all four fields set to non-null views. A missing id makes bind throw a
 * NullPointerException that names it.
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
import com.brirotix.cash.ui.views.XCRoundRectImageView;

public final class ActivityOpenAccountPictureShowBinding implements ViewBinding {
  /**
   * The layout root; it must be a ScrollView because bind casts to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityOpenAccountPictureShowRegain;

  @NonNull
  public final AppCompatButton btnActivityOpenAccountPictureShowSure;

  /**
   * findChildViewById is generic, so the cast to XCRoundRectImageView happens at the assignment in
   * bind. A view with this id of some other class fails there with ClassCastException.
   */
  @NonNull
  public final XCRoundRectImageView imgActivityOpenAccountPictureShow;

  @NonNull
  public final TextView tvActivityOpenAccountPictureShowNotice;

  private ActivityOpenAccountPictureShowBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityOpenAccountPictureShowRegain,
      @NonNull AppCompatButton btnActivityOpenAccountPictureShowSure,
      @NonNull XCRoundRectImageView imgActivityOpenAccountPictureShow,
      @NonNull TextView tvActivityOpenAccountPictureShowNotice) {
    this.rootView = rootView;
    this.btnActivityOpenAccountPictureShowRegain = btnActivityOpenAccountPictureShowRegain;
    this.btnActivityOpenAccountPictureShowSure = btnActivityOpenAccountPictureShowSure;
    this.imgActivityOpenAccountPictureShow = imgActivityOpenAccountPictureShow;
    this.tvActivityOpenAccountPictureShowNotice = tvActivityOpenAccountPictureShowNotice;
  }

  /**
   * Narrows the return type so callers receive the ScrollView directly.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountPictureShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountPictureShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own ScrollView, not
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_open_account_picture_show, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountPictureShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The two buttons are looked up first, so a layout missing both reports only
      // btn_activity_open_account_picture_show_regain, because that lookup breaks first.
      id = R.id.btn_activity_open_account_picture_show_regain;
      AppCompatButton btnActivityOpenAccountPictureShowRegain = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityOpenAccountPictureShowRegain == null) {
        break missingId;
      }

      id = R.id.btn_activity_open_account_picture_show_sure;
      AppCompatButton btnActivityOpenAccountPictureShowSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityOpenAccountPictureShowSure == null) {
        break missingId;
      }

      id = R.id.img_activity_open_account_picture_show;
      XCRoundRectImageView imgActivityOpenAccountPictureShow = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityOpenAccountPictureShow == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_picture_show_notice;
      TextView tvActivityOpenAccountPictureShowNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountPictureShowNotice == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new ActivityOpenAccountPictureShowBinding((ScrollView) rootView,
          btnActivityOpenAccountPictureShowRegain, btnActivityOpenAccountPictureShowSure,
          imgActivityOpenAccountPictureShow, tvActivityOpenAccountPictureShowNotice);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
