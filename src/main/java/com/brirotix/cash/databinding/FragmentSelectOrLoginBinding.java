/*
 * Binds the three views of the fragment_select_or_login layout, an image and two text views, to
 * typed fields. The inflate overloads create the layout and hand its root to bind. bind looks the
 * views up in a fixed order and stops at the first one that is absent, so a returned binding has
 * every field set.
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

public final class FragmentSelectOrLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFragmentSelectOrLoginShow;

  @NonNull
  public final TextView tvFragmentSelectOrLoginNotice;

  @NonNull
  public final TextView tvFragmentSelectOrLoginTitle;

  /**
   * Private, so bind is the only way to build an instance; each field is set once here and never
   * changes.
   */
  private FragmentSelectOrLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFragmentSelectOrLoginShow,
      @NonNull TextView tvFragmentSelectOrLoginNotice,
      @NonNull TextView tvFragmentSelectOrLoginTitle) {
    this.rootView = rootView;
    this.imgFragmentSelectOrLoginShow = imgFragmentSelectOrLoginShow;
    this.tvFragmentSelectOrLoginNotice = tvFragmentSelectOrLoginNotice;
    this.tvFragmentSelectOrLoginTitle = tvFragmentSelectOrLoginTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectOrLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectOrLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the root is added below instead, which means a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_select_or_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectOrLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so when a break leaves this block, id names the view
    // that was missing; for example, if the notice text view is absent, the title is never looked
    // up and the error names tv_fragment_select_or_login_notice.
    missingId: {
      id = R.id.img_fragment_select_or_login_show;
      ImageView imgFragmentSelectOrLoginShow = ViewBindings.findChildViewById(rootView, id);
      if (imgFragmentSelectOrLoginShow == null) {
        break missingId;
      }

      id = R.id.tv_fragment_select_or_login_notice;
      TextView tvFragmentSelectOrLoginNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentSelectOrLoginNotice == null) {
        break missingId;
      }

      id = R.id.tv_fragment_select_or_login_title;
      TextView tvFragmentSelectOrLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentSelectOrLoginTitle == null) {
        break missingId;
      }

      return new FragmentSelectOrLoginBinding((LinearLayout) rootView, imgFragmentSelectOrLoginShow,
          tvFragmentSelectOrLoginNotice, tvFragmentSelectOrLoginTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
