/*
 * Wraps one inflated camera-step layout: a ScrollView root with two AppCompatButton children held
 * as final fields. Both inflate overloads inflate the layout and hand the result to bind. bind
 * looks up each child by id in a fixed order and calls the private constructor only after every
 * lookup has succeeded. So any instance has all fields set, and a missing view ends in a
 * NullPointerException that names its resource id.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityOpenAccountCameraUniversalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityOpenAccountPassportJump;

  @NonNull
  public final AppCompatButton btnActivityOpenAccountPassportUpdate;

  private ActivityOpenAccountCameraUniversalBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityOpenAccountPassportJump,
      @NonNull AppCompatButton btnActivityOpenAccountPassportUpdate) {
    this.rootView = rootView;
    this.btnActivityOpenAccountPassportJump = btnActivityOpenAccountPassportJump;
    this.btnActivityOpenAccountPassportUpdate = btnActivityOpenAccountPassportUpdate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The return type is narrowed to ScrollView, so callers can use scroll methods on the root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountCameraUniversalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, and the root comes
    // back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountCameraUniversalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; false keeps the inflater from
    // attaching, so the returned view is the layout's own root rather than the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.activity_open_account_camera_universal, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException on this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountCameraUniversalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_activity_open_account_passport_jump;
      AppCompatButton btnActivityOpenAccountPassportJump = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityOpenAccountPassportJump == null) {
        break missingId;
      }

      id = R.id.btn_activity_open_account_passport_update;
      AppCompatButton btnActivityOpenAccountPassportUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityOpenAccountPassportUpdate == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ScrollView; any other root type fails
      // here with ClassCastException.
      return new ActivityOpenAccountCameraUniversalBinding((ScrollView) rootView,
          btnActivityOpenAccountPassportJump, btnActivityOpenAccountPassportUpdate);
    }
    // Lookups run jump then update, so when both buttons are missing the message names only the
    // jump button's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
