/*
 * Lists contacts for an invite screen. Each IncomeInviteItem pairs a ContactUser with a check
 * flag. A row shows a checkbox set from that flag, the name, the mobile number, and the name's
 * first character in a circle. The circle's color alternates with the position. Tapping a row only
 * sends message 1073 with the position to the OnDialogListener. Nothing in this adapter changes an
 * item's check flag, so a new checkbox state shows only after the item changes and the list is
 * bound again.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.classes.ContactUser;
import com.brirotix.cash.classes.IncomeInviteItem;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;

public class IncomeContactAdapter extends BaseAdapter {
	List<IncomeInviteItem> commonAccounts;
	Context mContext;
	OnDialogListener mListener;

	public IncomeContactAdapter(Context mContext, OnDialogListener mListener, List<IncomeInviteItem> commonAccounts) {
		this.commonAccounts = commonAccounts;
		this.mContext = mContext;
		this.mListener = mListener;
	}

	@Override
	public int getCount() {
		// A null or empty list gives 0 rows.
		if (commonAccounts != null && commonAccounts.size() != 0) {
			return commonAccounts.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (commonAccounts != null && commonAccounts.size() != 0) {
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
		// item.mUser is used without a null check, so every item needs a user.
		final IncomeInviteItem item = commonAccounts.get(position);
		ContactUser mUser = item.mUser;
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_income_invite_contact, null);

			viewHolder.tv_name = (TextView) convertView
					.findViewById(R.id.tv_item_payment_contact_name);
			viewHolder.tv_mobile = (TextView) convertView
					.findViewById(R.id.tv_item_payment_contact_mobile);
			viewHolder.tv_head = (TextView) convertView
					.findViewById(R.id.tv_item_payment_contact_head);
			viewHolder.layout_item = (LinearLayout) convertView
					.findViewById(R.id.layout_item_payment_contact);
			viewHolder.cb_select = (CheckBox) convertView
					.findViewById(R.id.cb_item_income_invite_contact_check);	//选择框
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Set on every bind, because a recycled row would otherwise keep the previous item's
		// checkbox state.
		viewHolder.cb_select.setChecked(item.check);
		viewHolder.tv_mobile.setText(mUser.getMobile());
		viewHolder.tv_name.setText(mUser.getName());
		// Color follows position parity: rows 0 and 2 are yellow, rows 1 and 3 are green. A row
		// can change color when items shift.
		if (position % 2 == 0) {
			viewHolder.tv_head
					.setBackgroundResource(R.drawable.draw_payment_contact_head_circle_yellow);
		} else {
			viewHolder.tv_head
					.setBackgroundResource(R.drawable.draw_payment_contact_head_circle_green);
		}
		//名字缩写
		String nameStr = StringUtil.isEmpty(mUser.getName())?"":mUser.getName().substring(0,1);
		// The circle shows the first character of the name, for example "K" for "Kim", or nothing
		// when the name is empty.
		viewHolder.tv_head.setText(nameStr);
		// A new listener is attached on every bind, so a recycled row reports its current
		// position.
		viewHolder.layout_item.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					Message msg = new Message();
					msg.what = 1073;
					Bundle bundle = new Bundle();
					bundle.putInt("DATA_NUMBER", position);
					msg.setData(bundle);
					mListener.onDialog(msg);
				}
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView tv_name;
		TextView tv_mobile;
		TextView tv_head;
		LinearLayout layout_item;
		CheckBox cb_select;
	}
}
