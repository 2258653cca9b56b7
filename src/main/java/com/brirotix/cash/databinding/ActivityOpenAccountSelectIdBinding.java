/*
 * Binds a layout whose root is a ScrollView and which must hold two AppCompatButtons, giving
 * callers typed fields for both. inflate builds the tree and passes it to bind, which finds the
 * jump button and then the update button by id. The first one not found ends bind with a
 * NullPointerException naming its id. The ids are the same ones the passport binding looks up, but
 * each binding searches only its own root.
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

public final class ActivityOpenAccountSelectIdBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatButton btnActivityOpenAccountPassportJump;

    @NonNull
    public final AppCompatButton btnActivityOpenAccountPassportUpdate;

    private ActivityOpenAccountSelectIdBinding(@NonNull ScrollView rootView,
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
    public static ActivityOpenAccountSelectIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenAccountSelectIdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Both inflate overloads end here; the one-argument form arrives with a null parent and
        // attachToParent false.
        View root = inflater.inflate(R.layout.activity_open_account_select_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpenAccountSelectIdBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        missingId: {
            // The id is resolved only under this root, so another layout reusing the same id does
            // not affect this lookup.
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

            // The cast assumes the layout root is a ScrollView; otherwise ClassCastException is
            // thrown after both buttons were found.
            return new ActivityOpenAccountSelectIdBinding((ScrollView) rootView, btnActivityOpenAccountPassportJump,
                    btnActivityOpenAccountPassportUpdate);
        }
        // The int id is mapped back to its resource name so the exception reports which of the two
        // buttons was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
