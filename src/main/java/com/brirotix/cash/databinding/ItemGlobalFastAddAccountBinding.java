/*
 * Gives typed access to the views of the item_global_fast_add_account layout: an EditText, a
 * RelativeLayout and three TextViews under a LinearLayout root. The inflate overloads inflate the
 * layout and hand the result to bind. bind checks the five children in a fixed order and
 * constructs the binding only when every one is present; otherwise it throws, naming the first
 * missing ID, so a returned binding never holds a null field.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ItemGlobalFastAddAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etItemGlobalFastAddAccountName;

  @NonNull
  public final RelativeLayout layoutItemGlobalFastAddAccountNameSelect;

  @NonNull
  public final TextView tvItemGlobalFastAddAccountName;

  @NonNull
  public final TextView tvItemGlobalFastAddAccountNameError;

  @NonNull
  public final TextView tvItemGlobalFastAddAccountNameHint;

  private ItemGlobalFastAddAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etItemGlobalFastAddAccountName,
      @NonNull RelativeLayout layoutItemGlobalFastAddAccountNameSelect,
      @NonNull TextView tvItemGlobalFastAddAccountName,
      @NonNull TextView tvItemGlobalFastAddAccountNameError,
      @NonNull TextView tvItemGlobalFastAddAccountNameHint) {
    this.rootView = rootView;
    this.etItemGlobalFastAddAccountName = etItemGlobalFastAddAccountName;
    this.layoutItemGlobalFastAddAccountNameSelect = layoutItemGlobalFastAddAccountNameSelect;
    this.tvItemGlobalFastAddAccountName = tvItemGlobalFastAddAccountName;
    this.tvItemGlobalFastAddAccountNameError = tvItemGlobalFastAddAccountNameError;
    this.tvItemGlobalFastAddAccountNameHint = tvItemGlobalFastAddAccountNameHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlobalFastAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the item is inflated detached, and its root element's layout attributes get
    // no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlobalFastAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that inflate returns the item itself. A given parent only shapes its
    // layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_global_fast_add_account, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlobalFastAddAccountBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.et_item_global_fast_add_account_name;
      // Returns null when no descendant of the root has this ID. A view of another class under the
      // ID fails the assignment to EditText with a ClassCastException.
      EditText etItemGlobalFastAddAccountName = ViewBindings.findChildViewById(rootView, id);
      if (etItemGlobalFastAddAccountName == null) {
        break missingId;
      }

      id = R.id.layout_item_global_fast_add_account_name_select;
      RelativeLayout layoutItemGlobalFastAddAccountNameSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemGlobalFastAddAccountNameSelect == null) {
        break missingId;
      }

      id = R.id.tv_item_global_fast_add_account_name;
      TextView tvItemGlobalFastAddAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGlobalFastAddAccountName == null) {
        break missingId;
      }

      id = R.id.tv_item_global_fast_add_account_name_error;
      TextView tvItemGlobalFastAddAccountNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGlobalFastAddAccountNameError == null) {
        break missingId;
      }

      id = R.id.tv_item_global_fast_add_account_name_hint;
      TextView tvItemGlobalFastAddAccountNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGlobalFastAddAccountNameHint == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all five lookups, so a wrong root class shows up only
      // once every child was found.
      return new ItemGlobalFastAddAccountBinding((LinearLayout) rootView,
          etItemGlobalFastAddAccountName, layoutItemGlobalFastAddAccountNameSelect,
          tvItemGlobalFastAddAccountName, tvItemGlobalFastAddAccountNameError,
          tvItemGlobalFastAddAccountNameHint);
    }
    // Only the first failure is named: if the error and hint text views are both missing, the
    // error ID is reported, as its check runs before the hint's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
