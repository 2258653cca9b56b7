/*
 * Supplies a list of Ben objects to a dialog as plain text rows in the item_simple layout, each
 * showing only the beneficiary name.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.classes.Ben;

import java.util.List;

public class TransferBenDialogAdapter extends BaseAdapter {
    List<Ben> commonAccounts;
	Context mContext;

    public TransferBenDialogAdapter(Context mContext,List<Ben> commonAccounts) {
    	this.commonAccounts = commonAccounts;
    	this.mContext = mContext;
    }

	@Override
	public int getCount() {
		return commonAccounts!=null?commonAccounts.size():0;
	}

	@Override
	public Object getItem(int position) {
		// A null list yields null here, and getCount returns zero for it.
		return commonAccounts!=null?commonAccounts.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		// Fetched before the view check because every bind, new or reused, writes this entry's
		// name.
		Ben mTxt = commonAccounts.get(position);
		if(convertView==null) {
			mViewHolder = new ViewHolder();
			// Inflated only when no reusable view is passed in; the ViewHolder tag lets later
			// binds skip findViewById.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_simple, null);
			mViewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_simple_context);

			convertView.setTag(mViewHolder);
		}else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		mViewHolder.tv_name.setText(mTxt.getBenName());

		return convertView;
	}
	class ViewHolder {
		TextView tv_name;
	}
}
