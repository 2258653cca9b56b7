/*
 * Lists exchange-rate entries held as raw maps, showing a currency, its flag, a sell price, a buy
 * price and an update time on each row. Every value is read by key and cast to String, so each map
 * must hold Strings or nulls under "buyCurrency", "sellPrice", "buyPrice" and "updateTime". A
 * value of any other type fails the cast when the row is bound. getView recycles rows through a
 * ViewHolder held in the view's tag.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.utils.CurrencyUtil;

import java.util.List;
import java.util.Map;

public class CurrencyExchangeListAdapter extends BaseAdapter{
	List<Map> commonAccounts;
	Context mContext;

	public CurrencyExchangeListAdapter(Context mContext, List<Map> commonAccounts) {
		this.commonAccounts = commonAccounts;
		this.mContext = mContext;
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
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		View view = null;
		final Map map = commonAccounts.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.item_currency_exchange_list, null);
			holder.tv_currency = (TextView) view.findViewById(R.id.tv_item_currency_exchange_list_currency);
			holder.tv_sell = (TextView) view.findViewById(R.id.tv_item_currency_exchange_list_sell);
			holder.tv_buy = (TextView) view.findViewById(R.id.tv_item_currency_exchange_list_buy);
			holder.tv_time = (TextView) view.findViewById(R.id.tv_item_currency_exchange_list_time);
			holder.img_currency = (ImageView) view.findViewById(R.id.img_item_currency_exchange_list_currency);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			view = convertView;
		}
		
		// The same "buyCurrency" value supplies both the label and the flag lookup through
		// CurrencyUtil.getCurrencyFlag, so the text and image on a row always refer to one
		// currency.
		holder.tv_currency.setText((String)map.get("buyCurrency"));
		holder.img_currency.setImageDrawable(CurrencyUtil.getCurrencyFlag(mContext, (String)map.get("buyCurrency")));
		holder.tv_sell.setText((String)map.get("sellPrice"));
		holder.tv_buy.setText((String)map.get("buyPrice"));
		holder.tv_time.setText((String)map.get("updateTime"));

		return view;
	}

	class ViewHolder {
		ImageView img_currency;
		TextView tv_currency;
		TextView tv_sell;
		TextView tv_buy;
		TextView tv_time;
	}
}
