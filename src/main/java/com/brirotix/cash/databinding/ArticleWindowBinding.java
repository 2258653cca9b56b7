/*
 * Binds the article_window layout: a RelativeLayout root and one ImageView. bind finds the image
 * by id and exposes the root twice, once through getRoot and once as the awRlFloat field. inflate
 * builds the tree and passes it to bind.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ArticleWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView awIvImage;

  @NonNull
  public final RelativeLayout awRlFloat;

  private ArticleWindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView awIvImage,
      @NonNull RelativeLayout awRlFloat) {
    this.rootView = rootView;
    this.awIvImage = awIvImage;
    this.awRlFloat = awRlFloat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only on request, and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.article_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleWindowBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error message.
    int id;
    missingId: {
      // findChildViewById searches below rootView, not rootView itself. That is why only the image
      // is looked up here, while the root is taken directly in the next step.
      id = R.id.aw_iv_image;
      ImageView awIvImage = ViewBindings.findChildViewById(rootView, id);
      if (awIvImage == null) {
        break missingId;
      }

      // The root layout itself is the float container.
      RelativeLayout awRlFloat = (RelativeLayout) rootView;

      // rootView and awRlFloat refer to the same object, so getRoot() and awRlFloat return one
      // view. Both casts need the layout root to be a RelativeLayout.
      return new ArticleWindowBinding((RelativeLayout) rootView, awIvImage, awRlFloat);
    }
    // Only the image lookup can reach this point, so the message always ends in id/aw_iv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
