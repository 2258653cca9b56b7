/*
 * Drops a list of strings under an anchor view and reports the picked row index to an
 * OnDialogListener. A click sends what 1068 holding the index and the flag, then dismisses.
 * Dismissal sends what 1047 with no data. A pick therefore produces 1068 followed by 1047, and a
 * close without a pick produces only 1047.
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
import com.brirotix.cash.adapters.CurrencyAdapter;
import com.brirotix.cash.listeners.OnDialogListener;

import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

public class CurrencyWindow {

    Activity mContext;

    PopupWindow mPopupWindow;

    private OnDialogListener mCloseListener;

    /**
     * Rows shown by CurrencyAdapter; only the clicked index is reported back, so the caller maps
     * it to its own copy of the list.
     */
    List<String> countryList;

    int flag = 0;

    public CurrencyWindow(Activity context, List<String> mList, OnDialogListener closeListener) {
        this.mContext = context;
        this.mCloseListener = closeListener;
        this.countryList = mList;
    }

    public CurrencyWindow(Activity context, int flag, List<String> mList, OnDialogListener closeListener) {
        this.mContext = context;
        this.mCloseListener = closeListener;
        this.countryList = mList;
        this.flag = flag;
    }

    public void setPopupWindow(View v) {
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_simple_list, null);

        mPopupWindow = new PopupWindow(popupView, v.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);


        ListView listView = popupView.findViewById(R.id.list_layout_simple_list);

        listView.setAdapter(new CurrencyAdapter(mContext, countryList));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                if (mCloseListener != null) {
                    // The same one-step position correction as the country popups: position 5 with
                    // id 4 reports index 4.
                    if (i > l) {
                        i--;
                    }

                    Message message = new Message();
                    message.what = 1068;
                    Bundle b = new Bundle();
                    // Stored as an int row index under DATA_NUMBER, whereas the country popups
                    // store a String under that key, so it has to be read with getInt.
                    b.putInt("DATA_NUMBER", i);
                    b.putInt("DIALOG_FLAG", flag);

                    message.setData(b);

                    mCloseListener.onDialog(message);

                }

                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.alpha0));

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mCloseListener != null) {

                    Message message = new Message();
                    // Closing reports 1047 rather than this popup's 1068.
                    message.what = 1047;
                    mCloseListener.onDialog(message);

                }
            }
        });

        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            // If showing throws, the exception is dropped: no popup appears and no message is
            // sent.
            mPopupWindow.showAsDropDown(v);
        } catch (Exception e) {
        }
    }
}
