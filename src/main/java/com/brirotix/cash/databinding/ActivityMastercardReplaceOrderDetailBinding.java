/*
 * Gives typed access to the ten views of the activity_mastercard_replace_order_detail layout,
 * under a RelativeLayout root. The inflate overloads create the tree and pass its root to bind.
 * bind looks up every id in sequence and either constructs the binding with all ten references or
 * throws naming the first id that could not be found. Fields are final and assigned only in the
 * private constructor, so a binding comes only from inflate or bind and never holds a null view.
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

public final class ActivityMastercardReplaceOrderDetailBinding implements ViewBinding {
    /**
     * Cast to RelativeLayout from the view passed to bind, after every child lookup has succeeded.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnActivityMastercardReplaceSure;

    /**
     * Bound from R.id.card_shipping. It is required and typed TextView like the other text fields.
     */
    @NonNull
    public final TextView cardShipping;

    @NonNull
    public final LinearLayout layoutCardApplyPayPostFee;

    @NonNull
    public final LinearLayout layoutReplaceBalance;

    @NonNull
    public final TextView tvActivityMastercardOrderDetailBalance;

    @NonNull
    public final TextView tvActivityMastercardReplaceDetailCardFee;

    @NonNull
    public final TextView tvActivityMastercardReplaceDetailCardType;

    @NonNull
    public final TextView tvActivityMastercardReplaceOrderDetailName;

    @NonNull
    public final TextView tvBalanceLine;

    @NonNull
    public final TextView tvCardApplyPayPostFee;

    /**
     * Seven TextView and two LinearLayout parameters make most arguments interchangeable to the
     * compiler. The argument list in bind must keep exactly this order, or views end up in the
     * wrong fields without any error.
     */
    private ActivityMastercardReplaceOrderDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnActivityMastercardReplaceSure,
            @NonNull TextView cardShipping, @NonNull LinearLayout layoutCardApplyPayPostFee,
            @NonNull LinearLayout layoutReplaceBalance,
            @NonNull TextView tvActivityMastercardOrderDetailBalance,
            @NonNull TextView tvActivityMastercardReplaceDetailCardFee,
            @NonNull TextView tvActivityMastercardReplaceDetailCardType,
            @NonNull TextView tvActivityMastercardReplaceOrderDetailName,
            @NonNull TextView tvBalanceLine, @NonNull TextView tvCardApplyPayPostFee) {
        this.rootView = rootView;
        this.btnActivityMastercardReplaceSure = btnActivityMastercardReplaceSure;
        this.cardShipping = cardShipping;
        this.layoutCardApplyPayPostFee = layoutCardApplyPayPostFee;
        this.layoutReplaceBalance = layoutReplaceBalance;
        this.tvActivityMastercardOrderDetailBalance = tvActivityMastercardOrderDetailBalance;
        this.tvActivityMastercardReplaceDetailCardFee = tvActivityMastercardReplaceDetailCardFee;
        this.tvActivityMastercardReplaceDetailCardType = tvActivityMastercardReplaceDetailCardType;
        this.tvActivityMastercardReplaceOrderDetailName = tvActivityMastercardReplaceOrderDetailName;
        this.tvBalanceLine = tvBalanceLine;
        this.tvCardApplyPayPostFee = tvCardApplyPayPostFee;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMastercardReplaceOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, returning a detached root without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMastercardReplaceOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never requested from the inflater, which would then return the parent.
        // bind needs the RelativeLayout root, so attachment happens through addView instead.
        View root = inflater.inflate(R.layout.activity_mastercard_replace_order_detail, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMastercardReplaceOrderDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_activity_mastercard_replace_sure;
            // Each lookup searches the descendants of rootView. A view with the right id but a
            // type other than the field's fails with ClassCastException on assignment, before the
            // null check.
            AppCompatButton btnActivityMastercardReplaceSure = ViewBindings.findChildViewById(rootView, id);
            if (btnActivityMastercardReplaceSure == null) {
                break missingId;
            }

            id = R.id.card_shipping;
            TextView cardShipping = ViewBindings.findChildViewById(rootView, id);
            if (cardShipping == null) {
                break missingId;
            }

            id = R.id.layout_card_apply_pay_post_fee;
            LinearLayout layoutCardApplyPayPostFee = ViewBindings.findChildViewById(rootView, id);
            if (layoutCardApplyPayPostFee == null) {
                break missingId;
            }

            id = R.id.layout_replace_balance;
            // The two LinearLayout lookups differ only by id, so the layout's ids decide which
            // container goes into which field.
            LinearLayout layoutReplaceBalance = ViewBindings.findChildViewById(rootView, id);
            if (layoutReplaceBalance == null) {
                break missingId;
            }

            id = R.id.tv_activity_mastercard_order_detail_balance;
            TextView tvActivityMastercardOrderDetailBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityMastercardOrderDetailBalance == null) {
                break missingId;
            }

            id = R.id.tv_activity_mastercard_replace_detail_card_fee;
            TextView tvActivityMastercardReplaceDetailCardFee = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityMastercardReplaceDetailCardFee == null) {
                break missingId;
            }

            id = R.id.tv_activity_mastercard_replace_detail_card_type;
            TextView tvActivityMastercardReplaceDetailCardType = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityMastercardReplaceDetailCardType == null) {
                break missingId;
            }

            id = R.id.tv_activity_mastercard_replace_order_detail_name;
            TextView tvActivityMastercardReplaceOrderDetailName = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityMastercardReplaceOrderDetailName == null) {
                break missingId;
            }

            id = R.id.tv_balance_line;
            TextView tvBalanceLine = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceLine == null) {
                break missingId;
            }

            id = R.id.tv_card_apply_pay_post_fee;
            TextView tvCardApplyPayPostFee = ViewBindings.findChildViewById(rootView, id);
            if (tvCardApplyPayPostFee == null) {
                break missingId;
            }

            // Reached only when all ten views are present. If both the fee and the type text views
            // are missing, the check order makes tv_activity_mastercard_replace_detail_card_fee
            // the reported id.
            return new ActivityMastercardReplaceOrderDetailBinding((RelativeLayout) rootView,
                    btnActivityMastercardReplaceSure, cardShipping, layoutCardApplyPayPostFee, layoutReplaceBalance, tvActivityMastercardOrderDetailBalance, tvActivityMastercardReplaceDetailCardFee, tvActivityMastercardReplaceDetailCardType, tvActivityMastercardReplaceOrderDetailName, tvBalanceLine, tvCardApplyPayPostFee);
        }
        // Converts the id held at the break into its full resource name for the message. For
        // example, it gives com.brirotix.cash:id/tv_balance_line when only the balance line view
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as NullPointerException with this fixed prefix, so code that
        // catches this failure must use that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
