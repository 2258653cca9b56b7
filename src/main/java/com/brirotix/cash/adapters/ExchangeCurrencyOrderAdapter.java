/*
 * Binds exchange orders, each a map of strings, to rows that show the order number, a currency
 * icon and name, the amount, a rate line for 100 units, the price in the sell currency and a
 * coloured status. The type given at construction sets the row mode. Types 0 and 3 hide the buy
 * button. Every other type hides the status text and wires the button, which is relabelled
 * "complete sell" for type 4, to send Message 1092 with the row position in "DATA_NUMBER". The
 * status colour comes from the numeric orderStatus.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.Util;

import java.util.List;
import java.util.Map;

public class ExchangeCurrencyOrderAdapter extends BaseAdapter {
	List<Map<String, String>> commonAccounts;
	OnDialogListener mListener;
	Context mContext;
	int type;
	
	public ExchangeCurrencyOrderAdapter(Context context,int inttype, List<Map<String, String>> list, OnDialogListener listener) {
		this.mListener = listener;
		this.commonAccounts = list;
		this.mContext = context;
		type = inttype;
	}
	
	/**
	 * mListener stays null with this constructor, so buy-button clicks send nothing.
	 */
	public ExchangeCurrencyOrderAdapter(Context context,int inttype, List<Map<String, String>> list) {
		this.commonAccounts = list;
		this.mContext = context;
		type = inttype;
	}

	@Override
	public int getCount() {
		if (commonAccounts != null) {
			return commonAccounts.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (commonAccounts != null) {
			return commonAccounts.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Map<String, String> accountMap = commonAccounts.get(position);
		ViewHolder localViewHolder;
		if (convertView == null) {
			localViewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_exchange_currency_sale, null);
			localViewHolder.tv_id = (TextView) convertView.findViewById(R.id.tv_item_exchange_currency_sale_id);
			localViewHolder.img_currency = (ImageView) convertView.findViewById(R.id.img_item_exchange_currency_sale_currency);
			localViewHolder.tv_status = (TextView) convertView.findViewById(R.id.tv_item_exchange_currency_sale_status);
			localViewHolder.tv_currency =  (TextView) convertView.findViewById(R.id.tv_item_exchange_currency_sale_currency);
			localViewHolder.tv_amount = (TextView) convertView.findViewById(R.id.tv_item_exchange_currency_sale_amount);
			localViewHolder.tv_rate = (TextView) convertView.findViewById(R.id.tv_item_exchange_currency_sale_rate);
			localViewHolder.tv_price = (TextView) convertView.findViewById(R.id.tv_item_exchange_currency_sale_price);
			localViewHolder.btn_buy = (Button) convertView.findViewById(R.id.btn_item_exchange_currency_sale_buy);
			convertView.setTag(localViewHolder);
		} else {
			localViewHolder = (ViewHolder) convertView.getTag();
		}
		
		if (type == 0 || type == 3) {
			localViewHolder.btn_buy.setVisibility(View.GONE);
		} else {
			if (type == 4) {
				// Other button types keep the label from the layout.
				localViewHolder.btn_buy.setText(R.string.currency_str_complete_sell);
			}
			localViewHolder.tv_status.setVisibility(View.GONE);
			localViewHolder.btn_buy.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mListener != null) {
						Message message = new Message();
						message.what = 1092;
						Bundle bundle = new Bundle();
						bundle.putInt("DATA_NUMBER", position);
						message.setData(bundle);
						mListener.onDialog(message);
					}
				}
			});
		}
		localViewHolder.tv_id.setText(mContext.getResources().getString(R.string.exchange_currency_str_item_id) + accountMap.get("orderNo"));
		String currency = accountMap.get("currency");
		// The comparison ignores case by upper-casing first; a null currency throws
		// NullPointerException here.
		if ("USD".equals(currency.toUpperCase())) {
			localViewHolder.img_currency.setImageResource(R.drawable.exchange_currency_icon_sale_item_usd);
		} else {
			localViewHolder.img_currency.setImageResource(R.drawable.exchange_currency_icon_sale_item);
		}
		localViewHolder.tv_currency.setText(CurrencyUtil.getCurrencyName(mContext, currency.toUpperCase()) + ":");
		localViewHolder.tv_amount.setText(CurrencyUtil.getAmountAndCurrencySymbol(mContext, accountMap.get("currency"), accountMap.get("amount")));
		// Example: currency "USD", exRate "6.5" and sellCurrency "CNY" give "100USD=" plus the
		// product 650, formatted by Util.doubleToStr, followed by "CNY".
		localViewHolder.tv_rate.setText(mContext.getResources().getString(R.string.exchange_currency_str_item_rate) + "100" + accountMap.get("currency") + "=" + Util.doubleToStr(Util.stringMultiply("100", accountMap.get("exRate"))) + accountMap.get("sellCurrency"));
		localViewHolder.tv_price.setText(CurrencyUtil.getAmountAndCurrencySymbol(mContext, accountMap.get("sellCurrency"), accountMap.get("sellAmount")));
		localViewHolder.tv_status.setText(accountMap.get("orderStatusText"));
		// The status is parsed as a double and truncated, so "2" and "2.0" both select case 2; a
		// missing or non-numeric value throws from Double.valueOf.
		switch (Double.valueOf(accountMap.get("orderStatus")).intValue()) {
		case 1:
		case 2:
		case 3:
			localViewHolder.tv_status.setTextColor(mContext.getResources().getColor(R.color.yellow_exchange_currency_publish));
			break;
		case 4:
		case 5:
			localViewHolder.tv_status.setTextColor(mContext.getResources().getColor(R.color.txt_color_gray_9c));
			break;
		case 6:
			localViewHolder.tv_status.setTextColor(mContext.getResources().getColor(R.color.green_main_home));
			break;
		case 7:
			localViewHolder.tv_status.setTextColor(mContext.getResources().getColor(R.color.yellow_main_home));
			break;
		// Any code outside 1 to 7, including 0 and negatives, is shown in blue.
		default:
			localViewHolder.tv_status.setTextColor(mContext.getResources().getColor(R.color.txt_color_blue));
			break;
		}

		return convertView;
	}

	class ViewHolder {
		TextView tv_id;
		TextView tv_status;
		TextView tv_currency;
		TextView tv_amount;
		TextView tv_rate;
		TextView tv_price;
		Button btn_buy;
		ImageView img_currency;

	}

}
