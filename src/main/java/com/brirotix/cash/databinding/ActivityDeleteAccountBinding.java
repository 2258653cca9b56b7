/*
 * Inflates or wraps the delete account layout, giving its root ScrollView, an apply button and a
 * reason text field; both inflate overloads go through bind, which throws if either view is
 * absent.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * Instances exist only through bind, which returns one only after both views have been found.
 */
public final class ActivityDeleteAccountBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatButton btnDeleteAccountApply;

    @NonNull
    public final EditText etDeleteAccountReason;

    private ActivityDeleteAccountBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnDeleteAccountApply, @NonNull EditText etDeleteAccountReason) {
        this.rootView = rootView;
        this.btnDeleteAccountApply = btnDeleteAccountApply;
        this.etDeleteAccountReason = etDeleteAccountReason;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout params; the root is
        // attached below only on request, and a null parent with attachToParent true would fail at
        // addView.
        View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // The two ids are checked in order; if both are missing, only the button's id is named,
        // and the block's return is its sole normal exit.
        missingId:
        {
            id = R.id.btn_delete_account_apply;
            AppCompatButton btnDeleteAccountApply = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteAccountApply == null) {
                break missingId;
            }

            id = R.id.et_delete_account_reason;
            EditText etDeleteAccountReason = ViewBindings.findChildViewById(rootView, id);
            if (etDeleteAccountReason == null) {
                break missingId;
            }

            // Casting assumes the layout root is a ScrollView.
            return new ActivityDeleteAccountBinding((ScrollView) rootView, btnDeleteAccountApply,
                    etDeleteAccountReason);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name from getResourceName, not the raw integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
