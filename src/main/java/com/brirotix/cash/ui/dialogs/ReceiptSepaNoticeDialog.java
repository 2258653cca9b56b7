/*
 * Shows the receipt notice as a bottom sheet whose title can be replaced with caller text. Every
 * dismissal reports what = 1067 to the listener.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.StringUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class ReceiptSepaNoticeDialog  {

    Context mContext;;
    OnDialogListener mListener;
    Dialog mDialog;

    public ReceiptSepaNoticeDialog(Context context, OnDialogListener listener){
        mContext=context;
        mListener=listener;
    }

    public void showDialog(){

        // An empty title keeps the layout's own title text.
        showDialog("");
    }

    public void showDialog(String title) {

        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_receipt_sepa_notice);

        // Only a non-empty title replaces the view's text; otherwise the layout's text stays, and
        // the title view is never hidden.
        if (!StringUtil.isEmpty(title)) {
            TextView titleView = (TextView) mDialog.findViewById(R.id.tv_dialog_receipt_sepa_notice_title);
            titleView.setText(title);
        }

        // Fires for any dismissal, including the back key, since the dialog keeps its default
        // cancelable state; no bundle is attached.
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

        // Bottom gravity with match-parent width and wrap-content height turns the dialog into a
        // bottom sheet.
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);

        // A failure in density adaptation is caught on its own, so the dialog is still shown.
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
