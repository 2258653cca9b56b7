/*
 * Binds per-currency balance rows from string-keyed maps into the item_account_balance layout.
 * Each row shows the currency name, flag and symbol from CurrencyUtil, the balance text, and a
 * frozen amount when one is above zero. The amount, name and symbol are tinted in the highlight
 * color when the row matches the account number, selected account type and currency held by
 * UserInfo. Tapping a row packs its fields into a Message with what 1074 and passes it to the
 * OnDialogListener. The four-argument constructor can switch highlighting off, which also stops
 * isSelect from reading UserInfo or the accountType entry.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.List;
import java.util.Map;

public class AccountBalanceAdapter extends BaseAdapter {
    /**
     * Row data, read by the keys currency, balance, freezeAmount, accountName, accountNum,
     * selectItem, cardType, accountType and cardChannel. A null list gives zero rows.
     */
    List<Map> commonAccounts;
    OnDialogListener mListener;
    Context mContext;
    /**
     * When false, isSelect returns false without evaluating anything else, so no row is
     * highlighted and the maps need no accountType entry.
     */
    boolean selectFlag;

    public AccountBalanceAdapter(Context mContext, OnDialogListener listener, List<Map> list) {
        commonAccounts = list;
        mListener = listener;
        this.mContext = mContext;
        // Highlighting is on with this constructor, so every map must carry an Integer
        // accountType, because isSelect unboxes it with an (int) cast.
        selectFlag = true;
    }

    public AccountBalanceAdapter(Context mContext, OnDialogListener listener, boolean isOpen, List<Map> list) {
        commonAccounts = list;
        mListener = listener;
        this.mContext = mContext;
        selectFlag = isOpen;
    }

    /**
     * Holds the row's views in the view tag so that a recycled row skips the findViewById lookups.
     */
    class ViewHolder {
        LinearLayout  layout_container;
        TextView tv_type, tv_amount, tv_currency, tv_freeze;
        ImageView img_type;

    }

    @Override
    public int getCount() {
        if (commonAccounts != null)
            return commonAccounts.size();
        return 0;
    }


    @Override
    public Map getItem(int i) {
        if (commonAccounts != null)
            return commonAccounts.get(i);
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View view1 = getViewHolderView(i, view, viewGroup);
        return view1;
    }

    /**
     * A recycled convertView reuses its cached holder; otherwise a new row is inflated. Text,
     * colors, freeze visibility and the click listener are all set on each call, so a recycled row
     * keeps nothing from its previous item. Unlike getCount, this method expects commonAccounts to
     * be non-null.
     */
    public View getViewHolderView(final int i, View convertView, ViewGroup viewGroup) {
        View view;
        ViewHolder viewHolder;
        final Map mTrade = commonAccounts.get(i);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_account_balance, null);
            viewHolder.layout_container = (LinearLayout) view.findViewById(R.id.layout_item_account_balance_container);
            viewHolder.tv_type = (TextView) view.findViewById(R.id.tv_item_account_balance_type);
            viewHolder.img_type = (ImageView) view.findViewById(R.id.img_item_account_balance_type);
            viewHolder.tv_amount = (TextView) view.findViewById(R.id.tv_item_account_balance_balance);
            viewHolder.tv_currency = (TextView) view.findViewById(R.id.tv_item_account_balance_type_icon);
            viewHolder.tv_freeze = (TextView) view.findViewById(R.id.tv_item_account_balance_freeze);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        setIcon(viewHolder, (String) mTrade.get("currency"));
        viewHolder.tv_amount.setText((String) mTrade.get("balance"));
        setTextColor(viewHolder, isSelect(mTrade));
//       冻结金额
        if (mTrade.get("freezeAmount") != null && !StringUtil.isEmpty((String) mTrade.get("freezeAmount")) && 0 < Util.getStringDouble((String) mTrade.get("freezeAmount"))) {
            // Reached only when freezeAmount is non-null, non-empty and parses above zero. "12.50"
            // shows the freeze label followed by 12.50, while "0.00" or a missing value hides the
            // text with INVISIBLE, which keeps the row's height.
            viewHolder.tv_freeze.setText(mContext.getResources().getString(R.string.account_str_freeze) + (String) mTrade.get("freezeAmount"));
            viewHolder.tv_freeze.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_freeze.setVisibility(View.INVISIBLE);
        }
        // A new listener is set on each bind so that it closes over this row's map and not the map
        // a recycled view last showed.
        viewHolder.layout_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.what = 1074;
                Bundle bundle = new Bundle();
                bundle.putString("DATA_NAME", (String)mTrade.get("accountName"));
                bundle.putString("DATA_NUMBER", (String)mTrade.get("accountNum"));
                // selectItem and accountType default to 0 when they are absent. When they are
                // present, they must be Integers.
                bundle.putInt("DATA_id", null == mTrade.get("selectItem")?0:(Integer)mTrade.get("selectItem"));
                bundle.putString("DATA_CURRENCY", (String)mTrade.get("currency"));
                bundle.putString("DATA_TYPE_1", (String)mTrade.get("cardType"));
                bundle.putInt("DATA_TYPE", null==mTrade.get("accountType")?0:(Integer)mTrade.get("accountType"));
                // A missing cardChannel is sent as the string "-1".
                bundle.putString("DATA_CURRENCY_1", mTrade.get("cardChannel") != null ? (String) mTrade.get("cardChannel") : "-1");
                message.setData(bundle);
                mListener.onDialog(message);
            }
        });
        return view;
    }

    private void setTextColor(ViewHolder viewHolder, boolean is) {
        viewHolder.tv_amount.setTextColor(mContext.getResources().getColor(is ? R.color.yellow_main_home : R.color.txt_color_black));
        viewHolder.tv_type.setTextColor(mContext.getResources().getColor(is ? R.color.yellow_main_home : R.color.txt_color_black));
        viewHolder.tv_currency.setTextColor(mContext.getResources().getColor(is ? R.color.yellow_main_home : R.color.txt_color_black));
    }

    /**
     * The account number, the selected account type and the currency must all match the values in
     * UserInfo.
     */
    private boolean isSelect(Map<String, Object> account) {
        return (selectFlag ? UserInfo.getInfo().getAccountNum().equals((String) account.get("accountNum"))
                && UserInfo.getInfo().getSelectAccountType() == (int) account.get("accountType") && UserInfo.getInfo().getCurrencyType().equals((String) account.get("currency")) : false);
    }

    /**
     * The currency name, flag drawable and symbol (or name) all come from the same currency code.
     */
    private void setIcon(ViewHolder viewHolder, String str) {
        viewHolder.tv_type.setText(CurrencyUtil.getCurrencyName(mContext, str));
        viewHolder.img_type.setImageDrawable(CurrencyUtil.getCurrencyFlag(mContext, str));
        viewHolder.tv_currency.setText(CurrencyUtil.getCurrencySymbolOrName(mContext, str));
    }
}
