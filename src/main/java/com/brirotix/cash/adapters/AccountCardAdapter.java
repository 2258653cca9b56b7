/*
 * Renders one row per account or card map in the item_account_card layout. Each row embeds a
 * ListView filled by an AccountBalanceAdapter with highlighting off. Maps whose cardType is "Iban"
 * or "Wallet" show a holder-type icon, the account number, the decoded English name and the map's
 * own info list of balances. Any other cardType is shown as a card, with a channel icon, masked
 * number, virtual or physical label, status badge, expiry banner and one synthesized balance row.
 * Card rows send a Message with what 1074 through the shared listener, while the Iban/Wallet
 * branch clears the row's own click listener.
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
import android.widget.ListView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountCardAdapter extends BaseAdapter {
    /**
     * Outer row maps. accountType is read as a Double here, and info holds the balance maps handed
     * to AccountBalanceAdapter.
     */
    List<Map> commonAccounts;
    OnDialogListener mListener;
    Context mContext;

    public AccountCardAdapter(Context mContext, OnDialogListener listener, List<Map> list) {
        commonAccounts = list;
        mListener = listener;
        this.mContext = mContext;

    }

    /**
     * Caches the card row's views in the view tag for reuse by recycled rows.
     */
    class PersonViewHolder {
        ListView list_container;
        ImageView img_account_type, img_status_type;
        LinearLayout layout_container, layout_status;
        ImageView img_status_arrow;
        TextView tv_account_name, tv_account_number, tv_type, tv_status;
    }


    @Override
    public int getCount() {
        if (commonAccounts != null)
            return commonAccounts.size();
        return 0;
    }


    @Override
    public Map getItem(int i) {
        if (commonAccounts != null)
            return commonAccounts.get(i);
        return null;
    }

    @Override

    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        View view1 = getPersonViewHolderView(i, view, viewGroup);

        return view1;
    }


    /**
     * Both branches set every view that either branch changes, so anything a recycled row showed
     * is overwritten. getCount guards a null list, but this method does not.
     */
    public View getPersonViewHolderView(final int i, View convertView, ViewGroup viewGroup) {
        View view;
        PersonViewHolder viewHolder;
        final Map mTrade = commonAccounts.get(i);
        if (convertView == null) {
            viewHolder = new PersonViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_account_card, null);
            viewHolder.img_account_type = (ImageView) view.findViewById(R.id.img_fragment_account_type);
            viewHolder.tv_account_name = (TextView) view.findViewById(R.id.tv_fragment_account_name);
            viewHolder.tv_account_number = (TextView) view.findViewById(R.id.tv_fragment_account_number);
            viewHolder.list_container = (ListView) view.findViewById(R.id.list_item_account_number_container);
            viewHolder.img_status_arrow = (ImageView) view.findViewById(R.id.img_account_card_status);
            viewHolder.img_status_type = (ImageView) view.findViewById(R.id.img_status_type);
            viewHolder.tv_status = (TextView) view.findViewById(R.id.tv_fragment_account_status);
            viewHolder.tv_type = (TextView) view.findViewById(R.id.tv_fragment_account_card_type);
            viewHolder.layout_status = (LinearLayout) view.findViewById(R.id.layout_fragment_account_status);
            viewHolder.layout_container = (LinearLayout) view.findViewById(R.id.layout_container);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (PersonViewHolder) view.getTag();
        }
        String typeStr = (String) mTrade.get("cardType");
        LogUtil.log("cardType=" + typeStr);
        if ("Iban".equals(typeStr)||"Wallet".equals(typeStr)) {
            // accountType is unboxed as a Double and truncated, so it must be present. A value of
            // 2 picks the person icon, and any other value, such as 1, picks the business icon.
            if (((Double)mTrade.get("accountType")).intValue() == 2) {
                viewHolder.img_account_type.setImageResource(R.drawable.main_account_icon_head_persion);
            }else {
                viewHolder.img_account_type.setImageResource(R.drawable.main_account_icon_head_business);
            }
            viewHolder.tv_account_number.setText((String) mTrade.get("accountNum"));
            viewHolder.tv_account_name.setText(Util.decodeSpecialStr((String)mTrade.get("enAccountName")));
            // Passing false turns off highlighting, so the inner adapter never reads accountType
            // from these inner maps. A new adapter is built on every bind.
            AccountBalanceAdapter adapter = new AccountBalanceAdapter(mContext, mListener, false, (List)mTrade.get("info"));
            viewHolder.list_container.setAdapter(adapter);
            // The card-only widgets are hidden or cleared and the container's listener is removed,
            // because this view may have been bound to a card row before.
            viewHolder.img_status_type.setVisibility(View.GONE);
            viewHolder.layout_status.setVisibility(View.INVISIBLE);
            viewHolder.tv_type.setText("");
            viewHolder.layout_container.setOnClickListener(null);

        } else {
            String cardIcon = (String) mTrade.get("cardChannel");
            // Card rows show intactCardNo masked by Util.getFront6AndEnd4, not accountNum.
            viewHolder.tv_account_number.setText(Util.getFront6AndEnd4((String) mTrade.get("intactCardNo")));
            viewHolder.tv_account_name.setText((String) mTrade.get("accountName"));
            // A cardType of "1" selects the virtual label. Any other value, including null,
            // selects the physical one.
            viewHolder.tv_type.setText("1".equals((String) mTrade.get("cardType")) ? R.string.mastercard_str_type_virtual : R.string.mastercard_str_type_entity);

            // cardChannel values "2", "4" and "5" each have their own icon. A null or any other
            // value falls back to the default card icon.
            if ("2".equals(cardIcon)) {
                viewHolder.img_account_type.setImageResource(R.drawable.union_icon_item_head);
            } else if ("4".equals(cardIcon)) {
                viewHolder.img_account_type.setImageResource(R.drawable.visa_icon_item_head);
            } else if ("5".equals(cardIcon)) {
                viewHolder.img_account_type.setImageResource(R.drawable.pay_type_icon_discover);
            } else {
                viewHolder.img_account_type.setImageResource(R.drawable.main_account_icon_head_mastercard);
            }

            // The badge is chosen in this order: status "6" or "8", or pinLock "1", gives the lost
            // icon; status "9" gives the replace icon; status "10" gives the unavailable icon;
            // otherwise the badge is GONE.
            if ("6".equals((String) mTrade.get("status")) ||"1".equals(mTrade.get("pinLock")) || "8".equals((String) mTrade.get("status"))) {
                viewHolder.img_status_type.setVisibility(View.VISIBLE);
                viewHolder.img_status_type.setImageResource(R.drawable.mastercard_icon_item_lost);
            } else if ("9".equals((String) mTrade.get("status"))) {
                viewHolder.img_status_type.setVisibility(View.VISIBLE);
                viewHolder.img_status_type.setImageResource(R.drawable.mastercard_icon_item_replace);
            } else if ("10".equals((String) mTrade.get("status"))) {
                viewHolder.img_status_type.setVisibility(View.VISIBLE);
                viewHolder.img_status_type.setImageResource(R.drawable.mastercard_icon_item_unavailable);
            } else {
                viewHolder.img_status_type.setVisibility(View.GONE);
            }


            // 卡状态
            if ("1".equals(mTrade.get("expiredStatus"))) {
                // expiredStatus "1" formats expiredDate into card_expire_to and shows it in yellow
                // with a yellow arrow. "2" shows the expired text in red with a red arrow.
                viewHolder.layout_status.setVisibility(View.VISIBLE);
                viewHolder.tv_status.setText(mContext.getResources().getString(R.string.card_expire_to, mTrade.get("expiredDate")));
                viewHolder.tv_status.setTextColor(mContext.getResources().getColor(R.color.yellow_main_home));
                viewHolder.img_status_arrow.setImageResource(R.drawable.arrow_right_yellow);
            } else if ("2".equals(mTrade.get("expiredStatus"))) {
                viewHolder.layout_status.setVisibility(View.VISIBLE);
                viewHolder.tv_status.setText(mContext.getResources().getString(R.string.card_expired));
                viewHolder.tv_status.setTextColor(mContext.getResources().getColor(R.color.txt_color_red_ff));
                viewHolder.img_status_arrow.setImageResource(R.drawable.arrow_right_red);
            } else if ("3".equals((String) mTrade.get("expiredStatus"))) {
                // expiredStatus "3" overrides the badge chosen above and shows the replace icon,
                // whatever the status check picked.
                viewHolder.img_status_type.setVisibility(View.VISIBLE);
                viewHolder.img_status_type.setImageResource(R.drawable.mastercard_icon_item_replace);
                viewHolder.layout_status.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.layout_status.setVisibility(View.INVISIBLE);
            }
//           设置卡币种金额
            Map map = new HashMap();
            // The card's single balance row is built fresh on each bind. selectItem holds this
            // row's position i, which the inner row's click sends as DATA_id. A missing currency
            // becomes "EUR", and a missing freezeAmount becomes "0.00", which the inner adapter
            // treats as not frozen.
            map.put("selectItem", i);
            map.put("balance", mTrade.get("balance"));
            map.put("currency", mTrade.get("currency") == null ? "EUR" : mTrade.get("currency"));
            map.put("freezeAmount", mTrade.get("freezeAmount") == null ? "0.00" : mTrade.get("freezeAmount"));
            List<Map> list = new ArrayList<>();
            list.add(map);
            AccountBalanceAdapter adapter = new AccountBalanceAdapter(mContext, mListener, false, list);
            viewHolder.list_container.setAdapter(adapter);

            // Tapping the whole card row sends the same message code as the inner balance row. It
            // puts position i straight into DATA_id and sends no DATA_TYPE entry.
            viewHolder.layout_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message message = new Message();
                    message.what = 1074;
                    Bundle bundle = new Bundle();
                    bundle.putString("DATA_NAME", (String) mTrade.get("accountName"));
                    bundle.putString("DATA_NUMBER", (String) mTrade.get("accountNum"));
                    bundle.putInt("DATA_id", i);
                    bundle.putString("DATA_CURRENCY", (String) mTrade.get("currency"));
                    bundle.putString("DATA_TYPE_1", (String) mTrade.get("cardType"));
                    bundle.putString("DATA_CURRENCY_1", mTrade.get("cardChannel") != null ? (String) mTrade.get("cardChannel") : "-1");
                    message.setData(bundle);
                    mListener.onDialog(message);
                }
            });


        }
        return view;
    }
}
