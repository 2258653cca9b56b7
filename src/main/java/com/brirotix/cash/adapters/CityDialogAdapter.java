/*
 * Lists City objects as single text rows, choosing between each city's Chinese and English names.
 * The flag field, -1 unless set by the three-argument constructor, selects the rule. With 99, the
 * Chinese name is preferred only in a Chinese context and only for cities whose country code is
 * HK, CN or TW. With any other value, the Chinese name is preferred whenever the context is
 * Chinese. In every case an empty preferred name falls back to the other one.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.classes.City;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;

public class CityDialogAdapter extends BaseAdapter{
	List<City> commonAccounts;
	Context mContext;
	/**
	 * Name mode read by getView: only 99 switches to the country-restricted rule, and the default
	 * -1 takes the plain language rule.
	 */
	int flag = -1;
	
	public CityDialogAdapter(Context mContext, List<City> commonAccounts) {
		this.commonAccounts = commonAccounts;
		this.mContext = mContext;
	}
	
	public CityDialogAdapter(Context mContext, List<City> commonAccounts, int flag) {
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
		City city = commonAccounts.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.item_simple, null);
			holder.tv_name = (TextView) view.findViewById(R.id.tv_item_simple_context);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			view = convertView;
		}
		
		// Example: with flag 99 in a Chinese context, a city with code JP shows getName, while one
		// with code TW shows getNameChs unless that is empty. The constant-first equals calls
		// accept a null country code, which takes the English branch.
		if (99 == flag) {
			if(LanguageUtil.isChinese(mContext) 
					&& ("HK".equals(city.getCountryCode()) || "CN".equals(city.getCountryCode()) || "TW".equals(city.getCountryCode()))) {
				// 简体中文
				if(!StringUtil.isEmpty(city.getNameChs())){
					holder.tv_name.setText(city.getNameChs());
				}else{
					holder.tv_name.setText(city.getName());
				}
			} else {
				// 英文
				if(!StringUtil.isEmpty(city.getName())){
					holder.tv_name.setText(city.getName());
				}else{
					holder.tv_name.setText(city.getNameChs());
				}
			}
		} else {
			if(LanguageUtil.isChinese(mContext)) {
				// 简体中文
				if(!StringUtil.isEmpty(city.getNameChs())){
					holder.tv_name.setText(city.getNameChs());
				} else {
					holder.tv_name.setText(city.getName());
				}
			}else{
				// 英文
				if(!StringUtil.isEmpty(city.getName())){
					holder.tv_name.setText(city.getName());
				}else{
					holder.tv_name.setText(city.getNameChs());
				}
			}
		}

		return view;
	}
	
	class ViewHolder {
		TextView tv_name;
	}
}
