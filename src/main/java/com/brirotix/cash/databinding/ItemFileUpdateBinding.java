/*
 * Gives typed access to the four named children of the item_file_update layout, whose root is a
 * FrameLayout. The inflate methods inflate that layout and pass it to bind, which finds each child
 * by ID and throws naming the first one that is absent.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ItemFileUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgFileShow;

  @NonNull
  public final RelativeLayout layoutFileShow;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileNotice;

  private ItemFileUpdateBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgFileShow,
      @NonNull RelativeLayout layoutFileShow, @NonNull TextView tvFileName,
      @NonNull TextView tvFileNotice) {
    this.rootView = rootView;
    this.imgFileShow = imgFileShow;
    this.layoutFileShow = layoutFileShow;
    this.tvFileName = tvFileName;
    this.tvFileNotice = tvFileNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the item itself. With attachToParent true the
    // item is added to parent below, and parent then must not be null.
    View root = inflater.inflate(R.layout.item_file_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileUpdateBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.img_file_show;
      ImageView imgFileShow = ViewBindings.findChildViewById(rootView, id);
      if (imgFileShow == null) {
        break missingId;
      }

      id = R.id.layout_file_show;
      // The view with this ID must be a RelativeLayout; a different class fails the typed
      // assignment with a ClassCastException.
      RelativeLayout layoutFileShow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFileShow == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_notice;
      TextView tvFileNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvFileNotice == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all four lookups succeed, so a missing child is
      // reported before a root of the wrong class is.
      return new ItemFileUpdateBinding((FrameLayout) rootView, imgFileShow, layoutFileShow,
          tvFileName, tvFileNotice);
    }
    // For example, with both the name and notice text views absent, id still holds the name ID,
    // since that check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
