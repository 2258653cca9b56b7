/*
 * Inflates or binds the layout R.layout.activity_union_pay_code and gives typed access to its
 * thirteen required child views under a ScrollView root. Callers take one of the two inflate
 * overloads, or call bind on a tree they already hold; every path ends in bind. bind fills every
 * public field before the object exists, so a binding is either complete or never built. When the
 * layout lacks any of the ids, bind throws a NullPointerException naming the first one not found.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.brirotix.cash.R;

/**
 * Each public field is final and set once by the constructor, so the views a caller reads never
 * change for the life of the binding.
 */
public final class ActivityUnionPayCodeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityUnionPayCodeSure;

  /**
   * Typed as the Material TextInputEditText, while the mobile field below is a plain EditText; the
   * generic lookup in bind casts at assignment, so a widget of a different class in the layout
   * throws ClassCastException there.
   */
  @NonNull
  public final TextInputEditText etActivityUnionPayCode;

  @NonNull
  public final EditText etActivityUnionPayCodeMobile;

  @NonNull
  public final ImageView imgActivityUnionPayMobileCountry;

  @NonNull
  public final LinearLayout layoutActivityUnionPayMobileCountry;

  @NonNull
  public final TextView tvActivityUnionPayCodeAmount;

  @NonNull
  public final TextView tvActivityUnionPayCodeCard;

  @NonNull
  public final TextView tvActivityUnionPayCodeError;

  @NonNull
  public final TextView tvActivityUnionPayCodeGet;

  @NonNull
  public final TextView tvActivityUnionPayCodeHint;

  @NonNull
  public final TextView tvActivityUnionPayCodeMobileError;

  @NonNull
  public final TextView tvActivityUnionPayCodeMobileHint;

  @NonNull
  public final TextView tvActivityUnionPayMobileCountry;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has returned a
   * non-null view.
   */
  private ActivityUnionPayCodeBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityUnionPayCodeSure,
      @NonNull TextInputEditText etActivityUnionPayCode,
      @NonNull EditText etActivityUnionPayCodeMobile,
      @NonNull ImageView imgActivityUnionPayMobileCountry,
      @NonNull LinearLayout layoutActivityUnionPayMobileCountry,
      @NonNull TextView tvActivityUnionPayCodeAmount, @NonNull TextView tvActivityUnionPayCodeCard,
      @NonNull TextView tvActivityUnionPayCodeError, @NonNull TextView tvActivityUnionPayCodeGet,
      @NonNull TextView tvActivityUnionPayCodeHint,
      @NonNull TextView tvActivityUnionPayCodeMobileError,
      @NonNull TextView tvActivityUnionPayCodeMobileHint,
      @NonNull TextView tvActivityUnionPayMobileCountry) {
    this.rootView = rootView;
    this.btnActivityUnionPayCodeSure = btnActivityUnionPayCodeSure;
    this.etActivityUnionPayCode = etActivityUnionPayCode;
    this.etActivityUnionPayCodeMobile = etActivityUnionPayCodeMobile;
    this.imgActivityUnionPayMobileCountry = imgActivityUnionPayMobileCountry;
    this.layoutActivityUnionPayMobileCountry = layoutActivityUnionPayMobileCountry;
    this.tvActivityUnionPayCodeAmount = tvActivityUnionPayCodeAmount;
    this.tvActivityUnionPayCodeCard = tvActivityUnionPayCodeCard;
    this.tvActivityUnionPayCodeError = tvActivityUnionPayCodeError;
    this.tvActivityUnionPayCodeGet = tvActivityUnionPayCodeGet;
    this.tvActivityUnionPayCodeHint = tvActivityUnionPayCodeHint;
    this.tvActivityUnionPayCodeMobileError = tvActivityUnionPayCodeMobileError;
    this.tvActivityUnionPayCodeMobileHint = tvActivityUnionPayCodeMobileHint;
    this.tvActivityUnionPayMobileCountry = tvActivityUnionPayMobileCountry;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnionPayCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the root
   * by hand when asked; attachToParent true needs a non-null parent, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityUnionPayCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_union_pay_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routes the new tree through bind, so a layout lacking a required id fails here rather than
    // later when a field is used.
    return bind(root);
  }

  /**
   * Searches beneath rootView for each id in the order of the fields and builds the binding only
   * after all thirteen are found.
   */
  @NonNull
  public static ActivityUnionPayCodeBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the id that was not found;
    // only the first missing view is reported, later ones are not checked.
    int id;
    // Any break jumps past the constructor call to the error path after the block; reaching the
    // end of the block without a break is impossible because it ends in a return.
    missingId: {
      id = R.id.btn_activity_union_pay_code_sure;
      AppCompatButton btnActivityUnionPayCodeSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityUnionPayCodeSure == null) {
        break missingId;
      }

      id = R.id.et_activity_union_pay_code;
      TextInputEditText etActivityUnionPayCode = ViewBindings.findChildViewById(rootView, id);
      if (etActivityUnionPayCode == null) {
        break missingId;
      }

      id = R.id.et_activity_union_pay_code_mobile;
      EditText etActivityUnionPayCodeMobile = ViewBindings.findChildViewById(rootView, id);
      if (etActivityUnionPayCodeMobile == null) {
        break missingId;
      }

      id = R.id.img_activity_union_pay_mobile_country;
      ImageView imgActivityUnionPayMobileCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityUnionPayMobileCountry == null) {
        break missingId;
      }

      id = R.id.layout_activity_union_pay_mobile_country;
      LinearLayout layoutActivityUnionPayMobileCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityUnionPayMobileCountry == null) {
        break missingId;
      }

      id = R.id.tv_activity_union_pay_code_amount;
      TextView tvActivityUnionPayCodeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityUnionPayCodeAmount == null) {
        break missingId;
      }

      id = R.id.tv_activity_union_pay_code_card;
      TextView tvActivityUnionPayCodeCard = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityUnionPayCodeCard == null) {
        break missingId;
      }

      id = R.id.tv_activity_union_pay_code_error;
      TextView tvActivityUnionPayCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityUnionPayCodeError == null) {
        break missingId;
      }

      id = R.id.tv_activity_union_pay_code_get;
      TextView tvActivityUnionPayCodeGet = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityUnionPayCodeGet == null) {
        break missingId;
      }

      id = R.id.tv_activity_union_pay_code_hint;
      TextView tvActivityUnionPayCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityUnionPayCodeHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_union_pay_code_mobile_error;
      TextView tvActivityUnionPayCodeMobileError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityUnionPayCodeMobileError == null) {
        break missingId;
      }

      id = R.id.tv_activity_union_pay_code_mobile_hint;
      TextView tvActivityUnionPayCodeMobileHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityUnionPayCodeMobileHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_union_pay_mobile_country;
      TextView tvActivityUnionPayMobileCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityUnionPayMobileCountry == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityUnionPayCodeBinding((ScrollView) rootView, btnActivityUnionPayCodeSure,
          etActivityUnionPayCode, etActivityUnionPayCodeMobile, imgActivityUnionPayMobileCountry,
          layoutActivityUnionPayMobileCountry, tvActivityUnionPayCodeAmount,
          tvActivityUnionPayCodeCard, tvActivityUnionPayCodeError, tvActivityUnionPayCodeGet,
          tvActivityUnionPayCodeHint, tvActivityUnionPayCodeMobileError,
          tvActivityUnionPayCodeMobileHint, tvActivityUnionPayMobileCountry);
    }
    // Converts the numeric id into its full resource name for the message, such as
    // com.brirotix.cash:id/tv_activity_union_pay_code_get.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException; the message is
    // the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
