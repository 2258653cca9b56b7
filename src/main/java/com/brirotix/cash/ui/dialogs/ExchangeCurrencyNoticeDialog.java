/*
 * Shows a non-cancelable currency-exchange notice whose single confirm button dismisses it and
 * then reports message 1047 to the listener, if one was given.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;

import me.jessyan.autosize.AutoSizeCompat;

public class ExchangeCurrencyNoticeDialog {

    Dialog mDialog;
    Context mContext;
    private OnDialogListener mCloseListener;


    public ExchangeCurrencyNoticeDialog(Context c, OnDialogListener listener){
        mContext = c;
        mCloseListener = listener;
    }

    public void showDialog() {
        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_exchange_currency_notice);

        ((Button)mDialog.findViewById(R.id.btn_dialog_exchange_currency_notice_sure)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes first, so the dialog is already gone when the listener reacts to
                // the message.
                try {
                    if(mDialog.isShowing()){
                        mDialog.dismiss();
                    }
                }catch (Exception ex){}

                if(null != mCloseListener){
                    Message msg = new Message();
                    msg.what = 1047;
                    mCloseListener.onDialog(msg);
                }
            }
        });

        mDialog.setCancelable(false);
        // Both calls share one try block, so if the density conversion throws, the dialog is not
        // shown and nothing is reported.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
        } catch (Exception e) {}
    }
}
