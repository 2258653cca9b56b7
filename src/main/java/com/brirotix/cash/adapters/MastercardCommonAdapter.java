/*
 * Binds saved accounts to RecyclerView rows that slide sideways to reveal a delete button. Each
 * map supplies the account number, channel, currency and English account name, which fill the
 * number, an icon, the currency name and an initials badge. Tapping the row or the delete button
 * scrolls the row back to the left. It then sends the OnDialogListener a Message with what 1074 or
 * 1091 and the position under DATA_NUMBER. The swipe offset is kept in the adapter fields oldx and
 * nowX, which all rows share and which are reset on every touch down and up.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.views.HorizontalScrollViewWithListener;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.List;
import java.util.Map;

public class MastercardCommonAdapter extends RecyclerView.Adapter {

        List<Map> commonAccounts;

    /**
     * These are written by each row's scroll and touch listeners. nowX holds the latest horizontal
     * scroll offset of the row being dragged.
     */
    int oldx = 0;
    int nowX = 0;
    Context mContext;
    com.brirotix.cash.listeners.OnDialogListener mListener;
    int type;

    public MastercardCommonAdapter(Context context, int source, OnDialogListener listener, List<Map> list) {
        this.commonAccounts = list;
        this.mContext = context;
        this.mListener = listener;
        this.type = source;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent drops the layout's root params. MATCH_PARENT width and
        // WRAP_CONTENT height are therefore set here so each row fills the list width.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mastercard_common, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {

        final Map map = commonAccounts.get(position);
        final ViewHolder holder = (ViewHolder) holder1;

        String number = (String) map.get("accountNum");
        // Numeric account numbers are formatted by Util.getFront6AndEnd4. Any other value, such as
        // one containing letters, is shown unchanged.
        if (Util.isNumeric(number)) {
            holder.tv_number.setText(Util.getFront6AndEnd4(number));
        } else {
            holder.tv_number.setText(number);
        }
        // The icon is a card brand chosen by cardChannel: "2" and "4" have their own, and any
        // other value gets the mastercard one. If the account number is non-empty and starts with
        // "LT", the icon is the currency's flag instead. The empty check runs first, so startsWith
        // only runs when a number is present.
        if (StringUtil.isEmpty((String) map.get("accountNum")) || !number.startsWith("LT")) {
            if ("2".equals(map.get("cardChannel"))) {
                holder.img_currency.setImageResource(R.drawable.union_common_card);
            } else if ("4".equals(map.get("cardChannel"))) {
                holder.img_currency.setImageResource(R.drawable.card_type_visa);
            } else {
                holder.img_currency.setImageResource(R.drawable.card_type_mastercard);
            }
        } else {
            holder.img_currency.setImageDrawable(
                    CurrencyUtil.getCurrencyFlag(mContext, (String) map.get("currency")));
        }
        holder.tv_currency.setText(CurrencyUtil.getCurrencyName(mContext, (String) map.get("currency")));
        holder.tv_name.setText(Util.decodeSpecialStr((String) map.get("enAccountName")));

        // The badge holds the first letters of the first two space-separated words of the decoded
        // name. "ab cd ef" gives "ac" and a single word "ab" gives "a". A double space, as in "ab
        // cd", makes the second word empty, so that also gives just "a".
        if (StringUtil.isEmpty((String) map.get("enAccountName"))) {
            holder.tv_head.setText("");
        } else {
            String[] nameArray = Util.decodeSpecialStr((String) map.get("enAccountName")).split(" ");
            if (nameArray.length > 1) {
                String nameE = (StringUtil.isEmpty(nameArray[0]) ? "" : nameArray[0].substring(0,
                        1)) + (StringUtil.isEmpty(nameArray[1]) ? "" : nameArray[1].substring(0, 1));
                holder.tv_head.setText(nameE);

            } else {
                holder.tv_head.setText(StringUtil.isEmpty(nameArray[0]) ? "" : nameArray[0].substring(0, 1));
            }
        }

        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolling back to the left first closes a revealed delete button before the
                // listener acts on the row.
                holder.scrollView.fullScroll(View.FOCUS_LEFT);
                if (mListener != null) {
                    Message message = new Message();
                    message.what = 1091;
                    Bundle bundle = new Bundle();
                    bundle.putInt("DATA_NUMBER", position);
                    message.setData(bundle);
                    mListener.onDialog(message);
                }
            }
        });
        holder.layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.scrollView.fullScroll(View.FOCUS_LEFT);
                if (mListener != null) {
                    Message message = new Message();
                    message.what = 1074;
                    Bundle bundle = new Bundle();
                    bundle.putInt("DATA_NUMBER", position);
                    message.setData(bundle);
                    mListener.onDialog(message);
                }
            }
        });

        // Stores this row's latest horizontal offset i so the touch handler can judge how far the
        // row was dragged.
        holder.scrollView.setScrollViewListener(new HorizontalScrollViewWithListener.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(HorizontalScrollView horizontalScrollView, int i, int i1, int i2, int i3) {
                nowX = i;
            }
        });
        holder.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The offsets are reset at the start of each gesture, so an earlier drag
                        // on this row or another is not counted.
                        oldx = 0;
                        nowX = 0;
                        break;

                    case MotionEvent.ACTION_UP:
                        // On release the row opens if it was dragged more than half the delete
                        // button's width, and closes otherwise. With a 200-pixel button, an offset
                        // of 120 beats 100 and scrolls right to show the button, while 80 snaps
                        // back to 0.
                        if (nowX - oldx > holder.tv_delete.getWidth() / 2) {
                            holder.scrollView.scrollTo(holder.scrollView.getWidth(), 0);
                        } else {
                            holder.scrollView.scrollTo(0, 0);
                        }
                        oldx = 0;
                        nowX = 0;
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event to the scroll view, which still performs the
                // drag itself.
                return false;
            }
        });
    }

    private void textSetFlag(TextView textView, Drawable flag) {
        flag.setBounds(0, 0, Util.setWidth("40"), Util.setHeight("30"));
        textView.setCompoundDrawables(flag, null, null, null);
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        if (commonAccounts == null) {
            return 0;
        } else {
            return commonAccounts.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

                        ImageView img_currency;
                        TextView tv_name;
                        TextView tv_number;
                TextView tv_currency;
        TextView tv_head;
        LinearLayout layout_item;
        TextView tv_delete;
        HorizontalScrollViewWithListener scrollView;

        public ViewHolder(View view) {
                        super(view);

                        img_currency = view.findViewById(R.id.img_item_payment_common_currency);
                        tv_name = view.findViewById(R.id.tv_item_payment_common_name);
                        tv_number = (TextView) view.findViewById(R.id.tv_item_payment_common_number);
            tv_currency = (TextView) view.findViewById(R.id.tv_item_payment_common_currency);
            tv_head = (TextView) view.findViewById(R.id.tv_item_payment_common_head);
            layout_item = (LinearLayout) view.findViewById(R.id.layout_item_payment_common);
            tv_delete = (TextView) view.findViewById(R.id.tv_item_payment_common_account_delete);
            scrollView = (HorizontalScrollViewWithListener) view.findViewById(R.id.scroll_item_payment_common);
                    }
                }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
