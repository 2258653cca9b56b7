/*
 * Binds the activity_business_info_show layout, rooted at a LinearLayout, to a button and eight
 * text views held in public final fields. Callers obtain an instance through inflate, which
 * inflates the layout and forwards its root, or through bind on a root they already have. bind
 * searches for the children by ID in declaration order. It either builds the binding with all nine
 * views or throws a NullPointerException naming the first ID it could not find.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityBusinessInfoShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatButton; bind's assignment casts the found view, so the layout must use that
   * class or a subclass under this ID.
   */
  @NonNull
  public final AppCompatButton btnActivityBusinessInfoShowSure;

  @NonNull
  public final TextView tvActivityBusinessInfoShowAddress;

  @NonNull
  public final TextView tvActivityBusinessInfoShowAddressError;

  @NonNull
  public final TextView tvActivityBusinessInfoShowAddressHint;

  @NonNull
  public final TextView tvActivityBusinessInfoShowCode;

  @NonNull
  public final TextView tvActivityBusinessInfoShowName;

  @NonNull
  public final TextView tvActivityBusinessInfoShowScope;

  @NonNull
  public final TextView tvActivityBusinessInfoShowScopeError;

  @NonNull
  public final TextView tvActivityBusinessInfoShowScopeHint;

  /**
   * Private, so every instance comes from bind and holds nine non-null children plus the root.
   */
  private ActivityBusinessInfoShowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnActivityBusinessInfoShowSure,
      @NonNull TextView tvActivityBusinessInfoShowAddress,
      @NonNull TextView tvActivityBusinessInfoShowAddressError,
      @NonNull TextView tvActivityBusinessInfoShowAddressHint,
      @NonNull TextView tvActivityBusinessInfoShowCode,
      @NonNull TextView tvActivityBusinessInfoShowName,
      @NonNull TextView tvActivityBusinessInfoShowScope,
      @NonNull TextView tvActivityBusinessInfoShowScopeError,
      @NonNull TextView tvActivityBusinessInfoShowScopeHint) {
    this.rootView = rootView;
    this.btnActivityBusinessInfoShowSure = btnActivityBusinessInfoShowSure;
    this.tvActivityBusinessInfoShowAddress = tvActivityBusinessInfoShowAddress;
    this.tvActivityBusinessInfoShowAddressError = tvActivityBusinessInfoShowAddressError;
    this.tvActivityBusinessInfoShowAddressHint = tvActivityBusinessInfoShowAddressHint;
    this.tvActivityBusinessInfoShowCode = tvActivityBusinessInfoShowCode;
    this.tvActivityBusinessInfoShowName = tvActivityBusinessInfoShowName;
    this.tvActivityBusinessInfoShowScope = tvActivityBusinessInfoShowScope;
    this.tvActivityBusinessInfoShowScopeError = tvActivityBusinessInfoShowScopeError;
    this.tvActivityBusinessInfoShowScopeHint = tvActivityBusinessInfoShowScopeHint;
  }

  /**
   * Returns the LinearLayout passed to bind, the top of the inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessInfoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessInfoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root itself, which is what bind must
    // receive. Attaching by hand below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_business_info_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessInfoShowBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's resource ID.
    int id;
    // Lookups run button first, then the text views. id is reassigned before each search, so at
    // the break it holds the ID of the first view not found, e.g. the scope hint when every other
    // child exists.
    missingId: {
      id = R.id.btn_activity_business_info_show_sure;
      AppCompatButton btnActivityBusinessInfoShowSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityBusinessInfoShowSure == null) {
        break missingId;
      }

      id = R.id.tv_activity_business_info_show_address;
      // findChildViewById searches the descendants of rootView, not rootView itself, so a root
      // carrying this ID would not match.
      TextView tvActivityBusinessInfoShowAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBusinessInfoShowAddress == null) {
        break missingId;
      }

      id = R.id.tv_activity_business_info_show_address_error;
      TextView tvActivityBusinessInfoShowAddressError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBusinessInfoShowAddressError == null) {
        break missingId;
      }

      id = R.id.tv_activity_business_info_show_address_hint;
      TextView tvActivityBusinessInfoShowAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBusinessInfoShowAddressHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_business_info_show_code;
      TextView tvActivityBusinessInfoShowCode = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBusinessInfoShowCode == null) {
        break missingId;
      }

      id = R.id.tv_activity_business_info_show_name;
      TextView tvActivityBusinessInfoShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBusinessInfoShowName == null) {
        break missingId;
      }

      id = R.id.tv_activity_business_info_show_scope;
      TextView tvActivityBusinessInfoShowScope = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBusinessInfoShowScope == null) {
        break missingId;
      }

      id = R.id.tv_activity_business_info_show_scope_error;
      TextView tvActivityBusinessInfoShowScopeError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBusinessInfoShowScopeError == null) {
        break missingId;
      }

      id = R.id.tv_activity_business_info_show_scope_hint;
      TextView tvActivityBusinessInfoShowScopeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBusinessInfoShowScopeHint == null) {
        break missingId;
      }

      // Only reached after all nine lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayout, even with every child present.
      return new ActivityBusinessInfoShowBinding((LinearLayout) rootView,
          btnActivityBusinessInfoShowSure, tvActivityBusinessInfoShowAddress,
          tvActivityBusinessInfoShowAddressError, tvActivityBusinessInfoShowAddressHint,
          tvActivityBusinessInfoShowCode, tvActivityBusinessInfoShowName,
          tvActivityBusinessInfoShowScope, tvActivityBusinessInfoShowScopeError,
          tvActivityBusinessInfoShowScopeHint);
    }
    // getResourceName maps the numeric ID to a readable name like
    // <package>:id/tv_activity_business_info_show_code, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
