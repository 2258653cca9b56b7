/*
 * Lists Country objects, each row showing the country's getCountryCode value prefixed with "+", a
 * name and a national flag. The flag field, -1 unless given to the three-argument constructor,
 * picks the name rule. With 98 the English name always comes first; any other value prefers the
 * Chinese text in a Chinese context and the English name otherwise. An empty preferred name falls
 * back to the other. Flag drawables are resolved by name through GetResourcesUtils.getDrawableId.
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

public class CountryCodeDialogAdapter extends BaseAdapter{
	List<Country> commonAccounts;
	Context mContext;
	
	int flag = -1;
	
	public CountryCodeDialogAdapter(Context mContext, List<Country> commonAccounts) {
		this.commonAccounts = commonAccounts;
		this.mContext = mContext;
	}
	
	public CountryCodeDialogAdapter(Context mContext, List<Country> commonAccounts, int flag) {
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
			view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_country_code, null);
			holder.tv_name = (TextView) view.findViewById(R.id.tv_item_country_name);
			holder.tv_code = (TextView) view.findViewById(R.id.tv_item_country_code);
			holder.img_flag = (ImageView) view.findViewById(R.id.img_item_country_national_flag);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			view = convertView;
		}
		
		// String concatenation turns a null getCountryCode into "+null" instead of throwing.
		holder.tv_code.setText("+" + country.getCountryCode());
		// Example: a country with an empty getEnglish shows getText even with flag 98, and with
		// flag -1 in a non-Chinese context it shows getEnglish whenever that is non-empty.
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

		// Visibility is reset on every bind. The flag name lower-cases getCode with Locale.ROOT,
		// so "GB" looks up national_flag_gb, and getCode must be non-null.
		holder.img_flag.setVisibility(View.VISIBLE);
		holder.img_flag.setImageResource(GetResourcesUtils.getDrawableId(mContext, "national_flag_" + country.getCode().toLowerCase(Locale.ROOT)));
		return view;
	}
	
	class ViewHolder {
		TextView tv_name;
		TextView tv_code;
		ImageView img_flag;
	}
}
