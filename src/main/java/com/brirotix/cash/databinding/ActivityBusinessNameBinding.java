/*
 * Wraps the view tree of R.layout.activity_business_name in one object with typed fields: a
 * ScrollView root holding a button, a checkbox, a text input and two text views. Both inflate
 * methods end in bind, which finds every child before it builds the instance. A binding therefore
 * never holds a partial set of views, and a layout that lacks any of them throws instead.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.brirotix.cash.R;

public final class ActivityBusinessNameBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityBusinessNameSure;

  @NonNull
  public final CheckBox cbActivityBusinessNameNoCan;

  @NonNull
  public final TextInputEditText etActivityBusinessNameInput;

  @NonNull
  public final TextView tvActivityBusinessNameInputError;

  @NonNull
  public final TextView tvActivityBusinessNameInputHint;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityBusinessNameBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityBusinessNameSure,
      @NonNull CheckBox cbActivityBusinessNameNoCan,
      @NonNull TextInputEditText etActivityBusinessNameInput,
      @NonNull TextView tvActivityBusinessNameInputError,
      @NonNull TextView tvActivityBusinessNameInputHint) {
    this.rootView = rootView;
    this.btnActivityBusinessNameSure = btnActivityBusinessNameSure;
    this.cbActivityBusinessNameNoCan = cbActivityBusinessNameNoCan;
    this.etActivityBusinessNameInput = etActivityBusinessNameInput;
    this.tvActivityBusinessNameInputError = tvActivityBusinessNameInputError;
    this.tvActivityBusinessNameInputHint = tvActivityBusinessNameInputHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params apply and the root stays detached.
   */
  @NonNull
  public static ActivityBusinessNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout params; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_business_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A break leaves this block, skips the return and falls to the throw, with id naming the first
    // view not found.
    missingId: {
      id = R.id.btn_activity_business_name_sure;
      AppCompatButton btnActivityBusinessNameSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityBusinessNameSure == null) {
        break missingId;
      }

      id = R.id.cb_activity_business_name_no_can;
      CheckBox cbActivityBusinessNameNoCan = ViewBindings.findChildViewById(rootView, id);
      if (cbActivityBusinessNameNoCan == null) {
        break missingId;
      }

      id = R.id.et_activity_business_name_input;
      TextInputEditText etActivityBusinessNameInput = ViewBindings.findChildViewById(rootView, id);
      if (etActivityBusinessNameInput == null) {
        break missingId;
      }

      id = R.id.tv_activity_business_name_input_error;
      TextView tvActivityBusinessNameInputError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBusinessNameInputError == null) {
        break missingId;
      }

      id = R.id.tv_activity_business_name_input_hint;
      TextView tvActivityBusinessNameInputHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBusinessNameInputHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ScrollView.
      return new ActivityBusinessNameBinding((ScrollView) rootView, btnActivityBusinessNameSure,
          cbActivityBusinessNameNoCan, etActivityBusinessNameInput, tvActivityBusinessNameInputError,
          tvActivityBusinessNameInputHint);
    }
    // getResourceName yields the form package:id/entry, e.g.
    // com.brirotix.cash:id/et_activity_business_name_input when the input is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
