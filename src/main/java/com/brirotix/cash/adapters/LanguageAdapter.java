/*
 * Binds a list of language entries, each a map, to list view rows showing the language name, a
 * flag image and a selection mark. Each row is inflated once and its child views are kept in a
 * ViewHolder stored as the view's tag, so recycled rows skip the lookups.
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

import java.util.List;
import java.util.Map;

/**
 * description 语言列表适配器
 */

public class LanguageAdapter extends BaseAdapter {

    List<Map<String, Object>> commonAccounts;

    Context mContext;

    public LanguageAdapter(Context context, List<Map<String, Object>> list) {
        commonAccounts = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows.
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final Map<String, Object> map = commonAccounts.get(position);
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_language, null);
            holder.tv_type = (TextView) view.findViewById(R.id.tv_item_language_type);
            holder.img_flag = (ImageView) view.findViewById(R.id.img_item_language_national_flag);
            holder.img_select = (ImageView) view.findViewById(R.id.img_item_language_select);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Each map must hold LANGUAGE_TYPE as a String, LANGUAGE_NATIONAL_FLAG as an Integer
        // resource id and LANGUAGE_SELECT as a Boolean. A missing flag or select entry fails when
        // it is unboxed.
        holder.tv_type.setText((String) map.get("LANGUAGE_TYPE"));
        holder.img_flag.setImageResource((Integer) map.get("LANGUAGE_NATIONAL_FLAG"));
        // INVISIBLE rather than GONE keeps the mark's space, so selected and unselected rows line
        // up the same way.
        holder.img_select.setVisibility((boolean) map.get("LANGUAGE_SELECT") ? View.VISIBLE : View.INVISIBLE);

        return view;
    }

    class ViewHolder {
        TextView tv_type;
        ImageView img_flag;
        ImageView img_select;
    }
}
