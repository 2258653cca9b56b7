/*
 * Shows a list of Trade records in a RecyclerView, one row per trade, plus an extra progress-bar
 * footer row while loading more is enabled. getItemCount adds the footer slot, and getItemViewType
 * marks any position past the list as the footer. onCreateViewHolder and onBindViewHolder then
 * build and fill the matching holder. Each content row takes its amount color and icon from the
 * trade's status fields and sign prefix, and a tap sends message code 1073 with the row position
 * to the OnDialogListener. The list is held by reference, so the caller changes it and then
 * notifies the adapter.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirotix.cash.R;
import com.brirotix.cash.classes.Trade;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.SignUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;

public class RecordsAdapter extends RecyclerView.Adapter {
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * When true, getItemCount reports one extra position, which is drawn as the loading footer.
     */
    boolean isCanLoadMore = false;
    List<Trade> commonAccounts;
    Context mContext;
    OnDialogListener mListener;

    public RecordsAdapter(Context context, OnDialogListener listener, List<Trade> list) {
        commonAccounts = list;
        mContext = context;
        mListener = listener;
    }

    /**
     * Rebinds every row so the footer appears or disappears at once with the new count.
     */
    public void setLoadMore(boolean canLoad) {
        isCanLoadMore = canLoad;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the extra slot from getItemCount can reach this branch. With 10 trades and loading
        // enabled, positions 0 to 9 are content and position 10 is the footer.
        if (commonAccounts != null && position >= commonAccounts.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (TYPE_FOOTER == viewType) {
            // Layout params are set by hand because the view is inflated without a parent; this
            // makes the row fill the width and wrap its content height.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_footer, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FootViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Footer rows need no binding, so their progress bar shows as laid out.
        if (TYPE_FOOTER != getItemViewType(position)) {
            Trade trade = commonAccounts.get(position);
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.tv_date.setText(trade.getTradeDate());
            holder.tv_name.setText(trade.getBenName());
            holder.tv_amount.setText(trade.getPrefix() + CurrencyUtil.getAmountAndCurrencySymbol(mContext, trade.getCurrency(), trade.getAmount()));
            // The generic status view is hidden on every row, and the transfer status view below
            // carries the badge instead.
            holder.tv_status.setVisibility(View.GONE);
            // Sets the default icon from the trade type and sign; the status checks below replace
            // it when one of them matches.
            holder.tv_head.setBackgroundResource(SignUtil.getTypeDrawable(trade.getTradeType(), trade.getPrefix()));
            // The checks run in order and the first match wins. Trade status "11" and then "5"
            // gray the amount and swap the icon, and deal status "1" does the same with the wait
            // icon. Only when none matches does the prefix pick the color.
            if (!StringUtil.isEmpty(trade.getTradeStatus()) && "11".equals(trade.getTradeStatus())) {
                holder.tv_amount.setTextColor(mContext.getResources().getColor(R.color.txt_color_gray));
                holder.tv_head.setBackgroundResource(R.drawable.records_type_icon_wait);
            } else if (!StringUtil.isEmpty(trade.getTradeStatus()) && "5".equals(trade.getTradeStatus())) {
                holder.tv_amount.setTextColor(mContext.getResources().getColor(R.color.txt_color_gray));
                holder.tv_head.setBackgroundResource(R.drawable.records_type_icon_return);
            } else if (!StringUtil.isEmpty(trade.getDealStatus()) && "1".equals(trade.getDealStatus())) {
                holder.tv_amount.setTextColor(mContext.getResources().getColor(R.color.txt_color_gray));
                holder.tv_head.setBackgroundResource(R.drawable.records_type_icon_wait);
            } else {
                if ("+".equals(trade.getPrefix())) {
                    holder.tv_amount.setTextColor(mContext.getResources().getColor(R.color.yellow_main_home));
                } else if ("-".equals(trade.getPrefix())) {
                    holder.tv_amount.setTextColor(mContext.getResources().getColor(R.color.green_main_home));
                } else {
                    // A prefix other than "+" or "-" restores the layout's own color saved in the
                    // holder, so a recycled row never keeps a tint from an earlier trade.
                    holder.tv_amount.setTextColor(holder.amountColors);
                }
            }
            // Transfer order values "2", "3" and "4" each show a colored badge with its own label.
            // Any other value hides the badge, so a recycled row does not keep a stale one.
            if ("2".equals(trade.getTransferOrder())) {
                holder.tv_transfer_status.setVisibility(View.VISIBLE);
                holder.tv_transfer_status.setBackgroundResource(R.drawable.survey_draw_red_round_right);
                holder.tv_transfer_status.setText(R.string.survey_order_str_status_wait);
            } else if ("3".equals(trade.getTransferOrder())) {
                holder.tv_transfer_status.setVisibility(View.VISIBLE);
                holder.tv_transfer_status.setBackgroundResource(R.drawable.survey_draw_yellow_round_right);
                holder.tv_transfer_status.setText(R.string.survey_order_str_status_checking);
            } else if ("4".equals(trade.getTransferOrder())) {
                holder.tv_transfer_status.setVisibility(View.VISIBLE);
                holder.tv_transfer_status.setBackgroundResource(R.drawable.survey_draw_red_round_right);
                holder.tv_transfer_status.setText(R.string.survey_order_str_status_refuse);
            } else {
                holder.tv_transfer_status.setVisibility(View.GONE);
            }
            LogUtil.log("RECORDS_NUMBER", "position:" + position);
            // The listener is replaced on every bind, so the position it sends is the one this row
            // was last bound to.
            holder.layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (mListener != null) {
                        Message msg = new Message();
                        msg.what = 1073;
                        Bundle bundle = new Bundle();
                        // The receiver gets the tapped index under the DATA_NUMBER key.
                        bundle.putInt("DATA_NUMBER", position);
                        msg.setData(bundle);
                        mListener.onDialog(msg);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows at all, not even the footer.
        if (commonAccounts == null) {
            return 0;
        } else if (isCanLoadMore) {
            return commonAccounts.size() + 1;
        }
        return commonAccounts.size();
    }

    @Override
    public long getItemId(int arg0) {
        // The position doubles as the item id, so ids shift when items are inserted or removed.
        return arg0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_date;
        TextView tv_status;
        TextView tv_transfer_status;
        TextView tv_amount;
        TextView tv_head;
        LinearLayout layout_item;
        /**
         * This color list is read from the freshly inflated layout before any bind changes it, and
         * serves as the neutral amount color.
         */
        ColorStateList amountColors;

        public ViewHolder(View convertView) {
            super(convertView);
            tv_name = (TextView) convertView.findViewById(R.id.tv_item_payment_name);
            tv_date = (TextView) convertView.findViewById(R.id.tv_item_payment_date);
            tv_status = (TextView) convertView.findViewById(R.id.tv_item_payment_status);
            tv_transfer_status = (TextView) convertView.findViewById(R.id.tv_item_records_survey_status);
            tv_amount = (TextView) convertView.findViewById(R.id.tv_item_payment_amount);
            amountColors = tv_amount.getTextColors();
            tv_head = (TextView) convertView.findViewById(R.id.tv_item_payment_head);
            layout_item = (LinearLayout) convertView.findViewById(R.id.layout_item_payment);
        }
    }

    private class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar contentLoadingProgressBar;

        public FootViewHolder(View view) {
            super(view);
            contentLoadingProgressBar = (ProgressBar) view.findViewById(R.id.recycler_footer_progressbar);
        }
    }
}
