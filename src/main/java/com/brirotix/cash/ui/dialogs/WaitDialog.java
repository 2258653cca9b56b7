/*
 * Shows a modal message dialog with an icon, scrollable text, a confirm button and an optional
 * cancel button, and reports taps to an optional OnDialogListener. Every convenience overload
 * funnels into showDialog(int, String, String, String), choosing the notice or success icon and
 * the standard confirm label, with no cancel button. The dialog cannot be closed with the back key
 * or an outside tap, so it ends only through a button, and only button taps reach the listener.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.StringUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class WaitDialog {
    
    Context mContext;
    Dialog mDialog;
    private OnDialogListener mCloseListener;
    
    /**
     * Returned as DIALOG_FLAG in the confirm message; it stays 0 unless the three-argument
     * constructor sets it.
     */
    int flag = 0;
    
    /**
     * Without a listener, both buttons only dismiss.
     */
    public WaitDialog(Context context) {
        this.mContext = context;
        this.mCloseListener = null;
    }
    
    public WaitDialog(Context context, OnDialogListener mListener) {
        this.mContext = context;
        this.mCloseListener = mListener;
    }
    
    public WaitDialog(Context context, int flag, OnDialogListener mListener) {
        this.mContext = context;
        this.mCloseListener = mListener;
        this.flag = flag;
    }
    
    public void showDialog(int title, int msg) {
        // Resolves the message resource and uses the notice icon and the standard confirm label,
        // with no cancel button.
        showDialog(R.drawable.dialog_icon_notice, mContext.getResources().getString(msg), "", mContext.getResources().getString(R.string.dialog_str_sure));
    }
    
    
    public void showDialog(int dialogTitle, String msg) {
        showDialog(R.drawable.dialog_icon_notice, msg, "", mContext.getResources().getString(R.string.dialog_str_sure));
    }
    
    public void showDialog(int msg) {
        showDialog(R.drawable.dialog_icon_notice, mContext.getResources().getString(msg), "", mContext.getResources().getString(R.string.dialog_str_sure));
    }
    
    public void showDialog(String msg) {
        showDialog(R.drawable.dialog_icon_notice, msg, "", mContext.getResources().getString(R.string.dialog_str_sure));
    }
    
    public void showSuccessDialog(String msg) {
        // Same as showDialog(String) apart from the success icon.
        showDialog(R.drawable.dialog_icon_sure, msg, "", mContext.getResources().getString(R.string.dialog_str_sure));
    }
    
    public void showSuccessDialog(int msg) {
        showDialog(R.drawable.dialog_icon_sure, mContext.getResources().getString(msg), "", mContext.getResources().getString(R.string.dialog_str_sure));
    }
    
    public void showNoticeDialog(int msg) {
        showDialog(R.drawable.dialog_icon_notice, mContext.getResources().getString(msg), "", mContext.getResources().getString(R.string.dialog_str_sure));
    }
    
    public void showNoticeDialog(String msg) {
        showDialog(R.drawable.dialog_icon_notice, msg, "", mContext.getResources().getString(R.string.dialog_str_sure));
    }
    
    public void showDialog(String dialogTitle, String msg, String cancelStr, String sure) {
        // Together with the method it calls, this is the only overload that can show a cancel
        // button, since all the others pass an empty cancelStr.
        showDialog(R.drawable.dialog_icon_notice, msg, cancelStr, sure);
    }
    
    public void showDialog(int head, String msg, String cancelStr, String sure) {
        // Each call replaces mDialog with a new Dialog, so the button handlers act on the latest
        // one.
        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_wait);
        
        ImageView img_icon = (ImageView) mDialog.findViewById(R.id.img_dialog_notice_head);
        img_icon.setImageResource(head);
        
        TextView tv_msg = (TextView) mDialog.findViewById(R.id.tv_dialog_notice_msg);
        // Lets long messages scroll inside the text view.
        tv_msg.setMovementMethod(ScrollingMovementMethod.getInstance());// 滚轮
        tv_msg.setText(msg);
        
        // When cancelStr is empty, the cancel button keeps its layout visibility and gets no click
        // handler.
        if (!StringUtil.isEmpty(cancelStr)) {
            Button cancel = (Button) mDialog.findViewById(R.id.btn_dialog_notice_cancel);
            cancel.setVisibility(View.VISIBLE);
            cancel.setText(cancelStr);
            
            cancel.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View arg0) {
                    // Dismisses before notifying, so the listener sees the dialog already closing;
                    // cancel sends 1047 with no data.
                    try {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    
                    if (mCloseListener != null) {
                        Message message = new Message();
                        message.what = 1047;
                        mCloseListener.onDialog(message);
                    }
                }
            });
        }
        
        Button sureBtn = (Button) mDialog.findViewById(R.id.btn_dialog_notice_sure);
        sureBtn.setText(sure);
        
        sureBtn.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (Exception e) {
                }
                
                // Confirm sends 1046 with DIALOG_FLAG set to flag.
                if (mCloseListener != null) {
                    Message message = new Message();
                    message.what = 1046;
                    
                    Bundle bundle = new Bundle();
                    bundle.putInt("DIALOG_FLAG", flag);
                    message.setData(bundle);
                    
                    mCloseListener.onDialog(message);
                }
            }
        });
        
        // Neither the back key nor a tap outside can close the dialog, so only the buttons end it.
        mDialog.setCancelable(false);
        
        try {
            // The density adjustment and show share one try, so if the adjustment throws, the
            // dialog is not shown and no message reaches the listener.
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
        } catch (Exception e) {
        }
    }
    
}
