/*
 * Holds the ScrollView root of the activity_open_account_instructions_business_legal layout and
 * its single button. bind looks the button up under
 * btn_activity_open_account_instructions_person_next, and the inflate methods inflate the layout
 * and then call bind.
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

public final class ActivityOpenAccountInstructionsBusinessLegalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Non-null in every instance because the constructor runs only after bind found the button.
   */
  @NonNull
  public final AppCompatButton btnActivityOpenAccountInstructionsPersonNext;

  private ActivityOpenAccountInstructionsBusinessLegalBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityOpenAccountInstructionsPersonNext) {
    this.rootView = rootView;
    this.btnActivityOpenAccountInstructionsPersonNext = btnActivityOpenAccountInstructionsPersonNext;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountInstructionsBusinessLegalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountInstructionsBusinessLegalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added with
    // addView, so a non-null parent is needed.
    View root = inflater.inflate(R.layout.activity_open_account_instructions_business_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountInstructionsBusinessLegalBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the lookup, so when the button is missing the break leaves id holding
    // its ID for the exception message.
    missingId: {
      id = R.id.btn_activity_open_account_instructions_person_next;
      AppCompatButton btnActivityOpenAccountInstructionsPersonNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityOpenAccountInstructionsPersonNext == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView.
      return new ActivityOpenAccountInstructionsBusinessLegalBinding((ScrollView) rootView,
          btnActivityOpenAccountInstructionsPersonNext);
    }
    // getResourceName gives the full package:type/entry name of the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
