/*
 * Feeds a list with rows built from a list of maps, each row showing a map's "desc" and "time"
 * strings in the item_card_order_mail layout. getCount and getItem treat a null list as empty, but
 * getView reads the list directly, so the list must be non-null whenever rows are drawn. getView
 * reuses a recycled row through a ViewHolder kept in the view's tag, then styles the row by
 * position. The first row gets the blue point and blue text with its top line hidden, and the last
 * row has its bottom line hidden.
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
import com.brirotix.cash.utils.LogUtil;

import java.util.List;
import java.util.Map;

public class CardMailDetailAdapter extends BaseAdapter{
	List<Map> commonAccounts;
	Context mContext;

	public CardMailDetailAdapter(Context mContext, List<Map> commonAccounts) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		LogUtil.log("CardMailDetailAdapter:position=" + position);
		
		ViewHolder holder;
		View view = null;
		Map map = commonAccounts.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.item_card_order_mail, null);

			holder.tv_location = (TextView) view.findViewById(R.id.tv_item_card_mail_location);
			holder.tv_time = (TextView) view.findViewById(R.id.tv_item_card_mail_time);
			holder.tv_top = (TextView) view.findViewById(R.id.tv_item_card_mail_top);
			holder.tv_bottom = (TextView) view.findViewById(R.id.tv_item_card_mail_bottom);
			holder.img_point = (ImageView) view.findViewById(R.id.img_item_card_mail_point);

			// The holder stored as the tag is read back when this row is recycled, so the
			// findViewById lookups run once per inflated row, not on every bind.
			view.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			view = convertView;
		}

		// Both branches set the point, the top visibility and both colours, so a recycled row
		// never keeps first-row styling; with a single item, position 0 is also the last, so its
		// top and bottom lines are both hidden.
		if (position == 0) {
			holder.img_point.setImageResource(R.drawable.card_mail_blue_point);
			holder.tv_top.setVisibility(View.INVISIBLE);
			holder.tv_location.setTextColor(mContext.getResources().getColor(R.color.txt_color_blue));
			holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.txt_color_blue));
		} else {
			holder.img_point.setImageResource(R.drawable.card_mail_gray_point);
			holder.tv_top.setVisibility(View.VISIBLE);
			holder.tv_location.setTextColor(mContext.getResources().getColor(R.color.txt_color_gray_9c));
			holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.txt_color_gray_9c));
		}

		// Example: with three items only position 2 hides its bottom line, and positions 0 and 1
		// show it.
		if (position == commonAccounts.size() - 1) {
			holder.tv_bottom.setVisibility(View.INVISIBLE);
		} else {
			holder.tv_bottom.setVisibility(View.VISIBLE);
		}

		holder.tv_location.setText((String)map.get("desc"));
		holder.tv_time.setText((String)map.get("time"));

		return view;
	}

	class ViewHolder {
		TextView tv_location;
		TextView tv_time;
		TextView tv_top;
		TextView tv_bottom;
		ImageView img_point;
	}
}
