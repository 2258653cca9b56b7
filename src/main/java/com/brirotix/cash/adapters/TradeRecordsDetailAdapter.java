/*
 * Shows label/value rows built from string maps with the keys "name", "value", "colorType" and
 * "copy", and lets the user tap copyable rows. A tap on a row whose copy flag is "1" sends a
 * Message with code 1073 to the OnDialogListener, carrying the row's value string under
 * DATA_NUMBER. The two-argument constructor leaves the listener null, so with it taps do nothing.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;

import java.util.List;
import java.util.Map;

public class TradeRecordsDetailAdapter extends BaseAdapter {
	Context mContext;
    List<Map<String, String>> commonAccounts;
	/**
	 * Null unless the three-argument constructor was used; onClick checks it before sending.
	 */
	OnDialogListener mListener;

	public TradeRecordsDetailAdapter(Context mContext,List<Map<String, String>> commonAccounts) {
    	this.commonAccounts = commonAccounts;
    	this.mContext = mContext;
    }

	public TradeRecordsDetailAdapter(Context mContext,List<Map<String, String>> commonAccounts, OnDialogListener listener) {
		this.commonAccounts = commonAccounts;
		this.mContext = mContext;
		this.mListener = listener;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		final Map<String, String> mTrade = commonAccounts.get(position);
		if(convertView==null) {
			mViewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_trade_records_detail, null);
			mViewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_trade_records_detail_name);
			mViewHolder.tv_value = (TextView) convertView.findViewById(R.id.tv_item_trade_records_detail_value);
			mViewHolder.img_copy = (ImageView) convertView.findViewById(R.id.img_item_trade_records_detail_copy);
			mViewHolder.layout_container = (LinearLayout) convertView.findViewById(R.id.layout_item_trade_records_detail_container);

			convertView.setTag(mViewHolder);
		}else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		mViewHolder.tv_name.setText(mTrade.get("name"));
		mViewHolder.tv_value.setText(mTrade.get("value"));
		// The colour is set in both branches so a reused row never keeps the red of an earlier
		// entry. Any value but "1", including a missing key, gives black.
		if("1".equals(mTrade.get("colorType"))) {
			mViewHolder.tv_value.setTextColor(mContext.getResources().getColor(R.color.txt_color_red_fd));
		} else {
			mViewHolder.tv_value.setTextColor(mContext.getResources().getColor(R.color.txt_color_black));
		}

		if("1".equals(mTrade.get("copy")))
			mViewHolder.img_copy.setVisibility(View.VISIBLE);
		else
			mViewHolder.img_copy.setVisibility(View.GONE);
		// A new listener is attached on every bind so it captures this row's map, not the map a
		// reused view showed earlier.
		mViewHolder.layout_container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if("1".equals(mTrade.get("copy"))) {
					if (mListener != null) {
						Message mMessage = new Message();
						mMessage.what = 1073;
						Bundle bData = new Bundle();
						// Unlike SurveyOrderPictureAdapter, this puts a String rather than a
						// position int under DATA_NUMBER, so a receiver must read it with the
						// matching getter.
						bData.putString("DATA_NUMBER", mTrade.get("value"));
						mMessage.setData(bData);
						mListener.onDialog(mMessage);
					}
				}
			}
		});
		return convertView;
	}
	class ViewHolder {
		LinearLayout layout_container;
		TextView tv_name, tv_value;
		ImageView img_copy;
	}
}
