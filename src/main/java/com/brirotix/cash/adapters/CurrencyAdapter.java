/*
 * Lists currency strings as rows in the item_country layout, reusing its name text and flag image
 * views. For each row, the displayed name and the flag drawable both come from CurrencyUtil, keyed
 * by the string at that position. Rows are recycled through a ViewHolder stored in the view's tag.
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

public class CurrencyAdapter extends BaseAdapter{
	List<String> commonAccounts;
	Context mContext;
	
	public CurrencyAdapter(Context mContext, List<String> commonAccounts) {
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
		String currency = commonAccounts.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.item_country, null);
			holder.tv_name = (TextView) view.findViewById(R.id.tv_item_country_name);
			holder.img_flag = (ImageView) view.findViewById(R.id.img_item_country_national_flag);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			view = convertView;
		}
		
		// Text and image are both set on every bind, so a recycled row shows only the current
		// currency's name and flag.
		holder.tv_name.setText(CurrencyUtil.getCurrencyName(mContext, currency));
		holder.img_flag.setImageDrawable(CurrencyUtil.getCurrencyFlag(mContext, currency));
		return view;
	}
	
	class ViewHolder {
		TextView tv_name;
		ImageView img_flag;
	}
}
