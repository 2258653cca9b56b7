/*
 * Shows saved receiving accounts as list rows and sends row actions back through OnDialogListener
 * as Messages. Each Message carries a numeric what code and the row position under "DATA_NUMBER".
 * A map whose "itemType" is "-2" is drawn as an add button instead of an account. Other maps show
 * the account number, names, a bank flag and a currency icon inside a horizontal scroll view. When
 * type is not 1, the row can be swiped to reveal a delete area. A scroll listener and a touch
 * listener cooperate through the shared oldx/nowX fields to decide whether the row snaps open or
 * closed on release.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.views.HorizontalScrollViewWithListener;
import com.brirotix.cash.utils.GetResourcesUtils;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 其他账户收款
 *
 */

public class GlobalFastCommonAdapter extends BaseAdapter {
	/**
	 * Account maps, read by the keys "itemType", "accountNum", "enAccountName", "enBankName",
	 * "bankCode" and "currency".
	 */
	List<Map> commonAccounts;
	Context mContext;
	OnDialogListener mListener;
	/**
	 * Shared by every row, not kept per row. Both fields are reset to 0 on each touch down and
	 * touch up, and the scroll listener updates nowX in between.
	 */
	int oldx = 0;
	int nowX = 0;
	/**
	 * 1 turns off the swipe handling and hides the edit and delete controls. Any other value
	 * enables swiping to reveal delete.
	 */
	int type;
	public GlobalFastCommonAdapter(Context mContext,int type, OnDialogListener mListener,List<Map> commonAccounts) {
		this.commonAccounts = commonAccounts;
		this.mContext = mContext;
		this.mListener = mListener;
		this.type = type;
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
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		Map map = commonAccounts.get(position);
		final ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_exchange_currency_receipt_account, null);

			viewHolder.tv_name = (TextView) convertView
					.findViewById(R.id.tv_item_exchange_currency_receipt_account_name);
			viewHolder.tv_number = (TextView) convertView
					.findViewById(R.id.tv_item_exchange_currency_receipt_account_number);
			viewHolder.tv_bank = (TextView) convertView
					.findViewById(R.id.tv_item_exchange_currency_receipt_account_bank);
			viewHolder.tv_head = (TextView) convertView
					.findViewById(R.id.tv_item_exchange_currency_receipt_account_head);
			viewHolder.layout_item = (LinearLayout) convertView
					.findViewById(R.id.layout_item_exchange_currency_receipt_account_item);
			viewHolder.tv_delete = (LinearLayout) convertView
					.findViewById(R.id.tv_item_exchange_currency_receipt_account_delete);
			viewHolder.tv_edit = (ImageView) convertView
					.findViewById(R.id.img_item_exchange_currency_receipt_account_edit);
			viewHolder.img_currency = (ImageView) convertView
					.findViewById(R.id.img_item_exchange_currency_receipt_account_currency);
			viewHolder.tv_currency = (TextView) convertView
					.findViewById(R.id.tv_item_exchange_currency_receipt_account_currency);
			viewHolder.scrollView = (HorizontalScrollViewWithListener) convertView
					.findViewById(R.id.scroll_item_exchange_currency_receipt_account_common);
			viewHolder.layout_add = (LinearLayout) convertView
					.findViewById(R.id.layout_activity_global_fast_account_list_add);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The add row hides the whole scroll view, so none of the account fields or listeners
		// below are set for it.
		if("-2".equals(commonAccounts.get(position).get("itemType"))){	//添加按钮
			viewHolder.layout_add.setVisibility(View.VISIBLE);
			viewHolder.scrollView.setVisibility(View.GONE);
			if(viewHolder.layout_add!=null){
				viewHolder.layout_add.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// itemType is checked again at click time, against the list's current
						// contents at this position.
						Object itemType = commonAccounts.get(position).get("itemType");
						if("-2".equals(itemType)){
							if (mListener != null) {
								Message msg = new Message();
								// Code 1076 is sent for the add row, with its position.
								msg.what = 1076;
								Bundle bundle = new Bundle();
								bundle.putInt("DATA_NUMBER", position);
								msg.setData(bundle);
								mListener.onDialog(msg);
							}
						}
					}
				});
			}
		}else{
			viewHolder.layout_add.setVisibility(View.GONE);
			viewHolder.scrollView.setVisibility(View.VISIBLE);
			// A recycled row may still be scrolled open from its previous item, so every bind
			// starts fully scrolled left.
			viewHolder.scrollView.scrollTo(0, 0);
			if(viewHolder.tv_number!=null){
				viewHolder.tv_number.setText((String)map.get("accountNum"));
				// Names pass through Util.decodeSpecialStr before display. The raw account number
				// does not.
				viewHolder.tv_name.setText(Util.decodeSpecialStr((String)map.get("enAccountName")));
				viewHolder.tv_bank.setText(Util.decodeSpecialStr((String)map.get("enBankName")));
				String bankCode = (String)map.get("bankCode");
				// A non-empty name looked up from bankCode replaces the enBankName text set just
				// above.
				String bankName = Util.getNameWithCode(mContext, bankCode);
				if(!StringUtil.isEmpty(bankName)){
					viewHolder.tv_bank.setText(bankName);
				}
				// Looks for a drawable named "bank_flag_" plus the code. bank_flag_other is used
				// when the code is empty or the lookup returns -1.
				viewHolder.tv_head.setBackgroundResource((StringUtil.isEmpty(bankCode) || -1==GetResourcesUtils.getDrawableId(mContext, "bank_flag_"+bankCode))?R.drawable.bank_flag_other:GetResourcesUtils.getDrawableId(mContext, "bank_flag_"+bankCode));
				// The currency must be present, since it is lowercased without a check.
				// Locale.ROOT keeps the drawable name independent of the device language. With no
				// matching icon, a generic background is shown with the currency text over it.
				// Otherwise the icon alone is shown with empty text.
				int imgResId = GetResourcesUtils.getDrawableId(mContext, "exchange_currency_icon_account_currency_"+((String)map.get("currency")).toLowerCase(Locale.ROOT));
				if (-1==imgResId) {
					viewHolder.img_currency.setImageResource(R.drawable.img_global_fast_common_currency_back);
					viewHolder.tv_currency.setText((String)map.get("currency"));
				}else{
					viewHolder.img_currency.setImageResource(imgResId);
					viewHolder.tv_currency.setText("");
				}
				viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Every row action first scrolls the row back to the left, closing any
						// open delete area, and then reports to the listener. Edit sends 1092.
						viewHolder.scrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
						if (mListener != null) {
							Message msg = new Message();
							msg.what = 1092;
							Bundle bundle = new Bundle();
							bundle.putInt("DATA_NUMBER", position);
							msg.setData(bundle);
							mListener.onDialog(msg);
						}
					}
				});
				viewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						viewHolder.scrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
						if (mListener != null) {
							Message msg = new Message();
							// Delete sends 1091.
							msg.what = 1091;
							Bundle bundle = new Bundle();
							bundle.putInt("DATA_NUMBER", position);
							msg.setData(bundle);
							mListener.onDialog(msg);
						}
					}
				});
				viewHolder.layout_item.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						viewHolder.scrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
						if (mListener != null) {
							Message msg = new Message();
							// Tapping the row body sends 1074.
							msg.what = 1074;
							Bundle bundle = new Bundle();
							bundle.putInt("DATA_NUMBER", position);
							msg.setData(bundle);
							mListener.onDialog(msg);
						}
					}
				});
				// The edit control is hidden in both branches. Only the non-1 type keeps delete,
				// and it is reached by swiping.
				if (type == 1) {
					viewHolder.tv_edit.setVisibility(View.GONE);
					viewHolder.tv_delete.setVisibility(View.GONE);
				}else{
					viewHolder.tv_edit.setVisibility(View.GONE);
					viewHolder.scrollView.setScrollViewListener(new HorizontalScrollViewWithListener.OnScrollChangeListener() {

						@Override
						public void onScrollChanged(HorizontalScrollView scrollView,
								int x, int y, int oldx, int oldy) {
							// Records the latest horizontal offset, which the touch-up branch
							// compares against.
							nowX = x;
						}
					});
					viewHolder.scrollView.setOnTouchListener(new View.OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN:
								oldx = 0;
								nowX = 0;
								break;
							case MotionEvent.ACTION_UP:
								// oldx is always 0 here, so this compares nowX alone. Example:
								// with a delete area 200 px wide, releasing at x=120 (more than
								// 100) scrolls fully right to reveal it. Releasing at x=80 snaps
								// the row back to 0.
								if (nowX - oldx > viewHolder.tv_delete
										.getWidth() / 2) {
									viewHolder.scrollView.scrollTo(
											viewHolder.scrollView.getWidth(), 0);
								} else {
									viewHolder.scrollView.scrollTo(0, 0);
								}
								oldx = 0;
								nowX = 0;
								break;
							}
							// Returning false leaves the event to the HorizontalScrollView, so it
							// still scrolls under the finger.
							return false;
						}
					});
				}
			}
		}
		return convertView;
	}

	class ViewHolder {
		TextView tv_name;
		TextView tv_number;
		TextView tv_bank;
		TextView tv_head;
		LinearLayout tv_delete;
		TextView tv_currency;
		LinearLayout layout_item;
		ImageView img_currency;
		ImageView tv_edit;
		HorizontalScrollViewWithListener scrollView;
		LinearLayout layout_add;
	}
}
