/*
 * Shows attached files in an adapter view from a list of path strings, where an entry of "-2"
 * stands for an "add file" tile. Every other entry is split into a display name and an extension
 * that picks a file-type icon, and each gets a delete button. Taps on the add tile send code 1076
 * and taps on delete send code 1091 to the OnDialogListener. Both messages carry the position and
 * the flag given to the constructor, so the receiver can tell which list the event came from.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.LogUtil;

import java.util.List;

public class SettlementPictureAdapter extends BaseAdapter {

    Context mContext;
    List<String> mFunctions;
    /**
     * Passed back unchanged under DIALOG_FLAG with every event.
     */
    private int flag;
    OnDialogListener mListener;

    public SettlementPictureAdapter(Context context, List<String> list, int flag, OnDialogListener listener) {
        mContext = context;
        mFunctions = list;
        this.flag = flag;
        mListener = listener;

    }

    public int getCount() {
        if (mFunctions != null && !mFunctions.isEmpty()) {
            return mFunctions.size();
        }
        return 0;
    }

    public Object getItem(int index) {
        if (mFunctions != null && !mFunctions.isEmpty()) {
            return mFunctions.get(index);
        }
        return null;
    }

    @Override
    public long getItemId(int index) {
        if (mFunctions == null || mFunctions.isEmpty()) {
            return 0;
        }
        // Positions outside the list map to id 0, the same id as position 0.
        if(index >=0 && index < mFunctions.size())
            return index;
        return 0;
    }

    private static class ViewHolder {
        RelativeLayout layout_add;
        ImageView img_icon;
        ImageView img_delete;
        TextView tv_name;
    }


    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_settlement_picture, null);
            viewHolder.layout_add = (RelativeLayout) convertView.findViewById(R.id.layout_item_settlement_picture_add);
            viewHolder.img_icon = (ImageView) convertView.findViewById(R.id.img_item_settlement_picture);
            viewHolder.tv_name = (TextView) convertView
                    .findViewById(R.id.tv_item_settlement_picture_name);
            viewHolder.img_delete = (ImageView) convertView.findViewById(R.id.img_item_settlement_picture_delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // an entry of "-2" is the "add file" placeholder
        if ("-2".equals(mFunctions.get(position))) {
            // The icon, the delete button and the name visibility are set in both branches,
            // because a recycled view may last have shown the other kind of entry.
            viewHolder.img_icon.setImageResource(R.drawable.open_account_business_picture_icon_update);
            viewHolder.img_delete.setVisibility(View.INVISIBLE);
            viewHolder.tv_name.setVisibility(View.INVISIBLE);
            LogUtil.log(viewHolder.layout_add.getId() + "");
            viewHolder.layout_add.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    // The check is repeated at click time, so the event fires only while that
                    // index still holds the placeholder.
                    if ("-2".equals(mFunctions.get(position))) {
                        if (mListener != null) {
                            Message msg = new Message();
                            msg.what = 1076;
                            Bundle bundle = new Bundle();
                            bundle.putInt("DIALOG_FLAG", flag);
                            bundle.putInt("DATA_NUMBER", position);
                            msg.setData(bundle);
                            mListener.onDialog(msg);
                        }
                    }
                }
            });
        } else {
            // Splits on a literal dot; the backslash escape is needed because a bare "." in a
            // regex matches any character. The last piece is the extension and the piece before it
            // holds the path. For "/sdcard/docs/contract.pdf" this gives type "pdf", and splitting
            // "/sdcard/docs/contract" on "/" then gives the display name "contract". Each such
            // entry needs at least one dot for name.length - 2 to be a valid index.
            String[] name = mFunctions.get(position).split("\\" + ".");
            String type = name[name.length - 1];
            String[] n = name[name.length - 2].split("/");
            for (String str : n) {
                LogUtil.log(str);
            }
            // A path with no slash yields a single piece, which is shown as it is.
            if (n.length > 1) {
                viewHolder.tv_name.setText(n[n.length - 1]);
            } else {
                viewHolder.tv_name.setText(n[0]);
            }
            viewHolder.tv_name.setVisibility(View.VISIBLE);
            // The extension is lowercased before matching, so "PDF" and "pdf" pick the same icon.
            if ("png".equals(type.toLowerCase())) {
                viewHolder.img_icon.setImageResource(R.drawable.open_account_business_picture_icon_png);
            } else if ("jpg".equals(type.toLowerCase()) || "jpeg".equals(type.toLowerCase())) {
                viewHolder.img_icon.setImageResource(R.drawable.open_account_business_picture_icon_jpg);
            } else if ("pdf".equals(type.toLowerCase())) {
                viewHolder.img_icon.setImageResource(R.drawable.open_account_business_picture_icon_pdf);
            } else if ("doc".equals(type.toLowerCase()) || "docx".equals(type.toLowerCase())) {
                viewHolder.img_icon.setImageResource(R.drawable.open_account_business_picture_icon_word);
            } else if ("xls".equals(type.toLowerCase()) || "xlsx".equals(type.toLowerCase())) {
                viewHolder.img_icon.setImageResource(R.drawable.settlement_picture_excl);
            } else {
                // An unknown extension clears the icon, so a recycled tile does not show the
                // previous file's type.
                viewHolder.img_icon.setImageDrawable(null);
            }
            viewHolder.img_delete.setVisibility(View.VISIBLE);
            viewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    if (mListener != null) {
                        Message msg = new Message();
                        msg.what = 1091;
                        Bundle bundle = new Bundle();
                        bundle.putInt("DIALOG_FLAG", flag);
                        bundle.putInt("DATA_NUMBER", position);
                        msg.setData(bundle);
                        mListener.onDialog(msg);
                    }
                }
            });

        }
        return convertView;
    }

}
