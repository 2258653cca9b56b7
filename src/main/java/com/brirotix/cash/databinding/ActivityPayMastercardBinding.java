/*
 * Binds the fourteen views of the activity_pay_mastercard layout, with its card number, date and
 * CVV entries, to final fields so callers can reach them directly. Both inflate overloads inflate
 * the layout and pass its root to bind, and bind can also be called on a view inflated elsewhere.
 * bind looks each view up by resource ID in declaration order and throws a NullPointerException
 * naming the first one it cannot find, so any returned binding has every field non-null. getRoot
 * returns the ScrollView at the top of the layout.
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

import com.google.android.material.textfield.TextInputEditText;
import com.brirotix.cash.R;

/**
 * Public final fields give direct, unchanging references to the views; the only instances come
 * from bind through the private constructor.
 */
public final class ActivityPayMastercardBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * The confirm button; bind guarantees it exists before any binding is handed out.
     */
    @NonNull
    public final AppCompatButton btnActivityPayServiceFeePaySure;

    /**
     * CVV and number entries are TextInputEditText, so callers can use its API on them without a
     * cast.
     */
    @NonNull
    public final TextInputEditText etActivityPayServiceFeePayCvv;

    /**
     * Despite its et prefix this field is typed TextView, matching the lookup in bind, so only the
     * TextView API is available on the date entry through this binding.
     */
    @NonNull
    public final TextView etActivityPayServiceFeePayDate;

    @NonNull
    public final TextInputEditText etActivityPayServiceFeePayNumber;

    /**
     * Amount and card type are shown in plain TextViews, not edit fields.
     */
    @NonNull
    public final TextView tvActivityPayServiceFeePayAmount;

    @NonNull
    public final TextView tvActivityPayServiceFeePayCardType;

    /**
     * Each entry has its own Error and Hint TextView; this class never changes their text or
     * visibility, which is left to the caller.
     */
    @NonNull
    public final TextView tvActivityPayServiceFeePayCardTypeError;

    @NonNull
    public final TextView tvActivityPayServiceFeePayCardTypeHint;

    @NonNull
    public final TextView tvActivityPayServiceFeePayCvvError;

    @NonNull
    public final TextView tvActivityPayServiceFeePayCvvHint;

    @NonNull
    public final TextView tvActivityPayServiceFeePayDateError;

    @NonNull
    public final TextView tvActivityPayServiceFeePayDateHint;

    @NonNull
    public final TextView tvActivityPayServiceFeePayNumberError;

    @NonNull
    public final TextView tvActivityPayServiceFeePayNumberHint;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; this constructor only stores them.
     */
    private ActivityPayMastercardBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatButton btnActivityPayServiceFeePaySure,
            @NonNull TextInputEditText etActivityPayServiceFeePayCvv,
            @NonNull TextView etActivityPayServiceFeePayDate,
            @NonNull TextInputEditText etActivityPayServiceFeePayNumber,
            @NonNull TextView tvActivityPayServiceFeePayAmount,
            @NonNull TextView tvActivityPayServiceFeePayCardType,
            @NonNull TextView tvActivityPayServiceFeePayCardTypeError,
            @NonNull TextView tvActivityPayServiceFeePayCardTypeHint,
            @NonNull TextView tvActivityPayServiceFeePayCvvError,
            @NonNull TextView tvActivityPayServiceFeePayCvvHint,
            @NonNull TextView tvActivityPayServiceFeePayDateError,
            @NonNull TextView tvActivityPayServiceFeePayDateHint,
            @NonNull TextView tvActivityPayServiceFeePayNumberError,
            @NonNull TextView tvActivityPayServiceFeePayNumberHint) {
        this.rootView = rootView;
        this.btnActivityPayServiceFeePaySure = btnActivityPayServiceFeePaySure;
        this.etActivityPayServiceFeePayCvv = etActivityPayServiceFeePayCvv;
        this.etActivityPayServiceFeePayDate = etActivityPayServiceFeePayDate;
        this.etActivityPayServiceFeePayNumber = etActivityPayServiceFeePayNumber;
        this.tvActivityPayServiceFeePayAmount = tvActivityPayServiceFeePayAmount;
        this.tvActivityPayServiceFeePayCardType = tvActivityPayServiceFeePayCardType;
        this.tvActivityPayServiceFeePayCardTypeError = tvActivityPayServiceFeePayCardTypeError;
        this.tvActivityPayServiceFeePayCardTypeHint = tvActivityPayServiceFeePayCardTypeHint;
        this.tvActivityPayServiceFeePayCvvError = tvActivityPayServiceFeePayCvvError;
        this.tvActivityPayServiceFeePayCvvHint = tvActivityPayServiceFeePayCvvHint;
        this.tvActivityPayServiceFeePayDateError = tvActivityPayServiceFeePayDateError;
        this.tvActivityPayServiceFeePayDateHint = tvActivityPayServiceFeePayDateHint;
        this.tvActivityPayServiceFeePayNumberError = tvActivityPayServiceFeePayNumberError;
        this.tvActivityPayServiceFeePayNumberHint = tvActivityPayServiceFeePayNumberHint;
    }

    /**
     * Returns the ScrollView given to bind, already cast there from View.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching; the caller attaches getRoot itself.
     */
    @NonNull
    public static ActivityPayMastercardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since parent.addView is called on it.
     */
    @NonNull
    public static ActivityPayMastercardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout root itself, which bind
        // needs; parent is passed only so the root gets matching layout params.
        View root = inflater.inflate(R.layout.activity_pay_mastercard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if a required view is missing, so no partly filled binding escapes.
        return bind(root);
    }

    /**
     * rootView must be this layout's ScrollView root, or the cast in the final constructor call
     * throws ClassCastException.
     */
    @NonNull
    public static ActivityPayMastercardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup and left unchanged by the break, so after the labeled block
        // it holds the ID of the first view that could not be found.
        missingId: {
            id = R.id.btn_activity_pay_service_fee_pay_sure;
            // findChildViewById returns null when no descendant of rootView has the ID; its
            // generic result is cast to the declared type, so a view of another class under this
            // ID throws ClassCastException here.
            AppCompatButton btnActivityPayServiceFeePaySure = ViewBindings.findChildViewById(rootView, id);
            if (btnActivityPayServiceFeePaySure == null) {
                break missingId;
            }

            id = R.id.et_activity_pay_service_fee_pay_cvv;
            TextInputEditText etActivityPayServiceFeePayCvv = ViewBindings.findChildViewById(rootView, id);
            if (etActivityPayServiceFeePayCvv == null) {
                break missingId;
            }

            id = R.id.et_activity_pay_service_fee_pay_date;
            // Looked up as a TextView, so any TextView subclass placed under this ID in the layout
            // binds successfully.
            TextView etActivityPayServiceFeePayDate = ViewBindings.findChildViewById(rootView, id);
            if (etActivityPayServiceFeePayDate == null) {
                break missingId;
            }

            id = R.id.et_activity_pay_service_fee_pay_number;
            TextInputEditText etActivityPayServiceFeePayNumber = ViewBindings.findChildViewById(rootView, id);
            if (etActivityPayServiceFeePayNumber == null) {
                break missingId;
            }

            id = R.id.tv_activity_pay_service_fee_pay_amount;
            TextView tvActivityPayServiceFeePayAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPayServiceFeePayAmount == null) {
                break missingId;
            }

            id = R.id.tv_activity_pay_service_fee_pay_card_type;
            TextView tvActivityPayServiceFeePayCardType = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPayServiceFeePayCardType == null) {
                break missingId;
            }

            id = R.id.tv_activity_pay_service_fee_pay_card_type_error;
            TextView tvActivityPayServiceFeePayCardTypeError = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPayServiceFeePayCardTypeError == null) {
                break missingId;
            }

            id = R.id.tv_activity_pay_service_fee_pay_card_type_hint;
            TextView tvActivityPayServiceFeePayCardTypeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPayServiceFeePayCardTypeHint == null) {
                break missingId;
            }

            id = R.id.tv_activity_pay_service_fee_pay_cvv_error;
            TextView tvActivityPayServiceFeePayCvvError = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPayServiceFeePayCvvError == null) {
                break missingId;
            }

            id = R.id.tv_activity_pay_service_fee_pay_cvv_hint;
            TextView tvActivityPayServiceFeePayCvvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPayServiceFeePayCvvHint == null) {
                break missingId;
            }

            id = R.id.tv_activity_pay_service_fee_pay_date_error;
            TextView tvActivityPayServiceFeePayDateError = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPayServiceFeePayDateError == null) {
                break missingId;
            }

            id = R.id.tv_activity_pay_service_fee_pay_date_hint;
            TextView tvActivityPayServiceFeePayDateHint = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPayServiceFeePayDateHint == null) {
                break missingId;
            }

            id = R.id.tv_activity_pay_service_fee_pay_number_error;
            TextView tvActivityPayServiceFeePayNumberError = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPayServiceFeePayNumberError == null) {
                break missingId;
            }

            id = R.id.tv_activity_pay_service_fee_pay_number_hint;
            TextView tvActivityPayServiceFeePayNumberHint = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPayServiceFeePayNumberHint == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeeded; arguments must follow the
            // constructor's parameter order, since many are TextViews and a swap would still
            // compile.
            return new ActivityPayMastercardBinding((ScrollView) rootView, btnActivityPayServiceFeePaySure,
                    etActivityPayServiceFeePayCvv, etActivityPayServiceFeePayDate, etActivityPayServiceFeePayNumber,
                    tvActivityPayServiceFeePayAmount, tvActivityPayServiceFeePayCardType,
                    tvActivityPayServiceFeePayCardTypeError, tvActivityPayServiceFeePayCardTypeHint,
                    tvActivityPayServiceFeePayCvvError, tvActivityPayServiceFeePayCvvHint,
                    tvActivityPayServiceFeePayDateError, tvActivityPayServiceFeePayDateHint,
                    tvActivityPayServiceFeePayNumberError, tvActivityPayServiceFeePayNumberHint);
        }
        // Converts the numeric ID into its package:type/entry resource name for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a layout without the CVV field breaks out with id set to
        // R.id.et_activity_pay_service_fee_pay_cvv and fails here with that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
