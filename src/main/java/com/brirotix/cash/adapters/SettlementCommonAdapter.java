/*
 * Lists saved receipt accounts held as maps; an entry whose itemType is "-2" is drawn as an "add
 * account" row instead of an account. Account rows show the number, name, bank name and a bank
 * flag inside a horizontal scroll view that can be swiped to uncover a delete button. Taps on the
 * row, the edit icon and the delete button send codes 1074, 1092 and 1091, and the add row sends
 * 1076; each message carries the row position to the OnDialogListener. The swipe state lives in
 * the oldx and nowX fields, which all rows share, and the type passed in decides whether delete
 * can be revealed.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.views.HorizontalScrollViewWithListener;
import com.brirotix.cash.utils.GetResourcesUtils;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.List;
import java.util.Map;

public class SettlementCommonAdapter extends BaseAdapter {
    Context mContext;
    List<Map> commonAccounts;
    OnDialogListener mListener;
    /**
     * When this is 1, edit and delete are hidden and no swipe handling is installed.
     */
    int type;
    /**
     * This swipe tracking is shared by every row of the adapter. Both fields are reset to 0 on
     * each touch down and up, so only one gesture is tracked at a time.
     */
    int oldx = 0;
    int nowX = 0;

    public SettlementCommonAdapter(Context context, int type, OnDialogListener listener,
                                   List<Map> list) {
        commonAccounts = list;
        mContext = context;
        mListener = listener;
        this.type = type;
    }

    @Override
    public int getCount() {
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
        // The casts below expect String values under accountNum, name, enBankName and bankCode.
        Map map = commonAccounts.get(position);
        ViewHolder holder = null;
        // Views are looked up once per inflated row and cached in the tag for recycling.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_exchange_currency_receipt_account, null);
            holder.tv_name = (TextView) convertView.findViewById(
                    R.id.tv_item_exchange_currency_receipt_account_name);
            holder.tv_number = (TextView) convertView.findViewById(
                    R.id.tv_item_exchange_currency_receipt_account_number);
            holder.tv_bank = (TextView) convertView.findViewById(R.id.tv_item_exchange_currency_receipt_account_bank);
            holder.tv_head = (TextView) convertView.findViewById(R.id.tv_item_exchange_currency_receipt_account_head);
            holder.layout_item = (LinearLayout) convertView
                    .findViewById(R.id.layout_item_exchange_currency_receipt_account_item);
            holder.tv_delete = (LinearLayout) convertView
                    .findViewById(R.id.tv_item_exchange_currency_receipt_account_delete);
            holder.tv_edit = (ImageView) convertView.findViewById(R.id.img_item_exchange_currency_receipt_account_edit);
            holder.img_currency = (ImageView) convertView.findViewById(R.id.img_item_exchange_currency_receipt_account_currency);
            holder.tv_currency = (TextView) convertView.findViewById(R.id.tv_item_exchange_currency_receipt_account_currency);
            holder.scrollView = (HorizontalScrollViewWithListener) convertView
                    .findViewById(R.id.scroll_item_exchange_currency_receipt_account_common);
            holder.layout_add = (LinearLayout) convertView.findViewById(R.id.layout_activity_global_fast_account_list_add);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // an item of type "-2" is the "add account" entry
        if ("-2".equals(commonAccounts.get(position).get("itemType"))) {
            // Both kinds of row set visibility explicitly, because a recycled view may last have
            // shown the other kind.
            holder.layout_add.setVisibility(View.VISIBLE);
            holder.scrollView.setVisibility(View.GONE);
            if (holder.layout_add != null) {
                holder.layout_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The check is repeated at click time, so a click after the list has
                        // changed fires only while that index still holds the add entry.
                        if ("-2".equals(commonAccounts.get(position).get("itemType"))) {
                            if (mListener != null) {
                                Message msg = new Message();
                                msg.what = 1076;
                                Bundle bundle = new Bundle();
                                bundle.putInt("DATA_NUMBER", position);
                                msg.setData(bundle);
                                mListener.onDialog(msg);
                            }
                        }
                    }
                });
            }
        } else {
            holder.layout_add.setVisibility(View.GONE);
            holder.scrollView.setVisibility(View.VISIBLE);
            // Resets the scroll offset so a recycled row does not stay swiped open from an earlier
            // account.
            holder.scrollView.scrollTo(0, 0);
            if (holder.tv_number != null) {
                holder.tv_number.setText((String) map.get("accountNum"));
                holder.tv_name.setText(Util.decodeSpecialStr((String) map.get("name")));
                holder.tv_bank.setText(Util.decodeSpecialStr((String) map.get("enBankName")));
                String bankCode = (String) map.get("bankCode");
                // A bank name found by code replaces the enBankName text. When the lookup is
                // empty, the enBankName text stays.
                String bankName = Util.getNameWithCode(mContext, bankCode);
                if (!StringUtil.isEmpty(bankName)) {
                    holder.tv_bank.setText(bankName);
                }
                // Falls back to the generic flag when there is no code or no drawable named
                // "bank_flag_" plus the code. For example, code "ABC" needs a drawable named
                // bank_flag_ABC, otherwise bank_flag_other is used.
                holder.tv_head.setBackgroundResource(StringUtil.isEmpty(bankCode) || -1 == GetResourcesUtils.getDrawableId(mContext, "bank_flag_" + bankCode)
                        ? R.drawable.bank_flag_other : GetResourcesUtils.getDrawableId(mContext, "bank_flag_" + bankCode));

                holder.img_currency.setVisibility(View.VISIBLE);
                // Every account row shows the same CNY currency icon, since nothing in the map is
                // read for it.
                holder.img_currency.setImageResource(R.drawable.exchange_currency_icon_account_currency_cny);
                // Captured in a local so the click and touch listeners below act on this row's
                // views.
                ViewHolder currentHolder = holder;
                holder.tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Each tap first scrolls the row back to closed before it notifies the
                        // listener.
                        currentHolder.scrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);

                        if (mListener != null) {
                            Message msg = new Message();
                            msg.what = 1092;
                            Bundle bundle = new Bundle();
                            bundle.putInt("DATA_NUMBER", position);
                            msg.setData(bundle);
                            mListener.onDialog(msg);
                        }
                    }
                });
                holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        currentHolder.scrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
                        if (mListener != null) {
                            Message msg = new Message();
                            msg.what = 1091;
                            Bundle bundle = new Bundle();
                            bundle.putInt("DATA_NUMBER", position);
                            msg.setData(bundle);
                            mListener.onDialog(msg);
                        }
                    }
                });
                holder.layout_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        currentHolder.scrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
                        if (mListener != null) {
                            Message msg = new Message();
                            msg.what = 1074;
                            Bundle bundle = new Bundle();
                            bundle.putInt("DATA_NUMBER", position);
                            msg.setData(bundle);
                            mListener.onDialog(msg);
                        }
                    }
                });
                if (type == 1) {
                    holder.tv_edit.setVisibility(View.GONE);
                    holder.tv_delete.setVisibility(View.GONE);
                } else {
                    // The edit icon is hidden for every type; only the delete button depends on
                    // type.
                    holder.tv_edit.setVisibility(View.GONE);
                    holder.scrollView.setScrollViewListener(new HorizontalScrollViewWithListener.OnScrollChangeListener() {

                        @Override
                        public void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {

                            // Records the latest scroll offset. The parameter named oldx here
                            // shadows the field and is not used.
                            nowX = x;
                        }
                    });
                    holder.scrollView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View arg0, MotionEvent arg1) {

                            switch (arg1.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    // A new gesture starts from zero.
                                    oldx = 0;
                                    nowX = 0;
                                    break;
                                // Because oldx is 0 at this point, the test depends on nowX alone.
                                // With a delete button 200 px wide, a swipe that ends at x = 120
                                // exceeds 100 and scrolls fully open, while one that ends at x =
                                // 80 springs back to 0. Scrolling to the view's width goes past
                                // the end, and the scroll view clamps it to its maximum offset.
                                case MotionEvent.ACTION_UP:
                                    // snap open when swiped past half of the delete button, otherwise close
                                    if (nowX - oldx > currentHolder.tv_delete.getWidth() / 2) {
                                        currentHolder.scrollView.scrollTo(currentHolder.scrollView.getWidth(), 0);
                                    } else {
                                        currentHolder.scrollView.scrollTo(0, 0);
                                    }
                                    oldx = 0;
                                    nowX = 0;
                                    break;
                            }
                            // Returning false leaves the touch to the scroll view's own handling,
                            // so the swipe still scrolls normally.
                            return false;
                        }
                    });
                }
            }
        }

        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_number;
        TextView tv_bank;
        LinearLayout layout_item;
        LinearLayout tv_delete;
        ImageView tv_edit;
        TextView tv_head;
        HorizontalScrollViewWithListener scrollView;
        ImageView img_currency;
        TextView tv_currency;
        LinearLayout layout_add;
    }

}
