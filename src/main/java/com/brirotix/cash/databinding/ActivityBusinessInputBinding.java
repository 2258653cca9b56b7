/*
 * Binds the activity_business_input layout, a ScrollView root holding one edit field, one button
 * and two text views, to typed fields. inflate produces the tree and passes its root to bind. bind
 * checks the four children by ID and returns a binding only when all exist; otherwise it throws
 * with the resource name of the first missing one.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.brirotix.cash.R;

public final class ActivityBusinessInputBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityBusinessInputSearch;

  @NonNull
  public final TextInputEditText etActivityBusinessInputCode;

  @NonNull
  public final TextView tvActivityBusinessInputCodeError;

  @NonNull
  public final TextView tvActivityBusinessInputCodeHint;

  /**
   * Private and reached only from bind after all four lookups succeed, so each field is non-null.
   */
  private ActivityBusinessInputBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityBusinessInputSearch,
      @NonNull TextInputEditText etActivityBusinessInputCode,
      @NonNull TextView tvActivityBusinessInputCodeError,
      @NonNull TextView tvActivityBusinessInputCodeHint) {
    this.rootView = rootView;
    this.btnActivityBusinessInputSearch = btnActivityBusinessInputSearch;
    this.etActivityBusinessInputCode = etActivityBusinessInputCode;
    this.tvActivityBusinessInputCodeError = tvActivityBusinessInputCodeError;
    this.tvActivityBusinessInputCodeHint = tvActivityBusinessInputCodeHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; attaching is done here by hand and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_business_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessInputBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's resource ID.
    int id;
    // The order is button, edit field, error text, hint text; with both text views missing, only
    // the error text's ID is reported.
    missingId: {
      id = R.id.btn_activity_business_input_search;
      AppCompatButton btnActivityBusinessInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityBusinessInputSearch == null) {
        break missingId;
      }

      id = R.id.et_activity_business_input_code;
      // The found view is cast to TextInputEditText on assignment, so a different class under this
      // ID throws ClassCastException instead of the missing-view exception.
      TextInputEditText etActivityBusinessInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etActivityBusinessInputCode == null) {
        break missingId;
      }

      id = R.id.tv_activity_business_input_code_error;
      TextView tvActivityBusinessInputCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBusinessInputCodeError == null) {
        break missingId;
      }

      id = R.id.tv_activity_business_input_code_hint;
      TextView tvActivityBusinessInputCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBusinessInputCodeHint == null) {
        break missingId;
      }

      // The root cast requires a ScrollView; any other root type throws ClassCastException here.
      return new ActivityBusinessInputBinding((ScrollView) rootView,
          btnActivityBusinessInputSearch, etActivityBusinessInputCode,
          tvActivityBusinessInputCodeError, tvActivityBusinessInputCodeHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
