/*
 * Binds the email registration layout to typed non-null fields: a ScrollView with one button, two
 * image views, an email text input and four text views. The inflate overloads build the tree and
 * delegate to bind. bind resolves all eight views in a fixed order and either constructs the
 * binding or throws, naming the first view it could not find. Several ids here, such as
 * btn_activity_register_next and tv_activity_register_service_total, carry the same names as in
 * the phone registration binding. Because resource ids are shared across layouts by name, bind
 * checks only the presence and class of each view, not which layout the tree came from.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.brirotix.cash.R;

public final class ActivityRegisterEmailBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final AppCompatButton btnActivityRegisterNext;
    /**
     * Declared as ImageView, unlike the CheckBox field of the same name in the phone registration
     * binding, so it offers no checked state here.
     */
    @NonNull
    public final ImageView cbActivityRegisterPrivacyService;
    @NonNull
    public final ImageView cbActivityRegisterService;
    @NonNull
    public final TextInputEditText etActivityRegisterEmail;
    @NonNull
    public final TextView tvActivityRegisterEmailError;
    @NonNull
    public final TextView tvActivityRegisterEmailHint;
    @NonNull
    public final TextView tvActivityRegisterFeeServiceTotal;
    @NonNull
    public final TextView tvActivityRegisterServiceTotal;

    private ActivityRegisterEmailBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatButton btnActivityRegisterNext,
            @NonNull ImageView cbActivityRegisterPrivacyService,
            @NonNull ImageView cbActivityRegisterService,
            @NonNull TextInputEditText etActivityRegisterEmail,
            @NonNull TextView tvActivityRegisterEmailError,
            @NonNull TextView tvActivityRegisterEmailHint,
            @NonNull TextView tvActivityRegisterFeeServiceTotal,
            @NonNull TextView tvActivityRegisterServiceTotal) {
        this.rootView = rootView;
        this.btnActivityRegisterNext = btnActivityRegisterNext;
        this.cbActivityRegisterPrivacyService = cbActivityRegisterPrivacyService;
        this.cbActivityRegisterService = cbActivityRegisterService;
        this.etActivityRegisterEmail = etActivityRegisterEmail;
        this.tvActivityRegisterEmailError = tvActivityRegisterEmailError;
        this.tvActivityRegisterEmailHint = tvActivityRegisterEmailHint;
        this.tvActivityRegisterFeeServiceTotal = tvActivityRegisterFeeServiceTotal;
        this.tvActivityRegisterServiceTotal = tvActivityRegisterServiceTotal;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent the root's layout params are not resolved against any container, and the
     * caller attaches getRoot itself.
     */
    @NonNull
    public static ActivityRegisterEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so root is the layout's ScrollView rather than parent,
        // which bind needs for its cast.
        View root = inflater.inflate(R.layout.activity_register_email, parent, false);
        if (attachToParent) {
            // Attaching before bind means a failed lookup leaves the view already added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs one lookup per field in declaration order, and the first null stops the search. For
     * a tree missing only the email input, the three earlier lookups succeed and the error reports
     * et_activity_register_email.
     */
    @NonNull
    public static ActivityRegisterEmailBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            id = R.id.btn_activity_register_next;
            AppCompatButton btnActivityRegisterNext = ViewBindings.findChildViewById(rootView, id);
            if (btnActivityRegisterNext == null) {
                break missingId;
            }

            id = R.id.cb_activity_register_privacy_service;
            // The assignment casts the found view to ImageView, so a view with this id but another
            // class throws ClassCastException rather than taking the missing-view path.
            ImageView cbActivityRegisterPrivacyService = ViewBindings.findChildViewById(rootView, id);
            if (cbActivityRegisterPrivacyService == null) {
                break missingId;
            }

            id = R.id.cb_activity_register_service;
            ImageView cbActivityRegisterService = ViewBindings.findChildViewById(rootView, id);
            if (cbActivityRegisterService == null) {
                break missingId;
            }

            id = R.id.et_activity_register_email;
            TextInputEditText etActivityRegisterEmail = ViewBindings.findChildViewById(rootView, id);
            if (etActivityRegisterEmail == null) {
                break missingId;
            }

            id = R.id.tv_activity_register_email_error;
            TextView tvActivityRegisterEmailError = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityRegisterEmailError == null) {
                break missingId;
            }

            id = R.id.tv_activity_register_email_hint;
            TextView tvActivityRegisterEmailHint = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityRegisterEmailHint == null) {
                break missingId;
            }

            id = R.id.tv_activity_register_fee_service_total;
            TextView tvActivityRegisterFeeServiceTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityRegisterFeeServiceTotal == null) {
                break missingId;
            }

            id = R.id.tv_activity_register_service_total;
            TextView tvActivityRegisterServiceTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityRegisterServiceTotal == null) {
                break missingId;
            }

            // Reached only after all eight lookups returned views; throws ClassCastException if
            // the root is not a ScrollView.
            return new ActivityRegisterEmailBinding((ScrollView) rootView, btnActivityRegisterNext,
                    cbActivityRegisterPrivacyService, cbActivityRegisterService,
                    etActivityRegisterEmail, tvActivityRegisterEmailError,
                    tvActivityRegisterEmailHint, tvActivityRegisterFeeServiceTotal,
                    tvActivityRegisterServiceTotal);
        }
        // Resource names take the form package:id/entry, which gives a readable message in place
        // of the integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
