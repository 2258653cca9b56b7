/*
 * Supplies TransferCity entries to a dialog as single text rows, choosing between getName and
 * getNameeng by device language. Each path prefers one name and falls back to the other when it is
 * empty.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.classes.TransferCity;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;

public class TransferCityDialogAdapter extends BaseAdapter {
    List<TransferCity> commonAccounts;
	Context mContext;
	/**
	 * Stays -1 with the two-argument constructor; only the value 99 changes how names are chosen.
	 */
	int flag = -1;

    public TransferCityDialogAdapter(Context mContext,List<TransferCity> commonAccounts) {
    	this.commonAccounts = commonAccounts;
    	this.mContext = mContext;
    }

	public TransferCityDialogAdapter(Context mContext,List<TransferCity> commonAccounts, int flag) {
		this.commonAccounts = commonAccounts;
		this.mContext = mContext;
		this.flag = flag;
	}

	@Override
	public int getCount() {
		return commonAccounts!=null?commonAccounts.size():0;
	}

	@Override
	public Object getItem(int position) {
		return commonAccounts!=null?commonAccounts.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		TransferCity mTxt = commonAccounts.get(position);
		if(convertView==null) {
			mViewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_simple, null);
			mViewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_simple_context);

			convertView.setTag(mViewHolder);
		}else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		// with flag 99 the Chinese name is only shown for HK, CN and TW entries
		if(99 == flag){
			// Example with a Chinese locale: an entry with country code "HK" shows getName, or
			// getNameeng if that is empty. An entry with "US" shows getNameeng, or getName if that
			// is empty, exactly as on a non-Chinese device.
			mViewHolder.tv_name.setText(LanguageUtil.isChinese(mContext) && ("HK".equals(mTxt.getCountrycode()) || "CN".equals(mTxt.getCountrycode()) || "TW".equals(mTxt.getCountrycode())) ? StringUtil.isEmpty(mTxt.getName()) ? mTxt.getNameeng():mTxt.getName() : StringUtil.isEmpty(mTxt.getNameeng()) ? mTxt.getName():mTxt.getNameeng());
		} else {
			// Without flag 99 the locale alone decides: Chinese prefers getName, any other
			// language prefers getNameeng, and each falls back to the other when empty.
			mViewHolder.tv_name.setText(LanguageUtil.isChinese(mContext) ? StringUtil.isEmpty(mTxt.getName()) ? mTxt.getNameeng():mTxt.getName() : StringUtil.isEmpty(mTxt.getNameeng()) ? mTxt.getName():mTxt.getNameeng());
		}

		return convertView;
	}
	class ViewHolder {
		TextView tv_name;
	}
}
