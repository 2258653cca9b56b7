/*
 * Inflates or wraps the currency exchange list layout and exposes its root LinearLayout and seven
 * child views. Among them are a refresh button, an XListView and a pair of views whose ids mark a
 * no-data state. Each inflate overload funnels into bind, the only caller of the private
 * constructor, so a returned binding always holds non-null references. bind looks the ids up in a
 * fixed order and throws at the first one it cannot find.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.views.XListView;

/**
 * View binding for the {@code activity_currency_exchange_list.xml} layout. Gives direct access
 * to the views in the layout.
 */
public final class ActivityCurrencyExchangeListBinding implements ViewBinding {

    /**
     * The root view of the layout file {@link R.layout#activity_currency_exchange_list}.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The refresh {@link AppCompatButton} in the layout.
     */
    @NonNull
    public final AppCompatButton btnActivityXlistRefresh;

    /**
     * The currency {@link LinearLayout} in the layout.
     */
    @NonNull
    public final LinearLayout layoutActivityCurrencyExchangeListCurrency;

    /**
     * The currency show {@link LinearLayout} in the layout.
     */
    @NonNull
    public final LinearLayout layoutActivityCurrencyExchangeListCurrencyShow;

    /**
     * The no data {@link LinearLayout} in the layout.
     */
    @NonNull
    public final LinearLayout layoutActivityXlistNo;

    /**
     * The list container {@link XListView} in the layout.
     */
    @NonNull
    public final XListView listActivityCurrencyExchangeListContainer;

    /**
     * The currency {@link TextView} in the layout.
     */
    @NonNull
    public final TextView tvActivityCurrencyExchangeListCurrency;

    /**
     * The no data {@link TextView} in the layout.
     */
    @NonNull
    public final TextView tvActivityXlistNo;

    /**
     * Private; only bind calls it, after each argument has been checked non-null, so it just
     * stores them.
     */
    private ActivityCurrencyExchangeListBinding(@NonNull LinearLayout rootView,
                                                @NonNull AppCompatButton btnActivityXlistRefresh,
                                                @NonNull LinearLayout layoutActivityCurrencyExchangeListCurrency,
                                                @NonNull LinearLayout layoutActivityCurrencyExchangeListCurrencyShow,
                                                @NonNull LinearLayout layoutActivityXlistNo,
                                                @NonNull XListView listActivityCurrencyExchangeListContainer,
                                                @NonNull TextView tvActivityCurrencyExchangeListCurrency,
                                                @NonNull TextView tvActivityXlistNo) {
        this.rootView = rootView;
        this.btnActivityXlistRefresh = btnActivityXlistRefresh;
        this.layoutActivityCurrencyExchangeListCurrency = layoutActivityCurrencyExchangeListCurrency;
        this.layoutActivityCurrencyExchangeListCurrencyShow = layoutActivityCurrencyExchangeListCurrencyShow;
        this.layoutActivityXlistNo = layoutActivityXlistNo;
        this.listActivityCurrencyExchangeListContainer = listActivityCurrencyExchangeListContainer;
        this.tvActivityCurrencyExchangeListCurrency = tvActivityCurrencyExchangeListCurrency;
        this.tvActivityXlistNo = tvActivityXlistNo;
    }

    /**
     * Returns the LinearLayout bind received, typed so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing
     * is attached.
     */
    @NonNull
    public static ActivityCurrencyExchangeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCurrencyExchangeListBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when parent is set, so the parent only provides layout params; the
        // optional addView below then attaches the root exactly once.
        View root = inflater.inflate(R.layout.activity_currency_exchange_list, parent, false);
        // attachToParent true needs a non-null parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does all the id checks, so both inflate paths share its failure behaviour.
        return bind(root);
    }

    /**
     * Requires rootView to be a LinearLayout holding all seven ids below among its descendants;
     * findChildViewById searches beneath rootView, not rootView itself.
     */
    @NonNull
    public static ActivityCurrencyExchangeListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Breaking out of this block skips the return and leaves id set to the lookup that failed,
        // which the code after the block reports.
        missingId:
        {
            id = R.id.btn_activity_xlist_refresh;
            AppCompatButton btnActivityXlistRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnActivityXlistRefresh == null) {
                break missingId;
            }

            id = R.id.layout_activity_currency_exchange_list_currency;
            LinearLayout layoutActivityCurrencyExchangeListCurrency = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivityCurrencyExchangeListCurrency == null) {
                break missingId;
            }

            id = R.id.layout_activity_currency_exchange_list_currency_show;
            LinearLayout layoutActivityCurrencyExchangeListCurrencyShow = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivityCurrencyExchangeListCurrencyShow == null) {
                break missingId;
            }

            id = R.id.layout_activity_xlist_no;
            LinearLayout layoutActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivityXlistNo == null) {
                break missingId;
            }

            // The lookup is generic, so the found view is assigned to XListView without a written
            // cast; a view of another class under this id would fail at this assignment with
            // ClassCastException.
            id = R.id.list_activity_currency_exchange_list_container;
            XListView listActivityCurrencyExchangeListContainer = ViewBindings.findChildViewById(rootView, id);
            if (listActivityCurrencyExchangeListContainer == null) {
                break missingId;
            }

            id = R.id.tv_activity_currency_exchange_list_currency;
            TextView tvActivityCurrencyExchangeListCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityCurrencyExchangeListCurrency == null) {
                break missingId;
            }

            id = R.id.tv_activity_xlist_no;
            TextView tvActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityXlistNo == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; another root type would raise ClassCastException
            // here rather than the missing-view message.
            return new ActivityCurrencyExchangeListBinding((LinearLayout) rootView,
                    btnActivityXlistRefresh, layoutActivityCurrencyExchangeListCurrency,
                    layoutActivityCurrencyExchangeListCurrencyShow, layoutActivityXlistNo,
                    listActivityCurrencyExchangeListContainer, tvActivityCurrencyExchangeListCurrency,
                    tvActivityXlistNo);
        }
        // getResourceName yields the id's full name, such as package:id/tv_activity_xlist_no, so
        // the message names the layout id rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported: if the refresh button and the no-data text were
        // both absent, the button's id appears, since it is checked first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
