/*
 * Binds TransferCountry entries to rows of a country-picker list, each showing a name chosen by
 * language and a flag image that CountryFlagUtil resolves from the country code. Row views are
 * recycled through a ViewHolder kept in the view tag. The optional flag from the second
 * constructor changes only which name is preferred.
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
import com.brirotix.cash.classes.TransferCountry;
import com.brirotix.cash.utils.CountryFlagUtil;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;

public class TransferCountryDialogAdapter extends BaseAdapter {

	/** - 变量 - **/
	List<TransferCountry> commonAccounts;
	Context mContext;
	/**
	 * Stays -1 unless the three-argument constructor sets it; getView tests only for the value 98.
	 */
	int flag = -1;

	public TransferCountryDialogAdapter(Context mContext, List<TransferCountry> commonAccounts) {
		this.commonAccounts = commonAccounts;
		this.mContext = mContext;
	}

	public TransferCountryDialogAdapter(Context mContext, List<TransferCountry> commonAccounts, int flag) {
		this.commonAccounts = commonAccounts;
		this.mContext = mContext;
		this.flag = flag;
	}

	@Override
	public int getCount() {
		if (commonAccounts != null)
			return commonAccounts.size();
		else
			return 0;
	}

	@Override
	public Object getItem(int position) {
		if (commonAccounts != null)
			return commonAccounts.get(position);
		else
			return null;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		TransferCountry mCountryList = commonAccounts.get(position);

		if (convertView == null) {
			viewHolder = new ViewHolder();

			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_country, null);
			viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_country_name);
			viewHolder.img_flag = (ImageView) convertView.findViewById(R.id.img_item_country_national_flag);
			convertView.setTag(viewHolder);
		} else
			viewHolder = (ViewHolder) convertView.getTag();

		// With flag 98 the English name wins, falling back to the plain name when empty; otherwise
		// a Chinese locale prefers the plain name and any other locale prefers the English one,
		// each falling back to the other when StringUtil.isEmpty reports it empty.
		if (98 == flag) {
			viewHolder.tv_name.setText(StringUtil.isEmpty(mCountryList.getNameeng()) ? mCountryList.getName() : mCountryList.getNameeng());
		} else {
			viewHolder.tv_name.setText(LanguageUtil.isChinese(mContext) ? (StringUtil.isEmpty(mCountryList.getName()) ? mCountryList.getNameeng() : mCountryList.getName()) : (StringUtil.isEmpty(mCountryList.getNameeng()) ? mCountryList.getName() : mCountryList.getNameeng()));
		}

		viewHolder.img_flag.setVisibility(View.VISIBLE);
		// The flag is set on every bind, so a recycled row never keeps the previous country's
		// image.
		viewHolder.img_flag.setImageResource(CountryFlagUtil.getCountryFlag(mContext, mCountryList.getCode()));
		return convertView;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		TextView tv_name;
		ImageView img_flag;
	}

}
