/*
 * Binds Trade objects to survey-record rows in the item_records_survey layout. It uses the same
 * date, name and signed amount, and the same status-driven colour and icon logic, as the payment
 * list. Its status badge differs: it is always visible, and every transfer order value maps to a
 * background and text. Any value other than "2", "3" or "4" shows as done. Rows are reused through
 * a ViewHolder, so each property is rewritten on every bind.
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

public class TradeRecordsSurveyAdapter extends BaseAdapter {
	Context mContext;
	List<Trade> commonAccounts;
	public TradeRecordsSurveyAdapter(Context mContext,List<Trade> commonAccounts) {
		this.commonAccounts = commonAccounts;
		this.mContext = mContext;
	}
	@Override
	public int getCount() {
		return commonAccounts!=null?commonAccounts.size():0;
	}

	@Override
	public Object getItem(int position) {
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_records_survey, null);

			mViewHolder.tv_head = (TextView) convertView.findViewById(R.id.tv_item_payment_head);
			mViewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_payment_name);
			mViewHolder.tv_amount = (TextView) convertView.findViewById(R.id.tv_item_payment_amount);
			// Captured straight after inflation, before any recolouring, so it keeps the layout's
			// default text colours for the fallback branch.
			mViewHolder.amountColors = mViewHolder.tv_amount.getTextColors();
			mViewHolder.tv_date = (TextView) convertView.findViewById(R.id.tv_item_payment_date);
			mViewHolder.tv_status = (TextView) convertView.findViewById(R.id.tv_item_records_survey_status);

			convertView.setTag(mViewHolder);
		}else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		mViewHolder.tv_date.setText(mTrade.getTradeDate());
		mViewHolder.tv_name.setText(mTrade.getBenName());
		mViewHolder.tv_amount.setText(mTrade.getPrefix() + CurrencyUtil.getAmountAndCurrencySymbol(mContext, mTrade.getCurrency(), mTrade.getAmount()));
		// Default icon from the trade type and sign; the "11", "5" and deal-status "1" branches
		// overwrite it.
		mViewHolder.tv_head.setBackgroundResource(SignUtil.getTypeDrawable(mTrade.getTradeType(), mTrade.getPrefix()));
		// Checks run in order and stop at the first hit, so status "11" wins over deal status "1"
		// and over the prefix. Status "11" with prefix "-" is grey with the wait icon, not green.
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
			// Restores the saved default when the prefix is neither "+" nor "-", undoing a colour
			// left by the trade the view showed before.
			mViewHolder.tv_amount.setTextColor(mViewHolder.amountColors);
		}
		if("2".equals(mTrade.getTransferOrder())) {
			mViewHolder.tv_status.setBackgroundResource(R.drawable.survey_draw_red_round_right);
			mViewHolder.tv_status.setText(R.string.survey_order_str_status_wait);
		} else if("3".equals(mTrade.getTransferOrder())) {
			mViewHolder.tv_status.setBackgroundResource(R.drawable.survey_draw_yellow_round_right);
			mViewHolder.tv_status.setText(R.string.survey_order_str_status_checking);
		} else if("4".equals(mTrade.getTransferOrder())) {
			mViewHolder.tv_status.setBackgroundResource(R.drawable.survey_draw_red_round_right);
			mViewHolder.tv_status.setText(R.string.survey_order_str_status_refuse);
		} else {
			// Catch-all: a null or unknown transfer order still shows the green done badge.
			// Because the badge is never hidden, every row carries one.
			mViewHolder.tv_status.setBackgroundResource(R.drawable.survey_draw_green_round_right);
			mViewHolder.tv_status.setText(R.string.survey_order_str_status_done);
		}
		return convertView;
	}
	class ViewHolder {
		TextView tv_head, tv_name, tv_amount, tv_date, tv_status;
		ColorStateList amountColors;
	}
}
