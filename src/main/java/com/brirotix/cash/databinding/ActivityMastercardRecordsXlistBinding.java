/*
 * Gives typed access to the seven views of the activity_mastercard_records_xlist layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which checks each required id in a
 * fixed order and builds the binding only when all are found; otherwise it throws with the first
 * absent id's resource name. Several ids, such as list_activity_xlist_container and
 * tv_activity_xlist_no, also appear in ActivityMastercardOrderXlistBinding. Lookups are scoped to
 * the given root, so each binding picks up only views of its own inflated tree.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.views.XListView;

public final class ActivityMastercardRecordsXlistBinding implements ViewBinding {
    /**
     * Cast from the view given to bind after the lookups, so the layout root must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgActivityExchangeCurrencyXlistNo;

    @NonNull
    public final SwipeRefreshLayout layoutActivityXlistNo;

    @NonNull
    public final LinearLayout layoutTradeRecordsXlistAccount;

    /**
     * Must be the app's XListView or a subclass, since the generic lookup result is cast to that
     * type on assignment.
     */
    @NonNull
    public final XListView listActivityXlistContainer;

    @NonNull
    public final TextView tvActivityXlistNo;

    @NonNull
    public final TextView tvTradeRecordsXlistAccountName;

    @NonNull
    public final TextView tvTradeRecordsXlistAccountNumber;

    /**
     * The argument order in bind has to match this parameter order. The three TextView parameters
     * are interchangeable to the compiler, so a swap would wire the wrong views without any
     * compile error.
     */
    private ActivityMastercardRecordsXlistBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgActivityExchangeCurrencyXlistNo,
            @NonNull SwipeRefreshLayout layoutActivityXlistNo,
            @NonNull LinearLayout layoutTradeRecordsXlistAccount,
            @NonNull XListView listActivityXlistContainer, @NonNull TextView tvActivityXlistNo,
            @NonNull TextView tvTradeRecordsXlistAccountName,
            @NonNull TextView tvTradeRecordsXlistAccountNumber) {
        this.rootView = rootView;
        this.imgActivityExchangeCurrencyXlistNo = imgActivityExchangeCurrencyXlistNo;
        this.layoutActivityXlistNo = layoutActivityXlistNo;
        this.layoutTradeRecordsXlistAccount = layoutTradeRecordsXlistAccount;
        this.listActivityXlistContainer = listActivityXlistContainer;
        this.tvActivityXlistNo = tvActivityXlistNo;
        this.tvTradeRecordsXlistAccountName = tvTradeRecordsXlistAccountName;
        this.tvTradeRecordsXlistAccountNumber = tvTradeRecordsXlistAccountNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMastercardRecordsXlistBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMastercardRecordsXlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment off so the returned view is the layout root. A non-null parent
        // still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_mastercard_records_xlist, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMastercardRecordsXlistBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.img_activity_exchange_currency_xlist_no;
            // findChildViewById looks only among the descendants of rootView, so the root itself
            // is never matched.
            ImageView imgActivityExchangeCurrencyXlistNo = ViewBindings.findChildViewById(rootView, id);
            if (imgActivityExchangeCurrencyXlistNo == null) {
                break missingId;
            }

            id = R.id.layout_activity_xlist_no;
            SwipeRefreshLayout layoutActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivityXlistNo == null) {
                break missingId;
            }

            id = R.id.layout_trade_records_xlist_account;
            LinearLayout layoutTradeRecordsXlistAccount = ViewBindings.findChildViewById(rootView, id);
            if (layoutTradeRecordsXlistAccount == null) {
                break missingId;
            }

            id = R.id.list_activity_xlist_container;
            XListView listActivityXlistContainer = ViewBindings.findChildViewById(rootView, id);
            if (listActivityXlistContainer == null) {
                break missingId;
            }

            id = R.id.tv_activity_xlist_no;
            TextView tvActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityXlistNo == null) {
                break missingId;
            }

            id = R.id.tv_trade_records_xlist_account_name;
            TextView tvTradeRecordsXlistAccountName = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeRecordsXlistAccountName == null) {
                break missingId;
            }

            id = R.id.tv_trade_records_xlist_account_number;
            TextView tvTradeRecordsXlistAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeRecordsXlistAccountNumber == null) {
                break missingId;
            }

            // Reached only when all seven views are found. If both account text views are missing,
            // the name lookup is checked first, so tv_trade_records_xlist_account_name is the id
            // reported.
            return new ActivityMastercardRecordsXlistBinding((LinearLayout) rootView,
                    imgActivityExchangeCurrencyXlistNo, layoutActivityXlistNo, layoutTradeRecordsXlistAccount,
                    listActivityXlistContainer, tvActivityXlistNo, tvTradeRecordsXlistAccountName,
                    tvTradeRecordsXlistAccountNumber);
        }
        // Produces a name such as "com.brirotix.cash:id/tv_trade_records_xlist_account_name" for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
