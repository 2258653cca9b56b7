/*
 * Binds a list of ContactUser entries to rows showing name, mobile number and a round badge
 * holding the name's first character, recycling row views through a ViewHolder kept in the view
 * tag. Tapping a row does no work here: it hands a Message with what 1073 and the row position
 * under "DATA_NUMBER" to the OnDialogListener given to the constructor, which has to resolve the
 * contact by that position itself.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.classes.ContactUser;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;

public class TransferContactAdapter extends BaseAdapter {

	/** - 变量 - **/
	List<ContactUser> commonAccounts;
	Context mContext;
	OnDialogListener mListener;


	public TransferContactAdapter(Context mContext, OnDialogListener mListener, List<ContactUser> commonAccounts) {
		this.commonAccounts = commonAccounts;
		this.mContext = mContext;
		this.mListener = mListener;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		final ContactUser mContactUser = commonAccounts.get(position);

		if (convertView == null) {
			viewHolder = new ViewHolder();

			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_payment_contact, null);
			viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_payment_contact_name);
			viewHolder.tv_mobile = (TextView) convertView.findViewById(R.id.tv_item_payment_contact_mobile);
			viewHolder.tv_head = (TextView) convertView.findViewById(R.id.tv_item_payment_contact_head);
			viewHolder.layout_item = (LinearLayout) convertView.findViewById(R.id.layout_item_payment_contact);

			convertView.setTag(viewHolder);
		} else
			viewHolder = (ViewHolder) convertView.getTag();

		viewHolder.tv_mobile.setText(mContactUser.getMobile());
		viewHolder.tv_name.setText(mContactUser.getName());
		// Badge colour alternates by position parity: row 0 is yellow, row 1 green, row 2 yellow
		// again.
		if (position % 2 == 0)
			viewHolder.tv_head.setBackgroundResource(R.drawable.draw_payment_contact_head_circle_yellow);
		else
			viewHolder.tv_head.setBackgroundResource(R.drawable.draw_payment_contact_head_circle_green);
		// Only the first character of the name is shown, and an empty badge is used when
		// StringUtil.isEmpty reports the name empty, so substring(0, 1) never runs on a blank
		// string.
		viewHolder.tv_head.setText(StringUtil.isEmpty(mContactUser.getName()) ? "" : mContactUser.getName().substring(0, 1));

		// A fresh listener is set on every bind so a recycled row reports its current position
		// rather than the one it was first built for; with a null listener the tap is ignored.
		viewHolder.layout_item.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListener != null) {
					Message message = new Message();
					message.what = 1073;
					Bundle bundle = new Bundle();
					bundle.putInt("DATA_NUMBER", position);
					message.setData(bundle);
					mListener.onDialog(message);
				}
			}
		});

		return convertView;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list never asks getView for a row.
		if (commonAccounts == null || commonAccounts.size() == 0)
			return 0;
		else
			return commonAccounts.size();
	}

	@Override
	public Object getItem(int position) {
		if (commonAccounts == null || commonAccounts.size() == 0)
			return null;
		else
			return commonAccounts.get(position);

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		TextView tv_name;
		TextView tv_mobile;
		TextView tv_head;
		LinearLayout layout_item;
	}

}
