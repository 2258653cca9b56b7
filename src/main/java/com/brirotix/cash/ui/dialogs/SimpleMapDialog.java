/*
 * Shows a list of string maps in a drop-down popup under an anchor view and reports the picked
 * index to an OnDialogListener. Rendering, including the use of the type argument, is left to
 * SimpleMapAdapter. A click sends code 1069 with the index and the caller's flag, then dismisses
 * the popup. Every dismissal then sends a bare 1047, so a pick produces two messages.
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
import com.brirotix.cash.adapters.SimpleMapAdapter;
import com.brirotix.cash.listeners.OnDialogListener;

import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;

public class SimpleMapDialog {
    Activity mContext;

    private OnDialogListener mCloseListener;

    /**
     * Passed to the adapter for display; the click handler never reads it, and sends only an index
     * into it.
     */
    List<Map<String, String>> countryList;

    PopupWindow mPopupWindow;

    /**
     * Echoed back as DIALOG_FLAG so one listener can serve several of these dialogs.
     */
    int flag = 0;

    public SimpleMapDialog(Activity context, int flag, List<Map<String, String>> countryList, OnDialogListener listener) {
        this.mContext = context;
        this.mCloseListener = listener;
        this.countryList = countryList;
        this.flag = flag;
    }


    /**
     * Each call builds a fresh popup as wide as the anchor, whose width is 0 if the anchor is not
     * laid out yet. An earlier popup is not closed.
     */
    public void setPopupWindow(View showView, String type) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_simple_list, null);

        mPopupWindow = new PopupWindow(contentView, showView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView mListView = (ListView) contentView.findViewById(R.id.list_layout_simple_list);

        SimpleMapAdapter mAdapter = new SimpleMapAdapter(mContext, countryList, type);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCloseListener != null) {
                    // The position is lowered by one when it is larger than the row id; for
                    // example, position 1 with id 0 reports index 0.
                    if (position > id) {
                        position = position - 1;
                    }
                    Message msg = new Message();
                    msg.what = 1069;
                    Bundle bundle = new Bundle();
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

        // Kept apart from the show step, so the popup still opens if density conversion fails; a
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
