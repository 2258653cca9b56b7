/*
 * Binds the views of the activity_global_fast layout to typed public fields: a ScrollView root
 * holding an amount EditText, currency rows with icons and labels, amount and behaviour rows, and
 * a confirm button. Callers either call inflate, which builds the layout and hands its root to
 * bind, or call bind on a tree that is already inflated. bind looks up fourteen ids in a fixed
 * order and calls the private constructor only once every one is found, so each public field is
 * non-null for the object's whole life. The first missing id instead ends in a
 * NullPointerException that names it.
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

/**
 * Instances come only from bind, because the constructor is private, so a caller holding one knows
 * that all fifteen views were found in the same tree.
 */
public final class ActivityGlobalFastBinding implements ViewBinding {
    /**
     * The layout's top-level view, which getRoot returns; bind casts the view it receives to
     * ScrollView, so a layout with another root type fails there with a ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatButton btnActivityCurrencyExchangeSure;

    @NonNull
    public final EditText etActivityCurrencyExchangeSaleAmount;

    @NonNull
    public final ImageView imgActivityCurrencyExchangeBuyCurrency;

    @NonNull
    public final ImageView imgActivityCurrencyExchangeSaleCurrency;

    @NonNull
    public final LinearLayout layoutActivityCurrencyExchangeAmount;

    @NonNull
    public final LinearLayout layoutActivityCurrencyExchangeBehavior;

    @NonNull
    public final LinearLayout layoutActivityCurrencyExchangeBuy;

    @NonNull
    public final LinearLayout layoutActivityCurrencyExchangeBuyCurrency;

    @NonNull
    public final LinearLayout layoutActivityCurrencyExchangeSale;

    @NonNull
    public final LinearLayout layoutActivityCurrencyExchangeSaleCurrency;

    @NonNull
    public final TextView tvActivityCurrencyExchangeAmountBehavior;

    @NonNull
    public final TextView tvActivityCurrencyExchangeAmountCurrency;

    @NonNull
    public final TextView tvActivityCurrencyExchangeBuyCurrency;

    @NonNull
    public final TextView tvActivityCurrencyExchangeSaleCurrency;

    /**
     * Only stores its arguments. bind is its sole caller and passes each view in this parameter
     * order, so adding a view means changing the field list, this signature and the call in bind
     * together.
     */
    private ActivityGlobalFastBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatButton btnActivityCurrencyExchangeSure,
            @NonNull EditText etActivityCurrencyExchangeSaleAmount,
            @NonNull ImageView imgActivityCurrencyExchangeBuyCurrency,
            @NonNull ImageView imgActivityCurrencyExchangeSaleCurrency,
            @NonNull LinearLayout layoutActivityCurrencyExchangeAmount,
            @NonNull LinearLayout layoutActivityCurrencyExchangeBehavior,
            @NonNull LinearLayout layoutActivityCurrencyExchangeBuy,
            @NonNull LinearLayout layoutActivityCurrencyExchangeBuyCurrency,
            @NonNull LinearLayout layoutActivityCurrencyExchangeSale,
            @NonNull LinearLayout layoutActivityCurrencyExchangeSaleCurrency,
            @NonNull TextView tvActivityCurrencyExchangeAmountBehavior,
            @NonNull TextView tvActivityCurrencyExchangeAmountCurrency,
            @NonNull TextView tvActivityCurrencyExchangeBuyCurrency,
            @NonNull TextView tvActivityCurrencyExchangeSaleCurrency) {
        this.rootView = rootView;
        this.btnActivityCurrencyExchangeSure = btnActivityCurrencyExchangeSure;
        this.etActivityCurrencyExchangeSaleAmount = etActivityCurrencyExchangeSaleAmount;
        this.imgActivityCurrencyExchangeBuyCurrency = imgActivityCurrencyExchangeBuyCurrency;
        this.imgActivityCurrencyExchangeSaleCurrency = imgActivityCurrencyExchangeSaleCurrency;
        this.layoutActivityCurrencyExchangeAmount = layoutActivityCurrencyExchangeAmount;
        this.layoutActivityCurrencyExchangeBehavior = layoutActivityCurrencyExchangeBehavior;
        this.layoutActivityCurrencyExchangeBuy = layoutActivityCurrencyExchangeBuy;
        this.layoutActivityCurrencyExchangeBuyCurrency = layoutActivityCurrencyExchangeBuyCurrency;
        this.layoutActivityCurrencyExchangeSale = layoutActivityCurrencyExchangeSale;
        this.layoutActivityCurrencyExchangeSaleCurrency = layoutActivityCurrencyExchangeSaleCurrency;
        this.tvActivityCurrencyExchangeAmountBehavior = tvActivityCurrencyExchangeAmountBehavior;
        this.tvActivityCurrencyExchangeAmountCurrency = tvActivityCurrencyExchangeAmountCurrency;
        this.tvActivityCurrencyExchangeBuyCurrency = tvActivityCurrencyExchangeBuyCurrency;
        this.tvActivityCurrencyExchangeSaleCurrency = tvActivityCurrencyExchangeSaleCurrency;
    }

    /**
     * Returns the same stored root on every call, narrowed from ViewBinding's View to ScrollView
     * so callers can use scroll methods without casting.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as calling inflate with a null parent and attachToParent false, so the root gets no
     * layout params from a container and is added to nothing.
     */
    @NonNull
    public static ActivityGlobalFastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_global_fast and binds it. The inflater is always told not to attach, so
     * parent, when given, only supplies the root's layout params, and addView attaches the root
     * afterwards when attachToParent is true. That flag needs a non-null parent, because
     * parent.addView would otherwise throw a NullPointerException.
     */
    @NonNull
    public static ActivityGlobalFastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_global_fast, parent, false);
        // The root is added before bind runs, so if bind then throws, the incomplete tree stays
        // inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child of rootView by id, in the order the fields are declared, and
     * builds the binding only if all are present. If both the button and the edit text are
     * missing, the message names only the button, because checking stops at the first failure.
     */
    @NonNull
    public static ActivityGlobalFastBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the first view that was not found.
        int id;
        // The labelled block gives every failed lookup one shared exit to the throw below instead
        // of fourteen copies of it; the only normal way out of the block is the return at its end.
        missingId: {
            id = R.id.btn_activity_currency_exchange_sure;
            // findChildViewById has a generic return type, so the view is cast on assignment; a
            // view with this id but an incompatible class fails with a ClassCastException rather
            // than the missing-view error.
            AppCompatButton btnActivityCurrencyExchangeSure = ViewBindings.findChildViewById(rootView, id);
            if (btnActivityCurrencyExchangeSure == null) {
                break missingId;
            }

            // The amount field is typed as EditText, so the layout may put an EditText or any
            // subclass under this id.
            id = R.id.et_activity_currency_exchange_sale_amount;
            EditText etActivityCurrencyExchangeSaleAmount = ViewBindings.findChildViewById(rootView, id);
            if (etActivityCurrencyExchangeSaleAmount == null) {
                break missingId;
            }

            id = R.id.img_activity_currency_exchange_buy_currency;
            ImageView imgActivityCurrencyExchangeBuyCurrency = ViewBindings.findChildViewById(rootView, id);
            if (imgActivityCurrencyExchangeBuyCurrency == null) {
                break missingId;
            }

            id = R.id.img_activity_currency_exchange_sale_currency;
            ImageView imgActivityCurrencyExchangeSaleCurrency = ViewBindings.findChildViewById(rootView, id);
            if (imgActivityCurrencyExchangeSaleCurrency == null) {
                break missingId;
            }

            id = R.id.layout_activity_currency_exchange_amount;
            LinearLayout layoutActivityCurrencyExchangeAmount = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivityCurrencyExchangeAmount == null) {
                break missingId;
            }

            id = R.id.layout_activity_currency_exchange_behavior;
            LinearLayout layoutActivityCurrencyExchangeBehavior = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivityCurrencyExchangeBehavior == null) {
                break missingId;
            }

            id = R.id.layout_activity_currency_exchange_buy;
            LinearLayout layoutActivityCurrencyExchangeBuy = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivityCurrencyExchangeBuy == null) {
                break missingId;
            }

            id = R.id.layout_activity_currency_exchange_buy_currency;
            LinearLayout layoutActivityCurrencyExchangeBuyCurrency = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivityCurrencyExchangeBuyCurrency == null) {
                break missingId;
            }

            id = R.id.layout_activity_currency_exchange_sale;
            LinearLayout layoutActivityCurrencyExchangeSale = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivityCurrencyExchangeSale == null) {
                break missingId;
            }

            id = R.id.layout_activity_currency_exchange_sale_currency;
            LinearLayout layoutActivityCurrencyExchangeSaleCurrency = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivityCurrencyExchangeSaleCurrency == null) {
                break missingId;
            }

            id = R.id.tv_activity_currency_exchange_amount_behavior;
            TextView tvActivityCurrencyExchangeAmountBehavior = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityCurrencyExchangeAmountBehavior == null) {
                break missingId;
            }

            id = R.id.tv_activity_currency_exchange_amount_currency;
            TextView tvActivityCurrencyExchangeAmountCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityCurrencyExchangeAmountCurrency == null) {
                break missingId;
            }

            id = R.id.tv_activity_currency_exchange_buy_currency;
            TextView tvActivityCurrencyExchangeBuyCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityCurrencyExchangeBuyCurrency == null) {
                break missingId;
            }

            id = R.id.tv_activity_currency_exchange_sale_currency;
            TextView tvActivityCurrencyExchangeSaleCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityCurrencyExchangeSaleCurrency == null) {
                break missingId;
            }

            // The cast assumes the root passed in is a ScrollView, which holds for trees built by
            // inflate; binding any other root type throws a ClassCastException here, after all
            // fourteen lookups have succeeded.
            return new ActivityGlobalFastBinding((ScrollView) rootView, btnActivityCurrencyExchangeSure,
                    etActivityCurrencyExchangeSaleAmount, imgActivityCurrencyExchangeBuyCurrency,
                    imgActivityCurrencyExchangeSaleCurrency, layoutActivityCurrencyExchangeAmount,
                    layoutActivityCurrencyExchangeBehavior, layoutActivityCurrencyExchangeBuy,
                    layoutActivityCurrencyExchangeBuyCurrency, layoutActivityCurrencyExchangeSale,
                    layoutActivityCurrencyExchangeSaleCurrency, tvActivityCurrencyExchangeAmountBehavior,
                    tvActivityCurrencyExchangeAmountCurrency, tvActivityCurrencyExchangeBuyCurrency,
                    tvActivityCurrencyExchangeSaleCurrency);
        }
        // Turns the failed int id into its full resource name, for example one ending in
        // id/tv_activity_currency_exchange_sale_currency, so the error says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never get a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
