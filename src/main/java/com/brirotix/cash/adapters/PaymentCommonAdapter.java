/*
 * Binds saved payee accounts to swipeable RecyclerView rows showing account number, currency flag
 * and name, decoded account name, and initials drawn from that name. Each row sits in a horizontal
 * scroll view: swiping past half the delete button's width snaps it open to show edit and delete,
 * and shorter swipes snap it shut. Edit, delete and row taps each scroll the row closed, then send
 * the listener a Message whose what is 1092, 1091 or 1074, with the position under DATA_NUMBER.
 * The swipe offset in nowX is an adapter field shared by all rows.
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

public class PaymentCommonAdapter extends RecyclerView.Adapter{
    List<Map> commonAccounts;
    Context mContext;
    OnDialogListener mListener;
    /**
     * Reset to 0 on each touch down and up; nowX holds the last scroll offset reported by any row,
     * so only one row's gesture is tracked at a time.
     */
    int oldx = 0;
    int nowX = 0;

    public PaymentCommonAdapter(Context context, OnDialogListener listener, List<Map> functions) {
        this.commonAccounts = functions;
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without a parent, so the row's width and height params are supplied here to
        // fill the list's width.
        View inflate = inflater.inflate(R.layout.item_payment_common, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        inflate.setLayoutParams(lp);
        ViewHolder myViewHolder = new ViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Map map = commonAccounts.get(position);
        final ViewHolder localViewHolder = (ViewHolder) holder;
        ((ViewHolder)holder).tv_number.setText((String)map.get("accountNum"));
        localViewHolder.img_currency.setImageDrawable(CurrencyUtil.getCurrencyFlag(mContext,(String)map.get("currency")));
        localViewHolder.tv_currency.setText(CurrencyUtil.getCurrencyName(mContext,(String)map.get("currency")));
        localViewHolder.tv_name.setText(Util.decodeSpecialStr((String) map.get("enAccountName")));

        // Emptiness is checked on the raw name, but the initials come from the decoded name split
        // on single spaces. With "ab cd ef" the head is "ac", since only the first two words
        // count; " ab" splits into "" and "ab", giving "a"; a one-word name gives its first
        // letter.
        if (StringUtil.isEmpty((String) map.get("enAccountName"))){
            localViewHolder.tv_head.setText("");
        }else{
            String[] strs = Util.decodeSpecialStr((String) map.get("enAccountName")).split(" ");
            if (strs.length>1){
                localViewHolder.tv_head.setText((StringUtil.isEmpty(strs[0])?"":strs[0].substring(0,1))
                        +(StringUtil.isEmpty(strs[1])?"":strs[1].substring(0,1)));
            }else{
                localViewHolder.tv_head.setText(StringUtil.isEmpty(strs[0])?"":strs[0].substring(0,1));
            }
        }

        // Each action first scrolls the row back to its start so it closes before the listener
        // reacts; listeners are replaced on every bind so the captured position matches the row
        // now shown.
        localViewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                localViewHolder.scrollView.fullScroll(View.FOCUS_LEFT);
                if (mListener!=null){
                    Message message = new Message();
                    message.what = 1092;
                    Bundle bundle = new Bundle();
                    bundle.putInt("DATA_NUMBER",position);
                    message.setData(bundle);
                    mListener.onDialog(message);
                }
            }
        });

        localViewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                localViewHolder.scrollView.fullScroll(View.FOCUS_LEFT);
                if (mListener!=null){
                    Message message = new Message();
                    message.what = 1091;
                    Bundle bundle = new Bundle();
                    bundle.putInt("DATA_NUMBER",position);
                    message.setData(bundle);
                    mListener.onDialog(message);
                }
            }
        });

        localViewHolder.layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                localViewHolder.scrollView.fullScroll(View.FOCUS_LEFT);
                if (mListener!=null){
                    Message message = new Message();
                    message.what = 1074;
                    Bundle bundle = new Bundle();
                    bundle.putInt("DATA_NUMBER",position);
                    message.setData(bundle);
                    mListener.onDialog(message);
                }
            }
        });

        // Records only the newest horizontal offset; the touch listener below decides on release
        // whether to open or close.
        localViewHolder.scrollView.setScrollViewListener(new HorizontalScrollViewWithListener.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                nowX = x;
            }
        });

        localViewHolder.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        oldx = 0;
                        nowX = 0;
                        break;
                    // With oldx at 0 the test is just the current offset against half the delete
                    // width: a 120 px delete gives 60, so a release at 80 opens and a release at
                    // 40 closes. Opening scrolls to the scroll view's own width, which
                    // HorizontalScrollView limits to its furthest position.
                    case MotionEvent.ACTION_UP:
                        // reveal the edit/delete actions once swiped past half the delete width, otherwise snap back
                        if ((nowX - oldx) > localViewHolder.tv_delete.getWidth()/2) {
                            localViewHolder.scrollView.scrollTo(localViewHolder.scrollView.getWidth(), 0);
                        } else {
                            localViewHolder.scrollView.scrollTo(0, 0);
                        }
                        oldx = 0;
                        nowX = 0;
                        break;
                }
                // False lets the scroll view keep handling the drag itself; this listener only
                // adds the snap on release.
                return false;
            }
        });

    }

    /**
     * Sizes the drawable from Util.setWidth("40") and Util.setHeight("30") and places it left of
     * the text; the bounds come first because setCompoundDrawables draws with the bounds already
     * set on the drawable.
     */
    private void textSetFlag(TextView tv,Drawable drawable){
        drawable.setBounds(0,0,Util.setWidth("40"), Util.setHeight("30"));
        tv.setCompoundDrawables(drawable,null,null,null);
    }

    @Override
    public int getItemCount() {
        return commonAccounts == null ? 0 : commonAccounts.size();
    }

    /**
     * Caches all child views of the swipeable row once per holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name,tv_number,tv_currency,tv_delete,tv_edit,tv_head;
        public LinearLayout layout_item;
        public HorizontalScrollViewWithListener scrollView;
        public ImageView img_currency;

        public ViewHolder(View itemView) {
            super(itemView);
            img_currency = (ImageView) itemView.findViewById(R.id.img_item_payment_common_currency);
            tv_name = (TextView) itemView.findViewById(R.id.tv_item_payment_common_name);
            tv_number = (TextView) itemView.findViewById(R.id.tv_item_payment_common_number);
            tv_currency = (TextView) itemView.findViewById(R.id.tv_item_payment_common_currency);
            tv_head = (TextView) itemView.findViewById(R.id.tv_item_payment_common_head);
            layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item_payment_common);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_item_payment_common_account_delete);
            tv_edit = (TextView) itemView.findViewById(R.id.tv_item_payment_common_account_edit);
            scrollView = (HorizontalScrollViewWithListener) itemView.findViewById(R.id.scroll_item_payment_common);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
