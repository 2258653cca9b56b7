/*
 * Shows a fixed-content notice as a full-width sheet at the bottom of the screen. It sends what =
 * 1067 to the listener whenever the sheet is dismissed.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;

import me.jessyan.autosize.AutoSizeCompat;

public class ReceiptCCNoticeDialog  {

    Context mContext;;
    OnDialogListener mListener;
    Dialog mDialog;

    public ReceiptCCNoticeDialog(Context context, OnDialogListener listener){
        mContext=context;
        mListener=listener;
    }

    public void showDialog(){

        // A fresh Dialog is built on every call; mDialog holds only the latest one.
        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_receipt_cc_notice);

        // Runs for every dismissal, including the back key, since the dialog keeps its default
        // cancelable state. No data bundle is attached.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(mListener!=null) {
                    Message message = new Message();
                    message.what = 1067;
                    mListener.onDialog(message);
                }
            }
        });

        // Bottom gravity with match-parent width and wrap-content height lays the dialog out as a
        // bottom sheet.
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);

        // A failure in density adaptation is swallowed on its own, so show still runs.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {

        }
        try {
            mDialog.show();
        } catch (Exception e) {

        }
    }
}
