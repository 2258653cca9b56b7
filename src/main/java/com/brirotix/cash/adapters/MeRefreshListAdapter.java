/*
 * Wraps another RecyclerView adapter and can add one footer row after its items. The footer shows
 * either a spinner with loading text or an end-of-list message. Item counts, view types, holder
 * creation and binding for normal rows are forwarded to the wrapped adapter. The footer is present
 * only while isShowFooter is true, and its look follows isNoData. Both flags are changed through
 * setters that redraw the whole list.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirotix.cash.R;

/**
 * 上拉加载框适配器
 *
 */
public class MeRefreshListAdapter extends RecyclerView.Adapter {
    /**
     * This must differ from every view type the wrapped adapter returns, or its rows would be
     * built as footers.
     */
    private static final int TYPE_FOOTER = -1;//底部布局的布局ID

    private boolean isShowFooter = false;//是否显示底部进度布局
    private boolean isNoData = false;//是否显示无数据标识
    private LayoutInflater inflater;
    private RecyclerView.Adapter adapter;
    
    public MeRefreshListAdapter(RecyclerView.Adapter adapter, Context context, boolean isShow, boolean isNoData) {
        this.adapter = adapter;
        this.isShowFooter = isShow;
        this.isNoData = isNoData;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder ;
        if (viewType != TYPE_FOOTER) {
            viewHolder = adapter.onCreateViewHolder(parent, viewType);
        } else {
            View view = inflater.inflate(R.layout.recycler_footer, parent, false);
            viewHolder = new FooterHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Footer rows are recognized by their holder class. Other positions pass through
        // unchanged, because the footer is always last and the item positions match the wrapped
        // adapter's.
        if (holder instanceof FooterHolder) {

            FooterHolder viewHolder = (FooterHolder) holder;
            //设置是否有数据的底部标志显示
            viewHolder.progressBar.setVisibility(isNoData ? View.GONE : View.VISIBLE);
            viewHolder.message.setText(isNoData ? "--- 扯到底了 ---" : "加载中……");
        } else {
            //不是FooterView，显示内容View
            adapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {

        return isShowFooter ? adapter.getItemCount() + 1 : adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {

        // The footer takes the last position. With 10 wrapped items and the footer shown, the
        // count is 11 and position 10 returns TYPE_FOOTER.
        if (isShowFooter && (position + 1) == getItemCount()) {
            return TYPE_FOOTER;
        }

        return adapter.getItemViewType(position);
    }

    /**
     * 设置是否显示底部进度FOot
     *
     * @param showFooter show/hide
     */
    public void setShowFooter(boolean showFooter) {
        this.isShowFooter = showFooter;
        notifyDataSetChanged();
    }

    /**
     * 设置是否显示底部无数据的标志
     */
    public void setNoData(boolean noData) {
        this.isNoData = noData;
        notifyDataSetChanged();
    }

    static class FooterHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;

        TextView message;

        FooterHolder(View itemView) {

            super(itemView);
            progressBar = itemView.findViewById(R.id.recycler_footer_progressbar);
            message = itemView.findViewById(R.id.tv_recycler_footer_progressbar_notice);
        }
    }
}
