/*
 * Shows a bottom-anchored, full-width sheet with an optional linkable title and an optional plain
 * message. It sends what = 1067 to the listener whenever the sheet is dismissed. A new Dialog is
 * built on every showDialog call.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.StringUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class OpenAccountEEAAddressNoticeDialog  {

    Context mContext;;
    OnDialogListener mListener;
    Dialog mDialog;

    public OpenAccountEEAAddressNoticeDialog(Context context, OnDialogListener listener){
        mContext=context;
        mListener=listener;
    }

    /**
     * tips is a CharSequence, so spanned text with links can be passed in. A null tips hides the
     * title, while an empty message hides the body.
     */
    public void showDialog(CharSequence tips, String message){

        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_eea_address_notice);

        TextView titleText=(TextView) mDialog.findViewById(R.id.tv_dialog_eea_address_title);
        if (tips != null) {
            titleText.setText(tips);
            // LinkMovementMethod makes the link spans in tips respond to taps.
            titleText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            titleText.setVisibility(View.GONE);
        }

        TextView tipsText=(TextView) mDialog.findViewById(R.id.tv_dialog_eea_address_context);
        if (!StringUtil.isEmpty(message)) {
            tipsText.setText(message);
        } else {
            tipsText.setVisibility(View.GONE);
        }

        // This runs for every way the dialog closes, including the back key, because the dialog
        // keeps its default cancelable state. The 1067 message carries no data bundle.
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
        // sheet along the bottom edge.
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);

        // Density adaptation and show are caught separately, so a failure in the first still lets
        // the dialog show.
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
