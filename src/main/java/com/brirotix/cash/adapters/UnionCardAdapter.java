/*
 * Binds a list of string maps to card rows: each map is drawn either as an add-card tile or as a
 * card with a payment-type icon, card number, balance and selection tick. The keys read are
 * "addCard", "paymentType", "cardNo", "cardType", "balance" and "select". setShowFlag switches
 * balances between real values and a masked placeholder and redraws the list. Tapping an enabled
 * card row sends a Message with what 1069 and the row position under "DATA_NUMBER" to the
 * OnDialogListener, which only the constructor taking a listener sets.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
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
import com.brirotix.cash.utils.Util;

import java.util.List;
import java.util.Map;

public class UnionCardAdapter extends BaseAdapter {

	/** - 变量 - **/
	List<Map<String, String>> commonAccounts;
	Context mContext;
	OnDialogListener mListener;
	/**
	 * Defaults to true, so balances are shown unless the boolean constructor or setShowFlag turns
	 * them off.
	 */
	boolean isShowFlag = true;

	public UnionCardAdapter(Context mContext, List<Map<String, String>> commonAccounts) {
		this.commonAccounts = commonAccounts;
		this.mContext = mContext;
	}

	public UnionCardAdapter(Context mContext, List<Map<String, String>> commonAccounts, OnDialogListener mListener) {
		this.commonAccounts = commonAccounts;
		this.mContext = mContext;
		this.mListener = mListener;
	}

	public UnionCardAdapter(Context mContext, List<Map<String, String>> commonAccounts, boolean isShowFlag) {
		this.commonAccounts = commonAccounts;
		this.mContext = mContext;
		this.isShowFlag = isShowFlag;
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

	public void setShowFlag(boolean isShowFlag) {
		this.isShowFlag = isShowFlag;
		// notifyDataSetChanged makes the visible rows rebind and pick up the new masking.
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		Map map = commonAccounts.get(position);

		if (convertView == null) {
			viewHolder = new ViewHolder();

			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_union_card, null);
			viewHolder.tv_head = (TextView) convertView.findViewById(R.id.tv_item_mastercard_info_head);
			viewHolder.tv_number = (TextView) convertView.findViewById(R.id.tv_item_union_card_info_number);
			viewHolder.tv_balance = (TextView) convertView.findViewById(R.id.tv_item_union_card_info_balance);
			viewHolder.layout_add = (LinearLayout) convertView.findViewById(R.id.layout_item_union_card_add_card);
			viewHolder.layout_item = (LinearLayout) convertView.findViewById(R.id.layout_item_union_card_info_item);
			viewHolder.img_select = (ImageView) convertView.findViewById(R.id.img_union_card_select);
			// Saves the layout's own number colours once per inflated view, so a recycled row that
			// was greyed out while disabled can get them back when it is enabled again.
			viewHolder.numberColors = viewHolder.tv_number.getTextColors();
			convertView.setTag(viewHolder);
		} else
			viewHolder = (ViewHolder) convertView.getTag();

		// An "addCard" value of "1" shows only the add tile, and every other map is drawn as a
		// card. Each branch sets both layouts' visibility because a recycled view may arrive in
		// the other state.
		if (map.get("addCard") != null && "1".equals(map.get("addCard"))) {
			viewHolder.layout_add.setVisibility(View.VISIBLE);
			viewHolder.layout_item.setVisibility(View.GONE);
		} else {
			viewHolder.layout_add.setVisibility(View.GONE);
			viewHolder.layout_item.setVisibility(View.VISIBLE);

			// Unknown or missing payment types fall back to the same icon as "IBAN".
			if ("IBAN".equals(map.get("paymentType"))) {
				viewHolder.tv_head.setBackgroundResource(R.drawable.mastercard_pay_paytend);
			} else if ("UCARD".equals(map.get("paymentType"))) {
				viewHolder.tv_head.setBackgroundResource(R.drawable.pay_type_icon_union_pay);
			} else if ("MCARD".equals(map.get("paymentType"))) {
				viewHolder.tv_head.setBackgroundResource(R.drawable.pay_type_icon_master_card);
			}else{
				viewHolder.tv_head.setBackgroundResource(R.drawable.mastercard_pay_paytend);
			}
			viewHolder.tv_number.setText((CharSequence) map.get("cardNo"));
			// Made visible before the cardType test because a recycled row may still have it GONE
			// from a type "2" card.
			viewHolder.tv_balance.setVisibility(View.VISIBLE);

			// Type "2" cards never show a balance. Other cards show the "balance" string divided
			// by "100" through Util.stringDivide and formatted by Util.doubleToStr, or the fixed
			// mask "*,***.**" when isShowFlag is false.
			if (isShowFlag) {
				if ("2".equals(map.get("cardType"))) {
					viewHolder.tv_balance.setVisibility(View.GONE);
				} else {
					viewHolder.tv_balance.setText(mContext.getText(R.string.union_pay_card_list_balance) + Util.doubleToStr(Util.stringDivide((String) map.get("balance"), "100")));
				}
			} else {
				if ("2".equals(map.get("cardType"))) {
					viewHolder.tv_balance.setVisibility(View.GONE);
				} else {
					viewHolder.tv_balance.setText(mContext.getText(R.string.union_pay_card_list_balance) + "*,***.**");
				}
			}

			if (map.get("select") != null && "1".equals(map.get("select"))) {
				viewHolder.img_select.setImageResource(R.drawable.input_icon_entered_correctly);
			} else {
				viewHolder.img_select.setImageResource(R.drawable.alpha0);
			}

			// Rebound on each bind so the captured position matches the current row. A layout
			// disabled below does not fire this listener when touched.
			viewHolder.layout_item.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mListener != null) {
						Message message = new Message();
						message.what = 1069;
						Bundle bundle = new Bundle();
						bundle.putInt("DATA_NUMBER", position);
						message.setData(bundle);
						mListener.onDialog(message);
					}
				}
			});
			// The row stays enabled for type "2" cards, for "IBAN" entries, or when Util.isBig
			// holds for the converted balance against "0"; otherwise it is disabled and its number
			// turns gray_66.
			if("2".equals(map.get("cardType")) || "IBAN".equals(map.get("paymentType")) || Util.isBig(Util.doubleToStr(Util.stringDivide((String) map.get("balance"), "100")), "0")){
				viewHolder.layout_item.setEnabled(true);
				viewHolder.tv_number.setTextColor(viewHolder.numberColors);
			}else{
				viewHolder.layout_item.setEnabled(false);
				viewHolder.tv_number.setTextColor(mContext.getResources().getColor(R.color.gray_66));
			}
		}
		return convertView;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	class ViewHolder {
		TextView tv_head;
		TextView tv_number;
		TextView tv_balance;
		LinearLayout layout_add;
		LinearLayout layout_item;
		ImageView img_select;
		ColorStateList numberColors;
	}
}
