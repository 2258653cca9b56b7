/*
 * Binds settlement shop entries, each a Map, to list rows and turns taps and swipes on a row into
 * Message objects sent to one OnDialogListener. getView inflates a row only when no recycled view
 * is given, caches its subviews in a ViewHolder, and then shows either the entry's details inside
 * a horizontal scroll view or, for entries whose itemType is "-2", only the add layout. Each click
 * builds a Message whose what code tells the listener which action happened, and whose Bundle
 * carries the row position under DATA_NUMBER. When type is not 1, a scroll listener and a touch
 * listener share the adapter-wide oldx and nowX fields to snap a half-swiped row open or closed.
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
import com.brirotix.cash.classes.Country;
import com.brirotix.cash.data.CityAndCountryList;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.views.HorizontalScrollViewWithListener;
import com.brirotix.cash.utils.GetResourcesUtils;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;
import java.util.Map;

public class SettlementShopAdapter extends BaseAdapter {

    Context mContext;

    /**
     * Backing list; each entry is read by the keys itemType, shopName, countryCode and
     * platformName. A null list gives zero rows.
     */
    List<Map> commonAccounts;

    OnDialogListener mListener;

    /**
     * When 1, rows hide both edit and delete and get no swipe handling; any other value keeps the
     * delete area and enables swipe-to-reveal.
     */
    int type;
    /**
     * Swipe start and current scroll x belong to the adapter, not to a row, so they hold whichever
     * row was touched last; both are reset to 0 on each touch down and on release.
     */
    int oldx =0;
    int nowX = 0;

    public SettlementShopAdapter(Context mContext, int type, OnDialogListener mListener,
                                 List<Map> commonAccounts) {
        this.commonAccounts = commonAccounts;
        this.mContext = mContext;
        this.mListener = mListener;
        this.type = type;
    }

    /**
     * Rebinds text, icon and click listeners for the current position on every call, so a recycled
     * view reports its new position and not the one it showed before.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Map map = commonAccounts.get(position);

        final ViewHolder localViewHolder;

        // A null convertView means no recycled row is available, so the layout is inflated and its
        // subviews are looked up once and kept in the tag.
        if (convertView == null) {

            localViewHolder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_settlement_shop, null);

            localViewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_settlement_shop_name);

            localViewHolder.tv_country = (TextView) convertView.findViewById(R.id.tv_item_settlement_shop_country);

            localViewHolder.tv_head = (TextView) convertView.findViewById(R.id.tv_item_settlement_shop_head);

            localViewHolder.layout_item = (LinearLayout) convertView.findViewById(R.id.layout_item_settlement_shop_item);

            localViewHolder.tv_delete = (LinearLayout) convertView.findViewById(R.id.tv_item_settlement_shop_delete);

            localViewHolder.tv_edit = (ImageView) convertView.findViewById(R.id.img_item_settlement_shop_edit);

            localViewHolder.scrollView = (HorizontalScrollViewWithListener) convertView.findViewById(R.id.scroll_item_settlement_shop_common);

            localViewHolder.layout_add = (LinearLayout) convertView.findViewById(R.id.layout_activity_global_fast_account_list_add);

            convertView.setTag(localViewHolder);

        } else {
            localViewHolder = (ViewHolder) convertView.getTag();
        }


        // Both visibilities are set in each branch because a recycled view may last have shown the
        // other kind of row.
        if (!"-2".equals(commonAccounts.get(position).get("itemType"))) {
            localViewHolder.layout_add.setVisibility(View.GONE);
            localViewHolder.scrollView.setVisibility(View.VISIBLE);

            if (localViewHolder.tv_name != null) {

                localViewHolder.tv_name.setText((String) map.get("shopName"));

                // The country is looked up by the entry's countryCode, and its Chinese or English
                // text is shown depending on the device language.
                Country country = CityAndCountryList.getList(mContext).getCountry((String) map.get("countryCode"));

                localViewHolder.tv_country.setText(LanguageUtil.isChinese(mContext) ? country.getText() : country.getEnglish());

                String platform = (String) map.get("platformName");

                // The icon name is built from platformName with spaces removed and lowercased, so
                // "Foo Bar" looks up settlement_icon_foobar. An empty platform or a lookup result
                // of -1 falls back to settlement_icon_more.
                localViewHolder.tv_head.setBackgroundResource((StringUtil.isEmpty(platform) ? -1 : GetResourcesUtils.getDrawableId(mContext, "settlement_icon_" + platform.replace(" ", "").toLowerCase()))
                        == -1 ? R.drawable.settlement_icon_more : (GetResourcesUtils.getDrawableId(mContext, "settlement_icon_" + platform.replace(" ", "").toLowerCase())));


                localViewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Scrolls the row back to its left edge so a revealed delete area is
                        // closed before the listener is told; what 1092 marks this edit tap.
                        localViewHolder.scrollView.fullScroll(View.FOCUS_LEFT);

                        if (mListener != null) {
                            Message msg = new Message();
                            msg.what = 1092;

                            Bundle date = new Bundle();
                            // position is final and captured here, so the message carries the
                            // position this row was last bound to.
                            date.putInt("DATA_NUMBER", position);
                            msg.setData(date);

                            mListener.onDialog(msg);
                        }
                    }
                });

                localViewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same collapse-then-notify pattern, with what 1091 for the delete area.
                        localViewHolder.scrollView.fullScroll(View.FOCUS_LEFT);

                        if (mListener != null) {
                            Message msg = new Message();
                            msg.what = 1091;

                            Bundle date = new Bundle();
                            date.putInt("DATA_NUMBER", position);
                            msg.setData(date);

                            mListener.onDialog(msg);
                        }
                    }
                });

                localViewHolder.layout_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Tapping the row body also collapses the row, then reports what 1074.
                        localViewHolder.scrollView.fullScroll(View.FOCUS_LEFT);

                        if (mListener != null) {
                            Message msg = new Message();
                            msg.what = 1074;

                            Bundle date = new Bundle();
                            date.putInt("DATA_NUMBER", position);
                            msg.setData(date);

                            mListener.onDialog(msg);
                        }
                    }
                });

                if (type == 1) {
                    localViewHolder.tv_edit.setVisibility(View.GONE);
                    localViewHolder.tv_delete.setVisibility(View.GONE);
                } else {
                    // The edit icon is hidden in both branches; only the delete area and swipe
                    // handling depend on type.
                    localViewHolder.tv_edit.setVisibility(View.GONE);


                    localViewHolder.scrollView.setScrollViewListener(new HorizontalScrollViewWithListener.OnScrollChangeListener() {
                        @Override
                        public void onScrollChanged(HorizontalScrollView scrollV, int l, int t, int oldl, int oldt) {
                            // Records the latest horizontal scroll offset; the touch listener
                            // reads it on release.
                            nowX = l;
                        }
                    });

                    /**
                     * 松手时根据滑动距离决定展开或收起删除按钮
                     */
                    localViewHolder.scrollView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    oldx = nowX = 0;
                                    break;
                                case MotionEvent.ACTION_UP:
                                    // Example: with a delete area 200 px wide, a release at scroll
                                    // x 120 gives 120 - 0 > 100, so the row snaps fully open; at x
                                    // 90 it scrolls back to 0. Scrolling by the scroll view's full
                                    // width is enough to reach its right end, since scrollTo
                                    // clamps to the scrollable range.
                                    if (nowX - oldx > (localViewHolder.tv_delete.getWidth() / 2)){
                                        //滚动至可视区域
                                        localViewHolder.scrollView.scrollTo(localViewHolder.scrollView.getWidth(), 0);
                                    } else {
                                        localViewHolder.scrollView.scrollTo(0,0);
                                    }
                                    // Reset so that the next gesture starts measuring from zero.
                                    oldx = nowX = 0;
                                    break;
                            }
                            // Returning false leaves the event to the scroll view, so its own
                            // dragging still runs and keeps feeding nowX.
                            return false;
                        }
                    });

                }

            }
        } else {

            localViewHolder.layout_add.setVisibility(View.VISIBLE);
            localViewHolder.scrollView.setVisibility(View.GONE);

            if (localViewHolder.layout_add != null) {
                localViewHolder.layout_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item type is checked again at click time, since the list can change
                        // after the listener was bound.
                        if ("-2".equals(commonAccounts.get(position).get("itemType"))) {
                            if (mListener != null) {
                                Message msg = new Message();
                                // what 1076 marks a tap on the add row.
                                msg.what = 1076;

                                Bundle date = new Bundle();
                                date.putInt("DATA_NUMBER", position);
                                msg.setData(date);

                                mListener.onDialog(msg);
                            }
                        }
                    }
                });
            }
        }
        return convertView;
    }

    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return commonAccounts != null ? commonAccounts.size() : 0;
    }

    public Object getItem(int position) {
        return commonAccounts != null ? commonAccounts.get(position) : null;
    }

    public long getItemId(int position) {
        // The position doubles as the item ID, so IDs are not stable when entries move.
        return position;
    }

    /**
     * Subviews of one inflated row, kept as the view's tag so that findViewById runs only when the
     * row is inflated.
     */
    class ViewHolder {

        TextView tv_name;
        TextView tv_country;
        TextView tv_head;

        LinearLayout layout_item;
        LinearLayout tv_delete;
        ImageView tv_edit;

        HorizontalScrollViewWithListener scrollView;

        LinearLayout layout_add;
    }
}
