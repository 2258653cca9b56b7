/*
 * Binds the views of the activity_passport_input layout to typed, final fields so callers can
 * reach them without their own findViewById calls. Callers either inflate the layout through one
 * of the two inflate overloads, which both end in bind, or pass an already inflated view straight
 * to bind. bind looks up twenty child views by resource ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find, so any binding it returns has every
 * field set. The ScrollView at the top of the layout is kept privately and handed out through
 * getRoot, the view a caller attaches to the screen.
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

/**
 * Implements ViewBinding so generic code can call getRoot without knowing this layout; every view
 * field is public and final, so a binding never changes which views it points at after
 * construction.
 */
public final class ActivityPassportInputBinding implements ViewBinding {
    /**
     * Root of the inflated layout, reached through getRoot, whose return type narrows the
     * ViewBinding contract from View to ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatButton btnActivityPassportInputNext;

    /**
     * The three text inputs are typed as TextInputEditText, so callers can use its API without a
     * cast; bind looks their IDs up in the same order as these declarations.
     */
    @NonNull
    public final TextInputEditText etActivityPassportInputGivenName;

    @NonNull
    public final TextInputEditText etActivityPassportInputName;

    @NonNull
    public final TextInputEditText etActivityPassportInputNumber;

    /**
     * Container for the birth entry, held as a LinearLayout, while the text of that entry sits in
     * the separate tvActivityPassportInputBirth view below.
     */
    @NonNull
    public final LinearLayout layoutActivityPassportInputBirth;

    @NonNull
    public final TextView tvActivityPassportInputBirth;

    /**
     * Each entry has its own Error and Hint TextView; they are separate views, and nothing in this
     * class shows, hides or fills them, so that is left to the caller.
     */
    @NonNull
    public final TextView tvActivityPassportInputBirthError;

    @NonNull
    public final TextView tvActivityPassportInputBirthHint;

    @NonNull
    public final TextView tvActivityPassportInputGivenNameError;

    @NonNull
    public final TextView tvActivityPassportInputGivenNameHint;

    @NonNull
    public final TextView tvActivityPassportInputNameError;

    @NonNull
    public final TextView tvActivityPassportInputNameHint;

    @NonNull
    public final TextView tvActivityPassportInputNumberError;

    @NonNull
    public final TextView tvActivityPassportInputNumberHint;

    /**
     * The open period and validity period values are plain TextViews rather than edit texts, so
     * only the TextView API is available on them through this binding.
     */
    @NonNull
    public final TextView tvActivityPassportInputOpenPeriod;

    @NonNull
    public final TextView tvActivityPassportInputOpenPeriodError;

    @NonNull
    public final TextView tvActivityPassportInputOpenPeriodHint;

    @NonNull
    public final TextView tvActivityPassportInputValidityPeriod;

    @NonNull
    public final TextView tvActivityPassportInputValidityPeriodError;

    @NonNull
    public final TextView tvActivityPassportInputValidityPeriodHint;

    /**
     * Private, so the only way to get an instance is through bind, which passes views it has
     * already checked for null; the constructor itself stores each argument without checking it.
     */
    private ActivityPassportInputBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatButton btnActivityPassportInputNext,
            @NonNull TextInputEditText etActivityPassportInputGivenName,
            @NonNull TextInputEditText etActivityPassportInputName,
            @NonNull TextInputEditText etActivityPassportInputNumber,
            @NonNull LinearLayout layoutActivityPassportInputBirth,
            @NonNull TextView tvActivityPassportInputBirth,
            @NonNull TextView tvActivityPassportInputBirthError,
            @NonNull TextView tvActivityPassportInputBirthHint,
            @NonNull TextView tvActivityPassportInputGivenNameError,
            @NonNull TextView tvActivityPassportInputGivenNameHint,
            @NonNull TextView tvActivityPassportInputNameError,
            @NonNull TextView tvActivityPassportInputNameHint,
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
        this.etActivityPassportInputGivenName = etActivityPassportInputGivenName;
        this.etActivityPassportInputName = etActivityPassportInputName;
        this.etActivityPassportInputNumber = etActivityPassportInputNumber;
        this.layoutActivityPassportInputBirth = layoutActivityPassportInputBirth;
        this.tvActivityPassportInputBirth = tvActivityPassportInputBirth;
        this.tvActivityPassportInputBirthError = tvActivityPassportInputBirthError;
        this.tvActivityPassportInputBirthHint = tvActivityPassportInputBirthHint;
        this.tvActivityPassportInputGivenNameError = tvActivityPassportInputGivenNameError;
        this.tvActivityPassportInputGivenNameHint = tvActivityPassportInputGivenNameHint;
        this.tvActivityPassportInputNameError = tvActivityPassportInputNameError;
        this.tvActivityPassportInputNameHint = tvActivityPassportInputNameHint;
        this.tvActivityPassportInputNumberError = tvActivityPassportInputNumberError;
        this.tvActivityPassportInputNumberHint = tvActivityPassportInputNumberHint;
        this.tvActivityPassportInputOpenPeriod = tvActivityPassportInputOpenPeriod;
        this.tvActivityPassportInputOpenPeriodError = tvActivityPassportInputOpenPeriodError;
        this.tvActivityPassportInputOpenPeriodHint = tvActivityPassportInputOpenPeriodHint;
        this.tvActivityPassportInputValidityPeriod = tvActivityPassportInputValidityPeriod;
        this.tvActivityPassportInputValidityPeriodError = tvActivityPassportInputValidityPeriodError;
        this.tvActivityPassportInputValidityPeriodHint = tvActivityPassportInputValidityPeriodHint;
    }

    /**
     * Returns the same object that was passed to bind, cast there from View to ScrollView.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Convenience overload that inflates with no parent and no attaching, so no parent-specific
     * layout params are generated for the root and the caller must attach getRoot itself.
     */
    @NonNull
    public static ActivityPassportInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPassportInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the inflater returns the
        // layout's own root rather than parent; parent is still passed so the root gets layout
        // params suited to that parent.
        View root = inflater.inflate(R.layout.activity_passport_input, parent, false);
        // Attaching here, after inflation, keeps root pointing at the ScrollView that bind and its
        // cast expect.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing view makes bind throw here, so neither inflate overload ever returns a partly
        // filled binding.
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere, as long as rootView is the root of this layout and
     * is a ScrollView, otherwise the final cast fails with ClassCastException.
     */
    @NonNull
    public static ActivityPassportInputBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Labeled block: each lookup assigns id first and then breaks out on null, so after the
        // block id still holds the resource ID of the view that was missing, and only the first
        // missing one is ever reported.
        missingId: {
            id = R.id.btn_activity_passport_input_next;
            // ViewBindings.findChildViewById searches the descendants of rootView for the ID and
            // returns null when none matches; its generic result is assigned straight to the
            // declared type, so a view of another class under this ID fails here with
            // ClassCastException.
            AppCompatButton btnActivityPassportInputNext = ViewBindings.findChildViewById(rootView, id);
            // For example, if the layout lacked this button, the break is taken with id still
            // equal to R.id.btn_activity_passport_input_next, none of the later lookups run, and
            // the exception below names that ID.
            if (btnActivityPassportInputNext == null) {
                break missingId;
            }

            id = R.id.et_activity_passport_input_given_name;
            TextInputEditText etActivityPassportInputGivenName = ViewBindings.findChildViewById(rootView, id);
            if (etActivityPassportInputGivenName == null) {
                break missingId;
            }

            id = R.id.et_activity_passport_input_name;
            TextInputEditText etActivityPassportInputName = ViewBindings.findChildViewById(rootView, id);
            if (etActivityPassportInputName == null) {
                break missingId;
            }

            id = R.id.et_activity_passport_input_number;
            TextInputEditText etActivityPassportInputNumber = ViewBindings.findChildViewById(rootView, id);
            if (etActivityPassportInputNumber == null) {
                break missingId;
            }

            id = R.id.layout_activity_passport_input_birth;
            LinearLayout layoutActivityPassportInputBirth = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivityPassportInputBirth == null) {
                break missingId;
            }

            id = R.id.tv_activity_passport_input_birth;
            TextView tvActivityPassportInputBirth = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPassportInputBirth == null) {
                break missingId;
            }

            id = R.id.tv_activity_passport_input_birth_error;
            TextView tvActivityPassportInputBirthError = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPassportInputBirthError == null) {
                break missingId;
            }

            id = R.id.tv_activity_passport_input_birth_hint;
            TextView tvActivityPassportInputBirthHint = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPassportInputBirthHint == null) {
                break missingId;
            }

            id = R.id.tv_activity_passport_input_given_name_error;
            TextView tvActivityPassportInputGivenNameError = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPassportInputGivenNameError == null) {
                break missingId;
            }

            id = R.id.tv_activity_passport_input_given_name_hint;
            TextView tvActivityPassportInputGivenNameHint = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPassportInputGivenNameHint == null) {
                break missingId;
            }

            id = R.id.tv_activity_passport_input_name_error;
            TextView tvActivityPassportInputNameError = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPassportInputNameError == null) {
                break missingId;
            }

            id = R.id.tv_activity_passport_input_name_hint;
            TextView tvActivityPassportInputNameHint = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPassportInputNameHint == null) {
                break missingId;
            }

            id = R.id.tv_activity_passport_input_number_error;
            TextView tvActivityPassportInputNumberError = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPassportInputNumberError == null) {
                break missingId;
            }

            id = R.id.tv_activity_passport_input_number_hint;
            TextView tvActivityPassportInputNumberHint = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPassportInputNumberHint == null) {
                break missingId;
            }

            id = R.id.tv_activity_passport_input_open_period;
            TextView tvActivityPassportInputOpenPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPassportInputOpenPeriod == null) {
                break missingId;
            }

            id = R.id.tv_activity_passport_input_open_period_error;
            TextView tvActivityPassportInputOpenPeriodError = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPassportInputOpenPeriodError == null) {
                break missingId;
            }

            id = R.id.tv_activity_passport_input_open_period_hint;
            TextView tvActivityPassportInputOpenPeriodHint = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPassportInputOpenPeriodHint == null) {
                break missingId;
            }

            id = R.id.tv_activity_passport_input_validity_period;
            TextView tvActivityPassportInputValidityPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPassportInputValidityPeriod == null) {
                break missingId;
            }

            id = R.id.tv_activity_passport_input_validity_period_error;
            TextView tvActivityPassportInputValidityPeriodError = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPassportInputValidityPeriodError == null) {
                break missingId;
            }

            id = R.id.tv_activity_passport_input_validity_period_hint;
            TextView tvActivityPassportInputValidityPeriodHint = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPassportInputValidityPeriodHint == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded; the argument order must match the
            // constructor's parameter order exactly, because many neighbouring parameters share
            // the TextView type and a swap would still compile.
            return new ActivityPassportInputBinding((ScrollView) rootView, btnActivityPassportInputNext,
                    etActivityPassportInputGivenName, etActivityPassportInputName, etActivityPassportInputNumber,
                    layoutActivityPassportInputBirth, tvActivityPassportInputBirth, tvActivityPassportInputBirthError,
                    tvActivityPassportInputBirthHint, tvActivityPassportInputGivenNameError,
                    tvActivityPassportInputGivenNameHint, tvActivityPassportInputNameError,
                    tvActivityPassportInputNameHint, tvActivityPassportInputNumberError,
                    tvActivityPassportInputNumberHint, tvActivityPassportInputOpenPeriod,
                    tvActivityPassportInputOpenPeriodError, tvActivityPassportInputOpenPeriodHint,
                    tvActivityPassportInputValidityPeriod, tvActivityPassportInputValidityPeriodError,
                    tvActivityPassportInputValidityPeriodHint);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with that name appended, when the given view tree does
        // not contain a view this binding requires.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
