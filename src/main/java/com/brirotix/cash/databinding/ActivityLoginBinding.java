/*
 * Wraps the login screen's view tree in one object that holds typed, non-null references to its
 * root RelativeLayout and fourteen child views. Both inflate overloads inflate the login layout
 * and pass the result to bind. bind looks up each child id in a fixed order. It then either builds
 * the binding through the private constructor or throws when an id is not found. Instances share
 * no state apart from the view objects they point to.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * The constructor is private, so an instance can only come from bind. Every instance has therefore
 * passed the lookup of all fourteen ids.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot(). bind casts
   * whatever view it receives to RelativeLayout, so a layout with any other root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and the fields below refer to the view objects inside rootView, so text or state
   * changed through them changes those views directly.
   */
  @NonNull
  public final CheckBox cbActivityLoginPasswordLook;

  @NonNull
  public final EditText etActivityLoginMobile;

  @NonNull
  public final EditText etActivityLoginPassword;

  @NonNull
  public final ImageView imgActivityLoginMobileDelete;

  @NonNull
  public final ImageView imgActivityLoginPasswordDelete;

  @NonNull
  public final RelativeLayout layoutActivityLoginSure;

  @NonNull
  public final TextView tvActivityLoginCountryCode;

  @NonNull
  public final TextView tvActivityLoginCountryCodeError;

  @NonNull
  public final TextView tvActivityLoginCountryCodeHint;

  @NonNull
  public final TextView tvActivityLoginForget;

  @NonNull
  public final TextView tvActivityLoginMobileError;

  @NonNull
  public final TextView tvActivityLoginMobileHint;

  @NonNull
  public final TextView tvActivityLoginPasswordError;

  @NonNull
  public final TextView tvActivityLoginPasswordHint;

  /**
   * Only stores references; all null checks happen in bind before this is called.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbActivityLoginPasswordLook, @NonNull EditText etActivityLoginMobile,
      @NonNull EditText etActivityLoginPassword, @NonNull ImageView imgActivityLoginMobileDelete,
      @NonNull ImageView imgActivityLoginPasswordDelete,
      @NonNull RelativeLayout layoutActivityLoginSure,
      @NonNull TextView tvActivityLoginCountryCode,
      @NonNull TextView tvActivityLoginCountryCodeError,
      @NonNull TextView tvActivityLoginCountryCodeHint, @NonNull TextView tvActivityLoginForget,
      @NonNull TextView tvActivityLoginMobileError, @NonNull TextView tvActivityLoginMobileHint,
      @NonNull TextView tvActivityLoginPasswordError, @NonNull TextView tvActivityLoginPasswordHint) {
    this.rootView = rootView;
    this.cbActivityLoginPasswordLook = cbActivityLoginPasswordLook;
    this.etActivityLoginMobile = etActivityLoginMobile;
    this.etActivityLoginPassword = etActivityLoginPassword;
    this.imgActivityLoginMobileDelete = imgActivityLoginMobileDelete;
    this.imgActivityLoginPasswordDelete = imgActivityLoginPasswordDelete;
    this.layoutActivityLoginSure = layoutActivityLoginSure;
    this.tvActivityLoginCountryCode = tvActivityLoginCountryCode;
    this.tvActivityLoginCountryCodeError = tvActivityLoginCountryCodeError;
    this.tvActivityLoginCountryCodeHint = tvActivityLoginCountryCodeHint;
    this.tvActivityLoginForget = tvActivityLoginForget;
    this.tvActivityLoginMobileError = tvActivityLoginMobileError;
    this.tvActivityLoginMobileHint = tvActivityLoginMobileHint;
    this.tvActivityLoginPasswordError = tvActivityLoginPasswordError;
    this.tvActivityLoginPasswordHint = tvActivityLoginPasswordHint;
  }

  /**
   * Returns the same RelativeLayout on every call, the view that goes to setContentView or into a
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater builds no LayoutParams for the inflated root, so the root's
   * layout_width and layout_height attributes take effect only once the root is added to a parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches, because the third argument is false. parent is used only so
   * the inflater can build LayoutParams for the root, and attaching happens afterwards with
   * addView. attachToParent true therefore requires a non-null parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Tries the fourteen ids in the order written, using ViewBindings.findChildViewById, which
   * searches the descendants of rootView. The first lookup that returns null breaks out of the
   * labeled block with id still holding that lookup's value, which skips the constructor call and
   * reaches the throw.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Declared outside the block so it still holds the failing id after the break.
    int id;
    missingId: {
      id = R.id.cb_activity_login_password_look;
      CheckBox cbActivityLoginPasswordLook = ViewBindings.findChildViewById(rootView, id);
      // If the password-look checkbox is absent, control leaves here with id =
      // R.id.cb_activity_login_password_look, and none of the later ids are checked.
      if (cbActivityLoginPasswordLook == null) {
        break missingId;
      }

      id = R.id.et_activity_login_mobile;
      EditText etActivityLoginMobile = ViewBindings.findChildViewById(rootView, id);
      if (etActivityLoginMobile == null) {
        break missingId;
      }

      id = R.id.et_activity_login_password;
      EditText etActivityLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etActivityLoginPassword == null) {
        break missingId;
      }

      id = R.id.img_activity_login_mobile_delete;
      ImageView imgActivityLoginMobileDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityLoginMobileDelete == null) {
        break missingId;
      }

      id = R.id.img_activity_login_password_delete;
      ImageView imgActivityLoginPasswordDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityLoginPasswordDelete == null) {
        break missingId;
      }

      id = R.id.layout_activity_login_sure;
      RelativeLayout layoutActivityLoginSure = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityLoginSure == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_country_code;
      TextView tvActivityLoginCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_country_code_error;
      TextView tvActivityLoginCountryCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginCountryCodeError == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_country_code_hint;
      TextView tvActivityLoginCountryCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginCountryCodeHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_forget;
      TextView tvActivityLoginForget = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginForget == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_mobile_error;
      TextView tvActivityLoginMobileError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginMobileError == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_mobile_hint;
      TextView tvActivityLoginMobileHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginMobileHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_password_error;
      TextView tvActivityLoginPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginPasswordError == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_password_hint;
      TextView tvActivityLoginPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginPasswordHint == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast still throws ClassCastException
      // if rootView is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, cbActivityLoginPasswordLook,
          etActivityLoginMobile, etActivityLoginPassword, imgActivityLoginMobileDelete,
          imgActivityLoginPasswordDelete, layoutActivityLoginSure, tvActivityLoginCountryCode,
          tvActivityLoginCountryCodeError, tvActivityLoginCountryCodeHint, tvActivityLoginForget,
          tvActivityLoginMobileError, tvActivityLoginMobileHint, tvActivityLoginPasswordError,
          tvActivityLoginPasswordHint);
    }
    // getResourceName yields the package:type/entry form, for example
    // com.brirotix.cash:id/et_activity_login_mobile, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind; nothing in this
    // class catches the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
