/*
 * Binds the activity_global_fast_confirm layout, whose root is a RelativeLayout, to a confirm
 * button, two row containers and ten text views for account, amounts, fee, rate, date, receiver
 * and total. Callers use inflate to build and bind in one step, or call bind on an existing tree.
 * bind looks up the thirteen views in declaration order and calls the private constructor only
 * after all are found, so a binding exists only when every view is present. A missing view stops
 * binding with a NullPointerException that names the first absent id.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * Public fields are final and set once in the constructor, so the references cannot be swapped
 * later; the views themselves can still be changed by callers.
 */
public final class ActivityGlobalFastConfirmBinding implements ViewBinding {
    /**
     * Unlike the ScrollView roots of the first four layouts here, this root is a RelativeLayout.
     * getRoot and the cast in bind both depend on that type, so changing the layout's root element
     * means changing them too.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnActivityPaymentConfirmSure;

    @NonNull
    public final LinearLayout layoutActivityPaymentConfirmDate;

    @NonNull
    public final LinearLayout layoutActivityPaymentConfirmRate;

    @NonNull
    public final TextView tvActivityGlobalFastConfirmRemark;

    @NonNull
    public final TextView tvActivityPaymentConfirmAccount;

    @NonNull
    public final TextView tvActivityPaymentConfirmAmount;

    @NonNull
    public final TextView tvActivityPaymentConfirmDate;

    @NonNull
    public final TextView tvActivityPaymentConfirmFee;

    @NonNull
    public final TextView tvActivityPaymentConfirmRate;

    @NonNull
    public final TextView tvActivityPaymentConfirmReceiptAccount;

    @NonNull
    public final TextView tvActivityPaymentConfirmReceiptName;

    @NonNull
    public final TextView tvActivityPaymentConfirmReceiveAmount;

    @NonNull
    public final TextView tvActivityPaymentConfirmTotal;

    /**
     * Stores the root and the thirteen views exactly as bind found them. The parameter order must
     * match the argument order in bind, because many neighbours share the TextView type and a swap
     * would still compile.
     */
    private ActivityGlobalFastConfirmBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnActivityPaymentConfirmSure,
            @NonNull LinearLayout layoutActivityPaymentConfirmDate,
            @NonNull LinearLayout layoutActivityPaymentConfirmRate,
            @NonNull TextView tvActivityGlobalFastConfirmRemark,
            @NonNull TextView tvActivityPaymentConfirmAccount,
            @NonNull TextView tvActivityPaymentConfirmAmount,
            @NonNull TextView tvActivityPaymentConfirmDate,
            @NonNull TextView tvActivityPaymentConfirmFee,
            @NonNull TextView tvActivityPaymentConfirmRate,
            @NonNull TextView tvActivityPaymentConfirmReceiptAccount,
            @NonNull TextView tvActivityPaymentConfirmReceiptName,
            @NonNull TextView tvActivityPaymentConfirmReceiveAmount,
            @NonNull TextView tvActivityPaymentConfirmTotal) {
        this.rootView = rootView;
        this.btnActivityPaymentConfirmSure = btnActivityPaymentConfirmSure;
        this.layoutActivityPaymentConfirmDate = layoutActivityPaymentConfirmDate;
        this.layoutActivityPaymentConfirmRate = layoutActivityPaymentConfirmRate;
        this.tvActivityGlobalFastConfirmRemark = tvActivityGlobalFastConfirmRemark;
        this.tvActivityPaymentConfirmAccount = tvActivityPaymentConfirmAccount;
        this.tvActivityPaymentConfirmAmount = tvActivityPaymentConfirmAmount;
        this.tvActivityPaymentConfirmDate = tvActivityPaymentConfirmDate;
        this.tvActivityPaymentConfirmFee = tvActivityPaymentConfirmFee;
        this.tvActivityPaymentConfirmRate = tvActivityPaymentConfirmRate;
        this.tvActivityPaymentConfirmReceiptAccount = tvActivityPaymentConfirmReceiptAccount;
        this.tvActivityPaymentConfirmReceiptName = tvActivityPaymentConfirmReceiptName;
        this.tvActivityPaymentConfirmReceiveAmount = tvActivityPaymentConfirmReceiveAmount;
        this.tvActivityPaymentConfirmTotal = tvActivityPaymentConfirmTotal;
    }

    /**
     * Returns the stored root unchanged on every call, typed as RelativeLayout rather than View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling inflate with a null parent and no attaching, so the root is built without
     * layout params from any container.
     */
    @NonNull
    public static ActivityGlobalFastConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater is always called with attach set to false. parent, if present, only shapes
     * the root's layout params, and addView attaches the root afterwards when requested. Passing
     * attachToParent as true with a null parent ends in a NullPointerException from addView.
     */
    @NonNull
    public static ActivityGlobalFastConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_global_fast_confirm, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if bind then throws, the incomplete tree stays in
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree whose root is a RelativeLayout holding these ids. For example, if only
     * tv_activity_payment_confirm_fee is absent, the first seven lookups succeed, the eighth
     * breaks out, and the exception names the fee view.
     */
    @NonNull
    public static ActivityGlobalFastConfirmBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the first view that was not found.
        int id;
        // The labelled block gives every failed lookup one shared exit to the throw below; the
        // only normal way out of it is the return.
        missingId: {
            id = R.id.btn_activity_payment_confirm_sure;
            AppCompatButton btnActivityPaymentConfirmSure = ViewBindings.findChildViewById(rootView, id);
            if (btnActivityPaymentConfirmSure == null) {
                break missingId;
            }

            // The row containers are required as well, so removing the date or rate row from the
            // layout, rather than hiding it, breaks binding.
            id = R.id.layout_activity_payment_confirm_date;
            LinearLayout layoutActivityPaymentConfirmDate = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivityPaymentConfirmDate == null) {
                break missingId;
            }

            id = R.id.layout_activity_payment_confirm_rate;
            LinearLayout layoutActivityPaymentConfirmRate = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivityPaymentConfirmRate == null) {
                break missingId;
            }

            // The remark id carries the global_fast_confirm prefix while the others use
            // payment_confirm; bind accepts only these exact ids.
            id = R.id.tv_activity_global_fast_confirm_remark;
            TextView tvActivityGlobalFastConfirmRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityGlobalFastConfirmRemark == null) {
                break missingId;
            }

            id = R.id.tv_activity_payment_confirm_account;
            TextView tvActivityPaymentConfirmAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPaymentConfirmAccount == null) {
                break missingId;
            }

            id = R.id.tv_activity_payment_confirm_amount;
            TextView tvActivityPaymentConfirmAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPaymentConfirmAmount == null) {
                break missingId;
            }

            id = R.id.tv_activity_payment_confirm_date;
            TextView tvActivityPaymentConfirmDate = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPaymentConfirmDate == null) {
                break missingId;
            }

            id = R.id.tv_activity_payment_confirm_fee;
            TextView tvActivityPaymentConfirmFee = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPaymentConfirmFee == null) {
                break missingId;
            }

            id = R.id.tv_activity_payment_confirm_rate;
            TextView tvActivityPaymentConfirmRate = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPaymentConfirmRate == null) {
                break missingId;
            }

            id = R.id.tv_activity_payment_confirm_receipt_account;
            TextView tvActivityPaymentConfirmReceiptAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPaymentConfirmReceiptAccount == null) {
                break missingId;
            }

            id = R.id.tv_activity_payment_confirm_receipt_name;
            TextView tvActivityPaymentConfirmReceiptName = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPaymentConfirmReceiptName == null) {
                break missingId;
            }

            id = R.id.tv_activity_payment_confirm_receive_amount;
            TextView tvActivityPaymentConfirmReceiveAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPaymentConfirmReceiveAmount == null) {
                break missingId;
            }

            id = R.id.tv_activity_payment_confirm_total;
            TextView tvActivityPaymentConfirmTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPaymentConfirmTotal == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens last, so a root of another type causes a
            // ClassCastException only after every child lookup has passed.
            return new ActivityGlobalFastConfirmBinding((RelativeLayout) rootView,
                    btnActivityPaymentConfirmSure, layoutActivityPaymentConfirmDate,
                    layoutActivityPaymentConfirmRate, tvActivityGlobalFastConfirmRemark,
                    tvActivityPaymentConfirmAccount, tvActivityPaymentConfirmAmount,
                    tvActivityPaymentConfirmDate, tvActivityPaymentConfirmFee,
                    tvActivityPaymentConfirmRate, tvActivityPaymentConfirmReceiptAccount,
                    tvActivityPaymentConfirmReceiptName, tvActivityPaymentConfirmReceiveAmount,
                    tvActivityPaymentConfirmTotal);
        }
        // getResourceName expands the int id into a package:id/name string, for example one ending
        // in id/tv_activity_payment_confirm_total, which the message then appends.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
