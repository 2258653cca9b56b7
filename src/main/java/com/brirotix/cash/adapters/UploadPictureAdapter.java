/*
 * Binds a list of strings to tiles in an upload list. An entry equal to "-2" is drawn as an add
 * tile, and any other entry is treated as a file path whose text after the last dot picks a type
 * icon and whose file name is shown. The status string decides whether tiles can be edited: with
 * status "1" or "3" the add tile is drawn like a file entry and delete buttons are hidden. Taps on
 * the add tile send code 1076 and taps on delete send 1091, each with the flag under "DIALOG_FLAG"
 * and the position under "DATA_NUMBER" to the OnDialogListener.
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

public class UploadPictureAdapter extends BaseAdapter {

    // 变量
    Context mContext;//上下文对象
    OnDialogListener mListener;//监听器对象
    List<String> mFunctions;//集合
    String status;//状态
    /**
     * Copied into every outgoing message under "DIALOG_FLAG"; the adapter itself never branches on
     * it.
     */
    private int flag;//操作类型

    // 构造方法
    public UploadPictureAdapter(Context mContext, String status, List<String> functions, int flag, OnDialogListener listener) {
        this.mContext = mContext;
        this.mFunctions = functions;
        this.flag = flag;
        this.mListener = listener;
        this.status = status;
    }

    /*--------------------------------------------------------------------------------------*/
    // 出现项数
    @Override
    public int getCount() {
        if (mFunctions == null || mFunctions.isEmpty()) {
            return 0;
        } else {
            return mFunctions.size();
        }
    }

    // 某项对象
    @Override
    public Object getItem(int position) {
        if (mFunctions == null || mFunctions.isEmpty()) {
            return null;
        } else {
            return mFunctions.get(position);
        }
    }

    // 某项ID
    @Override
    public long getItemId(int position) {
        // Unlike getItem, an out-of-range position gets id 0 instead of reaching the list.
        if (mFunctions == null || mFunctions.isEmpty() || position < 0 || position >= mFunctions.size()) {
            return 0;

        }
        return position;
    }

    // 某项视图
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;

        if (convertView == null) {
            holder = new ViewHolder();

            view = LayoutInflater.from(mContext).inflate(R.layout.item_settlement_picture, null);

            holder.layout_add = (RelativeLayout) view.findViewById(R.id.layout_item_settlement_picture_add);
            holder.img_icon = (ImageView) view.findViewById(R.id.img_item_settlement_picture);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_item_settlement_picture_name);
            holder.img_delete = (ImageView) view.findViewById(R.id.img_item_settlement_picture_delete);

            view.setTag(holder);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // The add tile appears only while editing is allowed. With status "1" or "3" a "-2" entry
        // falls through to the file branch, where it contains no dot, so it shows no name, no icon
        // and no delete button.
        if ("-2".equals(mFunctions.get(position)) && !"1".equals(status) && !"3".equals(status)) {
            holder.img_icon.setImageResource(R.drawable.open_account_business_picture_icon_update);

            // Hides the name and delete views that a recycled file tile may have left visible.
            holder.img_delete.setVisibility(View.INVISIBLE);
            holder.tv_name.setVisibility(View.INVISIBLE);
            LogUtil.log(holder.layout_add.getId() + "");
            holder.layout_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is checked again at click time, so a tap is dropped if the list
                    // has changed and this position no longer holds "-2".
                    if ("-2".equals(mFunctions.get(position)) && mListener != null) {
                        Message message = new Message();
                        message.what = 1076;
                        Bundle bundle = new Bundle();
                        bundle.putInt("DIALOG_FLAG", flag);
                        bundle.putInt("DATA_NUMBER", position);
                        message.setData(bundle);
                        mListener.onDialog(message);
                    }
                }
            });
        } else {
            // Example: "/a/b/photo.jpg" splits on dots into "/a/b/photo" and "jpg", so ext is
            // "jpg". The part before the last dot, split on "/", ends in "photo", which becomes
            // the shown name. A path with no dot leaves ext as the whole string and hides the
            // name.
            String[] split = mFunctions.get(position).split("\\.");
            String ext = split[split.length - 1];

            if (split.length > 1) {
                String[] split1 = split[split.length - 2].split("/");
                for (String splitvalue : split1) {
                    LogUtil.log(splitvalue);
                }
                // A part with no slash is shown as it stands.
                if (split1.length > 1)
                    holder.tv_name.setText(split1[split1.length - 1]);
                else {
                    holder.tv_name.setText(split1[0]);
                }
                holder.tv_name.setVisibility(View.VISIBLE);
            } else
                holder.tv_name.setVisibility(View.INVISIBLE);

            // Matching ignores case. Other extensions show no icon.
            if ("png".equals(ext.toLowerCase()))
                holder.img_icon.setImageResource(R.drawable.open_account_business_picture_icon_png);
            else if ("jpg".equals(ext.toLowerCase()) || "jpeg".equals(ext.toLowerCase()))
                holder.img_icon.setImageResource(R.drawable.open_account_business_picture_icon_jpg);
            else if ("pdf".equals(ext.toLowerCase()))
                holder.img_icon.setImageResource(R.drawable.open_account_business_picture_icon_pdf);
            else if ("doc".equals(ext.toLowerCase()) || "docx".equals(ext.toLowerCase()))
                holder.img_icon.setImageResource(R.drawable.open_account_business_picture_icon_word);
            else if ("xls".equals(ext.toLowerCase()) || "xlsx".equals(ext.toLowerCase()))
                holder.img_icon.setImageResource(R.drawable.settlement_picture_excl);
            else
                holder.img_icon.setImageDrawable(null);

            // Delete stays hidden in the statuses "1" and "3", matching the add tile's absence
            // there.
            if ("1".equals(status) || "3".equals(status)) {
                holder.img_delete.setVisibility(View.GONE);
            } else {
                holder.img_delete.setVisibility(View.VISIBLE);
            }

            // The listener is attached even when the button is GONE; a GONE view receives no taps,
            // so nothing is sent in those statuses.
            holder.img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        Message message = new Message();
                        message.what = 1091;
                        Bundle bundle = new Bundle();
                        bundle.putInt("DIALOG_FLAG", flag);
                        bundle.putInt("DATA_NUMBER", position);
                        message.setData(bundle);
                        mListener.onDialog(message);
                    }
                }
            });
        }

        return view;
    }

    // 视图持有者内容
    private static class ViewHolder {
        RelativeLayout layout_add;
        ImageView img_icon;
        TextView tv_name;
        ImageView img_delete;
    }
}
