/*
 * Holds direct references to the views of the activity_open_account_eu_card_info layout: a
 * ScrollView root with a next button and a number input field. It also holds text views for the
 * number and for two periods, each with its own error view and hint view. The inflate methods
 * inflate the layout and pass the root to bind, and bind can also be called on a root inflated
 * elsewhere. bind checks the ten views one after another and hands the first absent one to
 * throwMissing, which turns its ID into a resource name and throws. The class keeps no state
 * beyond the final view references.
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
 * Only bind can construct an instance, so every public field refers to a view that was found under
 * the root.
 */
public final class ActivityOpenAccountEuCardInfoBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Each field matches the resource ID with the same words in snake case, and bind fills them in
     * the order they are declared here.
     */
    @NonNull public final AppCompatButton btnActivityPassportInputNext;
    @NonNull public final TextInputEditText etActivityPassportInputNumber;
    @NonNull public final TextView tvActivityPassportInputNumberError;
    @NonNull public final TextView tvActivityPassportInputNumberHint;
    @NonNull public final TextView tvActivityPassportInputOpenPeriod;
    @NonNull public final TextView tvActivityPassportInputOpenPeriodError;
    @NonNull public final TextView tvActivityPassportInputOpenPeriodHint;
    @NonNull public final TextView tvActivityPassportInputValidityPeriod;
    @NonNull public final TextView tvActivityPassportInputValidityPeriodError;
    @NonNull public final TextView tvActivityPassportInputValidityPeriodHint;

    private ActivityOpenAccountEuCardInfoBinding(
            @NonNull ScrollView rootView,
            @NonNull AppCompatButton btnActivityPassportInputNext,
            @NonNull TextInputEditText etActivityPassportInputNumber,
            @NonNull TextView tvActivityPassportInputNumberError,
            @NonNull TextView tvActivityPassportInputNumberHint,
            @NonNull TextView tvActivityPassportInputOpenPeriod,
            @NonNull TextView tvActivityPassportInputOpenPeriodError,
            @NonNull TextView tvActivityPassportInputOpenPeriodHint,
            @NonNull TextView tvActivityPassportInputValidityPeriod,
            @NonNull TextView tvActivityPassportInputValidityPeriodError,
            @NonNull TextView tvActivityPassportInputValidityPeriodHint) {
        this.rootView = rootView;
        this.btnActivityPassportInputNext = btnActivityPassportInputNext;
        this.etActivityPassportInputNumber = etActivityPassportInputNumber;
        this.tvActivityPassportInputNumberError = tvActivityPassportInputNumberError;
        this.tvActivityPassportInputNumberHint = tvActivityPassportInputNumberHint;
        this.tvActivityPassportInputOpenPeriod = tvActivityPassportInputOpenPeriod;
        this.tvActivityPassportInputOpenPeriodError = tvActivityPassportInputOpenPeriodError;
        this.tvActivityPassportInputOpenPeriodHint = tvActivityPassportInputOpenPeriodHint;
        this.tvActivityPassportInputValidityPeriod = tvActivityPassportInputValidityPeriod;
        this.tvActivityPassportInputValidityPeriodError = tvActivityPassportInputValidityPeriodError;
        this.tvActivityPassportInputValidityPeriodHint = tvActivityPassportInputValidityPeriodHint;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpenAccountEuCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenAccountEuCardInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach; when attachToParent is true the root is added
        // with addView instead, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_open_account_eu_card_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpenAccountEuCardInfoBinding bind(@NonNull View rootView) {
        // id holds the ID of the current lookup and is the value passed to throwMissing if that
        // lookup returns null.
        int id;

        // The lookup order decides which ID is reported when several views are absent, because
        // only the first missing one reaches throwMissing. Example: with both the number field and
        // the validity hint absent, the message names et_activity_passport_input_number.
        id = R.id.btn_activity_passport_input_next;
        AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
        // throwMissing never returns normally, so returning its result ends bind here and the
        // later lookups do not run.
        if (btnNext == null) { return throwMissing(rootView, id); }

        id = R.id.et_activity_passport_input_number;
        TextInputEditText etNumber = ViewBindings.findChildViewById(rootView, id);
        if (etNumber == null) { return throwMissing(rootView, id); }

        id = R.id.tv_activity_passport_input_number_error;
        TextView tvNumberError = ViewBindings.findChildViewById(rootView, id);
        if (tvNumberError == null) { return throwMissing(rootView, id); }

        id = R.id.tv_activity_passport_input_number_hint;
        TextView tvNumberHint = ViewBindings.findChildViewById(rootView, id);
        if (tvNumberHint == null) { return throwMissing(rootView, id); }

        id = R.id.tv_activity_passport_input_open_period;
        TextView tvOpenPeriod = ViewBindings.findChildViewById(rootView, id);
        if (tvOpenPeriod == null) { return throwMissing(rootView, id); }

        id = R.id.tv_activity_passport_input_open_period_error;
        TextView tvOpenPeriodError = ViewBindings.findChildViewById(rootView, id);
        if (tvOpenPeriodError == null) { return throwMissing(rootView, id); }

        id = R.id.tv_activity_passport_input_open_period_hint;
        TextView tvOpenPeriodHint = ViewBindings.findChildViewById(rootView, id);
        if (tvOpenPeriodHint == null) { return throwMissing(rootView, id); }

        id = R.id.tv_activity_passport_input_validity_period;
        TextView tvValidityPeriod = ViewBindings.findChildViewById(rootView, id);
        if (tvValidityPeriod == null) { return throwMissing(rootView, id); }

        id = R.id.tv_activity_passport_input_validity_period_error;
        TextView tvValidityPeriodError = ViewBindings.findChildViewById(rootView, id);
        if (tvValidityPeriodError == null) { return throwMissing(rootView, id); }

        id = R.id.tv_activity_passport_input_validity_period_hint;
        TextView tvValidityPeriodHint = ViewBindings.findChildViewById(rootView, id);
        if (tvValidityPeriodHint == null) { return throwMissing(rootView, id); }

        // Reached only after all ten lookups returned views; the cast throws ClassCastException if
        // the root is not a ScrollView.
        return new ActivityOpenAccountEuCardInfoBinding(
                (ScrollView) rootView,
                btnNext,
                etNumber,
                tvNumberError,
                tvNumberHint,
                tvOpenPeriod,
                tvOpenPeriodError,
                tvOpenPeriodHint,
                tvValidityPeriod,
                tvValidityPeriodError,
                tvValidityPeriodHint);
    }

    /**
     * Declared with the binding as its return type so that bind can write return throwMissing(...)
     * on each failed lookup and the compiler treats that branch as leaving the method; it always
     * throws.
     */
    @NonNull
    private static ActivityOpenAccountEuCardInfoBinding throwMissing(@NonNull View rootView, int id) {
        // getResourceName resolves the ID to its package:type/entry form, such as
        // com.brirotix.cash:id/tv_activity_passport_input_open_period, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
