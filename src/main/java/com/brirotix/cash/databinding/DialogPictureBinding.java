/*
 * Wraps dialog_picture, a LinearLayout root holding one ImageView. Inflating goes through bind,
 * which throws a NullPointerException naming img_dialog_picture if that view is absent; otherwise
 * the binding holds both views.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class DialogPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDialogPicture;

  private DialogPictureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDialogPicture) {
    this.rootView = rootView;
    this.imgDialogPicture = imgDialogPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root. A non-null parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_picture, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There is a single lookup, so any break means img_dialog_picture is missing.
    missingId: {
      id = R.id.img_dialog_picture;
      ImageView imgDialogPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogPicture == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogPictureBinding((LinearLayout) rootView, imgDialogPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
