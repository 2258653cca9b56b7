/*
 * Shows a drop-down list of map entries under an anchor view and reports the picked entry to an
 * OnDialogListener as a Message with code 1063. The public setPopupWindow(View) stores the anchor.
 * It then either builds the popup through the private overload or, for a null or empty list, sends
 * 1063 carrying only a DIALOG_FLAG extra. A pick sends name, id and English name. Every dismissal
 * then sends a bare 1063, so one pick gives the listener two messages in that order.
 */
package com.brirotix.cash.ui.dialogs;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.brirotix.cash.R;
import com.brirotix.cash.adapters.SettlementShopPlatDialogAdapter;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;

public class SettlementShopPlatPopWindow {
    FragmentActivity mContext;

    private OnDialogListener mCloseListener;

    PopupWindow mPopupWindow;
    View mShowView;

    ListView mListView;

    SettlementShopPlatDialogAdapter mAdapter;

    /**
     * Entries are read by the keys "name", "nameEng" and "id", and each value is cast to String,
     * so each value must be a String or null.
     */
    List<Map> countryList;

    public SettlementShopPlatPopWindow(FragmentActivity context, List<Map> countryList, OnDialogListener listener) {
        this.mContext = context;
        this.mCloseListener = listener;
        this.countryList = countryList;
    }


    /**
     * mShowView must be set before this runs, because the popup width is copied from it; an anchor
     * that is not laid out yet has width 0. A popup still showing is dismissed first, which fires
     * its own dismiss message before the new popup opens.
     */
    private void setPopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()){
            mPopupWindow.dismiss();
        }
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_simple_list, null);

        mPopupWindow = new PopupWindow(contentView, mShowView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mListView = (ListView) contentView.findViewById(R.id.list_layout_simple_list);

        mAdapter = new SettlementShopPlatDialogAdapter(mContext, countryList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCloseListener != null) {
                    // When the clicked position is larger than the row id, the index is lowered by
                    // one before the list is read; for example, position 3 with id 2 reads entry
                    // 2.
                    if (position > id) {
                        position = position - 1;
                    }
                    Message msg = new Message();
                    msg.what = 1063;
                    Bundle bundle = new Bundle();
                    // In a Chinese locale "name" wins and "nameEng" is the fallback when "name" is
                    // empty; in any other locale the order flips. For example, {"name":"",
                    // "nameEng":"X"} yields "X" either way.
                    String name = LanguageUtil.isChinese(mContext) ? (StringUtil.isEmpty((String) countryList.get(position).get("name")) ? (String) countryList.get(position).get("nameEng") : (String) countryList.get(position).get("name")) : (StringUtil.isEmpty((String) countryList.get(position).get("nameEng")) ? (String) countryList.get(position).get("name") : (String) countryList.get(position).get("nameEng"));
                    bundle.putString("DATA_NAME", name);
                    bundle.putString("DATA_CODE", (String) countryList.get(position).get("id"));
                    // DATA_PATH carries the English name as it is, even when it is empty or when
                    // DATA_NAME fell back to it.
                    bundle.putString("DATA_PATH", (String) countryList.get(position).get("nameEng"));
                    msg.setData(bundle);
                    mCloseListener.onDialog(msg);
                }
                // Dismissing here also runs the dismiss listener below, so after the data message
                // the listener gets a second, bare 1063.
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.alpha0));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1063;
                    mCloseListener.onDialog(msg);
                }
            }
        });

        // Density conversion and showing share one try, so if the conversion throws, the popup is
        // never shown and the exception is dropped.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mPopupWindow.showAsDropDown(mShowView);
        } catch (Exception e) {
        }
    }

    public void setPopupWindow(View showView) {
        this.mShowView = showView;
        // Only a non-empty list opens the popup; otherwise no window is created and the stored
        // anchor goes unused.
        if (countryList != null && countryList.size() > 0) {
            if (!countryList.isEmpty()) {
                setPopupWindow();
            }
        } else {
            // With no entries, the listener is told at once with code 1063 and DIALOG_FLAG 1063
            // but no selection keys, which lets it tell this case apart from a pick.
            if (mCloseListener != null) {
                Message msg = new Message();
                msg.what = 1063;
                Bundle bundle = new Bundle();
                bundle.putInt("DIALOG_FLAG", 1063);
                msg.setData(bundle);
                mCloseListener.onDialog(msg);
            }
        }
    }
}
