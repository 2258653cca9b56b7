/*
 * Binds the activity_account_update_complete layout, a ScrollView root with a button and a text
 * view. bind looks them up in order, button first, and throws a NullPointerException carrying the
 * resource name of the first one missing. Otherwise it casts the root and returns an object whose
 * two public view fields are never null.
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

import com.brirotix.cash.R;

public final class ActivityAccountUpdateCompleteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityAccountUpdateCompleteSure;

  @NonNull
  public final TextView tvActivityAccountUpdateCompleteHigh;

  /**
   * Private, so every instance comes from bind with both views already found.
   */
  private ActivityAccountUpdateCompleteBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityAccountUpdateCompleteSure,
      @NonNull TextView tvActivityAccountUpdateCompleteHigh) {
    this.rootView = rootView;
    this.btnActivityAccountUpdateCompleteSure = btnActivityAccountUpdateCompleteSure;
    this.tvActivityAccountUpdateCompleteHigh = tvActivityAccountUpdateCompleteHigh;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountUpdateCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountUpdateCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater give the root layout
    // parameters for that container yet return the root itself; addView then attaches it when
    // asked.
    View root = inflater.inflate(R.layout.activity_account_update_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountUpdateCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_activity_account_update_complete_sure;
      AppCompatButton btnActivityAccountUpdateCompleteSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityAccountUpdateCompleteSure == null) {
        break missingId;
      }

      id = R.id.tv_activity_account_update_complete_high;
      TextView tvActivityAccountUpdateCompleteHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAccountUpdateCompleteHigh == null) {
        break missingId;
      }

      return new ActivityAccountUpdateCompleteBinding((ScrollView) rootView,
          btnActivityAccountUpdateCompleteSure, tvActivityAccountUpdateCompleteHigh);
    }
    // Reached only through a break, with id naming the failed lookup, for example
    // tv_activity_account_update_complete_high when the button was found but the text view was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
