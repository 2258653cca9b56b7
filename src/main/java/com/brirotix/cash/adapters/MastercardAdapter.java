/*
 * Shows the user's cards in a list view. Each map supplies the number, type, channel and status,
 * which pick the texts, the header icon, the row background and a status badge. Tapping a row
 * passes the OnDialogListener a Message with what 1073 and the row position under DATA_NUMBER.
 * Rows are recycled through a ViewHolder kept as the view tag, so every bind resets each view it
 * might change.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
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
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;

import java.util.List;
import java.util.Map;

/**
 * description Mastercard List adapter
 */

public class MastercardAdapter extends BaseAdapter {

    List<Map> mList;
    Context mContext;
    com.brirotix.cash.listeners.OnDialogListener mListener;

    public MastercardAdapter(Context context, OnDialogListener listener, List<Map> list) {
        this.mList = list;
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows.
        if (mList != null && mList.size() != 0) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {

        if (mList != null && mList.size() != 0) {
            return mList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Map values are cast to String, so each key read below must hold a String or be absent.
        final Map map = mList.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mastercard_info, null);
            holder.tv_head = (TextView) convertView.findViewById(R.id.tv_item_mastercard_info_head);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_mastercard_info_name);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_item_mastercard_info_number);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_item_mastercard_info_card_type);
            holder.img_lost = (ImageView) convertView.findViewById(R.id
                    .img_item_exchange_currency_receipt_account_currency);
            holder.layout_item = (LinearLayout) convertView.findViewById(R.id.layout_item_mastercard_info_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_number.setText((String) map.get("cardNo"));
        // The name comes from the single UserInfo instance, not from the map, so every row shows
        // the same cardholder name.
        holder.tv_name.setText(UserInfo.getInfo().getName());
        // A cardType of "1" shows the virtual label. Any other value, including a missing one,
        // shows the physical-card label.
        holder.tv_type.setText(
                "1".equals((String) map.get("cardType")) ? R.string.mastercard_str_type_virtual :
                                                         R.string.mastercard_str_type_entity);

        // cardChannel picks the header icon and the row background. Channels "2" and "3" share a
        // row background, and unknown values fall back to the mastercard icon on a black
        // background.
        if ("5".equals((String) map.get("cardChannel"))) {
            holder.tv_head.setBackgroundResource(R.drawable.pay_type_icon_discover);
            holder.layout_item.setBackgroundResource(R.drawable.card_item_discover_back);
        } else if ("4".equals((String) map.get("cardChannel"))) {
            holder.tv_head.setBackgroundResource(R.drawable.visa_icon_item_head);
            holder.layout_item.setBackgroundResource(R.drawable.card_item_visa_back);
        } else if ("3".equals((String) map.get("cardChannel"))) {
            holder.tv_head.setBackgroundResource(R.drawable.mastercard_icon_item_head);
            holder.layout_item.setBackgroundResource(R.drawable.mastercard_item_new_back);
        } else if ("2".equals((String) map.get("cardChannel"))) {
            holder.tv_head.setBackgroundResource(R.drawable.union_icon_item_head);
            holder.layout_item.setBackgroundResource(R.drawable.mastercard_item_new_back);
        } else {
            holder.tv_head.setBackgroundResource(R.drawable.mastercard_icon_item_head);
            holder.layout_item.setBackgroundResource(R.drawable.btn_back_draw_black);
        }

        // A new listener is set on each bind because the position it reports is captured from this
        // call. Without it, a recycled row would report its old position.
        holder.layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    Message message = new Message();
                    message.what = 1073;
                    Bundle bundle = new Bundle();
                    bundle.putInt("DATA_NUMBER", position);
                    message.setData(bundle);
                    mListener.onDialog(message);
                }
            }
        });

        // The status badges are set after the background and click listener because status "9"
        // overrides both. A status of "6" or a pinLock of "1" shows the lost icon. Status "9"
        // grays the row, shows the replace icon and removes the click listener, which the next
        // bind sets again. Status "10" shows the unavailable icon, and anything else hides the
        // badge. Every branch sets the badge visibility, so a recycled row never keeps an earlier
        // badge.
        if ("6".equals((String) map.get("status")) || "1".equals(map.get("pinLock"))) {
            holder.img_lost.setVisibility(View.VISIBLE);
            holder.img_lost.setImageResource(R.drawable.mastercard_icon_item_lost);
        } else if ("9".equals((String) map.get("status"))) {
            holder.layout_item.setBackgroundResource(R.drawable.btn_back_gray_circle_8);
            holder.img_lost.setVisibility(View.VISIBLE);
            holder.img_lost.setImageResource(R.drawable.mastercard_icon_item_replace);
            holder.layout_item.setOnClickListener(null);
        } else if ("10".equals((String) map.get("status"))) {
            holder.img_lost.setVisibility(View.VISIBLE);
            holder.img_lost.setImageResource(R.drawable.mastercard_icon_item_unavailable);
        } else {
            holder.img_lost.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        TextView tv_head;
        TextView tv_name;
        TextView tv_number;
        TextView tv_type;
        ImageView img_lost;
        LinearLayout layout_item;
    }
}
