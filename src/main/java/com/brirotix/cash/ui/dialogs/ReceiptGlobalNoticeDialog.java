/*
 * Shows a fixed-content notice as a bottom sheet spanning the screen width. Each dismissal sends
 * what = 1067 to the listener, the same code the other receipt notices use.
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

public class ReceiptGlobalNoticeDialog  {

    Context mContext;;
    OnDialogListener mListener;
    Dialog mDialog;

    public ReceiptGlobalNoticeDialog(Context context, OnDialogListener listener){
        mContext=context;
        mListener=listener;
    }

    public void showDialog(){

        // Each call builds a new Dialog, and mDialog keeps only the latest.
        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_receipt_global_notice);

        // Because the dialog stays cancelable, the back key also ends up here, as do any other
        // dismissals.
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

        // Bottom gravity, match-parent width and wrap-content height pin the dialog to the bottom
        // edge at its content height.
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);

        // Density adaptation and show have separate try blocks, so the first can fail without
        // stopping the second.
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
