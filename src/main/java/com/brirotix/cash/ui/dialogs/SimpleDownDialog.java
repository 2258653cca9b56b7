/*
 * Shows a list of strings in a full-width Dialog pinned to the bottom of the screen and reports
 * the tapped index to an OnDialogListener. An item click sends code 1069 with the index and the
 * caller's flag, then dismisses the dialog. Dismissal by any route, including a pick, sends a bare
 * 1047, so a pick yields both messages in that order.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brirotix.cash.R;
import com.brirotix.cash.adapters.SimpleAdapter;
import com.brirotix.cash.listeners.OnDialogListener;

import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

public class SimpleDownDialog {
    Activity mContext;

    private OnDialogListener mCloseListener;

    List<String> countryList;

    /**
     * Holds a Dialog rather than a PopupWindow, and is replaced on every showDialog call.
     */
    Dialog mPopupWindow;

    /**
     * Echoed back as DIALOG_FLAG with each pick.
     */
    int flag = 0;

    public SimpleDownDialog(Activity context, int flag, List<String> countryList, OnDialogListener listener) {
        this.mContext = context;
        this.mCloseListener = listener;
        this.countryList = countryList;
        this.flag = flag;
    }


    public void showDialog() {
        mPopupWindow = new Dialog(mContext, R.style.masterPayDialogStyle);
        // The content view has to be set before findViewById, since the lookup searches that
        // content.
        mPopupWindow.setContentView(R.layout.dialog_down_simple_list);
        ListView mListView = (ListView) mPopupWindow.findViewById(R.id.list_layout_simple_list);

        SimpleAdapter mAdapter = new SimpleAdapter(mContext, countryList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCloseListener != null) {
                    // The position is lowered by one when it is larger than the row id; for
                    // example, position 4 with id 3 reports index 3.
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
                // This dismissal triggers the listener below, which follows the 1069 message with
                // a bare 1047.
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1047;
                    mCloseListener.onDialog(msg);
                }
            }
        });

        // Window placement is set before show: bottom gravity, a width spanning the screen and a
        // height fitted to the list.
        mPopupWindow.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = mPopupWindow.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mPopupWindow.getWindow().setAttributes(layoutParams);

        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {
        }

        // If show throws, the exception is swallowed and the caller gets neither message.
        try {
            mPopupWindow.show();
        } catch (Exception e) {
        }
    }
}
