/*
 * Holds typed references to the views of one screen layout whose root is a ScrollView, so callers
 * reach its button, four text inputs, four LinearLayouts and eight hint and error labels through
 * fields instead of repeated lookups. Control runs from inflate to bind to the private
 * constructor. The one-argument inflate delegates to the three-argument one, which inflates the
 * layout, optionally attaches it, and hands the root to bind. bind looks up each required child by
 * id, and either builds the binding or throws naming the first id it could not find. All fields
 * are final and set once, so the references never change after construction.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.brirotix.cash.R;

public final class ActivityReturnBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ScrollView. getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field here it is non-null, because bind throws before construction if any
   * lookup returns null.
   */
  @NonNull
  public final AppCompatButton btnActivityPaymentDetailSure;

  /**
   * The four inputs are Material TextInputEditText views. Field order here matches both the
   * constructor parameter order and the lookup order in bind.
   */
  @NonNull
  public final TextInputEditText etActivityPaymentDetailCase;

  @NonNull
  public final TextInputEditText etActivityPaymentDetailName;

  @NonNull
  public final TextInputEditText etActivityPaymentDetailNumber;

  @NonNull
  public final TextInputEditText etActivityPaymentDetailRemark;

  /**
   * Four containers found inside the root by id. The root itself is not among them.
   */
  @NonNull
  public final LinearLayout layoutActivityPaymentDetailInput;

  @NonNull
  public final LinearLayout layoutReturnCaseId;

  @NonNull
  public final LinearLayout layoutReturnNote;

  @NonNull
  public final LinearLayout layoutReturnSubmit;

  /**
   * Each input has a hint label and an error label, eight TextViews in all, each looked up by its
   * own id.
   */
  @NonNull
  public final TextView tvActivityPaymentDetailCaseError;

  @NonNull
  public final TextView tvActivityPaymentDetailCaseHint;

  @NonNull
  public final TextView tvActivityPaymentDetailNameError;

  @NonNull
  public final TextView tvActivityPaymentDetailNameHint;

  @NonNull
  public final TextView tvActivityPaymentDetailNumberError;

  @NonNull
  public final TextView tvActivityPaymentDetailNumberHint;

  @NonNull
  public final TextView tvActivityPaymentDetailRemarkError;

  @NonNull
  public final TextView tvActivityPaymentDetailRemarkHint;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null. The constructor only stores references.
   */
  private ActivityReturnBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityPaymentDetailSure,
      @NonNull TextInputEditText etActivityPaymentDetailCase,
      @NonNull TextInputEditText etActivityPaymentDetailName,
      @NonNull TextInputEditText etActivityPaymentDetailNumber,
      @NonNull TextInputEditText etActivityPaymentDetailRemark,
      @NonNull LinearLayout layoutActivityPaymentDetailInput,
      @NonNull LinearLayout layoutReturnCaseId, @NonNull LinearLayout layoutReturnNote,
      @NonNull LinearLayout layoutReturnSubmit, @NonNull TextView tvActivityPaymentDetailCaseError,
      @NonNull TextView tvActivityPaymentDetailCaseHint,
      @NonNull TextView tvActivityPaymentDetailNameError,
      @NonNull TextView tvActivityPaymentDetailNameHint,
      @NonNull TextView tvActivityPaymentDetailNumberError,
      @NonNull TextView tvActivityPaymentDetailNumberHint,
      @NonNull TextView tvActivityPaymentDetailRemarkError,
      @NonNull TextView tvActivityPaymentDetailRemarkHint) {
    this.rootView = rootView;
    this.btnActivityPaymentDetailSure = btnActivityPaymentDetailSure;
    this.etActivityPaymentDetailCase = etActivityPaymentDetailCase;
    this.etActivityPaymentDetailName = etActivityPaymentDetailName;
    this.etActivityPaymentDetailNumber = etActivityPaymentDetailNumber;
    this.etActivityPaymentDetailRemark = etActivityPaymentDetailRemark;
    this.layoutActivityPaymentDetailInput = layoutActivityPaymentDetailInput;
    this.layoutReturnCaseId = layoutReturnCaseId;
    this.layoutReturnNote = layoutReturnNote;
    this.layoutReturnSubmit = layoutReturnSubmit;
    this.tvActivityPaymentDetailCaseError = tvActivityPaymentDetailCaseError;
    this.tvActivityPaymentDetailCaseHint = tvActivityPaymentDetailCaseHint;
    this.tvActivityPaymentDetailNameError = tvActivityPaymentDetailNameError;
    this.tvActivityPaymentDetailNameHint = tvActivityPaymentDetailNameHint;
    this.tvActivityPaymentDetailNumberError = tvActivityPaymentDetailNumberError;
    this.tvActivityPaymentDetailNumberHint = tvActivityPaymentDetailNumberHint;
    this.tvActivityPaymentDetailRemarkError = tvActivityPaymentDetailRemarkError;
    this.tvActivityPaymentDetailRemarkHint = tvActivityPaymentDetailRemarkHint;
  }

  /**
   * Returns the same ScrollView passed to bind, narrowed from the View return type that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attachment, so the root gets no
   * LayoutParams from a container.
   */
  @NonNull
  public static ActivityReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so parent only supplies LayoutParams. When
   * attachToParent is true, the root is added afterward, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams suited to the parent's type even though
    // the view is not attached yet.
    View root = inflater.inflate(R.layout.activity_return, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, and throws if the layout lacks any required
    // id.
    return bind(root);
  }

  /**
   * Works on an already inflated tree. rootView must be the layout's ScrollView root, or the cast
   * in the return statement throws ClassCastException.
   */
  @NonNull
  public static ActivityReturnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break. The
    // only normal exit is the return inside the block, so the lines after it run only on failure.
    missingId: {
      // Each step writes id before its lookup, so that after a break id still holds the id whose
      // lookup failed.
      id = R.id.btn_activity_payment_detail_sure;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // A view with the id but an unrelated class fails with ClassCastException at this
      // assignment.
      AppCompatButton btnActivityPaymentDetailSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityPaymentDetailSure == null) {
        break missingId;
      }

      id = R.id.et_activity_payment_detail_case;
      TextInputEditText etActivityPaymentDetailCase = ViewBindings.findChildViewById(rootView, id);
      if (etActivityPaymentDetailCase == null) {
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

      id = R.id.layout_activity_payment_detail_input;
      LinearLayout layoutActivityPaymentDetailInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityPaymentDetailInput == null) {
        break missingId;
      }

      id = R.id.layout_return_case_id;
      LinearLayout layoutReturnCaseId = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnCaseId == null) {
        break missingId;
      }

      id = R.id.layout_return_note;
      LinearLayout layoutReturnNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnNote == null) {
        break missingId;
      }

      id = R.id.layout_return_submit;
      LinearLayout layoutReturnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnSubmit == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_detail_case_error;
      TextView tvActivityPaymentDetailCaseError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentDetailCaseError == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_detail_case_hint;
      TextView tvActivityPaymentDetailCaseHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentDetailCaseHint == null) {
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

      // Reached only when all seventeen lookups succeeded. Several arguments share a type, so a
      // swapped position would still compile and would silently bind the wrong view.
      return new ActivityReturnBinding((ScrollView) rootView, btnActivityPaymentDetailSure,
          etActivityPaymentDetailCase, etActivityPaymentDetailName, etActivityPaymentDetailNumber,
          etActivityPaymentDetailRemark, layoutActivityPaymentDetailInput, layoutReturnCaseId,
          layoutReturnNote, layoutReturnSubmit, tvActivityPaymentDetailCaseError,
          tvActivityPaymentDetailCaseHint, tvActivityPaymentDetailNameError,
          tvActivityPaymentDetailNameHint, tvActivityPaymentDetailNumberError,
          tvActivityPaymentDetailNumberHint, tvActivityPaymentDetailRemarkError,
          tvActivityPaymentDetailRemarkHint);
    }
    // Turns the numeric id into its full resource name. For example, if the third lookup failed,
    // id holds R.id.et_activity_payment_detail_name and the message ends with that name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here with a descriptive message instead of as a null field used
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
