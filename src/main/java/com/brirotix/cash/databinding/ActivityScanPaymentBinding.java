/*
 * Holds typed references to the views of a ScrollView-rooted layout: a button, a plain EditText, a
 * TextInputEditText, an ImageView, four LinearLayouts and five TextViews. The one-argument inflate
 * delegates to the three-argument one, which inflates the layout, optionally attaches it to the
 * given parent, and passes the root to bind. bind looks up each child by id in a fixed order. It
 * either builds the binding through the private constructor or throws a NullPointerException
 * naming the first id it could not find. Fields are final, so a binding keeps the views found at
 * bind time.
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

public final class ActivityScanPaymentBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ScrollView and returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityScanPaymentSure;

  /**
   * Declared as a plain EditText, unlike the remark field. A subclass of EditText in the layout
   * still binds, but an unrelated class fails the cast in bind.
   */
  @NonNull
  public final EditText etActivityScanPaymentAmount;

  /**
   * Material input whose error and hint labels are the two remark TextViews below.
   */
  @NonNull
  public final TextInputEditText etActivityScanPaymentRemark;

  @NonNull
  public final ImageView imgActivityScanPaymentCurrency;

  /**
   * Four containers looked up by id inside the root. None of them is the root.
   */
  @NonNull
  public final LinearLayout layoutActivityScanPaymentCollection;

  @NonNull
  public final LinearLayout layoutActivityScanPaymentCurrency;

  @NonNull
  public final LinearLayout layoutActivityScanPaymentCurrencyType;

  @NonNull
  public final LinearLayout layoutActivityScanPaymentOut;

  /**
   * Five labels, each found by its own id. Like the other public fields, they are never null once
   * the binding exists.
   */
  @NonNull
  public final TextView tvActivityScanPaymentCollection;

  @NonNull
  public final TextView tvActivityScanPaymentCurrency;

  @NonNull
  public final TextView tvActivityScanPaymentPay;

  @NonNull
  public final TextView tvActivityScanPaymentRemarkError;

  @NonNull
  public final TextView tvActivityScanPaymentRemarkHint;

  /**
   * Private, so bindings come only from bind, which has checked every argument against null. The
   * constructor only stores references.
   */
  private ActivityScanPaymentBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityScanPaymentSure,
      @NonNull EditText etActivityScanPaymentAmount,
      @NonNull TextInputEditText etActivityScanPaymentRemark,
      @NonNull ImageView imgActivityScanPaymentCurrency,
      @NonNull LinearLayout layoutActivityScanPaymentCollection,
      @NonNull LinearLayout layoutActivityScanPaymentCurrency,
      @NonNull LinearLayout layoutActivityScanPaymentCurrencyType,
      @NonNull LinearLayout layoutActivityScanPaymentOut,
      @NonNull TextView tvActivityScanPaymentCollection,
      @NonNull TextView tvActivityScanPaymentCurrency, @NonNull TextView tvActivityScanPaymentPay,
      @NonNull TextView tvActivityScanPaymentRemarkError,
      @NonNull TextView tvActivityScanPaymentRemarkHint) {
    this.rootView = rootView;
    this.btnActivityScanPaymentSure = btnActivityScanPaymentSure;
    this.etActivityScanPaymentAmount = etActivityScanPaymentAmount;
    this.etActivityScanPaymentRemark = etActivityScanPaymentRemark;
    this.imgActivityScanPaymentCurrency = imgActivityScanPaymentCurrency;
    this.layoutActivityScanPaymentCollection = layoutActivityScanPaymentCollection;
    this.layoutActivityScanPaymentCurrency = layoutActivityScanPaymentCurrency;
    this.layoutActivityScanPaymentCurrencyType = layoutActivityScanPaymentCurrencyType;
    this.layoutActivityScanPaymentOut = layoutActivityScanPaymentOut;
    this.tvActivityScanPaymentCollection = tvActivityScanPaymentCollection;
    this.tvActivityScanPaymentCurrency = tvActivityScanPaymentCurrency;
    this.tvActivityScanPaymentPay = tvActivityScanPaymentPay;
    this.tvActivityScanPaymentRemarkError = tvActivityScanPaymentRemarkError;
    this.tvActivityScanPaymentRemarkHint = tvActivityScanPaymentRemarkHint;
  }

  /**
   * Returns the same ScrollView passed to bind, narrowed from the View type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no LayoutParams from a
   * container.
   */
  @NonNull
  public static ActivityScanPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching. parent only shapes LayoutParams unless
   * attachToParent is true, in which case it must be non-null.
   */
  @NonNull
  public static ActivityScanPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater create LayoutParams matching the parent's type before the
    // view is attached.
    View root = inflater.inflate(R.layout.activity_scan_payment, parent, false);
    // Attachment is a separate addView call. A null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases and throws if any required id is absent from the inflated layout.
    return bind(root);
  }

  /**
   * rootView must be this layout's ScrollView root. Otherwise the cast in the return statement
   * throws ClassCastException even if every lookup succeeds.
   */
  @NonNull
  public static ActivityScanPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block. The return inside it is the only normal exit, so
    // the code after the block runs only on failure.
    missingId: {
      // id is assigned before each lookup so that after a break it names the view that was not
      // found.
      id = R.id.btn_activity_scan_payment_sure;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // result is cast to the declared type at this assignment.
      AppCompatButton btnActivityScanPaymentSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityScanPaymentSure == null) {
        break missingId;
      }

      id = R.id.et_activity_scan_payment_amount;
      EditText etActivityScanPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (etActivityScanPaymentAmount == null) {
        break missingId;
      }

      id = R.id.et_activity_scan_payment_remark;
      TextInputEditText etActivityScanPaymentRemark = ViewBindings.findChildViewById(rootView, id);
      if (etActivityScanPaymentRemark == null) {
        break missingId;
      }

      id = R.id.img_activity_scan_payment_currency;
      ImageView imgActivityScanPaymentCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityScanPaymentCurrency == null) {
        break missingId;
      }

      id = R.id.layout_activity_scan_payment_collection;
      LinearLayout layoutActivityScanPaymentCollection = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityScanPaymentCollection == null) {
        break missingId;
      }

      id = R.id.layout_activity_scan_payment_currency;
      LinearLayout layoutActivityScanPaymentCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityScanPaymentCurrency == null) {
        break missingId;
      }

      id = R.id.layout_activity_scan_payment_currency_type;
      LinearLayout layoutActivityScanPaymentCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityScanPaymentCurrencyType == null) {
        break missingId;
      }

      id = R.id.layout_activity_scan_payment_out;
      LinearLayout layoutActivityScanPaymentOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityScanPaymentOut == null) {
        break missingId;
      }

      id = R.id.tv_activity_scan_payment_collection;
      TextView tvActivityScanPaymentCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityScanPaymentCollection == null) {
        break missingId;
      }

      id = R.id.tv_activity_scan_payment_currency;
      TextView tvActivityScanPaymentCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityScanPaymentCurrency == null) {
        break missingId;
      }

      id = R.id.tv_activity_scan_payment_pay;
      TextView tvActivityScanPaymentPay = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityScanPaymentPay == null) {
        break missingId;
      }

      id = R.id.tv_activity_scan_payment_remark_error;
      TextView tvActivityScanPaymentRemarkError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityScanPaymentRemarkError == null) {
        break missingId;
      }

      id = R.id.tv_activity_scan_payment_remark_hint;
      TextView tvActivityScanPaymentRemarkHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityScanPaymentRemarkHint == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. Positions must follow the constructor's
      // parameter list, since views sharing a type could be swapped without a compile error.
      return new ActivityScanPaymentBinding((ScrollView) rootView, btnActivityScanPaymentSure,
          etActivityScanPaymentAmount, etActivityScanPaymentRemark, imgActivityScanPaymentCurrency,
          layoutActivityScanPaymentCollection, layoutActivityScanPaymentCurrency,
          layoutActivityScanPaymentCurrencyType, layoutActivityScanPaymentOut,
          tvActivityScanPaymentCollection, tvActivityScanPaymentCurrency, tvActivityScanPaymentPay,
          tvActivityScanPaymentRemarkError, tvActivityScanPaymentRemarkHint);
    }
    // For example, if the amount lookup failed, id holds R.id.et_activity_scan_payment_amount and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
