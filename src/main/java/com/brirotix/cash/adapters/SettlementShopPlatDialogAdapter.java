/*
 * Shows a list of platform entries, each a Map, with an icon and a name in the shared
 * item_dialog_country row layout. getView reuses recycled rows through a ViewHolder, picks the
 * icon drawable from the entry's nameEng, and picks the label from name or nameEng depending on
 * the device language.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.utils.GetResourcesUtils;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;
import java.util.Map;

public class SettlementShopPlatDialogAdapter extends BaseAdapter {

    Context mContext;

    List<Map> commonAccounts;

    /**
     * Stays -1 unless the three-argument constructor sets it.
     */
    int flag = -1;

    public SettlementShopPlatDialogAdapter(Context mContext,
                                           List<Map> commonAccounts) {
        this.commonAccounts = commonAccounts;
        this.mContext = mContext;
    }

    public SettlementShopPlatDialogAdapter(Context mContext,
                                           List<Map> commonAccounts, int f) {
        this.commonAccounts = commonAccounts;
        this.mContext = mContext;
        this.flag = f;
    }

    public int getCount() {
        return commonAccounts != null ? commonAccounts.size() : 0;
    }

    public Object getItem(int position) {
        return commonAccounts != null ? commonAccounts.get(position) : null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        Map map = commonAccounts.get(position);

        ViewHolder localViewHolder;

        if (convertView == null) {

            localViewHolder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_dialog_country, null);

            localViewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_country_name);

            localViewHolder.img_head = (ImageView) convertView.findViewById(R.id.img_item_country_national_flag);

            convertView.setTag(localViewHolder);

        } else {
            localViewHolder = (ViewHolder) convertView.getTag();
        }

        // The icon's height is set on every bind from PhoneInfo's height_33 value, and its width
        // wraps the image.
        localViewHolder.img_head.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, PhoneInfo.getInfo().getHeight_33()));
        try {
            // The drawable name is settlement_plat_ plus nameEng with spaces removed and
            // lowercased, so "Foo Bar" gives settlement_plat_foobar. Any exception here, such as a
            // null nameEng, falls back to settlement_plat_other.
            localViewHolder.img_head.setImageResource(GetResourcesUtils.getDrawableId(mContext, "settlement_plat_" + ((String) map.get("nameEng")).replace(" ", "").toLowerCase()));
        } catch (Exception e) {
            localViewHolder.img_head.setImageResource(R.drawable.settlement_plat_other);
        }


        // On a Chinese device the label prefers name and falls back to nameEng when name is empty;
        // otherwise the order is reversed.
        localViewHolder.tv_name.setText((LanguageUtil.isChinese(mContext) ?
                (StringUtil.isEmpty((String) map.get("name")) ? (String) map.get("nameEng") : (String) map.get("name")) :
                (StringUtil.isEmpty((String) map.get("nameEng")) ? (String) map.get("name") : (String) map.get("nameEng")))
        );

        return convertView;
    }


    class ViewHolder {
        TextView tv_name;
        ImageView img_head;
    }

}
