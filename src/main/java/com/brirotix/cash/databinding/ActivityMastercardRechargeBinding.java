/*
 * Gives typed access to the eleven views of the activity_mastercard_recharge layout, whose root is
 * a ScrollView. The inflate overloads create the tree and delegate to bind. bind resolves each
 * child id in field order and either returns a fully populated binding or throws naming the first
 * id not found. Every field is final and non-null once construction succeeds, so code holding a
 * binding needs no null checks on these views.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityMastercardRechargeBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the incoming view to ScrollView only after all eleven
     * lookups pass, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatButton btnActivityMastercardRechargeSure;

    /**
     * The only EditText in this binding. The view with this id must be an EditText or a subclass,
     * because the lookup result is cast when assigned.
     */
    @NonNull
    public final EditText etActivityMastercardRechargeAmount;

    @NonNull
    public final ImageView imgActivityMastercardRechargeAccountType;

    /**
     * One of two LinearLayout fields that differ only by id, so the layout's ids, not positions in
     * the tree, decide which container lands in which field.
     */
    @NonNull
    public final LinearLayout layoutActivityMastercardRechargeAccountItem;

    @NonNull
    public final LinearLayout layoutActivityMastercardRechargeAmount;

    @NonNull
    public final TextView tvActivityMastercardRechargeAccountName;

    @NonNull
    public final TextView tvActivityMastercardRechargeAccountNumber;

    @NonNull
    public final TextView tvActivityMastercardRechargeAmountIcon;

    @NonNull
    public final TextView tvActivityMastercardRechargeCardNumber;

    @NonNull
    public final TextView tvActivityMastercardRechargeFee;

    @NonNull
    public final TextView tvActivityMastercardRechargeNotice;

    /**
     * Parameters follow the argument order in bind. Eight of the eleven views share a type with
     * another (six TextViews, two LinearLayouts), so swapping two same-typed arguments compiles
     * but wires the wrong views.
     */
    private ActivityMastercardRechargeBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatButton btnActivityMastercardRechargeSure,
            @NonNull EditText etActivityMastercardRechargeAmount,
            @NonNull ImageView imgActivityMastercardRechargeAccountType,
            @NonNull LinearLayout layoutActivityMastercardRechargeAccountItem,
            @NonNull LinearLayout layoutActivityMastercardRechargeAmount,
            @NonNull TextView tvActivityMastercardRechargeAccountName,
            @NonNull TextView tvActivityMastercardRechargeAccountNumber,
            @NonNull TextView tvActivityMastercardRechargeAmountIcon,
            @NonNull TextView tvActivityMastercardRechargeCardNumber,
            @NonNull TextView tvActivityMastercardRechargeFee,
            @NonNull TextView tvActivityMastercardRechargeNotice) {
        this.rootView = rootView;
        this.btnActivityMastercardRechargeSure = btnActivityMastercardRechargeSure;
        this.etActivityMastercardRechargeAmount = etActivityMastercardRechargeAmount;
        this.imgActivityMastercardRechargeAccountType = imgActivityMastercardRechargeAccountType;
        this.layoutActivityMastercardRechargeAccountItem = layoutActivityMastercardRechargeAccountItem;
        this.layoutActivityMastercardRechargeAmount = layoutActivityMastercardRechargeAmount;
        this.tvActivityMastercardRechargeAccountName = tvActivityMastercardRechargeAccountName;
        this.tvActivityMastercardRechargeAccountNumber = tvActivityMastercardRechargeAccountNumber;
        this.tvActivityMastercardRechargeAmountIcon = tvActivityMastercardRechargeAmountIcon;
        this.tvActivityMastercardRechargeCardNumber = tvActivityMastercardRechargeCardNumber;
        this.tvActivityMastercardRechargeFee = tvActivityMastercardRechargeFee;
        this.tvActivityMastercardRechargeNotice = tvActivityMastercardRechargeNotice;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMastercardRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, giving a detached root without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMastercardRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because it would then return the parent instead
        // of the ScrollView root that bind expects.
        View root = inflater.inflate(R.layout.activity_mastercard_recharge, parent, false);
        // When the flag is true, the parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMastercardRechargeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_activity_mastercard_recharge_sure;
            // Lookups run in field order, and the first null stops the scan, so later ids are
            // never checked.
            AppCompatButton btnActivityMastercardRechargeSure = ViewBindings.findChildViewById(rootView, id);
            if (btnActivityMastercardRechargeSure == null) {
                break missingId;
            }

            id = R.id.et_activity_mastercard_recharge_amount;
            EditText etActivityMastercardRechargeAmount = ViewBindings.findChildViewById(rootView, id);
            if (etActivityMastercardRechargeAmount == null) {
                break missingId;
            }

            id = R.id.img_activity_mastercard_recharge_account_type;
            ImageView imgActivityMastercardRechargeAccountType = ViewBindings.findChildViewById(rootView, id);
            if (imgActivityMastercardRechargeAccountType == null) {
                break missingId;
            }

            id = R.id.layout_activity_mastercard_recharge_account_item;
            // An id that is present in the layout but belongs to a view that is not a LinearLayout
            // fails here with ClassCastException. It never reaches the missing-view message.
            LinearLayout layoutActivityMastercardRechargeAccountItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivityMastercardRechargeAccountItem == null) {
                break missingId;
            }

            id = R.id.layout_activity_mastercard_recharge_amount;
            LinearLayout layoutActivityMastercardRechargeAmount = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivityMastercardRechargeAmount == null) {
                break missingId;
            }

            id = R.id.tv_activity_mastercard_recharge_account_name;
            TextView tvActivityMastercardRechargeAccountName = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityMastercardRechargeAccountName == null) {
                break missingId;
            }

            id = R.id.tv_activity_mastercard_recharge_account_number;
            TextView tvActivityMastercardRechargeAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityMastercardRechargeAccountNumber == null) {
                break missingId;
            }

            id = R.id.tv_activity_mastercard_recharge_amount_icon;
            TextView tvActivityMastercardRechargeAmountIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityMastercardRechargeAmountIcon == null) {
                break missingId;
            }

            id = R.id.tv_activity_mastercard_recharge_card_number;
            TextView tvActivityMastercardRechargeCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityMastercardRechargeCardNumber == null) {
                break missingId;
            }

            id = R.id.tv_activity_mastercard_recharge_fee;
            TextView tvActivityMastercardRechargeFee = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityMastercardRechargeFee == null) {
                break missingId;
            }

            id = R.id.tv_activity_mastercard_recharge_notice;
            TextView tvActivityMastercardRechargeNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityMastercardRechargeNotice == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned views. The binding holds those same
            // view objects, so changes made through its fields act on the inflated layout.
            return new ActivityMastercardRechargeBinding((ScrollView) rootView, btnActivityMastercardRechargeSure,
                    etActivityMastercardRechargeAmount, imgActivityMastercardRechargeAccountType, layoutActivityMastercardRechargeAccountItem, layoutActivityMastercardRechargeAmount, tvActivityMastercardRechargeAccountName, tvActivityMastercardRechargeAccountNumber, tvActivityMastercardRechargeAmountIcon, tvActivityMastercardRechargeCardNumber, tvActivityMastercardRechargeFee, tvActivityMastercardRechargeNotice);
        }
        // Turns the numeric id left by the break into its package:type/entry name. For example,
        // the message ends in com.brirotix.cash:id/tv_activity_mastercard_recharge_fee when the
        // fee view is the first one absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as NullPointerException, so code that wants to catch this
        // failure must catch that type. The message is the fixed prefix followed by the resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
