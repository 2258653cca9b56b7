/*
 * Feeds a list view with fee rows, each a map whose feeName and fee strings fill a name text and
 * an amount text. Rows whose feeType equals 600 show the amount in red, and all others get back
 * the amount's colors taken from the layout when the row was first inflated.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;

import java.util.List;
import java.util.Map;

public class PayServiceFeeAdapter extends BaseAdapter{
    List<Map> commonAccounts;
    Context mContext;

    public PayServiceFeeAdapter(Context context, List<Map> functions) {
        this.commonAccounts = functions;
        this.mContext = context;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Map map = commonAccounts.get(position);
        final ViewHolder holder;
        View v = convertView;
        if (v == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            v = inflater.inflate(R.layout.item_pay_service_fee_show, null);
            holder.tv_name = (TextView) v.findViewById(R.id.tv_item_pay_service_fee_show_key);
            holder.tv_number = (TextView) v.findViewById(R.id.tv_item_pay_service_fee_show_value);
            // Saved once per inflated row so that a recycled row that was turned red can get its
            // original colors back.
            holder.numberColors = holder.tv_number.getTextColors();
            holder.layout_container = (LinearLayout) v.findViewById(R.id.layout_item_pay_service_fee_container);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // feeType is turned into text and then parsed, so 600, 600.0 and "600" all match; a
        // missing feeType becomes "null" and parsing throws NumberFormatException.
        if (Double.parseDouble(map.get("feeType")+"")==600){
            holder.tv_number.setTextColor(mContext.getResources().getColor(R.color.txt_color_red));
        } else {
            holder.tv_number.setTextColor(holder.numberColors);
        }
        // Both values are cast to String, so a fee or feeName of any other type throws
        // ClassCastException.
        holder.tv_name.setText((String)map.get("feeName"));
        holder.tv_number.setText((String)map.get("fee"));
        holder.layout_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return v;
    }

    class ViewHolder {
        public LinearLayout layout_container;
        public TextView tv_name;
        public TextView tv_number;
        public ColorStateList numberColors;
    }
}
