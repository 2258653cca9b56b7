/*
 * Binds a list of untyped maps, one per buy order, to rows that show a currency icon, the required
 * amount with its currency symbol and a currency label. Each row sits in a horizontal scroll view
 * that can be swiped sideways to uncover a delete control. getView fills a recycled row through a
 * holder kept in the view's tag, then attaches click listeners. Each listener scrolls the row back
 * to the left and sends the OnDialogListener a Message carrying the row position under
 * "DATA_NUMBER": what 1091 for delete, 1074 for a tap on the row. The scroll and touch listeners
 * of every row share the adapter fields oldx and nowX.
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
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.Util;

import java.util.List;
import java.util.Map;

public class ExchangeCurrencyBuyOrderAdapter extends BaseAdapter {
	/**
	 * Kept as passed in; a null list makes getCount report zero, but getView indexes it without a
	 * null check.
	 */
	List<Map> commonAccounts;
	OnDialogListener mListener;
	Context mContext;
	/**
	 * Swipe state shared by all rows: nowX is written by the scroll callback, and both are reset
	 * to 0 on each touch down and up, so at ACTION_UP the test compares nowX alone against the
	 * threshold.
	 */
	int oldx = 0;
	int nowX = 0;
	
	public ExchangeCurrencyBuyOrderAdapter(Context context, OnDialogListener listener, List<Map> list) {
		this.commonAccounts = list;
		this.mContext = context;
		this.mListener = listener;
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
			// List.get throws for a position outside the list; only a null list yields null.
			return commonAccounts.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids follow positions rather than the orders
		// themselves.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Map accountMap = commonAccounts.get(position);
		final ViewHolder localViewHolder;
		// Inflation and findViewById run only for a fresh row; recycled rows reuse the holder
		// stored in their tag.
		if (convertView == null) {
			localViewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_exchange_currency_buy_order, null);
			localViewHolder.tv_amount =  (TextView) convertView.findViewById(R.id.tv_item_exchange_currency_buy_order_amount);
			localViewHolder.tv_currency =  (TextView) convertView.findViewById(R.id.tv_item_exchange_currency_buy_order_currency);
			localViewHolder.img_currency = (ImageView) convertView.findViewById(R.id.img_item_exchange_currency_buy_order);
			localViewHolder.layout_item = (LinearLayout) convertView.findViewById(R.id.layout_item_exchange_currency_buy_order_item);
			localViewHolder.tv_delete = (LinearLayout) convertView.findViewById(R.id.tv_item_exchange_currency_buy_order_delete);
			localViewHolder.scrollView = (HorizontalScrollViewWithListener) convertView.findViewById(R.id.scroll_item_exchange_currency_buy_order);
			convertView.setTag(localViewHolder);
		} else {
			localViewHolder = (ViewHolder) convertView.getTag();
		}

		String currencyStr = (String) accountMap.get("goodsCurrency");
		// Case-sensitive match: only exactly "USD" gets the USD icon, and every other value, null
		// included, gets the second icon.
		if ("USD".equals(currencyStr)) {
			localViewHolder.img_currency.setImageResource(R.drawable.exchange_currency_icon_buy_order_usd);
		} else {
			localViewHolder.img_currency.setImageResource(R.drawable.exchange_currency_icon_sale_out_eur);
		}
		
		// the amount may arrive either as a Double or as a String
		try {
			// A String value makes this cast throw ClassCastException, which moves control to the
			// catch branch below.
			String amount = Util.doubleToString((Double) accountMap.get("amount"));
			localViewHolder.tv_amount.setText(mContext.getResources().getString(R.string.exchange_currency_str_buy_order_need) + CurrencyUtil.getAmountAndCurrencySymbol(mContext, currencyStr, amount));
			
		} catch (Exception e) {
			// Here the value must be a String; any other type makes this cast throw out of
			// getView.
			String amount = (String) accountMap.get("amount");
			localViewHolder.tv_amount.setText(mContext.getResources().getString(R.string.exchange_currency_str_buy_order_need) + CurrencyUtil.getAmountAndCurrencySymbol(mContext, currencyStr, amount));
		}
		localViewHolder.tv_currency.setText(mContext.getResources().getString(R.string.exchange_currency_str_buy_order_currency) + (String) accountMap.get("currency"));
		// Listeners are reattached on every bind so that a recycled row reports its current
		// position, not the position it was created for.
		localViewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Scrolls the row closed before notifying, so the uncovered delete area is hidden
				// again.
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
		
		
		localViewHolder.scrollView.setScrollViewListener(new HorizontalScrollViewWithListener.OnScrollChangeListener() {
			
			@Override
			public void onScrollChanged(HorizontalScrollView scrollView,
					int x, int y, int oldx, int oldy) {
				nowX = x;
				
			}
		});
		
		localViewHolder.scrollView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The raw action is compared without masking, so only single-pointer down and up
				// events reach these cases.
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
				// Returning false leaves the touch to the scroll view, so dragging still works and
				// this listener only adds the snap on release.
				return false;
			}
		});

		return convertView;
	}

	class ViewHolder {
		TextView tv_amount;
		TextView tv_currency;
		ImageView img_currency;
		LinearLayout layout_item;
		LinearLayout tv_delete;
		HorizontalScrollViewWithListener scrollView;
	}

}
