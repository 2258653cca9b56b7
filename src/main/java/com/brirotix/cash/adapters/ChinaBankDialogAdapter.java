/*
 * Lists bank entries held as string maps, showing each one's name and a flag image chosen from its
 * "code" value. The name comes from the "name" key when LanguageUtil.isChinese reports a Chinese
 * context, and from "englishName" otherwise. getView recycles rows through a ViewHolder tag and,
 * on every bind, sizes the flag as a square whose side is PhoneInfo's getWidth_50.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.utils.GetResourcesUtils;
import com.brirotix.cash.utils.LanguageUtil;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ChinaBankDialogAdapter extends BaseAdapter{
	List<Map<String,String>> commonAccounts;
	Context mContext;
	
	public ChinaBankDialogAdapter(Context mContext, List<Map<String,String>> commonAccounts) {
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
		Map<String,String> map = commonAccounts.get(position);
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
		
		holder.tv_name.setText(map.get(LanguageUtil.isChinese(mContext) ? "name" : "englishName"));
		
		// This block runs for every row. Each map needs a non-null "code" entry, since toLowerCase
		// is called on it; Locale.ROOT keeps the resource name independent of the device locale,
		// so "CN" looks up bank_flag_cn.
		if(true) {
			holder.img_flag.setVisibility(View.VISIBLE);
			holder.img_flag.setLayoutParams(new LinearLayout.LayoutParams(PhoneInfo.getPhoneInfo().getWidth_50(), PhoneInfo.getPhoneInfo().getWidth_50()));
			String country_code = map.get("code").toLowerCase(Locale.ROOT);
			holder.img_flag.setImageResource(GetResourcesUtils.getDrawableId(mContext, "bank_flag_" + country_code));
		}

		return view;
	}
	
	class ViewHolder {
		TextView tv_name;
		ImageView img_flag;
	}
}
