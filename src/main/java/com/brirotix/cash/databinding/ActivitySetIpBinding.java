/*
 * Binds activity_set_ip, a LinearLayout root with a confirm button and one EditText. Callers
 * inflate or bind, and bind returns only when both ids resolve; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivitySetIpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnActivitySetIpSure;

  /**
   * bind checks only that this EditText exists; it reads nothing from its contents.
   */
  @NonNull
  public final EditText etActivitySetIp;

  private ActivitySetIpBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnActivitySetIpSure, @NonNull EditText etActivitySetIp) {
    this.rootView = rootView;
    this.btnActivitySetIpSure = btnActivitySetIpSure;
    this.etActivitySetIp = etActivitySetIp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent afterwards when requested; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_set_ip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetIpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The button is checked first, so if both views are missing the error names
    // btn_activity_set_ip_sure.
    missingId: {
      id = R.id.btn_activity_set_ip_sure;
      AppCompatButton btnActivitySetIpSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivitySetIpSure == null) {
        break missingId;
      }

      id = R.id.et_activity_set_ip;
      EditText etActivitySetIp = ViewBindings.findChildViewById(rootView, id);
      if (etActivitySetIp == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so a root of another type fails here with
      // ClassCastException.
      return new ActivitySetIpBinding((LinearLayout) rootView, btnActivitySetIpSure,
          etActivitySetIp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
