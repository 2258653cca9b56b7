/*
 * Binds Trade objects to payment-record rows showing the date, the beneficiary name, a type icon
 * from SignUtil and the signed amount formatted by CurrencyUtil. The amount colour and head icon
 * then pass through one ordered chain of status checks. A separate check on the transfer order
 * value decides whether a status badge is shown. Rows are reused through a ViewHolder, so every
 * visual property is set on each call.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.classes.Trade;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.SignUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;

public class TradeRecordsAdapter extends BaseAdapter {
	Context mContext;
    List<Trade> commonAccounts;
    public TradeRecordsAdapter(Context mContext,List<Trade> commonAccounts) {
    	this.commonAccounts = commonAccounts;
    	this.mContext = mContext;
    }
	@Override
	public int getCount() {
		return commonAccounts!=null?commonAccounts.size():0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null only when the list itself is null; an out-of-range position goes straight
		// to the list.
		return commonAccounts!=null?commonAccounts.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		Trade mTrade = commonAccounts.get(position);
		LogUtil.log("RECORDS_NUMBER", "position:" + position);
		if(convertView==null) {
			mViewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_payment, null);

			mViewHolder.tv_head = (TextView) convertView.findViewById(R.id.tv_item_payment_head);
			mViewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_payment_name);
			mViewHolder.tv_type = (TextView) convertView.findViewById(R.id.tv_item_payment_status);
			mViewHolder.tv_amount = (TextView) convertView.findViewById(R.id.tv_item_payment_amount);
			mViewHolder.tv_status = (TextView) convertView.findViewById(R.id.tv_item_records_survey_status);
			mViewHolder.tv_date = (TextView) convertView.findViewById(R.id.tv_item_payment_date);
			// Read right after inflation, before any branch recolours the text, so it holds the
			// layout's own colours and lets the fallback branch below restore them on a reused
			// row.
			mViewHolder.amountColors = mViewHolder.tv_amount.getTextColors();

			
			convertView.setTag(mViewHolder);
		}else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		
		mViewHolder.tv_date.setText(mTrade.getTradeDate());
		mViewHolder.tv_name.setText(mTrade.getBenName());
		// This icon is only a default; the first three status branches below replace it.
		mViewHolder.tv_head.setBackgroundResource(SignUtil.getTypeDrawable(mTrade.getTradeType(), mTrade.getPrefix()));
		mViewHolder.tv_amount.setText(mTrade.getPrefix() + CurrencyUtil.getAmountAndCurrencySymbol(mContext, mTrade.getCurrency(), mTrade.getAmount()));
		// First match wins: trade status "11", then "5", then deal status "1", then the prefix
		// sign. A trade with status "5" and prefix "+" is therefore grey with the return icon,
		// never yellow.
		if(!StringUtil.isEmpty(mTrade.getTradeStatus()) && "11".equals(mTrade.getTradeStatus())) {
			mViewHolder.tv_amount.setTextColor(mContext.getResources().getColor(R.color.txt_color_gray));
			mViewHolder.tv_head.setBackgroundResource(R.drawable.records_type_icon_wait);
		} else if(!StringUtil.isEmpty(mTrade.getTradeStatus()) && "5".equals(mTrade.getTradeStatus())) {
			mViewHolder.tv_amount.setTextColor(mContext.getResources().getColor(R.color.txt_color_gray));
			mViewHolder.tv_head.setBackgroundResource(R.drawable.records_type_icon_return);
		} else if(!StringUtil.isEmpty(mTrade.getDealStatus()) && "1".equals(mTrade.getDealStatus())) {
			mViewHolder.tv_amount.setTextColor(mContext.getResources().getColor(R.color.txt_color_gray));
			mViewHolder.tv_head.setBackgroundResource(R.drawable.records_type_icon_wait);
		} else if("+".equals(mTrade.getPrefix())) {
			mViewHolder.tv_amount.setTextColor(mContext.getResources().getColor(R.color.yellow_main_home));
		} else if("-".equals(mTrade.getPrefix())) {
			mViewHolder.tv_amount.setTextColor(mContext.getResources().getColor(R.color.green_main_home));
		} else {
			// Without this reset, a reused row would keep the yellow, green or grey of the trade
			// it showed before.
			mViewHolder.tv_amount.setTextColor(mViewHolder.amountColors);
		}
		// Only transfer order values "2", "3" and "4" get a badge. Any other value, including
		// null, hides it, so a reused row never shows a stale badge.
		if("2".equals(mTrade.getTransferOrder())) {
			mViewHolder.tv_status.setVisibility(View.VISIBLE);
			mViewHolder.tv_status.setBackgroundResource(R.drawable.survey_draw_red_round_right);
			mViewHolder.tv_status.setText(R.string.survey_order_str_status_wait);
		} else if("3".equals(mTrade.getTransferOrder())) {
			mViewHolder.tv_status.setVisibility(View.VISIBLE);
			mViewHolder.tv_status.setBackgroundResource(R.drawable.survey_draw_yellow_round_right);
			mViewHolder.tv_status.setText(R.string.survey_order_str_status_checking);
		} else if("4".equals(mTrade.getTransferOrder())) {
			mViewHolder.tv_status.setVisibility(View.VISIBLE);
			mViewHolder.tv_status.setBackgroundResource(R.drawable.survey_draw_red_round_right);
			mViewHolder.tv_status.setText(R.string.survey_order_str_status_refuse);
		} else {
			mViewHolder.tv_status.setVisibility(View.GONE);
		}
		// The type view is hidden on every row, whatever the trade holds.
		mViewHolder.tv_type.setVisibility(View.GONE);
		if(!StringUtil.isEmpty(mTrade.getBenName())) {
			String temp = "";
			String[] name = mTrade.getBenName().split(" ");
	        for (String s : name) {
	            temp += StringUtil.isEmpty(s) ? "" : s.substring(0, 1);
	        }
		}
		return convertView;
	}
	class ViewHolder {
		TextView tv_head, tv_name, tv_type, tv_amount, tv_status, tv_date;
		ColorStateList amountColors;
	}
}
