/*
 * Wraps the view tree of the registration layout so callers get typed, non-null references to its
 * button, two check boxes, two text inputs and ten text views instead of looking each one up by
 * id. Either inflate overload builds the tree and hands it to bind. bind resolves every required
 * view in a fixed order and either returns a fully populated binding or throws, so a returned
 * binding never holds a null view. The root must be a ScrollView. Once built, the object only
 * stores references and performs no further lookups.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Instances come only from bind, since the constructor is private; each public field refers to a
 * view inside the tree returned by getRoot.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * Kept private so it is reached only through getRoot, which returns it typed as ScrollView.
     */
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final AppCompatButton btnActivityRegisterNext;
    @NonNull
    public final CheckBox cbActivityRegisterPrivacyService;
    @NonNull
    public final CheckBox cbActivityRegisterService;
    @NonNull
    public final TextInputEditText etActivityRegisterCode;
    @NonNull
    public final TextInputEditText etActivityRegisterMobile;
    @NonNull
    public final TextView tvActivityRegisterCodeError;
    @NonNull
    public final TextView tvActivityRegisterCodeHint;
    @NonNull
    public final TextView tvActivityRegisterCountryCode;
    @NonNull
    public final TextView tvActivityRegisterCountryCodeHint;
    @NonNull
    public final TextView tvActivityRegisterCountryError;
    @NonNull
    public final TextView tvActivityRegisterFeeServiceTotal;
    @NonNull
    public final TextView tvActivityRegisterMobileError;
    @NonNull
    public final TextView tvActivityRegisterMobileHint;
    @NonNull
    public final TextView tvActivityRegisterServiceTotal;

    /**
     * Only stores views that bind has already checked to be non-null; it does no validation of its
     * own.
     */
    private ActivityRegisterBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatButton btnActivityRegisterNext,
            @NonNull CheckBox cbActivityRegisterPrivacyService,
            @NonNull CheckBox cbActivityRegisterService,
            @NonNull TextInputEditText etActivityRegisterCode,
            @NonNull TextInputEditText etActivityRegisterMobile,
            @NonNull TextView tvActivityRegisterCodeError,
            @NonNull TextView tvActivityRegisterCodeHint,
            @NonNull TextView tvActivityRegisterCountryCode,
            @NonNull TextView tvActivityRegisterCountryCodeHint,
            @NonNull TextView tvActivityRegisterCountryError,
            @NonNull TextView tvActivityRegisterFeeServiceTotal,
            @NonNull TextView tvActivityRegisterMobileError,
            @NonNull TextView tvActivityRegisterMobileHint,
            @NonNull TextView tvActivityRegisterServiceTotal) {
        this.rootView = rootView;
        this.btnActivityRegisterNext = btnActivityRegisterNext;
        this.cbActivityRegisterPrivacyService = cbActivityRegisterPrivacyService;
        this.cbActivityRegisterService = cbActivityRegisterService;
        this.etActivityRegisterCode = etActivityRegisterCode;
        this.etActivityRegisterMobile = etActivityRegisterMobile;
        this.tvActivityRegisterCodeError = tvActivityRegisterCodeError;
        this.tvActivityRegisterCodeHint = tvActivityRegisterCodeHint;
        this.tvActivityRegisterCountryCode = tvActivityRegisterCountryCode;
        this.tvActivityRegisterCountryCodeHint = tvActivityRegisterCountryCodeHint;
        this.tvActivityRegisterCountryError = tvActivityRegisterCountryError;
        this.tvActivityRegisterFeeServiceTotal = tvActivityRegisterFeeServiceTotal;
        this.tvActivityRegisterMobileError = tvActivityRegisterMobileError;
        this.tvActivityRegisterMobileHint = tvActivityRegisterMobileHint;
        this.tvActivityRegisterServiceTotal = tvActivityRegisterServiceTotal;
    }

    /**
     * Narrows the ViewBinding return type to ScrollView so callers need no cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent the tree is built detached and the root's layout params are not resolved
     * against any container, so the caller must attach getRoot itself.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater build layout params suited to that
        // parent, and keeps the returned view the layout's own top view rather than parent, which
        // bind needs for its cast.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        // Attaching happens before bind, so if a required view is missing the tree is already
        // inside parent when the exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a tree inflated elsewhere as well as on one from inflate. The checks run in field
     * order, so if both the code input and the mobile error text are missing, only the code
     * input's id is reported.
     */
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            id = R.id.btn_activity_register_next;
            // The generic result is cast to the declared type on assignment, so a view with this
            // id but another class throws ClassCastException here instead of taking the
            // missing-view path.
            AppCompatButton btnActivityRegisterNext = ViewBindings.findChildViewById(rootView, id);
            if (btnActivityRegisterNext == null) {
                break missingId;
            }

            id = R.id.cb_activity_register_privacy_service;
            CheckBox cbActivityRegisterPrivacyService = ViewBindings.findChildViewById(rootView, id);
            if (cbActivityRegisterPrivacyService == null) {
                break missingId;
            }

            id = R.id.cb_activity_register_service;
            CheckBox cbActivityRegisterService = ViewBindings.findChildViewById(rootView, id);
            if (cbActivityRegisterService == null) {
                break missingId;
            }

            id = R.id.et_activity_register_code;
            TextInputEditText etActivityRegisterCode = ViewBindings.findChildViewById(rootView, id);
            if (etActivityRegisterCode == null) {
                break missingId;
            }

            id = R.id.et_activity_register_mobile;
            TextInputEditText etActivityRegisterMobile = ViewBindings.findChildViewById(rootView, id);
            if (etActivityRegisterMobile == null) {
                break missingId;
            }

            id = R.id.tv_activity_register_code_error;
            TextView tvActivityRegisterCodeError = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityRegisterCodeError == null) {
                break missingId;
            }

            id = R.id.tv_activity_register_code_hint;
            TextView tvActivityRegisterCodeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityRegisterCodeHint == null) {
                break missingId;
            }

            id = R.id.tv_activity_register_country_code;
            TextView tvActivityRegisterCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityRegisterCountryCode == null) {
                break missingId;
            }

            id = R.id.tv_activity_register_country_code_hint;
            TextView tvActivityRegisterCountryCodeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityRegisterCountryCodeHint == null) {
                break missingId;
            }

            id = R.id.tv_activity_register_country_error;
            TextView tvActivityRegisterCountryError = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityRegisterCountryError == null) {
                break missingId;
            }

            id = R.id.tv_activity_register_fee_service_total;
            TextView tvActivityRegisterFeeServiceTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityRegisterFeeServiceTotal == null) {
                break missingId;
            }

            id = R.id.tv_activity_register_mobile_error;
            TextView tvActivityRegisterMobileError = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityRegisterMobileError == null) {
                break missingId;
            }

            id = R.id.tv_activity_register_mobile_hint;
            TextView tvActivityRegisterMobileHint = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityRegisterMobileHint == null) {
                break missingId;
            }

            id = R.id.tv_activity_register_service_total;
            TextView tvActivityRegisterServiceTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityRegisterServiceTotal == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException
            // if the layout's top view is not a ScrollView.
            return new ActivityRegisterBinding((ScrollView) rootView, btnActivityRegisterNext,
                    cbActivityRegisterPrivacyService, cbActivityRegisterService,
                    etActivityRegisterCode, etActivityRegisterMobile, tvActivityRegisterCodeError,
                    tvActivityRegisterCodeHint, tvActivityRegisterCountryCode,
                    tvActivityRegisterCountryCodeHint, tvActivityRegisterCountryError,
                    tvActivityRegisterFeeServiceTotal, tvActivityRegisterMobileError,
                    tvActivityRegisterMobileHint, tvActivityRegisterServiceTotal);
        }
        // Turns the numeric id into its full resource name, of the form package:id/entry, so the
        // message names the view as written in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Because this throws, a caller can never receive a binding with a field left null; for a
        // missing next button the message ends in btn_activity_register_next.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
