/*
 * Binds the activity_service layout, whose root is a ScrollView, to four LinearLayout rows and one
 * TextView. inflate creates the tree and passes its root to bind. bind searches for the five ids
 * in declaration order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityServiceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutActivityServiceEmail;

  @NonNull
  public final LinearLayout layoutActivityServiceMessage;

  @NonNull
  public final LinearLayout layoutActivityServiceQuestion;

  @NonNull
  public final LinearLayout layoutActivityServiceReturn;

  @NonNull
  public final TextView tvActivityPersonInfoMobile;

  private ActivityServiceBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutActivityServiceEmail,
      @NonNull LinearLayout layoutActivityServiceMessage,
      @NonNull LinearLayout layoutActivityServiceQuestion,
      @NonNull LinearLayout layoutActivityServiceReturn,
      @NonNull TextView tvActivityPersonInfoMobile) {
    this.rootView = rootView;
    this.layoutActivityServiceEmail = layoutActivityServiceEmail;
    this.layoutActivityServiceMessage = layoutActivityServiceMessage;
    this.layoutActivityServiceQuestion = layoutActivityServiceQuestion;
    this.layoutActivityServiceReturn = layoutActivityServiceReturn;
    this.tvActivityPersonInfoMobile = tvActivityPersonInfoMobile;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent afterwards when requested; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order email, message, question, return, mobile text; if both the question
    // row and the text view were missing, the error would name layout_activity_service_question,
    // because the block stops at the first null.
    missingId: {
      id = R.id.layout_activity_service_email;
      LinearLayout layoutActivityServiceEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityServiceEmail == null) {
        break missingId;
      }

      id = R.id.layout_activity_service_message;
      LinearLayout layoutActivityServiceMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityServiceMessage == null) {
        break missingId;
      }

      id = R.id.layout_activity_service_question;
      LinearLayout layoutActivityServiceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityServiceQuestion == null) {
        break missingId;
      }

      id = R.id.layout_activity_service_return;
      LinearLayout layoutActivityServiceReturn = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityServiceReturn == null) {
        break missingId;
      }

      id = R.id.tv_activity_person_info_mobile;
      TextView tvActivityPersonInfoMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPersonInfoMobile == null) {
        break missingId;
      }

      // The ScrollView cast comes only after all five views are found, so a missing id is reported
      // before a wrong root type.
      return new ActivityServiceBinding((ScrollView) rootView, layoutActivityServiceEmail,
          layoutActivityServiceMessage, layoutActivityServiceQuestion, layoutActivityServiceReturn,
          tvActivityPersonInfoMobile);
    }
    // Only reached through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
