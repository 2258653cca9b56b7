/*
 * Binds the activity_payment_detail layout to one object whose typed, non-null fields give callers
 * each child view without repeated id lookups. Control enters through either inflate overload,
 * which inflates the layout and passes its root to bind, or through bind directly with a view tree
 * that is already inflated. bind looks up twenty-three child views by id in a fixed order and
 * throws at the first one it cannot find. Only when all are found does it hand them, with the root
 * cast to ScrollView, to the private constructor. The object then holds references into that
 * single view tree and nothing else.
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
 * Instances exist only through bind, so a caller never sees an object with a null field: either
 * every view was found or an exception was thrown.
 */
public final class ActivityPaymentDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed view to ScrollView, so the
   * layout's top element has to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityPaymentDetailSure;

  /**
   * Declared as a plain EditText, unlike the other four input fields, because bind looks this id
   * up with that type; changing the widget in the layout means changing this type too.
   */
  @NonNull
  public final EditText etActivityPaymentDetailAmount;

  /**
   * Each TextInputEditText here is looked up by its own id in bind; its matching error and hint
   * TextViews are separate fields bound in the same pass.
   */
  @NonNull
  public final TextInputEditText etActivityPaymentDetailName;

  @NonNull
  public final TextInputEditText etActivityPaymentDetailNumber;

  @NonNull
  public final TextInputEditText etActivityPaymentDetailRemark;

  @NonNull
  public final TextInputEditText etActivityPaymentDetailSwift;

  /**
   * Like every field below, this is set once in the constructor and never reassigned, so it always
   * points into the same inflated tree as rootView.
   */
  @NonNull
  public final ImageView imgActivityPaymentDetailCurrency;

  @NonNull
  public final LinearLayout layoutActivityPaymentDetailCollection;

  @NonNull
  public final LinearLayout layoutActivityPaymentDetailCurrency;

  @NonNull
  public final LinearLayout layoutActivityPaymentDetailCurrencyType;

  @NonNull
  public final LinearLayout layoutActivityPaymentDetailInput;

  @NonNull
  public final LinearLayout layoutActivityPaymentDetailOut;

  @NonNull
  public final TextView tvActivityPaymentDetailCollection;

  @NonNull
  public final TextView tvActivityPaymentDetailCurrency;

  @NonNull
  public final TextView tvActivityPaymentDetailNameError;

  @NonNull
  public final TextView tvActivityPaymentDetailNameHint;

  @NonNull
  public final TextView tvActivityPaymentDetailNumberError;

  @NonNull
  public final TextView tvActivityPaymentDetailNumberHint;

  @NonNull
  public final TextView tvActivityPaymentDetailPay;

  @NonNull
  public final TextView tvActivityPaymentDetailRemarkError;

  @NonNull
  public final TextView tvActivityPaymentDetailRemarkHint;

  @NonNull
  public final TextView tvActivityPaymentDetailSwiftError;

  @NonNull
  public final TextView tvActivityPaymentDetailSwiftHint;

  /**
   * Private so that bind stays the only path in; it stores each argument as given and does no
   * lookups or checks of its own.
   */
  private ActivityPaymentDetailBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityPaymentDetailSure,
      @NonNull EditText etActivityPaymentDetailAmount,
      @NonNull TextInputEditText etActivityPaymentDetailName,
      @NonNull TextInputEditText etActivityPaymentDetailNumber,
      @NonNull TextInputEditText etActivityPaymentDetailRemark,
      @NonNull TextInputEditText etActivityPaymentDetailSwift,
      @NonNull ImageView imgActivityPaymentDetailCurrency,
      @NonNull LinearLayout layoutActivityPaymentDetailCollection,
      @NonNull LinearLayout layoutActivityPaymentDetailCurrency,
      @NonNull LinearLayout layoutActivityPaymentDetailCurrencyType,
      @NonNull LinearLayout layoutActivityPaymentDetailInput,
      @NonNull LinearLayout layoutActivityPaymentDetailOut,
      @NonNull TextView tvActivityPaymentDetailCollection,
      @NonNull TextView tvActivityPaymentDetailCurrency,
      @NonNull TextView tvActivityPaymentDetailNameError,
      @NonNull TextView tvActivityPaymentDetailNameHint,
      @NonNull TextView tvActivityPaymentDetailNumberError,
      @NonNull TextView tvActivityPaymentDetailNumberHint,
      @NonNull TextView tvActivityPaymentDetailPay,
      @NonNull TextView tvActivityPaymentDetailRemarkError,
      @NonNull TextView tvActivityPaymentDetailRemarkHint,
      @NonNull TextView tvActivityPaymentDetailSwiftError,
      @NonNull TextView tvActivityPaymentDetailSwiftHint) {
    this.rootView = rootView;
    this.btnActivityPaymentDetailSure = btnActivityPaymentDetailSure;
    this.etActivityPaymentDetailAmount = etActivityPaymentDetailAmount;
    this.etActivityPaymentDetailName = etActivityPaymentDetailName;
    this.etActivityPaymentDetailNumber = etActivityPaymentDetailNumber;
    this.etActivityPaymentDetailRemark = etActivityPaymentDetailRemark;
    this.etActivityPaymentDetailSwift = etActivityPaymentDetailSwift;
    this.imgActivityPaymentDetailCurrency = imgActivityPaymentDetailCurrency;
    this.layoutActivityPaymentDetailCollection = layoutActivityPaymentDetailCollection;
    this.layoutActivityPaymentDetailCurrency = layoutActivityPaymentDetailCurrency;
    this.layoutActivityPaymentDetailCurrencyType = layoutActivityPaymentDetailCurrencyType;
    this.layoutActivityPaymentDetailInput = layoutActivityPaymentDetailInput;
    this.layoutActivityPaymentDetailOut = layoutActivityPaymentDetailOut;
    this.tvActivityPaymentDetailCollection = tvActivityPaymentDetailCollection;
    this.tvActivityPaymentDetailCurrency = tvActivityPaymentDetailCurrency;
    this.tvActivityPaymentDetailNameError = tvActivityPaymentDetailNameError;
    this.tvActivityPaymentDetailNameHint = tvActivityPaymentDetailNameHint;
    this.tvActivityPaymentDetailNumberError = tvActivityPaymentDetailNumberError;
    this.tvActivityPaymentDetailNumberHint = tvActivityPaymentDetailNumberHint;
    this.tvActivityPaymentDetailPay = tvActivityPaymentDetailPay;
    this.tvActivityPaymentDetailRemarkError = tvActivityPaymentDetailRemarkError;
    this.tvActivityPaymentDetailRemarkHint = tvActivityPaymentDetailRemarkHint;
    this.tvActivityPaymentDetailSwiftError = tvActivityPaymentDetailSwiftError;
    this.tvActivityPaymentDetailSwiftHint = tvActivityPaymentDetailSwiftHint;
  }

  /**
   * Returns the same ScrollView on every call; the covariant return type lets callers use it as a
   * ScrollView without a cast, for example to pass to setContentView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attaching, so the returned root
   * has no parent and no parent-derived layout params.
   */
  @NonNull
  public static ActivityPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static ActivityPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so a non-null parent only supplies layout
    // params here; attaching is done separately below so that bind runs after it.
    View root = inflater.inflate(R.layout.activity_payment_detail, parent, false);
    // With attachToParent true and parent null, the addView call throws a NullPointerException
    // before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child id makes bind throw, so a layout change that drops a required view fails
    // here at inflation time.
    return bind(root);
  }

  /**
   * Works on a root that was inflated elsewhere, such as one from setContentView or another
   * inflater; rootView must be a ScrollView or the cast before the constructor throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityPaymentDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and falling
    // through to the throw; id still holds the id that failed, so the message names the first
    // missing view in lookup order.
    missingId: {
      // id is assigned before each lookup so that, if the lookup returns null, the throw below
      // reports this exact resource.
      id = R.id.btn_activity_payment_detail_sure;
      // findChildViewById searches the children of rootView and returns null when no view has this
      // id, which is what the check below tests.
      AppCompatButton btnActivityPaymentDetailSure = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout lacked this button, the block would end here and the exception
      // would name btn_activity_payment_detail_sure without trying any later id.
      if (btnActivityPaymentDetailSure == null) {
        break missingId;
      }

      id = R.id.et_activity_payment_detail_amount;
      EditText etActivityPaymentDetailAmount = ViewBindings.findChildViewById(rootView, id);
      if (etActivityPaymentDetailAmount == null) {
        break missingId;
      }

      id = R.id.et_activity_payment_detail_name;
      TextInputEditText etActivityPaymentDetailName = ViewBindings.findChildViewById(rootView, id);
      if (etActivityPaymentDetailName == null) {
        break missingId;
      }

      id = R.id.et_activity_payment_detail_number;
      TextInputEditText etActivityPaymentDetailNumber = ViewBindings.findChildViewById(rootView, id);
      if (etActivityPaymentDetailNumber == null) {
        break missingId;
      }

      id = R.id.et_activity_payment_detail_remark;
      TextInputEditText etActivityPaymentDetailRemark = ViewBindings.findChildViewById(rootView, id);
      if (etActivityPaymentDetailRemark == null) {
        break missingId;
      }

      id = R.id.et_activity_payment_detail_swift;
      TextInputEditText etActivityPaymentDetailSwift = ViewBindings.findChildViewById(rootView, id);
      if (etActivityPaymentDetailSwift == null) {
        break missingId;
      }

      id = R.id.img_activity_payment_detail_currency;
      ImageView imgActivityPaymentDetailCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityPaymentDetailCurrency == null) {
        break missingId;
      }

      id = R.id.layout_activity_payment_detail_collection;
      LinearLayout layoutActivityPaymentDetailCollection = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityPaymentDetailCollection == null) {
        break missingId;
      }

      id = R.id.layout_activity_payment_detail_currency;
      LinearLayout layoutActivityPaymentDetailCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityPaymentDetailCurrency == null) {
        break missingId;
      }

      id = R.id.layout_activity_payment_detail_currency_type;
      LinearLayout layoutActivityPaymentDetailCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityPaymentDetailCurrencyType == null) {
        break missingId;
      }

      id = R.id.layout_activity_payment_detail_input;
      LinearLayout layoutActivityPaymentDetailInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityPaymentDetailInput == null) {
        break missingId;
      }

      id = R.id.layout_activity_payment_detail_out;
      LinearLayout layoutActivityPaymentDetailOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityPaymentDetailOut == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_detail_collection;
      TextView tvActivityPaymentDetailCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentDetailCollection == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_detail_currency;
      TextView tvActivityPaymentDetailCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentDetailCurrency == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_detail_name_error;
      TextView tvActivityPaymentDetailNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentDetailNameError == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_detail_name_hint;
      TextView tvActivityPaymentDetailNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentDetailNameHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_detail_number_error;
      TextView tvActivityPaymentDetailNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentDetailNumberError == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_detail_number_hint;
      TextView tvActivityPaymentDetailNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentDetailNumberHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_detail_pay;
      TextView tvActivityPaymentDetailPay = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentDetailPay == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_detail_remark_error;
      TextView tvActivityPaymentDetailRemarkError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentDetailRemarkError == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_detail_remark_hint;
      TextView tvActivityPaymentDetailRemarkHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentDetailRemarkHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_detail_swift_error;
      TextView tvActivityPaymentDetailSwiftError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentDetailSwiftError == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_detail_swift_hint;
      TextView tvActivityPaymentDetailSwiftHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentDetailSwiftHint == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null; the arguments follow the
      // constructor's parameter order, so reordering one list means reordering the other.
      return new ActivityPaymentDetailBinding((ScrollView) rootView,
          btnActivityPaymentDetailSure, etActivityPaymentDetailAmount, etActivityPaymentDetailName,
          etActivityPaymentDetailNumber, etActivityPaymentDetailRemark, etActivityPaymentDetailSwift,
          imgActivityPaymentDetailCurrency, layoutActivityPaymentDetailCollection,
          layoutActivityPaymentDetailCurrency, layoutActivityPaymentDetailCurrencyType,
          layoutActivityPaymentDetailInput, layoutActivityPaymentDetailOut,
          tvActivityPaymentDetailCollection, tvActivityPaymentDetailCurrency,
          tvActivityPaymentDetailNameError, tvActivityPaymentDetailNameHint,
          tvActivityPaymentDetailNumberError, tvActivityPaymentDetailNumberHint,
          tvActivityPaymentDetailPay, tvActivityPaymentDetailRemarkError,
          tvActivityPaymentDetailRemarkHint, tvActivityPaymentDetailSwiftError,
          tvActivityPaymentDetailSwiftHint);
    }
    // getResources().getResourceName turns the integer id into its full name, in the form
    // package:type/entry, so the message is readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind, and any inflate that called it, without returning a binding, so
    // callers never receive a partially filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
