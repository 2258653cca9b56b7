/*
 * Holds typed references to the button and two TextViews of the activity_mastercard_apply_complete
 * layout, plus its ScrollView root. The inflate overloads inflate the layout and pass it to bind.
 * bind looks up the three views in order and throws, naming the first missing id, before any
 * instance is built.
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

public final class ActivityMastercardApplyCompleteBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the layout root to ScrollView, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityMastercardApplyCompleteSure;

  @NonNull
  public final TextView tvActivityMastercardApplyCompleteSuccess;

  @NonNull
  public final TextView tvActivityMastercardApplyCompleteSuccessNotice;

  private ActivityMastercardApplyCompleteBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityMastercardApplyCompleteSure,
      @NonNull TextView tvActivityMastercardApplyCompleteSuccess,
      @NonNull TextView tvActivityMastercardApplyCompleteSuccessNotice) {
    this.rootView = rootView;
    this.btnActivityMastercardApplyCompleteSure = btnActivityMastercardApplyCompleteSure;
    this.tvActivityMastercardApplyCompleteSuccess = tvActivityMastercardApplyCompleteSuccess;
    this.tvActivityMastercardApplyCompleteSuccessNotice = tvActivityMastercardApplyCompleteSuccessNotice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMastercardApplyCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMastercardApplyCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent, if given, only supplies LayoutParams. The attachment
    // below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mastercard_apply_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMastercardApplyCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its null check, so a break leaves id naming the view that was not
    // found and skips the constructor.
    missingId: {
      id = R.id.btn_activity_mastercard_apply_complete_sure;
      AppCompatButton btnActivityMastercardApplyCompleteSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityMastercardApplyCompleteSure == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_complete_success;
      TextView tvActivityMastercardApplyCompleteSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyCompleteSuccess == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_complete_success_notice;
      TextView tvActivityMastercardApplyCompleteSuccessNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyCompleteSuccessNotice == null) {
        break missingId;
      }

      return new ActivityMastercardApplyCompleteBinding((ScrollView) rootView,
          btnActivityMastercardApplyCompleteSure, tvActivityMastercardApplyCompleteSuccess,
          tvActivityMastercardApplyCompleteSuccessNotice);
    }
    // Turns the failing id into its resource name for the message; a missing button, for example,
    // reports btn_activity_mastercard_apply_complete_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
