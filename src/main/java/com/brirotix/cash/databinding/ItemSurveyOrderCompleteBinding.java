/*
 * Binds the item_survey_order_complete layout, whose LinearLayout root also serves as the
 * container field, plus an error TextView, a key TextView and a TextInputEditText for the value.
 * Both inflate overloads inflate R.layout.item_survey_order_complete and pass the root to bind.
 * bind takes the container from the root directly, then resolves the other three children by ID
 * and throws on the first one that is missing.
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

import com.google.android.material.textfield.TextInputEditText;
import com.brirotix.cash.R;

public final class ItemSurveyOrderCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object that getRoot returns, since bind assigns it from the root view rather
   * than from a lookup.
   */
  @NonNull
  public final LinearLayout layoutItemPayServiceFeeContainer;

  @NonNull
  public final TextView tvItemPayServiceFeeShowError;

  @NonNull
  public final TextView tvItemPayServiceFeeShowKey;

  /**
   * Holds a Material TextInputEditText despite the tv prefix, so the field is editable input
   * rather than a plain TextView.
   */
  @NonNull
  public final TextInputEditText tvItemPayServiceFeeShowValue;

  private ItemSurveyOrderCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItemPayServiceFeeContainer,
      @NonNull TextView tvItemPayServiceFeeShowError,
      @NonNull TextView tvItemPayServiceFeeShowKey,
      @NonNull TextInputEditText tvItemPayServiceFeeShowValue) {
    this.rootView = rootView;
    this.layoutItemPayServiceFeeContainer = layoutItemPayServiceFeeContainer;
    this.tvItemPayServiceFeeShowError = tvItemPayServiceFeeShowError;
    this.tvItemPayServiceFeeShowKey = tvItemPayServiceFeeShowKey;
    this.tvItemPayServiceFeeShowValue = tvItemPayServiceFeeShowValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyOrderCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyOrderCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_survey_order_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Here the LinearLayout cast comes first, so a wrong root type throws ClassCastException before
   * any child ID is checked; the same cast is repeated at construction.
   */
  @NonNull
  public static ItemSurveyOrderCompleteBinding bind(@NonNull View rootView) {
    // The root view itself serves as the container.
    LinearLayout layoutItemPayServiceFeeContainer = (LinearLayout) rootView;

    // The current ID is kept so that a missing view can be reported by name.
    int id;
    // Only three lookups run. The container is left out because findChildViewById searches only
    // below the root and would never match the root's own ID.
    missingId: {
      id = R.id.tv_item_pay_service_fee_show_error;
      TextView tvItemPayServiceFeeShowError = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPayServiceFeeShowError == null) {
        break missingId;
      }

      id = R.id.tv_item_pay_service_fee_show_key;
      TextView tvItemPayServiceFeeShowKey = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPayServiceFeeShowKey == null) {
        break missingId;
      }

      id = R.id.tv_item_pay_service_fee_show_value;
      TextInputEditText tvItemPayServiceFeeShowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPayServiceFeeShowValue == null) {
        break missingId;
      }

      return new ItemSurveyOrderCompleteBinding((LinearLayout) rootView,
          layoutItemPayServiceFeeContainer, tvItemPayServiceFeeShowError, tvItemPayServiceFeeShowKey,
          tvItemPayServiceFeeShowValue);
    }
    // Runs only after a break, turning the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
