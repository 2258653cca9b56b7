/*
 * Lists Country objects in the item_dialog_country layout, with a name and a national flag on each
 * row. The name rule depends on flag, -1 unless passed to the three-argument constructor. With 98
 * the English name comes first outright. Any other value prefers the Chinese text when
 * LanguageUtil.isChinese is true and the English name otherwise, and each choice falls back to the
 * other name when empty. getView recycles rows through a ViewHolder tag and resolves the flag
 * drawable by name from the lower-cased country code.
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
import com.brirotix.cash.classes.Country;
import com.brirotix.cash.utils.GetResourcesUtils;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;
import java.util.Locale;

public class CountryDialogAdapter extends BaseAdapter{
	List<Country> commonAccounts;
	Context mContext;
	/**
	 * Name mode: 98 puts English first, while the default -1 follows the device language.
	 */
	int flag = -1;
	
	public CountryDialogAdapter(Context mContext, List<Country> commonAccounts) {
		this.commonAccounts = commonAccounts;
		this.mContext = mContext;
	}
	public CountryDialogAdapter(Context mContext, List<Country> commonAccounts, int flag) {
		this.commonAccounts = commonAccounts;
		this.mContext = mContext;
		this.flag = flag; 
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
		Country country = commonAccounts.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_country, null);
			holder.tv_name = (TextView) view.findViewById(R.id.tv_item_country_name);
			holder.img_flag = (ImageView) view.findViewById(R.id.img_item_country_national_flag);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			view = convertView;
		}
		
		// With 98, a row is left without a name only when both getEnglish and getText are empty.
		if (98 == flag) {
			// 英文优先
			if (StringUtil.isEmpty(country.getEnglish())) {
				holder.tv_name.setText(country.getText());
			} else {
				holder.tv_name.setText(country.getEnglish());
			}
			
		} else {
			if(LanguageUtil.isChinese(mContext)){
				// 简体中文
				holder.tv_name.setText(StringUtil.isEmpty(country.getText()) ? country.getEnglish() : country.getText());
			} else {
				// 英文
				holder.tv_name.setText(StringUtil.isEmpty(country.getEnglish()) ? country.getText() : country.getEnglish());
			}
		}
		
		
		// This block runs on every bind. The local flag shadows the field, so from here on flag
		// means the drawable id, not the name mode; getCode must be non-null for the lookup.
		if(true) {
			holder.img_flag.setVisibility(View.VISIBLE);
			int flag = GetResourcesUtils.getDrawableId(mContext, "national_flag_" + country.getCode().toLowerCase(Locale.ROOT));
			// A result of -1 clears the image so a recycled view does not keep an earlier flag.
			if(flag != -1)
				holder.img_flag.setImageResource(flag);
			else
				holder.img_flag.setImageDrawable(null);
		}

		return view;
	}
	
	class ViewHolder {
		TextView tv_name;
		ImageView img_flag;
	}
}
