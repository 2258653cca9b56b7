/*
 * Lists map entries as single text rows for a selection dialog, with the row id being the
 * position. Each row's label depends on the device language. Chinese shows "name", other languages
 * show "english", and an empty preferred value falls back to the other key.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;
import java.util.Map;

public class FundSourceDialogAdapter extends BaseAdapter {
	/**
	 * Each map is read through its "name" and "english" keys, both cast to String.
	 */
	List<Map> commonAccounts;
	Context mContext;

	public FundSourceDialogAdapter(Context mContext, List<Map> commonAccounts) {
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
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		Map map = commonAccounts.get(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_simple, null);

			viewHolder.tv_name = (TextView) convertView
					.findViewById(R.id.tv_item_simple_context);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Example: with name empty and english "X", a Chinese locale shows "X". With english empty
		// and name "Y", a non-Chinese locale shows "Y".
		viewHolder.tv_name.setText(LanguageUtil.isChinese(mContext)?  //中文环境
				StringUtil.isEmpty((String)map.get("name"))?(String)map.get("english"):(String)map.get("name") :  					//中
						StringUtil.isEmpty((String)map.get("english"))?(String)map.get("name"):(String)map.get("english"));     //英
		return convertView;
	}

	class ViewHolder {
		TextView tv_name;
	}
}
