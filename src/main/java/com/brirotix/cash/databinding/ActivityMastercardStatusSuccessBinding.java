/*
 * Binds the four views of the activity_mastercard_status_success layout (a button, an image and
 * two text views) to final fields. The inflate overloads build the layout and pass its root to
 * bind. bind finds each view below the root in turn and throws at the first one that is absent,
 * naming it. The private constructor runs only after all four lookups succeed.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityMastercardStatusSuccessBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityMastercardStatusSuccess;

  @NonNull
  public final ImageView imgActivityMastercardStatusSuccess;

  @NonNull
  public final TextView tvActivityMastercardStatusSuccess;

  @NonNull
  public final TextView tvActivityMastercardStatusSuccessNotice;

  /**
   * Reached only from bind, after every view has been found.
   */
  private ActivityMastercardStatusSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnActivityMastercardStatusSuccess,
      @NonNull ImageView imgActivityMastercardStatusSuccess,
      @NonNull TextView tvActivityMastercardStatusSuccess,
      @NonNull TextView tvActivityMastercardStatusSuccessNotice) {
    this.rootView = rootView;
    this.btnActivityMastercardStatusSuccess = btnActivityMastercardStatusSuccess;
    this.imgActivityMastercardStatusSuccess = imgActivityMastercardStatusSuccess;
    this.tvActivityMastercardStatusSuccess = tvActivityMastercardStatusSuccess;
    this.tvActivityMastercardStatusSuccessNotice = tvActivityMastercardStatusSuccessNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMastercardStatusSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its XML layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMastercardStatusSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent, which is
    // what bind expects; a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_mastercard_status_success, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMastercardStatusSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // A failed check breaks out with id still set to the missing view's id; for example, if the
    // image is absent, the button check has already passed and id holds
    // img_activity_mastercard_status_success.
    missingId: {
      id = R.id.btn_activity_mastercard_status_success;
      AppCompatButton btnActivityMastercardStatusSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityMastercardStatusSuccess == null) {
        break missingId;
      }

      id = R.id.img_activity_mastercard_status_success;
      ImageView imgActivityMastercardStatusSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityMastercardStatusSuccess == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_status_success;
      TextView tvActivityMastercardStatusSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardStatusSuccess == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_status_success_notice;
      TextView tvActivityMastercardStatusSuccessNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardStatusSuccessNotice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityMastercardStatusSuccessBinding((LinearLayout) rootView,
          btnActivityMastercardStatusSuccess, imgActivityMastercardStatusSuccess,
          tvActivityMastercardStatusSuccess, tvActivityMastercardStatusSuccessNotice);
    }
    // The message carries the resource name, in the form package:id/entry, rather than the bare
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
