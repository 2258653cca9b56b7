/*
 * Shows a list of strings in a drop-down popup under an anchor view and reports the chosen index
 * to an OnDialogListener. A click sends code 1069 with the index and the caller's flag, then
 * dismisses the popup. Every dismissal, whether from a pick or not, then sends a bare 1047, so a
 * pick produces 1069 followed by 1047.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brirotix.cash.R;
import com.brirotix.cash.adapters.SimpleAdapter;
import com.brirotix.cash.listeners.OnDialogListener;

import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

public class SimpleDialog {
    Activity mContext;

    private OnDialogListener mCloseListener;

    List<String> countryList;

    PopupWindow mPopupWindow;

    /**
     * Returned as DIALOG_FLAG with each pick, so one listener can tell several of these dialogs
     * apart.
     */
    int flag = 0;

    public SimpleDialog(Activity context, int flag, List<String> countryList, OnDialogListener listener) {
        this.mContext = context;
        this.mCloseListener = listener;
        this.countryList = countryList;
        this.flag = flag;
    }


    /**
     * Builds a new popup on each call without closing an earlier one, and keeps only the latest in
     * mPopupWindow. Its width matches the anchor's current width.
     */
    public void setPopupWindow(View showView) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_simple_list, null);

        mPopupWindow = new PopupWindow(contentView, showView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView mListView = (ListView) contentView.findViewById(R.id.list_layout_simple_list);

        SimpleAdapter mAdapter = new SimpleAdapter(mContext, countryList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCloseListener != null) {
                    // The position is lowered by one when it is larger than the row id; for
                    // example, position 2 with id 1 reports index 1.
                    if (position > id) {
                        position = position - 1;
                    }
                    Message msg = new Message();
                    msg.what = 1069;
                    Bundle bundle = new Bundle();
                    // Only the index into the caller's list is sent, not the string itself, so the
                    // caller resolves it against its own copy.
                    bundle.putInt("DATA_NUMBER", position);
                    bundle.putInt("DIALOG_FLAG", flag);
                    msg.setData(bundle);
                    mCloseListener.onDialog(msg);
                }
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.alpha0));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1047;
                    mCloseListener.onDialog(msg);
                }
            }
        });

        // Kept in its own try, so a failure in density conversion still lets the popup be shown; a
        // failure in either step is caught and ignored.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {
        }

        try {
            mPopupWindow.showAsDropDown(showView);
        } catch (Exception e) {
        }
    }
}
