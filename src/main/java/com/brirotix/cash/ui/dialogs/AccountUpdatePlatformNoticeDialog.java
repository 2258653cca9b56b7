/*
 * Shows a notice dialog anchored to the bottom of the screen and reports its closing to the caller
 * through OnDialogListener. The constructor only stores the context and listener. showDialog
 * builds a new Dialog on each call, wires the dismiss callback, sizes the window, adjusts density
 * and then shows it. The only message sent is what=1067 with no data, however the dialog was
 * closed.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.view.Gravity;
import android.view.WindowManager;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;

import me.jessyan.autosize.AutoSizeCompat;

public class AccountUpdatePlatformNoticeDialog {
    Context mContext;
    /**
     * Replaced on every showDialog call. An earlier instance that is still showing is not
     * dismissed by this class.
     */
    Dialog mDialog;
    OnDialogListener mListener;

    public AccountUpdatePlatformNoticeDialog(Context context, OnDialogListener onDialogListener) {
        this.mContext = context;
        this.mListener = onDialogListener;
    }

    public void showDialog() {
        this.mDialog = new Dialog(this.mContext, R.style.customDialog);
        this.mDialog.setContentView(R.layout.dialog_account_update_platform_notice);
        this.mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (AccountUpdatePlatformNoticeDialog.this.mListener != null) {
                    // Runs on any close path, so what=1067 carries no bundle and tells the
                    // receiver only that the notice has gone.
                    Message message = new Message();
                    message.what = 1067;
                    AccountUpdatePlatformNoticeDialog.this.mListener.onDialog(message);
                }
            }
        });
        // The sheet spans the screen width and fits its content's height.
        this.mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = this.mDialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.mDialog.getWindow().setAttributes(attributes);
        try {
            // Density is re-applied to the context's resources right before the window is shown. A
            // failure here is swallowed and the dialog is still shown.
            AutoSizeCompat.autoConvertDensityOfGlobal(this.mContext.getResources());
        } catch (Exception e) {
        }
        try {
            // If show() throws, the exception is swallowed, the dismiss listener never runs and no
            // 1067 is sent.
            this.mDialog.show();
        } catch (Exception e) {
        }
    }
}
