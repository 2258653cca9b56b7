/*
 * Shows a bottom sheet with an editable remark, prefilled by the caller, and returns the trimmed
 * text to an OnDialogListener. showDialog builds a new Dialog on each call. The confirm button
 * sends the remark and then dismisses, while the dismiss listener reports every closing with a
 * bare message, so the caller gets two 1053 messages after a confirm and one after closing by the
 * icon.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.StringUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class UnionScanPayRemarkDialog {
    
    /**
     * Sent as DATA_NUMBER by setCbSelect; nothing shown here changes it from 1.
     */
    int flag = 1;
    
    Context mContext;
    Dialog mDialog;
    OnDialogListener mListener;
    
    EditText et_remark;
    
    public UnionScanPayRemarkDialog(Context context, OnDialogListener listener) {
        
        this.mContext = context;
        this.mListener = listener;
        
    }
    
    public void showDialog(String remark) {
        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_union_scan_pay_remark);
        
        // The close icon only dismisses, so the caller gets just the bare 1053 from the dismiss
        // listener, without DATA_REMARK.
        mDialog.findViewById(R.id.img_dialog_apply_card_type_close).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (Exception e) {
                }
            }
        });
        
        et_remark = (EditText) mDialog.findViewById(R.id.et_remark);
        et_remark.setText(remark);
        
        try {
            // Places the cursor after the prefilled text; an empty remark puts it at 0.
            et_remark.setSelection(StringUtil.isEmpty(remark) ? 0 : remark.length());
        } catch (Exception e) {
        }
        
        Button sure = (Button) mDialog.findViewById(R.id.btn_dialog_notice_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                if (mListener != null) {
                    Message message = new Message();
                    message.what = 1053;
                    
                    Bundle bundle = new Bundle();
                    // Leading and trailing spaces are trimmed, so an all-space remark arrives as
                    // an empty string.
                    bundle.putString("DATA_REMARK", et_remark.getText().toString().trim());
                    message.setData(bundle);
                    mListener.onDialog(message);
                }
                
                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (Exception e) {
                }
            }
        });
        
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            
            @Override
            public void onDismiss(DialogInterface arg0) {
                // Fires on every dismissal, including right after the confirm message above, so a
                // 1053 without data only signals closing.
                if (mListener != null) {
                    Message message = new Message();
                    message.what = 1053;
                    mListener.onDialog(message);
                }
            }
        });
        
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);
        
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {
        }
        
        try {
            mDialog.show();
        } catch (Exception e) {
        }
        
    }
    
    /**
     * Reports a selection under the shared 1053 code, with DATA_NUMBER from flag and DATA_TYPE
     * from type, then dismisses, which adds a bare 1053 from the dismiss listener.
     */
    private void setCbSelect(int type) {
        
        if (mListener != null) {
            Message message = new Message();
            message.what = 1053;
            
            Bundle bundle = new Bundle();
            bundle.putInt("DATA_NUMBER", flag);
            bundle.putInt("DATA_TYPE", type);
            message.setData(bundle);
            mListener.onDialog(message);
        }
        
        try {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
        }
        
    }
    
}
