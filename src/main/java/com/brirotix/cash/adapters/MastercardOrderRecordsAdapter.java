/*
 * Lists card orders in a list view. Each row shows the order's number and creation date, a colored
 * status label chosen by orderStatus and a card image chosen by cardChannel. Rows reuse their
 * child views through a ViewHolder kept as the view tag. The maps hold only Strings, so no casts
 * are needed.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.utils.LogUtil;

import java.util.List;
import java.util.Map;

public class MastercardOrderRecordsAdapter extends BaseAdapter {

    List<Map<String, String>> commonAccounts;
    Context mContext;


    public MastercardOrderRecordsAdapter(Context context, List<Map<String, String>> list) {
        this.commonAccounts = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, and getItem returns null for it. getView reads the list
        // directly, so it is only called for rows that getCount reported.
        if (commonAccounts != null) {
            return commonAccounts.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        if (commonAccounts != null) {
            return commonAccounts.get(i);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        final Map<String, String> map = commonAccounts.get(position);
        ViewHolder holder = null;
        // Logs the position of each row as it is bound, under the RECORDS_NUMBER tag.
        LogUtil.log("RECORDS_NUMBER", "position:" + position);
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_mastercard_order, null);
            holder.tv_status = (TextView) view.findViewById(R.id.tv_item_mastercard_order_status);
            holder.img_head = (ImageView) view.findViewById(R.id.img_item_order_head);
            holder.tv_number = (TextView) view.findViewById(R.id.tv_item_mastercard_order_number);
            holder.tv_date = (TextView) view.findViewById(R.id.tv_item_mastercard_order_date);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Values go straight into the text views, and a missing key shows as empty text.
        holder.tv_date.setText(map.get("createDate"));
        holder.tv_number.setText(map.get("orderNo"));
        String status = map.get("orderStatus");
        // Only statuses "3", "4" and "5" set the label. Any other value leaves the label's text
        // and background as they were, which on a recycled row are the previous order's.
        if ("3".equals(status)) {
            holder.tv_status.setBackgroundResource(R.drawable.btn_back_draw_yellow_round_right);
            holder.tv_status.setText(R.string.mastercard_str_order_status_card);
        } else if ("4".equals(status)) {
            holder.tv_status.setBackgroundResource(R.drawable.btn_back_draw_green_round_right);
            holder.tv_status.setText(R.string.mastercard_str_order_status_mail);
        } else if ("5".equals(status)) {
            holder.tv_status.setBackgroundResource(R.drawable.btn_back_draw_purple_round_right);
            holder.tv_status.setText(R.string.mastercard_str_order_status_received);
        }

        String channel = map.get("cardChannel");
        // Channels "1" and "3" share one image. As with status, an unknown channel leaves the
        // image as it was.
        if ("1".equals(channel)) {
            holder.img_head.setBackgroundResource(R.drawable.main_card_icon_wait);
        } else if ("2".equals(channel)) {
            holder.img_head.setBackgroundResource(R.drawable.main_card_icon_union_wait);
        } else if ("3".equals(channel)) {
            holder.img_head.setBackgroundResource(R.drawable.main_card_icon_wait);
        } else if ("4".equals(channel)) {
            holder.img_head.setBackgroundResource(R.drawable.card_visa_provide);
        } else if ("5".equals(channel)) {
            holder.img_head.setBackgroundResource(R.drawable.main_card_discover_wait);
        }
        return view;
    }

    class ViewHolder {
        TextView tv_number;
        TextView tv_date;
        TextView tv_status;
        ImageView img_head;
    }
}
