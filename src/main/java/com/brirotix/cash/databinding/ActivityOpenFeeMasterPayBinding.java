/*
 * Binds a card payment form whose root is a ScrollView, exposing 18 child views: a confirm button,
 * three TextInputEditText fields for CVV, name and number, a LinearLayout around the name row,
 * amount, card type and date TextViews, and a hint and an error TextView for each of card type,
 * CVV, date, name and number. inflate builds the tree from its layout resource and passes it to
 * bind. bind looks up every child by id in alphabetical order of id name and throws a
 * NullPointerException naming the first one missing. Only when all 18 are found does it cast the
 * root and call the private constructor, so every field of a returned binding is non-null.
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

public final class ActivityOpenFeeMasterPayBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Confirm button; it is found first, so a layout missing it reports this id ahead of any other
     * gap.
     */
    @NonNull
    public final AppCompatButton btnActivityRechargeMasterPaySure;

    /**
     * The three edit fields are Material TextInputEditText views, whose text is read through
     * getText as an Editable rather than a String.
     */
    @NonNull
    public final TextInputEditText etActivityRechargeMasterPayCvv;

    @NonNull
    public final TextInputEditText etActivityRechargeMasterPayName;

    @NonNull
    public final TextInputEditText etActivityRechargeMasterPayNumber;

    /**
     * Container of the name row; changing its visibility affects every view inside it, unlike
     * changing the name field alone.
     */
    @NonNull
    public final LinearLayout layoutActivityRechargeMasterPayName;

    /**
     * Amount is held in a plain TextView, so it is display text and not user input.
     */
    @NonNull
    public final TextView tvActivityRechargeMasterPayAmount;

    /**
     * Card type is shown in a TextView rather than an edit field, unlike CVV, name and number.
     */
    @NonNull
    public final TextView tvActivityRechargeMasterPayCardType;

    /**
     * Each of the five checked values, card type, CVV, date, name and number, has its own error
     * TextView and hint TextView as separate views.
     */
    @NonNull
    public final TextView tvActivityRechargeMasterPayCardTypeError;

    @NonNull
    public final TextView tvActivityRechargeMasterPayCardTypeHint;

    @NonNull
    public final TextView tvActivityRechargeMasterPayCvvError;

    @NonNull
    public final TextView tvActivityRechargeMasterPayCvvHint;

    /**
     * Date, like card type, is a TextView rather than an edit field, with its own hint and error
     * views below.
     */
    @NonNull
    public final TextView tvActivityRechargeMasterPayDate;

    @NonNull
    public final TextView tvActivityRechargeMasterPayDateError;

    @NonNull
    public final TextView tvActivityRechargeMasterPayDateHint;

    @NonNull
    public final TextView tvActivityRechargeMasterPayNameError;

    @NonNull
    public final TextView tvActivityRechargeMasterPayNameHint;

    @NonNull
    public final TextView tvActivityRechargeMasterPayNumberError;

    @NonNull
    public final TextView tvActivityRechargeMasterPayNumberHint;

    /**
     * Takes the root and all 18 children in the same order bind passes them; swapping two
     * parameters of the same type, such as two TextViews, would still compile but bind each field
     * to the wrong view.
     */
    private ActivityOpenFeeMasterPayBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatButton btnActivityRechargeMasterPaySure,
            @NonNull TextInputEditText etActivityRechargeMasterPayCvv,
            @NonNull TextInputEditText etActivityRechargeMasterPayName,
            @NonNull TextInputEditText etActivityRechargeMasterPayNumber,
            @NonNull LinearLayout layoutActivityRechargeMasterPayName, @NonNull TextView tvActivityRechargeMasterPayAmount,
            @NonNull TextView tvActivityRechargeMasterPayCardType,
            @NonNull TextView tvActivityRechargeMasterPayCardTypeError,
            @NonNull TextView tvActivityRechargeMasterPayCardTypeHint,
            @NonNull TextView tvActivityRechargeMasterPayCvvError,
            @NonNull TextView tvActivityRechargeMasterPayCvvHint, @NonNull TextView tvActivityRechargeMasterPayDate,
            @NonNull TextView tvActivityRechargeMasterPayDateError,
            @NonNull TextView tvActivityRechargeMasterPayDateHint,
            @NonNull TextView tvActivityRechargeMasterPayNameError,
            @NonNull TextView tvActivityRechargeMasterPayNameHint,
            @NonNull TextView tvActivityRechargeMasterPayNumberError,
            @NonNull TextView tvActivityRechargeMasterPayNumberHint) {
        // Each field is assigned once here and is final, so a binding keeps pointing at the views
        // of the tree it was built from.
        this.rootView = rootView;
        this.btnActivityRechargeMasterPaySure = btnActivityRechargeMasterPaySure;
        this.etActivityRechargeMasterPayCvv = etActivityRechargeMasterPayCvv;
        this.etActivityRechargeMasterPayName = etActivityRechargeMasterPayName;
        this.etActivityRechargeMasterPayNumber = etActivityRechargeMasterPayNumber;
        this.layoutActivityRechargeMasterPayName = layoutActivityRechargeMasterPayName;
        this.tvActivityRechargeMasterPayAmount = tvActivityRechargeMasterPayAmount;
        this.tvActivityRechargeMasterPayCardType = tvActivityRechargeMasterPayCardType;
        this.tvActivityRechargeMasterPayCardTypeError = tvActivityRechargeMasterPayCardTypeError;
        this.tvActivityRechargeMasterPayCardTypeHint = tvActivityRechargeMasterPayCardTypeHint;
        this.tvActivityRechargeMasterPayCvvError = tvActivityRechargeMasterPayCvvError;
        this.tvActivityRechargeMasterPayCvvHint = tvActivityRechargeMasterPayCvvHint;
        this.tvActivityRechargeMasterPayDate = tvActivityRechargeMasterPayDate;
        this.tvActivityRechargeMasterPayDateError = tvActivityRechargeMasterPayDateError;
        this.tvActivityRechargeMasterPayDateHint = tvActivityRechargeMasterPayDateHint;
        this.tvActivityRechargeMasterPayNameError = tvActivityRechargeMasterPayNameError;
        this.tvActivityRechargeMasterPayNameHint = tvActivityRechargeMasterPayNameHint;
        this.tvActivityRechargeMasterPayNumberError = tvActivityRechargeMasterPayNumberError;
        this.tvActivityRechargeMasterPayNumberHint = tvActivityRechargeMasterPayNumberHint;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpenFeeMasterPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is detached and the caller must
        // place getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenFeeMasterPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's own root, which bind needs;
        // when attaching is asked for, the addView below does it, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.activity_open_fee_master_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpenFeeMasterPayBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        missingId: {
            // Lookups follow alphabetical order of id name, button, edit fields, layout, then the
            // TextViews, which decides which id is reported when several are missing.
            id = R.id.btn_activity_recharge_master_pay_sure;
            AppCompatButton btnActivityRechargeMasterPaySure = ViewBindings.findChildViewById(rootView, id);
            if (btnActivityRechargeMasterPaySure == null) {
                break missingId;
            }

            id = R.id.et_activity_recharge_master_pay_cvv;
            // The generic lookup's result is cast to the variable's type, so a view of another
            // type under this id fails with ClassCastException on this line rather than with the
            // missing-view message.
            TextInputEditText etActivityRechargeMasterPayCvv = ViewBindings.findChildViewById(rootView, id);
            if (etActivityRechargeMasterPayCvv == null) {
                break missingId;
            }

            id = R.id.et_activity_recharge_master_pay_name;
            TextInputEditText etActivityRechargeMasterPayName = ViewBindings.findChildViewById(rootView, id);
            if (etActivityRechargeMasterPayName == null) {
                break missingId;
            }

            id = R.id.et_activity_recharge_master_pay_number;
            TextInputEditText etActivityRechargeMasterPayNumber = ViewBindings.findChildViewById(rootView, id);
            if (etActivityRechargeMasterPayNumber == null) {
                break missingId;
            }

            // The name-row container is checked as its own required view, separate from the name
            // edit field inside it.
            id = R.id.layout_activity_recharge_master_pay_name;
            LinearLayout layoutActivityRechargeMasterPayName = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivityRechargeMasterPayName == null) {
                break missingId;
            }

            id = R.id.tv_activity_recharge_master_pay_amount;
            TextView tvActivityRechargeMasterPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityRechargeMasterPayAmount == null) {
                break missingId;
            }

            id = R.id.tv_activity_recharge_master_pay_card_type;
            TextView tvActivityRechargeMasterPayCardType = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityRechargeMasterPayCardType == null) {
                break missingId;
            }

            // Error and hint views are required like the inputs; a layout without any one of them
            // cannot be bound at all.
            id = R.id.tv_activity_recharge_master_pay_card_type_error;
            TextView tvActivityRechargeMasterPayCardTypeError = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityRechargeMasterPayCardTypeError == null) {
                break missingId;
            }

            id = R.id.tv_activity_recharge_master_pay_card_type_hint;
            TextView tvActivityRechargeMasterPayCardTypeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityRechargeMasterPayCardTypeHint == null) {
                break missingId;
            }

            id = R.id.tv_activity_recharge_master_pay_cvv_error;
            TextView tvActivityRechargeMasterPayCvvError = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityRechargeMasterPayCvvError == null) {
                break missingId;
            }

            id = R.id.tv_activity_recharge_master_pay_cvv_hint;
            TextView tvActivityRechargeMasterPayCvvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityRechargeMasterPayCvvHint == null) {
                break missingId;
            }

            id = R.id.tv_activity_recharge_master_pay_date;
            TextView tvActivityRechargeMasterPayDate = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityRechargeMasterPayDate == null) {
                break missingId;
            }

            id = R.id.tv_activity_recharge_master_pay_date_error;
            TextView tvActivityRechargeMasterPayDateError = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityRechargeMasterPayDateError == null) {
                break missingId;
            }

            id = R.id.tv_activity_recharge_master_pay_date_hint;
            TextView tvActivityRechargeMasterPayDateHint = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityRechargeMasterPayDateHint == null) {
                break missingId;
            }

            id = R.id.tv_activity_recharge_master_pay_name_error;
            TextView tvActivityRechargeMasterPayNameError = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityRechargeMasterPayNameError == null) {
                break missingId;
            }

            id = R.id.tv_activity_recharge_master_pay_name_hint;
            TextView tvActivityRechargeMasterPayNameHint = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityRechargeMasterPayNameHint == null) {
                break missingId;
            }

            id = R.id.tv_activity_recharge_master_pay_number_error;
            TextView tvActivityRechargeMasterPayNumberError = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityRechargeMasterPayNumberError == null) {
                break missingId;
            }

            // Last lookup; getting past it means all 18 children exist under this root.
            id = R.id.tv_activity_recharge_master_pay_number_hint;
            TextView tvActivityRechargeMasterPayNumberHint = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityRechargeMasterPayNumberHint == null) {
                break missingId;
            }

            // The root is cast to ScrollView only now, so a root of another type throws
            // ClassCastException after every child was found.
            return new ActivityOpenFeeMasterPayBinding((ScrollView) rootView, btnActivityRechargeMasterPaySure,
                    etActivityRechargeMasterPayCvv, etActivityRechargeMasterPayName, etActivityRechargeMasterPayNumber,
                    layoutActivityRechargeMasterPayName, tvActivityRechargeMasterPayAmount,
                    tvActivityRechargeMasterPayCardType, tvActivityRechargeMasterPayCardTypeError,
                    tvActivityRechargeMasterPayCardTypeHint, tvActivityRechargeMasterPayCvvError,
                    tvActivityRechargeMasterPayCvvHint, tvActivityRechargeMasterPayDate,
                    tvActivityRechargeMasterPayDateError, tvActivityRechargeMasterPayDateHint,
                    tvActivityRechargeMasterPayNameError, tvActivityRechargeMasterPayNameHint,
                    tvActivityRechargeMasterPayNumberError, tvActivityRechargeMasterPayNumberHint);
        }
        // Reached only through a break, when id holds the id whose lookup returned null;
        // getResourceName turns it into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
