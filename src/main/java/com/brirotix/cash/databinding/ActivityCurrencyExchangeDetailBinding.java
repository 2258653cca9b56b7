/*
 * Inflates or wraps the currency exchange detail layout and hands out its root ScrollView plus ten
 * child views as final fields. Both inflate overloads end in bind, which is the only caller of the
 * private constructor, so every instance has passed the lookup of each required id. bind checks
 * the ids one at a time in a fixed order and stops at the first absent one. It then throws a
 * NullPointerException that names that id's resource, so callers can rely on every public field
 * being non-null once they hold a binding.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * View binding for the {@code activity_currency_exchange_detail.xml} layout. Gives direct access
 * to the views in the layout.
 */
public final class ActivityCurrencyExchangeDetailBinding implements ViewBinding {

    /**
     * The root view of the layout file {@link R.layout#activity_currency_exchange_detail}.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The confirm {@link AppCompatButton} in the layout.
     */
    @NonNull
    public final AppCompatButton btnActivityCurrencyExchangeDetailSure;

    /**
     * The layout for the date information in the currency exchange detail activity.
     */
    @NonNull
    public final LinearLayout layoutActivityCurrencyExchangeDetailDate;

    /**
     * The layout for the fragment account item.
     */
    @NonNull
    public final LinearLayout layoutFragmentAccountItem;

    /**
     * The account {@link TextView} in the layout.
     */
    @NonNull
    public final TextView tvActivityCurrencyExchangeDetailAccount;

    /**
     * The buy amount {@link TextView} in the layout.
     */
    @NonNull
    public final TextView tvActivityCurrencyExchangeDetailBuyAmount;

    /**
     * The date {@link TextView} in the layout.
     */
    @NonNull
    public final TextView tvActivityCurrencyExchangeDetailDate;

    /**
     * The fee {@link TextView} in the layout.
     */
    @NonNull
    public final TextView tvActivityCurrencyExchangeDetailFee;

    /**
     * The name {@link TextView} in the layout.
     */
    @NonNull
    public final TextView tvActivityCurrencyExchangeDetailName;

    /**
     * The rate {@link TextView} in the layout.
     */
    @NonNull
    public final TextView tvActivityCurrencyExchangeDetailRate;

    /**
     * The sale amount {@link TextView} in the layout.
     */
    @NonNull
    public final TextView tvActivityCurrencyExchangeDetailSaleAmount;

    /**
     * Private so that instances come only from bind, after every argument has been found non-null;
     * it only stores the references and does no checks of its own.
     */
    private ActivityCurrencyExchangeDetailBinding(@NonNull ScrollView rootView,
                                                  @NonNull AppCompatButton btnActivityCurrencyExchangeDetailSure,
                                                  @NonNull LinearLayout layoutActivityCurrencyExchangeDetailDate,
                                                  @NonNull LinearLayout layoutFragmentAccountItem,
                                                  @NonNull TextView tvActivityCurrencyExchangeDetailAccount,
                                                  @NonNull TextView tvActivityCurrencyExchangeDetailBuyAmount,
                                                  @NonNull TextView tvActivityCurrencyExchangeDetailDate,
                                                  @NonNull TextView tvActivityCurrencyExchangeDetailFee,
                                                  @NonNull TextView tvActivityCurrencyExchangeDetailName,
                                                  @NonNull TextView tvActivityCurrencyExchangeDetailRate,
                                                  @NonNull TextView tvActivityCurrencyExchangeDetailSaleAmount) {
        this.rootView = rootView;
        this.btnActivityCurrencyExchangeDetailSure = btnActivityCurrencyExchangeDetailSure;
        this.layoutActivityCurrencyExchangeDetailDate = layoutActivityCurrencyExchangeDetailDate;
        this.layoutFragmentAccountItem = layoutFragmentAccountItem;
        this.tvActivityCurrencyExchangeDetailAccount = tvActivityCurrencyExchangeDetailAccount;
        this.tvActivityCurrencyExchangeDetailBuyAmount = tvActivityCurrencyExchangeDetailBuyAmount;
        this.tvActivityCurrencyExchangeDetailDate = tvActivityCurrencyExchangeDetailDate;
        this.tvActivityCurrencyExchangeDetailFee = tvActivityCurrencyExchangeDetailFee;
        this.tvActivityCurrencyExchangeDetailName = tvActivityCurrencyExchangeDetailName;
        this.tvActivityCurrencyExchangeDetailRate = tvActivityCurrencyExchangeDetailRate;
        this.tvActivityCurrencyExchangeDetailSaleAmount = tvActivityCurrencyExchangeDetailSaleAmount;
    }

    /**
     * Returns the same ScrollView that bind was given, typed as ScrollView rather than View so
     * callers need no cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false): with no parent, the inflated root gets no
     * layout params from a container and is attached nowhere, leaving the caller to place it.
     */
    @NonNull
    public static ActivityCurrencyExchangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCurrencyExchangeDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here even when a parent is given lets the parent supply layout params for
        // the root without attaching it; attaching happens below only on request, so the view is
        // added once.
        View root = inflater.inflate(R.layout.activity_currency_exchange_detail, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both paths finish in bind, so an inflated layout is checked exactly like a hierarchy
        // built any other way.
        return bind(root);
    }

    /**
     * Builds the binding from an already inflated hierarchy; rootView must be a ScrollView and
     * must contain every id below, or this method throws. ViewBindings.findChildViewById searches
     * the views beneath rootView, so the ids are matched among its descendants, not against
     * rootView itself.
     */
    @NonNull
    public static ActivityCurrencyExchangeDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // The labelled block has one normal exit, the return at its end; any break lands after the
        // block, where id still holds the id that failed.
        missingId:
        {
            // Checks run in this order and stop at the first miss: if both the fee and rate views
            // were absent, only the fee id would be reported, because it is looked up first.
            id = R.id.btn_activity_currency_exchange_detail_sure;
            AppCompatButton btnActivityCurrencyExchangeDetailSure = ViewBindings.findChildViewById(rootView, id);
            if (btnActivityCurrencyExchangeDetailSure == null) {
                break missingId;
            }

            id = R.id.layout_activity_currency_exchange_detail_date;
            LinearLayout layoutActivityCurrencyExchangeDetailDate = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivityCurrencyExchangeDetailDate == null) {
                break missingId;
            }

            id = R.id.layout_fragment_account_item;
            LinearLayout layoutFragmentAccountItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutFragmentAccountItem == null) {
                break missingId;
            }

            id = R.id.tv_activity_currency_exchange_detail_account;
            TextView tvActivityCurrencyExchangeDetailAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityCurrencyExchangeDetailAccount == null) {
                break missingId;
            }

            id = R.id.tv_activity_currency_exchange_detail_buy_amount;
            TextView tvActivityCurrencyExchangeDetailBuyAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityCurrencyExchangeDetailBuyAmount == null) {
                break missingId;
            }

            id = R.id.tv_activity_currency_exchange_detail_date;
            TextView tvActivityCurrencyExchangeDetailDate = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityCurrencyExchangeDetailDate == null) {
                break missingId;
            }

            id = R.id.tv_activity_currency_exchange_detail_fee;
            TextView tvActivityCurrencyExchangeDetailFee = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityCurrencyExchangeDetailFee == null) {
                break missingId;
            }

            id = R.id.tv_activity_currency_exchange_detail_name;
            TextView tvActivityCurrencyExchangeDetailName = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityCurrencyExchangeDetailName == null) {
                break missingId;
            }

            id = R.id.tv_activity_currency_exchange_detail_rate;
            TextView tvActivityCurrencyExchangeDetailRate = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityCurrencyExchangeDetailRate == null) {
                break missingId;
            }

            id = R.id.tv_activity_currency_exchange_detail_sale_amount;
            TextView tvActivityCurrencyExchangeDetailSaleAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityCurrencyExchangeDetailSaleAmount == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ScrollView; a root of another type would
            // throw ClassCastException here instead of the missing-view error.
            return new ActivityCurrencyExchangeDetailBinding((ScrollView) rootView,
                    btnActivityCurrencyExchangeDetailSure, layoutActivityCurrencyExchangeDetailDate,
                    layoutFragmentAccountItem, tvActivityCurrencyExchangeDetailAccount,
                    tvActivityCurrencyExchangeDetailBuyAmount, tvActivityCurrencyExchangeDetailDate,
                    tvActivityCurrencyExchangeDetailFee, tvActivityCurrencyExchangeDetailName,
                    tvActivityCurrencyExchangeDetailRate, tvActivityCurrencyExchangeDetailSaleAmount);
        }
        // Turns the numeric id into its full resource name in the form package:id/entry, so the
        // message names the layout id instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is unchecked, so callers are not forced to catch it; a layout
        // missing a required view fails at bind time, not later on first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
