/*
 * Shows each string of a list as one text row in the item_simple layout, inflating a row only when
 * no recycled view is given and keeping its TextView in a ViewHolder tag.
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

public class SimpleAdapter extends BaseAdapter {

    Context mContext;

    List<String> commonAccounts;

    public SimpleAdapter(Context mContext, List<String> commonAccounts) {
        this.commonAccounts = commonAccounts;
        this.mContext = mContext;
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

        String name = commonAccounts.get(position);

        ViewHolder localViewHolder;

        // The layout is inflated and its text view looked up only for a new row; recycled rows
        // reuse the cached holder.
        if (convertView == null) {

            localViewHolder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_simple, null);

            localViewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_simple_context);


            convertView.setTag(localViewHolder);

        } else {
            localViewHolder = (ViewHolder) convertView.getTag();
        }


        // Set on every bind so that a recycled row never keeps the text of its previous position.
        localViewHolder.tv_name.setText(name);

        return convertView;
    }


    class ViewHolder {
        TextView tv_name;
    }

}
