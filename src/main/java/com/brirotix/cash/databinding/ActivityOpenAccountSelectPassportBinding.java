/*
 * Gives typed access to a layout whose root is a ScrollView holding a jump button and an update
 * button. The two inflate overloads build the view tree from the layout resource and feed it to
 * bind. bind checks the jump button first and the update button second, throwing a
 * NullPointerException with the first missing id's name, or else returns a holder with both
 * buttons and the cast root.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityOpenAccountSelectPassportBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatButton btnActivityOpenAccountPassportJump;

    @NonNull
    public final AppCompatButton btnActivityOpenAccountPassportUpdate;

    private ActivityOpenAccountSelectPassportBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatButton btnActivityOpenAccountPassportJump,
            @NonNull AppCompatButton btnActivityOpenAccountPassportUpdate) {
        this.rootView = rootView;
        this.btnActivityOpenAccountPassportJump = btnActivityOpenAccountPassportJump;
        this.btnActivityOpenAccountPassportUpdate = btnActivityOpenAccountPassportUpdate;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpenAccountSelectPassportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenAccountSelectPassportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view the layout's own root, which bind
        // needs in order to search its children and cast it.
        View root = inflater.inflate(R.layout.activity_open_account_select_passport, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpenAccountSelectPassportBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        missingId: {
            // If both buttons are absent, only this first id appears in the message.
            id = R.id.btn_activity_open_account_passport_jump;
            AppCompatButton btnActivityOpenAccountPassportJump = ViewBindings.findChildViewById(rootView, id);
            if (btnActivityOpenAccountPassportJump == null) {
                break missingId;
            }

            id = R.id.btn_activity_open_account_passport_update;
            AppCompatButton btnActivityOpenAccountPassportUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnActivityOpenAccountPassportUpdate == null) {
                break missingId;
            }

            // A root of any type but ScrollView fails this cast with ClassCastException instead of
            // the missing-view message.
            return new ActivityOpenAccountSelectPassportBinding((ScrollView) rootView,
                    btnActivityOpenAccountPassportJump, btnActivityOpenAccountPassportUpdate);
        }
        // Reached only by a break, when id still holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
