/*
 * Binds the ten views of the activity_mastercard_status layout (six buttons, an image and three
 * text views) to typed final fields, so callers need no lookups or casts of their own. Both
 * inflate overloads build the layout and pass its root to bind, and bind can also be called
 * directly on a root inflated elsewhere. bind searches below the root for each view in a fixed
 * order and stops at the first absent one, throwing an exception that names it. Only when all ten
 * are found does it call the private constructor, so every view field of an instance refers to a
 * found view.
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

public final class ActivityMastercardStatusBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it typed as LinearLayout rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityMastercardStatusAdd;

  @NonNull
  public final AppCompatButton btnActivityMastercardStatusChangePassword;

  @NonNull
  public final AppCompatButton btnActivityMastercardStatusLookPassword;

  @NonNull
  public final AppCompatButton btnActivityMastercardStatusLost;

  @NonNull
  public final AppCompatButton btnActivityMastercardStatusRemoveLost;

  @NonNull
  public final AppCompatButton btnActivityMastercardStatusSetPassword;

  @NonNull
  public final ImageView imgActivityMastercardStatus;

  @NonNull
  public final TextView tvActivityCardStatusNotice;

  @NonNull
  public final TextView tvActivityMastercardStatus;

  @NonNull
  public final TextView tvActivityMastercardStatusNotice;

  /**
   * Private, so bind is the only way to create an instance here, and it passes each view only
   * after that view's lookup has succeeded.
   */
  private ActivityMastercardStatusBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnActivityMastercardStatusAdd,
      @NonNull AppCompatButton btnActivityMastercardStatusChangePassword,
      @NonNull AppCompatButton btnActivityMastercardStatusLookPassword,
      @NonNull AppCompatButton btnActivityMastercardStatusLost,
      @NonNull AppCompatButton btnActivityMastercardStatusRemoveLost,
      @NonNull AppCompatButton btnActivityMastercardStatusSetPassword,
      @NonNull ImageView imgActivityMastercardStatus,
      @NonNull TextView tvActivityCardStatusNotice,
      @NonNull TextView tvActivityMastercardStatus,
      @NonNull TextView tvActivityMastercardStatusNotice) {
    this.rootView = rootView;
    this.btnActivityMastercardStatusAdd = btnActivityMastercardStatusAdd;
    this.btnActivityMastercardStatusChangePassword = btnActivityMastercardStatusChangePassword;
    this.btnActivityMastercardStatusLookPassword = btnActivityMastercardStatusLookPassword;
    this.btnActivityMastercardStatusLost = btnActivityMastercardStatusLost;
    this.btnActivityMastercardStatusRemoveLost = btnActivityMastercardStatusRemoveLost;
    this.btnActivityMastercardStatusSetPassword = btnActivityMastercardStatusSetPassword;
    this.imgActivityMastercardStatus = imgActivityMastercardStatus;
    this.tvActivityCardStatusNotice = tvActivityCardStatusNotice;
    this.tvActivityMastercardStatus = tvActivityMastercardStatus;
    this.tvActivityMastercardStatusNotice = tvActivityMastercardStatusNotice;
  }

  /**
   * A covariant override that narrows the View return type of ViewBinding.getRoot to LinearLayout,
   * so callers can use layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and the layout parameters in its XML are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityMastercardStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMastercardStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than the parent,
    // while a non-null parent still supplies the root's layout parameters; bind then needs exactly
    // that root.
    View root = inflater.inflate(R.layout.activity_mastercard_status, parent, false);
    // Attaching is done by hand after inflating; passing true with a null parent fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMastercardStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the id that was not found; the return inside is reached only if all ten lookups
    // succeed.
    missingId: {
      // Lookups run in this order, so if several views are missing only the first is reported; for
      // example, if both the add button and the image are absent, the message names the add
      // button.
      id = R.id.btn_activity_mastercard_status_add;
      AppCompatButton btnActivityMastercardStatusAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityMastercardStatusAdd == null) {
        break missingId;
      }

      id = R.id.btn_activity_mastercard_status_change_password;
      AppCompatButton btnActivityMastercardStatusChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityMastercardStatusChangePassword == null) {
        break missingId;
      }

      id = R.id.btn_activity_mastercard_status_look_password;
      AppCompatButton btnActivityMastercardStatusLookPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityMastercardStatusLookPassword == null) {
        break missingId;
      }

      id = R.id.btn_activity_mastercard_status_lost;
      AppCompatButton btnActivityMastercardStatusLost = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityMastercardStatusLost == null) {
        break missingId;
      }

      id = R.id.btn_activity_mastercard_status_remove_lost;
      AppCompatButton btnActivityMastercardStatusRemoveLost = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityMastercardStatusRemoveLost == null) {
        break missingId;
      }

      id = R.id.btn_activity_mastercard_status_set_password;
      AppCompatButton btnActivityMastercardStatusSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityMastercardStatusSetPassword == null) {
        break missingId;
      }

      id = R.id.img_activity_mastercard_status;
      ImageView imgActivityMastercardStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityMastercardStatus == null) {
        break missingId;
      }

      id = R.id.tv_activity_card_status_notice;
      TextView tvActivityCardStatusNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCardStatusNotice == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_status;
      TextView tvActivityMastercardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardStatus == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_status_notice;
      TextView tvActivityMastercardStatusNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardStatusNotice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new ActivityMastercardStatusBinding((LinearLayout) rootView,
          btnActivityMastercardStatusAdd, btnActivityMastercardStatusChangePassword,
          btnActivityMastercardStatusLookPassword, btnActivityMastercardStatusLost,
          btnActivityMastercardStatusRemoveLost, btnActivityMastercardStatusSetPassword,
          imgActivityMastercardStatus, tvActivityCardStatusNotice, tvActivityMastercardStatus,
          tvActivityMastercardStatusNotice);
    }
    // getResourceName returns the full name in the form package:type/entry, so if only the last
    // lookup fails the message ends in id/tv_activity_mastercard_status_notice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
