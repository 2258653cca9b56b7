/*
 * Binds TransferProvince entries to single-line text rows for a province-picker list, recycling
 * rows through a ViewHolder kept in the view tag. getCount and getItem treat a null list as empty,
 * so getView is only reached while the list holds entries.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.classes.TransferProvince;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;

public class TransferProvinceDialogAdapter extends BaseAdapter {

	/** - 变量 - **/
	List<TransferProvince> commonAccounts;
	Context mContext;

	public TransferProvinceDialogAdapter(Context mContext, List<TransferProvince> commonAccounts) {
		this.commonAccounts = commonAccounts;
		this.mContext = mContext;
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
		TransferProvince mProvinceList = commonAccounts.get(position);

		if (convertView == null) {
			viewHolder = new ViewHolder();

			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_simple, null);
			viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_simple_context);
			convertView.setTag(viewHolder);
		} else
			viewHolder = (ViewHolder) convertView.getTag();

		// The English name is shown when present; when StringUtil.isEmpty reports it empty the
		// plain name is used instead, so a province with only a local name still gets a label.
		viewHolder.tv_name.setText(StringUtil.isEmpty(mProvinceList.getNameeng()) ? mProvinceList.getName() : mProvinceList.getNameeng());

		return convertView;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		TextView tv_name;
	}

}
