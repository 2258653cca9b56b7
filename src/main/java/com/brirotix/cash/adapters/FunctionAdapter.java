/*
 * Displays a list of Function items, each with an icon, a name, an optional status strip and a
 * count badge. Every bind reads the current values from the Function object at that position. Item
 * ids come from Function.getId, with 0 returned for an empty list or an out-of-range position.
 * Recycled cells reuse a holder stored in the view's tag.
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
import com.brirotix.cash.classes.Function;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;

public class FunctionAdapter extends BaseAdapter {

	Context mContext;
	List<Function> mFunctions;
	private int number;

	public FunctionAdapter(Context context, List<Function> list) {
		mContext = context;
		mFunctions = list;
	}
	public FunctionAdapter(Context context, List<Function> list,int number) {
		mContext = context;
		mFunctions = list;
		this.number = number;
	}

	public void setNumber(int number){
		this.number = number;
	}

	@Override
	public int getCount() {
		// A null list and an empty list both count as zero.
		return (mFunctions == null || mFunctions.isEmpty()) ? 0 : mFunctions
				.size();
	}

	@Override
	public Object getItem(int position) {
		// Only null or empty lists are guarded; a position out of range still makes List.get
		// throw.
		return (mFunctions == null || mFunctions.isEmpty()) ? null
				: mFunctions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Unlike getItem, this method checks bounds, so an invalid position yields 0 rather than
		// an exception.
		return (mFunctions == null || mFunctions.isEmpty() || position < 0 || position >= mFunctions.size()) ? 0
				: mFunctions.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_account_function, null);
			holder.img_icon = (ImageView) convertView.findViewById(R.id.img_item_main_function_icon);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_main_function_name);
			holder.tv_point = (TextView) convertView.findViewById(R.id.tv_item_main_function_point);
			holder.tv_status = (TextView) convertView.findViewById(R.id.tv_item_function_status);
			holder.layout_status=(LinearLayout) convertView.findViewById(R.id.layout_item_function_status);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_name.setText(mFunctions.get(position).getAppName());
		holder.img_icon.setImageResource(mFunctions.get(position).getAppIconResId());
		// Both branches set the strip's visibility, so a recycled cell never keeps a stale status.
		if (!StringUtil.isEmpty(mFunctions.get(position).getStatus())){
			holder.tv_status.setText(mFunctions.get(position).getStatus());
			holder.layout_status.setVisibility(View.VISIBLE);
		}else {
			holder.layout_status.setVisibility(View.GONE);
		}
		// The badge is shown only for a positive count: 3 shows "3", while 0 or a negative number
		// hides it.
		if (mFunctions.get(position).getNumber() > 0) {
			holder.tv_point.setText(mFunctions.get(position).getNumber()+"");
			holder.tv_point.setVisibility(View.VISIBLE);
		} else {
			holder.tv_point.setVisibility(View.GONE);
		}
		return convertView;
	}

	private static class ViewHolder {

		ImageView img_icon;
		LinearLayout layout_status;
		TextView tv_status;
		TextView tv_name;
		TextView tv_point;
	}
}
