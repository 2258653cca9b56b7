/*
 * Binds the activity_survey_order_complete layout, whose root is a ScrollView, to two final
 * fields: a button and a LinearLayout container. inflate creates the tree and delegates to bind.
 * bind finds both children by id and throws with the resource name of the first missing one, so a
 * returned binding always has both views.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivitySurveyOrderCompleteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivitySurveyOrderCompleteSure;

  /**
   * Found by id anywhere below the root, so it can sit inside the ScrollView's single child rather
   * than directly under it.
   */
  @NonNull
  public final LinearLayout layoutActivitySurveyOrderCompleteContainer;

  private ActivitySurveyOrderCompleteBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivitySurveyOrderCompleteSure,
      @NonNull LinearLayout layoutActivitySurveyOrderCompleteContainer) {
    this.rootView = rootView;
    this.btnActivitySurveyOrderCompleteSure = btnActivitySurveyOrderCompleteSure;
    this.layoutActivitySurveyOrderCompleteContainer = layoutActivitySurveyOrderCompleteContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyOrderCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyOrderCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root can take parent's layout params; the optional addView
    // afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_survey_order_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyOrderCompleteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Only two lookups: if the button is missing, the container is never searched and the error
    // names the button's id.
    missingId: {
      id = R.id.btn_activity_survey_order_complete_sure;
      AppCompatButton btnActivitySurveyOrderCompleteSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivitySurveyOrderCompleteSure == null) {
        break missingId;
      }

      id = R.id.layout_activity_survey_order_complete_container;
      LinearLayout layoutActivitySurveyOrderCompleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivitySurveyOrderCompleteContainer == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a ScrollView for this cast.
      return new ActivitySurveyOrderCompleteBinding((ScrollView) rootView,
          btnActivitySurveyOrderCompleteSure, layoutActivitySurveyOrderCompleteContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
