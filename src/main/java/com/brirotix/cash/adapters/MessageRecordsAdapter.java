/*
 * Feeds a list view with message rows built from News items, coloring each row's three texts by
 * its read flag. The constructor's type picks one layout for the whole adapter: type 1 rows sit in
 * a horizontal scroll view that can be swiped to reveal a delete button, and other rows are plain.
 * Row taps and delete taps go to the OnDialogListener as Message objects with what set to 1074 or
 * 1091 and the row position under DATA_NUMBER. The swipe state in oldx and nowX lives on the
 * adapter and is shared by all rows.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.classes.News;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.views.HorizontalScrollViewWithListener;

import java.util.List;

public class MessageRecordsAdapter extends BaseAdapter{
    List<News> commonAccounts;
    /**
     * Set at construction and never changed, so a recycled convertView always has the layout this
     * adapter would inflate; only the value 1 enables the swipe-to-delete layout and its
     * listeners.
     */
    int type;
    Context mContext;
    /**
     * Swipe tracking shared across every row: nowX holds the latest horizontal offset reported by
     * whichever row's scroll view is moving, and both fields go back to 0 on each touch down and
     * up.
     */
    int oldx = 0;
    int nowX = 0;
    OnDialogListener mListener;

    public MessageRecordsAdapter(Context context, List<News> functions,int type,OnDialogListener listener) {
        this.commonAccounts = functions;
        this.type = type;
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list view shows no rows instead of failing.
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
        final News news = commonAccounts.get(position);
        final ViewHolder holder;
        View v = convertView;
        // Holders are created only on inflation and stored as the view's tag, so findViewById runs
        // once per row view; when type is not 1, scrollView and tv_delete stay null.
        if (v == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            if (type!=1) {
                v = inflater.inflate(R.layout.item_message_records, null);
                holder.tv_type = (TextView) v.findViewById(R.id.tv_item_message_records_type);
                holder.tv_title = (TextView) v.findViewById(R.id.tv_item_message_records_title);
                holder.tv_date = (TextView) v.findViewById(R.id.tv_item_message_records_time);
                holder.layout_item = (LinearLayout) v.findViewById(R.id.layout_item_message_records_item);
            } else {
                v = inflater.inflate(R.layout.item_message_records_delete, null);
                holder.tv_type = (TextView) v.findViewById(R.id.tv_item_message_records_type);
                holder.tv_title = (TextView) v.findViewById(R.id.tv_item_message_records_title);
                holder.tv_date = (TextView) v.findViewById(R.id.tv_item_message_records_time);
                holder.layout_item = (LinearLayout) v.findViewById(R.id.layout_item_message_records_item);
                holder.scrollView = (HorizontalScrollViewWithListener) v.findViewById(R.id.scroll_item_message_records);
                holder.tv_delete = (LinearLayout) v.findViewById(R.id.tv_item_message_records_delete);
            }
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // A read flag numerically equal to 1 paints type, title and date blue, and any other value
        // paints them gray; all three are set on every bind because a recycled row may still carry
        // the other color.
        holder.tv_type.setTextColor(1 == Double.valueOf(news.getIsRead())
                ? mContext.getResources().getColor(R.color.txt_color_blue)
                : mContext.getResources().getColor(R.color.txt_color_gray));
        holder.tv_title.setTextColor(1 == Double.valueOf(news.getIsRead())
                ? mContext.getResources().getColor(R.color.txt_color_blue)
                : mContext.getResources().getColor(R.color.txt_color_gray));
        holder.tv_date.setTextColor(1 == Double.valueOf(news.getIsRead())
                ? mContext.getResources().getColor(R.color.txt_color_blue)
                : mContext.getResources().getColor(R.color.txt_color_gray));
        holder.tv_type.setText(news.getTitle());
        holder.tv_title.setText(news.getContent());
        holder.tv_date.setText(news.getTime());

        final ViewHolder localViewHolder = holder;

        // Listeners are replaced on every bind so a recycled row reports the position it now
        // shows; tapping first scrolls a swiped row back to the left, closing its delete button,
        // before the listener is told.
        holder.layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null in the plain layout, which has no scroll view to reset.
                if (localViewHolder.scrollView!=null) {
                    localViewHolder.scrollView.fullScroll(View.FOCUS_LEFT);
                }
                if (mListener!=null) {
                    Message message = new Message();
                    message.what = 1074;
                    Bundle bundle = new Bundle();
                    bundle.putInt("DATA_NUMBER",position);
                    message.setData(bundle);
                    mListener.onDialog(message);
                }
            }
        });

        // The delete button and the scroll view exist only in the type 1 layout, so they are wired
        // only then.
        if (type==1) {
            holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    localViewHolder.scrollView.fullScroll(View.FOCUS_LEFT);
                    if (mListener!=null) {
                        Message message = new Message();
                        message.what = 1091;
                        Bundle bundle = new Bundle();
                        bundle.putInt("DATA_NUMBER",position);
                        message.setData(bundle);
                        mListener.onDialog(message);
                    }
                }
            });

            holder.scrollView.setScrollViewListener(new HorizontalScrollViewWithListener.OnScrollChangeListener() {
                @Override
                public void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                    nowX = x;
                }
            });

            holder.scrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            oldx = 0;
                            nowX = 0;
                            break;
                        // With oldx always 0, the test compares the current offset with half the
                        // delete width: a 160 px delete area gives 80, so releasing at 100 opens
                        // it and releasing at 60 scrolls back to 0. Opening scrolls to the scroll
                        // view's own width, which HorizontalScrollView limits to its furthest
                        // position.
                        case MotionEvent.ACTION_UP:
                            // reveal the delete action once swiped past half its width, otherwise snap back
                            if ((nowX - oldx) > localViewHolder.tv_delete.getWidth() / 2) {
                                localViewHolder.scrollView.scrollTo(localViewHolder.scrollView.getWidth(), 0);
                            } else {
                                localViewHolder.scrollView.scrollTo(0, 0);
                            }
                            oldx = 0;
                            nowX = 0;
                            break;
                    }
                    // Returning false leaves the event to the scroll view itself, so dragging
                    // still scrolls it; this listener only adds the snap on release.
                    return false;
                }
            });
        }

        return v;
    }

    /**
     * Caches a row's child views; scrollView and tv_delete are filled only for the type 1 layout.
     */
    class ViewHolder {
        public LinearLayout layout_item;
        public TextView tv_type;
        public TextView tv_date;
        public TextView tv_title;
        public LinearLayout tv_delete;
        public HorizontalScrollViewWithListener scrollView;
    }

}
