/*
 * Binds a list of Function entries to grid cells, each showing an icon and a name. Only the cell
 * whose id equals R.id.account_item_survey_order can show a count badge, and only when number is
 * above zero. The count comes from the constructor or from setNumber, and getView reads it each
 * time a cell is bound. setNumber itself triggers no redraw, so a new count appears only when
 * cells are bound again.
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
import com.brirotix.cash.classes.Function;

import java.util.List;

public class FunctionGridViewAdapter extends BaseAdapter {
	public FunctionGridViewAdapter(Context context, List<Function> functions) {
		mContext = context;
		mFunctions = functions;
	}

	public FunctionGridViewAdapter(Context context, List<Function> functions, int number) {
		mContext = context;
		mFunctions = functions;
		this.number = number;
	}

	/**
	 * Badge count for the survey-order cell. Any value of 0 or below hides the badge.
	 */
	private int number;
	public void setNumber(int number) {
		this.number = number;
	}
	
	/**
	 * Caches the cell's child views in the view's tag, so recycled cells skip the findViewById
	 * lookups.
	 */
	private static class ViewHolder {
		ImageView img_icon;
		TextView tv_name;
		TextView tv_point;
	}

	Context mContext;
	List<Function> mFunctions;

	@Override
	public int getCount() {
		// A null or empty list gives 0 cells, so getView is never asked for a position.
		if(null!=mFunctions && !mFunctions.isEmpty()){
			return mFunctions.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if(null!=mFunctions && !mFunctions.isEmpty()){
			return mFunctions.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		if(null!=mFunctions && !mFunctions.isEmpty()){
			// Positions outside the list fall back to id 0 instead of throwing. A valid position
			// returns the Function's own id rather than its index.
			if(0<=position && position<mFunctions.size()){
				return mFunctions.get(position).getId();	
			}
		}
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Inflated with a null parent, so the cell is not attached here. The holder is stored
			// in the tag and reused on the recycle path below.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_main_account_function, null);
			viewHolder.img_icon = (ImageView) convertView.findViewById(R.id.img_item_main_function_icon);
			viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_main_function_name);
			viewHolder.tv_point = (TextView) convertView.findViewById(R.id.tv_item_main_function_point);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.tv_name.setText(mFunctions.get(position).getAppName());
		viewHolder.img_icon.setImageResource(mFunctions.get(position).getAppIconResId());

		// Example: for the survey cell, number=3 shows "3" and number=0 hides the badge.
		if(mFunctions.get(position).id == R.id.account_item_survey_order){
			if (mFunctions.get(position).id == R.id.account_item_survey_order && number>0) {
				viewHolder.tv_point.setText(number+"");
				viewHolder.tv_point.setVisibility(View.VISIBLE);
			}else{
				viewHolder.tv_point.setVisibility(View.GONE);
			}
		}else{
			// Hidden explicitly because a recycled cell may still carry a visible badge from the
			// survey cell.
			viewHolder.tv_point.setVisibility(View.GONE);
		}
		return convertView;
	}
}
