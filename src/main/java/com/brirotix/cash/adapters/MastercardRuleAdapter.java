/*
 * Shows name and value pairs from a list of maps as rows of the item_service_fee layout in a list
 * view. Child views are reused through a ViewHolder kept as the view tag.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;

import java.util.List;
import java.util.Map;

public class MastercardRuleAdapter extends BaseAdapter {

    List<Map> commonAccounts;
    Context mContext;

    public MastercardRuleAdapter(Context context, List<Map> list) {
        this.commonAccounts = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list gives no rows, so the list view stays empty.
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
    public long getItemId(int position) {
        // The row's position doubles as its id.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final Map map = commonAccounts.get(position);
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_service_fee, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_item_service_fee_name);
            holder.tv_number = (TextView) view.findViewById(R.id.tv_item_service_fee_number);
            holder.layout_container = (LinearLayout) view.findViewById(R.id.layout_item_service_fee_container);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // name and value must be Strings or absent, since they are cast before being set.
        holder.tv_name.setText((String) map.get("name"));
        holder.tv_number.setText((String) map.get("value"));
        // Setting a listener, even one with an empty body, makes the container clickable, so taps
        // on a row are taken by the container.
        holder.layout_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return view;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_number;
        LinearLayout layout_container;
    }
}
