/*
 * Shows a non-cancelable face notice dialog that closes when its acknowledge text is tapped; no
 * listener is told.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brirotix.cash.R;

public class FaceNoticeDialog {
    Dialog mDialog;
    Context mContext;

    public FaceNoticeDialog(Context c){
        mContext = c;
    }

    public void showDialog() {
        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_face_notice);
        ((TextView)mDialog.findViewById(R.id.tv_dialog_face_notice_know)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(mDialog.isShowing()){
                        mDialog.dismiss();
                    }
                }catch (Exception ex){}
            }
        });
        // The back key and outside taps are ignored, so the acknowledge tap is the only way to
        // close it.
        mDialog.setCancelable(false);
        try {
            mDialog.show();
        } catch (Exception e) {}
    }
}
