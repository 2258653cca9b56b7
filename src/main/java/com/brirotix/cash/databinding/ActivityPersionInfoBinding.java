/*
 * Binds the activity_persion_info layout, whose LinearLayout root holds six required TextViews. By
 * name they pair a value view and a Change view for each of address, email and mobile. inflate
 * creates the tree and passes its root to bind. bind finds all six by id and builds the holder, or
 * throws NullPointerException for the first id it cannot find.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityPersionInfoBinding implements ViewBinding {
  /**
   * Private root returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActivityPersonInfoAddress;

  @NonNull
  public final TextView tvActivityPersonInfoAddressChange;

  @NonNull
  public final TextView tvActivityPersonInfoEmail;

  @NonNull
  public final TextView tvActivityPersonInfoEmailChange;

  @NonNull
  public final TextView tvActivityPersonInfoMobile;

  @NonNull
  public final TextView tvActivityPersonInfoMobileChange;

  /**
   * Reached only from bind, so all six fields are set to views found under the root.
   */
  private ActivityPersionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActivityPersonInfoAddress,
      @NonNull TextView tvActivityPersonInfoAddressChange,
      @NonNull TextView tvActivityPersonInfoEmail,
      @NonNull TextView tvActivityPersonInfoEmailChange,
      @NonNull TextView tvActivityPersonInfoMobile,
      @NonNull TextView tvActivityPersonInfoMobileChange) {
    this.rootView = rootView;
    this.tvActivityPersonInfoAddress = tvActivityPersonInfoAddress;
    this.tvActivityPersonInfoAddressChange = tvActivityPersonInfoAddressChange;
    this.tvActivityPersonInfoEmail = tvActivityPersonInfoEmail;
    this.tvActivityPersonInfoEmailChange = tvActivityPersonInfoEmailChange;
    this.tvActivityPersonInfoMobile = tvActivityPersonInfoMobile;
    this.tvActivityPersonInfoMobileChange = tvActivityPersonInfoMobileChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is left detached and without layout params from the layout
   * file.
   */
  @NonNull
  public static ActivityPersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only if attachToParent is false; with true, addView is called on it.
   */
  @NonNull
  public static ActivityPersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root, then
    // attaches by hand if asked.
    View root = inflater.inflate(R.layout.activity_persion_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersionInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The six lookups go address, address change, email, email change, mobile, mobile change, and
    // the first null jumps past the return.
    missingId: {
      id = R.id.tv_activity_person_info_address;
      TextView tvActivityPersonInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPersonInfoAddress == null) {
        break missingId;
      }

      id = R.id.tv_activity_person_info_address_change;
      TextView tvActivityPersonInfoAddressChange = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPersonInfoAddressChange == null) {
        break missingId;
      }

      id = R.id.tv_activity_person_info_email;
      TextView tvActivityPersonInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPersonInfoEmail == null) {
        break missingId;
      }

      id = R.id.tv_activity_person_info_email_change;
      TextView tvActivityPersonInfoEmailChange = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPersonInfoEmailChange == null) {
        break missingId;
      }

      id = R.id.tv_activity_person_info_mobile;
      TextView tvActivityPersonInfoMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPersonInfoMobile == null) {
        break missingId;
      }

      // If only this view is missing, the five earlier lookups pass and the error names
      // tv_activity_person_info_mobile_change.
      id = R.id.tv_activity_person_info_mobile_change;
      TextView tvActivityPersonInfoMobileChange = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPersonInfoMobileChange == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPersionInfoBinding((LinearLayout) rootView, tvActivityPersonInfoAddress,
          tvActivityPersonInfoAddressChange, tvActivityPersonInfoEmail, tvActivityPersonInfoEmailChange,
          tvActivityPersonInfoMobile, tvActivityPersonInfoMobileChange);
    }
    // id still holds the failed lookup, resolved to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
