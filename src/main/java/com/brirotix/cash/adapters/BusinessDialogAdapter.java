/*
 * Lists BusinessScope entries as single-text rows in the item_simple layout. Each row picks the
 * Chinese or the default name by device language and falls back to the other name when the
 * preferred one is empty.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.classes.BusinessScope;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;

public class BusinessDialogAdapter extends BaseAdapter {

     /**
      * A null list gives zero rows. getView expects it to be non-null.
      */
     List<BusinessScope> commonAccounts;
    Context mContext;

    public BusinessDialogAdapter(Context mContext, List<BusinessScope> list) {
        commonAccounts = list;
        this.mContext = mContext;

    }

    class ViewHolder {
        TextView tv_name;
      
    }


    @Override
    public int getCount() {
        if (commonAccounts != null)
            return commonAccounts.size();
        return 0;
    }


    @Override
    public Object getItem(int i) {
        if (commonAccounts != null)
            return commonAccounts.get(i);
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        View view;
        ViewHolder viewHolder;
        final BusinessScope mTrade = commonAccounts.get(i);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_simple, null);
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_item_simple_context);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        // Under a Chinese locale, nameChs is shown unless it is empty, and then name is shown.
        // Otherwise name is shown unless it is empty, and then nameChs. For example, with a
        // Chinese locale, an empty nameChs and the name "Retail", the row shows Retail.
        viewHolder.tv_name.setText(LanguageUtil.isChinese(mContext) ? StringUtil.isEmpty(mTrade.getNameChs())
                ? mTrade.getName() : mTrade.getNameChs() : StringUtil.isEmpty(mTrade.getName()) ? mTrade.getNameChs() : mTrade.getName());

        return view;
    }
}
