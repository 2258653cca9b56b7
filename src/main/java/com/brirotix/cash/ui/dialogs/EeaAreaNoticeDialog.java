/*
 * Shows a notice dialog pinned to the bottom of the screen at full width, optionally replacing its
 * title with a country name. Every dismissal, however it is triggered, reports message 1067 to the
 * listener through the dismiss listener.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.StringUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class EeaAreaNoticeDialog {
    Dialog mDialog;
    Context mContext;
    OnDialogListener mListener;

    public EeaAreaNoticeDialog(Context c, OnDialogListener listener){
        mContext = c;
        mListener = listener;
    }

    /**
     * Delegates with an empty string, leaving the title to the isEmpty check in
     * showDialog(String).
     */
    public void showDialog(){
        showDialog("");
    }

    public void showDialog(String country) {
        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_eea_eare_notice);
        if(!StringUtil.isEmpty(country)) {
            ((TextView)mDialog.findViewById(R.id.tv_dialog_receipt_sepa_notice_title)).setText(country);
        }

        // The message is hooked to dismissal rather than to a button, so it also goes out when the
        // dialog is cancelled with the back key or an outside tap. The default cancelable setting
        // allows both.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(null != mListener) {
                    Message msg = new Message();
                    msg.what = 1067;
                    mListener.onDialog(msg);
                }
            }
        });
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params;
        params = mDialog.getWindow().getAttributes();
        params.width=WindowManager.LayoutParams.MATCH_PARENT;
        params.height= WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(params);
        // The density call and show sit in separate try blocks, so a failure in the first still
        // lets the dialog appear.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {}
        try {
            mDialog.show();
        } catch (Exception e) {}
    }
}
