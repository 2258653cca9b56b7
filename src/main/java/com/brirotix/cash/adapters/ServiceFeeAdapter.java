/*
 * Fills an adapter view with fee rows from a list of maps, each read through the keys feeName, fee
 * and the optional freeQuotaText. getView inflates a row only once and caches its views in a
 * ViewHolder stored as the view's tag. It reuses that holder whenever the row is recycled.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;
import java.util.Map;

public class ServiceFeeAdapter extends BaseAdapter {
    Context mContext;
    List<Map> commonAccounts;

    public ServiceFeeAdapter(Context context, List<Map> list) {
        commonAccounts = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        if (commonAccounts != null) {
            return commonAccounts.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int arg0) {
        if (commonAccounts != null) {
            return commonAccounts.get(arg0);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        Map map = commonAccounts.get(position);
        ViewHolder holder = null;
        // Inflation and view lookups happen only for a fresh row; a recycled row gets its holder
        // back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_service_fee, null);
            holder.tv_name = (TextView) convertView.findViewById(
                    R.id.tv_item_service_fee_name);
            holder.tv_number = (TextView) convertView.findViewById(
                    R.id.tv_item_service_fee_number);
            holder.layout_container = (LinearLayout) convertView.findViewById(R.id.layout_item_service_fee_container);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With quota text, the name is rendered as HTML so the quota follows in smaller type. For
        // feeName "Transfer" and freeQuotaText " (3 free)", the markup is "Transfer<small> (3
        // free)</small>". Without quota text, the plain name is shown.
        if (!StringUtil.isEmpty((String) map.get("freeQuotaText"))) {
            holder.tv_name.setText(Html.fromHtml((String) map.get("feeName") + "<small>" + (String) map.get("freeQuotaText") + "</small>"));
        } else {
            holder.tv_name.setText((String) map.get("feeName"));
        }
        // Each map value is cast to String, so a value of another type throws a ClassCastException
        // while the row is bound.
        holder.tv_number.setText((String) map.get("fee"));
        holder.layout_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_number;
        LinearLayout layout_container;
    }
}
