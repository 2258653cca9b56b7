/*
 * Shows a caller-supplied ListAdapter in a dialog at the bottom of the screen and reports the
 * tapped row as message code 1067. The message carries the constructor's flag as DIALOG_FLAG and
 * the matching flagList element as message.obj. No dismiss listener is set, so closing without a
 * choice sends no message.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brirotix.cash.R;
import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.Util;

import java.util.List;

//列表选择弹框
public class SearchListDialog {

    Context mContext;

    OnDialogListener mFlagItemSeleteListener;
    Dialog mDialog;

    ListAdapter mAdapter;
    /**
     * Read with the raw click position, so its elements must line up one-to-one with the adapter's
     * rows.
     */
    List<? extends Object> flagList;
    int flag;

    public SearchListDialog(Context context, ListAdapter adapter, int flag, List<? extends Object> flagList, OnDialogListener listener) {
        this.mContext = context;
        this.mFlagItemSeleteListener = listener;
        this.flag = flag;
        this.mAdapter = adapter;
        this.flagList = flagList;
    }

    public void showDialog() {

        mDialog = new Dialog(mContext, R.style.flagDialog);
        mDialog.setContentView(R.layout.dialog_search_list);

        ListView list = mDialog.findViewById(R.id.list_dialog_search_list_array);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Message message = new Message();
                message.what = 1067;
                Bundle data = new Bundle();
                data.putInt("DIALOG_FLAG", flag);
                message.setData(data);
                message.obj = flagList.get(i);
                // The listener is called without a null check, so the constructor must be given
                // one.
                mFlagItemSeleteListener.onDialog(message);

                mDialog.dismiss();
            }
        });

        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height comes from Util.stringSubInt applied to the stored window height and to
        // Util.setHeight("88"), with both passed as strings.
        layoutParams.height = Util.stringSubInt(PhoneInfo.getPhoneInfo().getWinHeight() + "", Util.setHeight("88") + "");
        mDialog.getWindow().setAttributes(layoutParams);
        // Unlike the other dialogs, show() is not wrapped in a try, so an exception here reaches
        // the caller.
        mDialog.show();

    }
}
