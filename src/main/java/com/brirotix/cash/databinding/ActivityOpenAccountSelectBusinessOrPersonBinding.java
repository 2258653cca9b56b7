/*
 * Binds the two TextViews of the activity_open_account_select_business_or_person layout under a
 * LinearLayout root. inflate produces the root and hands it to bind. bind looks up both children
 * by id and constructs the binding only when both exist. Both public fields are therefore
 * non-null. If either id is absent, bind throws a NullPointerException naming the first one
 * missing.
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

public final class ActivityOpenAccountSelectBusinessOrPersonBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActivityOpenAccountSelectBusinessOrPersonBusiness;

  @NonNull
  public final TextView tvActivityOpenAccountSelectBusinessOrPersonPerson;

  private ActivityOpenAccountSelectBusinessOrPersonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActivityOpenAccountSelectBusinessOrPersonBusiness,
      @NonNull TextView tvActivityOpenAccountSelectBusinessOrPersonPerson) {
    this.rootView = rootView;
    this.tvActivityOpenAccountSelectBusinessOrPersonBusiness = tvActivityOpenAccountSelectBusinessOrPersonBusiness;
    this.tvActivityOpenAccountSelectBusinessOrPersonPerson = tvActivityOpenAccountSelectBusinessOrPersonPerson;
  }

  /**
   * Returns the LinearLayout root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountSelectBusinessOrPersonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountSelectBusinessOrPersonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_open_account_select_business_or_person, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountSelectBusinessOrPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The business view is checked first, so if both views are absent the message names this id.
      id = R.id.tv_activity_open_account_select_business_or_person_business;
      TextView tvActivityOpenAccountSelectBusinessOrPersonBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountSelectBusinessOrPersonBusiness == null) {
        break missingId;
      }

      // If only this view is absent, id is reassigned here, so the break reports
      // tv_activity_open_account_select_business_or_person_person.
      id = R.id.tv_activity_open_account_select_business_or_person_person;
      TextView tvActivityOpenAccountSelectBusinessOrPersonPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountSelectBusinessOrPersonPerson == null) {
        break missingId;
      }

      // Both lookups succeeded.
      return new ActivityOpenAccountSelectBusinessOrPersonBinding((LinearLayout) rootView,
          tvActivityOpenAccountSelectBusinessOrPersonBusiness,
          tvActivityOpenAccountSelectBusinessOrPersonPerson);
    }
    // Converts the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
