/*
 * Binds the activity_update_picture layout to typed fields. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind finds one AppCompatButton, one LinearLayout
 * and two TextViews by id and hands them, with the ScrollView root, to the private constructor.
 * Instances come only from inflate or bind, so each field is set once and is non-null after a
 * successful return.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityUpdatePictureBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityUpdatePictureSure;

  @NonNull
  public final LinearLayout layoutActivityUpdatePictureContain;

  @NonNull
  public final TextView tvActivityUpdatePictureError;

  @NonNull
  public final TextView tvActivityUpdatePictureTypeNotice;

  private ActivityUpdatePictureBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityUpdatePictureSure,
      @NonNull LinearLayout layoutActivityUpdatePictureContain,
      @NonNull TextView tvActivityUpdatePictureError,
      @NonNull TextView tvActivityUpdatePictureTypeNotice) {
    this.rootView = rootView;
    this.btnActivityUpdatePictureSure = btnActivityUpdatePictureSure;
    this.layoutActivityUpdatePictureContain = layoutActivityUpdatePictureContain;
    this.tvActivityUpdatePictureError = tvActivityUpdatePictureError;
    this.tvActivityUpdatePictureTypeNotice = tvActivityUpdatePictureTypeNotice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from the parent
    // without adding the root; the next step attaches it only on request. A true attachToParent
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_update_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so bind is the single place where the views are looked up and
    // checked.
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePictureBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_activity_update_picture_sure;
      AppCompatButton btnActivityUpdatePictureSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityUpdatePictureSure == null) {
        break missingId;
      }

      id = R.id.layout_activity_update_picture_contain;
      LinearLayout layoutActivityUpdatePictureContain = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityUpdatePictureContain == null) {
        break missingId;
      }

      id = R.id.tv_activity_update_picture_error;
      TextView tvActivityUpdatePictureError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityUpdatePictureError == null) {
        break missingId;
      }

      id = R.id.tv_activity_update_picture_type_notice;
      TextView tvActivityUpdatePictureTypeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityUpdatePictureTypeNotice == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView. Any other root type raises
      // ClassCastException here, after every child lookup has already passed.
      return new ActivityUpdatePictureBinding((ScrollView) rootView, btnActivityUpdatePictureSure,
          layoutActivityUpdatePictureContain, tvActivityUpdatePictureError,
          tvActivityUpdatePictureTypeNotice);
    }
    // At this point id holds the first id that was not found. For example, if only the error
    // TextView is absent, the lookup breaks at that step and the message ends in
    // id/tv_activity_update_picture_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
