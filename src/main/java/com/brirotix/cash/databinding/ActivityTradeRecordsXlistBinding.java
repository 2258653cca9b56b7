/*
 * Wraps the activity_trade_records_xlist layout so callers reach its views through typed final
 * fields instead of repeated lookups. Both inflate overloads inflate the layout and then hand the
 * root to bind. bind looks up each required child in a fixed order and builds the binding only
 * when every lookup succeeds. Otherwise it throws and names the first missing view, so a binding
 * object never holds a null field.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.views.XListView;

/**
 * Each public field holds one required child of the inflated layout and is assigned once, in the
 * constructor.
 */
public final class ActivityTradeRecordsXlistBinding implements ViewBinding {
    public final ImageView imgActivityExchangeCurrencyXlistNo;
    public final ImageView imgTradeRecordsXlistAccountType;
    public final SwipeRefreshLayout layoutActivityXlistNo;
    public final LinearLayout layoutTradeRecordsXlistAccount;
    public final XListView listActivityXlistContainer;
    /**
     * Kept private and exposed only through getRoot. Its type is LinearLayout because bind casts
     * the inflated root to that class.
     */
    private final LinearLayout rootView;
    public final TextView tvActivityXlistNo;
    public final TextView tvTradeRecordsXlistAccountName;
    public final TextView tvTradeRecordsXlistAccountNumber;

    /**
     * Private, so bind is the only caller, and bind has already rejected any null argument before
     * reaching it.
     */
    private ActivityTradeRecordsXlistBinding(LinearLayout rootView, ImageView imgActivityExchangeCurrencyXlistNo, ImageView imgTradeRecordsXlistAccountType, SwipeRefreshLayout layoutActivityXlistNo, LinearLayout layoutTradeRecordsXlistAccount, XListView listActivityXlistContainer, TextView tvActivityXlistNo, TextView tvTradeRecordsXlistAccountName, TextView tvTradeRecordsXlistAccountNumber) {
        this.rootView = rootView;
        this.imgActivityExchangeCurrencyXlistNo = imgActivityExchangeCurrencyXlistNo;
        this.imgTradeRecordsXlistAccountType = imgTradeRecordsXlistAccountType;
        this.layoutActivityXlistNo = layoutActivityXlistNo;
        this.layoutTradeRecordsXlistAccount = layoutTradeRecordsXlistAccount;
        this.listActivityXlistContainer = listActivityXlistContainer;
        this.tvActivityXlistNo = tvActivityXlistNo;
        this.tvTradeRecordsXlistAccountName = tvTradeRecordsXlistAccountName;
        this.tvTradeRecordsXlistAccountNumber = tvTradeRecordsXlistAccountNumber;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent and no attach request, so the root is neither attached nor given layout
     * params from a parent.
     */
    public static ActivityTradeRecordsXlistBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent goes to LayoutInflater with attachToRoot false, which lets the root's layout
     * params be built from that parent without attaching it. Attaching then happens only through
     * addView. Passing attachToParent true with a null viewGroup fails at that addView call.
     */
    public static ActivityTradeRecordsXlistBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_trade_records_xlist, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind runs after any attach, so a missing view throws with the root possibly already
        // added to viewGroup.
        return bind(view);
    }

    /**
     * Runs eight lookups in field order, each nested inside the previous non-null check. For
     * example, if both image views are found but layout_activity_xlist_no is absent, id was last
     * set to that entry, so the exception names it and no later lookup runs.
     */
    public static ActivityTradeRecordsXlistBinding bind(View view) {
        // id tracks the view being looked up, for the error message
        int id = R.id.img_activity_exchange_currency_xlist_no;
        // The cast trusts the layout's view type for this id; a view of another class here throws
        // ClassCastException instead of the missing-view error.
        ImageView imgActivityExchangeCurrencyXlistNo = (ImageView) ViewBindings.findChildViewById(view, R.id.img_activity_exchange_currency_xlist_no);
        if (imgActivityExchangeCurrencyXlistNo != null) {
            id = R.id.img_trade_records_xlist_account_type;
            ImageView imgTradeRecordsXlistAccountType = (ImageView) ViewBindings.findChildViewById(view, R.id.img_trade_records_xlist_account_type);
            if (imgTradeRecordsXlistAccountType != null) {
                id = R.id.layout_activity_xlist_no;
                SwipeRefreshLayout layoutActivityXlistNo = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.layout_activity_xlist_no);
                if (layoutActivityXlistNo != null) {
                    id = R.id.layout_trade_records_xlist_account;
                    LinearLayout layoutTradeRecordsXlistAccount = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_trade_records_xlist_account);
                    if (layoutTradeRecordsXlistAccount != null) {
                        id = R.id.list_activity_xlist_container;
                        XListView listActivityXlistContainer = (XListView) ViewBindings.findChildViewById(view, R.id.list_activity_xlist_container);
                        if (listActivityXlistContainer != null) {
                            id = R.id.tv_activity_xlist_no;
                            TextView tvActivityXlistNo = (TextView) ViewBindings.findChildViewById(view, R.id.tv_activity_xlist_no);
                            if (tvActivityXlistNo != null) {
                                id = R.id.tv_trade_records_xlist_account_name;
                                TextView tvTradeRecordsXlistAccountName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_trade_records_xlist_account_name);
                                if (tvTradeRecordsXlistAccountName != null) {
                                    id = R.id.tv_trade_records_xlist_account_number;
                                    TextView tvTradeRecordsXlistAccountNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tv_trade_records_xlist_account_number);
                                    if (tvTradeRecordsXlistAccountNumber != null) {
                                        // The root itself is cast to LinearLayout, matching
                                        // getRoot's return type; a layout whose root is another
                                        // class fails here even after all children were found.
                                        return new ActivityTradeRecordsXlistBinding((LinearLayout) view, imgActivityExchangeCurrencyXlistNo, imgTradeRecordsXlistAccountType, layoutActivityXlistNo, layoutTradeRecordsXlistAccount, listActivityXlistContainer, tvActivityXlistNo, tvTradeRecordsXlistAccountName, tvTradeRecordsXlistAccountNumber);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields package:type/entry, e.g. "Missing required view with ID:
        // com.brirotix.cash:id/tv_activity_xlist_no".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
