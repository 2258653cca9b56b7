/*
 * Shows a notice dialog with an optional title and body and tells the caller when the user
 * confirms it. Each showDialog call builds a new Dialog into mDialog, fills the two text views
 * only for non-empty strings, and wires the confirm button to dismiss the dialog and send a
 * message with what 1047 to the listener.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.StringUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class IncomeInviteNoticeDialog {

    Context mContext;
    Dialog mDialog;
    private OnDialogListener mCloseListener;


    public IncomeInviteNoticeDialog(Context mCon, OnDialogListener listener) {
        this.mContext = mCon;
        this.mCloseListener = listener;

    }

    /**
     * A null or empty title or content leaves that view with the layout's own text.
     */
    public void showDialog(String title, String content) {
        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_income_invite_notice);
        if (title != null && !StringUtil.isEmpty(title.toString())) {
            TextView mtvTitle = (TextView) mDialog.findViewById(R.id.tv_dialog_income_invite_notice_1);
            mtvTitle.setText(title);
        }
        if (content != null && !StringUtil.isEmpty(content.toString())) {
            TextView mtvContent = (TextView) mDialog.findViewById(R.id.tv_dialog_income_invite_notice_2);
            // "|" in the content marks a line break
            mtvContent.setText(content.replace("|", "\n"));
        }
        Button btnOK = (Button) mDialog.findViewById(R.id.btn_dialog_income_invite_notice_sure);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Dismiss errors are ignored so that the listener below is still told about the
                // confirm.
                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (Exception e) {
                }
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1047;
                    mCloseListener.onDialog(msg);
                }
            }
        });


        // The dialog is not cancelable, so back press and outside touches do nothing and the
        // confirm button is the only way to close it.
        mDialog.setCancelable(false);
        try {
            // Density is converted on the global resources just before showing so the layout is
            // scaled; if either call throws, the dialog is not shown and nothing is reported.
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
        } catch (Exception e) {
        }

    }

}
