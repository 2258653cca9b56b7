/*
 * Binds receiving-account maps to rows that show the account number, account name, bank, a bank
 * flag background and a currency icon. The rows are built the same way as in the buy-order
 * adapter: a tag-held holder and click listeners that send a Message with the row position in
 * "DATA_NUMBER". The what codes are 1092 for edit, 1091 for delete and 1074 for the row. The type
 * chosen at construction controls swiping. A value of 1 hides the edit and delete controls and
 * installs no swipe handling. Any other value hides only edit and adds scroll and touch listeners
 * that snap each row open or shut, using the adapter-wide oldx and nowX fields.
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

public class ExchangeCurrencyCommonAdapter extends BaseAdapter {
	List<Map> commonAccounts;
	OnDialogListener mListener;
	Context mContext;
	/**
	 * Only the value 1 is tested; every other value selects the swipe-to-delete mode.
	 */
	int type;
	int oldx = 0;
	int nowX = 0;
	
	public ExchangeCurrencyCommonAdapter(Context context, int currencyType, OnDialogListener listener, List<Map> list) {
		this.commonAccounts = list;
		this.mContext = context;
		this.mListener = listener;
		type = currencyType;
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
		final Map accountMap = commonAccounts.get(position);
		final ViewHolder localViewHolder;
		if (convertView == null) {
			localViewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_exchange_currency_receipt_account, null);
			localViewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_exchange_currency_receipt_account_name);
			localViewHolder.tv_number = (TextView) convertView.findViewById(R.id.tv_item_exchange_currency_receipt_account_number);
			localViewHolder.tv_bank = (TextView) convertView.findViewById(R.id.tv_item_exchange_currency_receipt_account_bank);
			localViewHolder.tv_head = (TextView) convertView.findViewById(R.id.tv_item_exchange_currency_receipt_account_head);
			localViewHolder.layout_item = (LinearLayout) convertView.findViewById(R.id.layout_item_exchange_currency_receipt_account_item);
			localViewHolder.tv_delete = (LinearLayout) convertView.findViewById(R.id.tv_item_exchange_currency_receipt_account_delete);
			localViewHolder.tv_edit = (ImageView) convertView.findViewById(R.id.img_item_exchange_currency_receipt_account_edit);
			localViewHolder.img_currency = (ImageView) convertView.findViewById(R.id.img_item_exchange_currency_receipt_account_currency);
			localViewHolder.scrollView = (HorizontalScrollViewWithListener) convertView.findViewById(R.id.scroll_item_exchange_currency_receipt_account_common);
			convertView.setTag(localViewHolder);
		} else {
			localViewHolder = (ViewHolder) convertView.getTag();
		}

		// A recycled row may still be scrolled open from its previous item, so each bind starts it
		// closed.
		localViewHolder.scrollView.scrollTo(0, 0);
		localViewHolder.tv_number.setText((String) accountMap.get("accountNum"));
		// Both English names pass through Util.decodeSpecialStr before display.
		localViewHolder.tv_name.setText(Util.decodeSpecialStr((String) accountMap.get("enAccountName")));
		localViewHolder.tv_bank.setText(Util.decodeSpecialStr((String) accountMap.get("enBankName")));
		String bankCode = (String) accountMap.get("bankCode");
		// A non-empty name looked up from the bank code replaces the decoded enBankName just set;
		// otherwise that decoded name stays.
		String bankName = Util.getNameWithCode(mContext, bankCode);
		if (!StringUtil.isEmpty(bankName)) {
			localViewHolder.tv_bank.setText(bankName);
		}
		
		// Looks up a drawable named "bank_flag_" plus the code and falls back to bank_flag_other
		// when the code is empty or the lookup returns -1; a found id is looked up twice.
		localViewHolder.tv_head.setBackgroundResource(StringUtil.isEmpty(bankCode)||-1==GetResourcesUtils.getDrawableId(mContext, "bank_flag_"+bankCode) ? R.drawable.bank_flag_other :  GetResourcesUtils.getDrawableId(mContext, "bank_flag_"+bankCode));
		
		// Lower-casing with Locale.ROOT makes "USD" map to the "_usd" resource name whatever the
		// device locale is; a missing currency entry throws NullPointerException here.
		int currencyId = GetResourcesUtils.getDrawableId(mContext, "exchange_currency_icon_account_currency_" + ((String)accountMap.get("currency")).toLowerCase(Locale.ROOT));
		// When the lookup returns -1 the image view is cleared.
		if (-1!=currencyId) {
			localViewHolder.img_currency.setImageResource(currencyId);
		} else {
			localViewHolder.img_currency.setImageDrawable(null);
		}
		
		// The edit listener is attached in both modes, although both branches below set the edit
		// icon to GONE.
		localViewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				localViewHolder.scrollView.fullScroll(View.FOCUS_LEFT);
				if (mListener != null) {
					Message message = new Message();
					message.what = 1092;
					Bundle bundle = new Bundle();
					bundle.putInt("DATA_NUMBER", position);
					message.setData(bundle);
					mListener.onDialog(message);
				}
			}
		});
		
		// Delete and row clicks also close the row first, so the list never keeps a swiped row
		// open after an action.
		localViewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				localViewHolder.scrollView.fullScroll(View.FOCUS_LEFT);
				if (mListener != null) {
					Message message = new Message();
					message.what = 1091;
					Bundle bundle = new Bundle();
					bundle.putInt("DATA_NUMBER", position);
					message.setData(bundle);
					mListener.onDialog(message);
				}
			}
		});
		
		localViewHolder.layout_item.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				localViewHolder.scrollView.fullScroll(View.FOCUS_LEFT);
				if (mListener != null) {
					Message message = new Message();
					message.what = 1074;
					Bundle bundle = new Bundle();
					bundle.putInt("DATA_NUMBER", position);
					message.setData(bundle);
					mListener.onDialog(message);
				}
			}
		});
		
		// Listeners set in the else branch remain on a view after it is recycled, because nothing
		// here removes them.
		if (type == 1) {
			localViewHolder.tv_edit.setVisibility(View.GONE);
			localViewHolder.tv_delete.setVisibility(View.GONE);
		} else {
			localViewHolder.tv_edit.setVisibility(View.GONE);
			localViewHolder.scrollView.setScrollViewListener(new HorizontalScrollViewWithListener.OnScrollChangeListener() {
				
				@Override
				public void onScrollChanged(HorizontalScrollView scrollView,
						int x, int y, int oldx, int oldy) {
					nowX = x;
					
				}
			});
			
			// The delete width is read at release time, after layout. A width of 0 or 1 makes any
			// positive scroll open the row.
			localViewHolder.scrollView.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					int action = event.getAction();
					switch (action) {
					case MotionEvent.ACTION_DOWN:
						oldx = 0;
						nowX = 0;
						break;
					case MotionEvent.ACTION_UP:
						// snap open when swiped past half the delete button's width, otherwise snap back
						if (nowX - oldx > localViewHolder.tv_delete.getWidth() / 2) {
							localViewHolder.scrollView.scrollTo(localViewHolder.scrollView.getWidth(), 0);
						} else {
							localViewHolder.scrollView.scrollTo(0, 0);
						}
						oldx = 0;
						nowX = 0;
						break;
					default:
						break;
					}
					return false;
				}
			});
		}
		

		return convertView;
	}

	class ViewHolder {
		TextView tv_name;
		TextView tv_number;
		TextView tv_bank;
		TextView tv_head;
		ImageView tv_edit;
		ImageView img_currency;
		LinearLayout layout_item;
		LinearLayout tv_delete;
		HorizontalScrollViewWithListener scrollView;
	}

}
