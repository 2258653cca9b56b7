/*
 * Shows one value from each map in a list as a text row, choosing the value by the showKey given
 * at construction. It uses the same item_simple layout and ViewHolder reuse as the plain string
 * adapter.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirotix.cash.R;

import java.util.List;
import java.util.Map;

public class SimpleMapAdapter extends BaseAdapter {

    Context mContext;

    List<Map<String, String>> commonAccounts;

    /**
     * Key read from every map to get the row text; a map without it yields a null value for that
     * row.
     */
    String showKey;

    public SimpleMapAdapter(Context mContext, List<Map<String, String>> commonAccounts, String showKey) {
        this.commonAccounts = commonAccounts;
        this.mContext = mContext;
        this.showKey = showKey;
    }

    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return commonAccounts != null ? commonAccounts.size() : 0;
    }

    public Object getItem(int position) {
        return commonAccounts != null ? commonAccounts.get(position) : null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        Map<String, String> data = commonAccounts.get(position);

        ViewHolder localViewHolder;

        if (convertView == null) {

            localViewHolder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_simple, null);

            localViewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_simple_context);


            convertView.setTag(localViewHolder);

        } else {
            localViewHolder = (ViewHolder) convertView.getTag();
        }


        // Rebound on every call so that recycled rows show the value for their current position.
        localViewHolder.tv_name.setText(data.get(showKey));

        return convertView;
    }


    class ViewHolder {
        TextView tv_name;
    }

}
