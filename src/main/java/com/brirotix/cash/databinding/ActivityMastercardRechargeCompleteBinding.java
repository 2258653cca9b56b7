/*
 * Gives typed access to the button and two text views of the activity_mastercard_recharge_complete
 * layout, under a ScrollView root. inflate creates the tree and passes its root to bind. bind
 * looks up the three ids in turn and either builds the binding or throws with the name of the
 * first id that has no matching descendant.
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

import com.brirotix.cash.R;

public final class ActivityMastercardRechargeCompleteBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatButton btnActivityMastercardRechargeCompleteSure;

    /**
     * The two TextView fields share a type, so their arguments in bind must stay in
     * amount-then-balance order to land in the right fields.
     */
    @NonNull
    public final TextView tvActivityMastercardRechargeCompleteAmount;

    @NonNull
    public final TextView tvActivityMastercardRechargeCompleteBalance;

    private ActivityMastercardRechargeCompleteBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatButton btnActivityMastercardRechargeCompleteSure,
            @NonNull TextView tvActivityMastercardRechargeCompleteAmount,
            @NonNull TextView tvActivityMastercardRechargeCompleteBalance) {
        this.rootView = rootView;
        this.btnActivityMastercardRechargeCompleteSure = btnActivityMastercardRechargeCompleteSure;
        this.tvActivityMastercardRechargeCompleteAmount = tvActivityMastercardRechargeCompleteAmount;
        this.tvActivityMastercardRechargeCompleteBalance = tvActivityMastercardRechargeCompleteBalance;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMastercardRechargeCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a detached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMastercardRechargeCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the returned view the layout root. Attaching is left to addView
        // below, which needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.activity_mastercard_recharge_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMastercardRechargeCompleteBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_activity_mastercard_recharge_complete_sure;
            // Searches only below rootView, so the root view itself never matches this id.
            AppCompatButton btnActivityMastercardRechargeCompleteSure = ViewBindings.findChildViewById(rootView, id);
            if (btnActivityMastercardRechargeCompleteSure == null) {
                break missingId;
            }

            id = R.id.tv_activity_mastercard_recharge_complete_amount;
            TextView tvActivityMastercardRechargeCompleteAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityMastercardRechargeCompleteAmount == null) {
                break missingId;
            }

            id = R.id.tv_activity_mastercard_recharge_complete_balance;
            TextView tvActivityMastercardRechargeCompleteBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityMastercardRechargeCompleteBalance == null) {
                break missingId;
            }

            // The ScrollView cast happens only after all three lookups succeed, so a wrong root
            // type surfaces here as ClassCastException, not as the missing-view error.
            return new ActivityMastercardRechargeCompleteBinding((ScrollView) rootView,
                    btnActivityMastercardRechargeCompleteSure, tvActivityMastercardRechargeCompleteAmount,
                    tvActivityMastercardRechargeCompleteBalance);
        }
        // If only the balance view is absent, id holds the balance id and the message ends with
        // com.brirotix.cash:id/tv_activity_mastercard_recharge_complete_balance.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
