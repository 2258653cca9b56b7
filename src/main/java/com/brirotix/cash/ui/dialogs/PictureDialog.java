/*
 * Shows a single drawable in a cancelable dialog and sends what = 1047 to the optional listener
 * when it closes.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.widget.ImageView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;

import me.jessyan.autosize.AutoSizeCompat;

public class PictureDialog  {

    Context mContext;;
    OnDialogListener mListener;
    Dialog mDialog;

    /**
     * Without a listener, closing the dialog sends no message.
     */
    public PictureDialog(Context context){
        mContext=context;
    }

    public PictureDialog(Context context, OnDialogListener listener){
        mContext=context;
        mListener=listener;
    }

    public void showDialog(int imageValue){

        // A fresh Dialog is built on every call.
        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_picture);
        ImageView img=(ImageView)mDialog.findViewById(R.id.img_dialog_picture);
        img.setImageResource(imageValue);
        // Cancelable, so the back key can close it, and that close also reaches the dismiss
        // listener below.
        mDialog.setCancelable(true);

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(mListener!=null) {
                    Message message = new Message();
                    message.what = 1047;
                    mListener.onDialog(message);
                }
            }
        });

        // Density adaptation and show share one try block, so if the first throws, the dialog is
        // not shown and no close message follows.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
        } catch (Exception e) {

        }
    }
}
