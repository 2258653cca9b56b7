/*
 * Shows a non-cancelable download progress dialog whose bar and percent label follow the caller's
 * setProgress calls. show() builds the Dialog and looks up its views, so it has to run before
 * setProgress or close. Before that, the null fields throw and the empty catch blocks swallow the
 * error. The dialog closes itself once progress reaches 100, or through its two buttons: cancel
 * reports message 1050 to the listener, while back only dismisses and shows a toast.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.LogUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class DownloadProgressDialog {
    Dialog mDialog;
    Context mContext;
    private OnDialogListener mCloseListener;
    ProgressBar mProgressbar;
    int flag;
    TextView tv_progress;

    public DownloadProgressDialog(Context c, int flag, OnDialogListener listener){
        mContext = c;
        mCloseListener = listener;
        this.flag = flag;
    }
    /**
     * Updates bar and label together: 45 gives a bar at 45 and the text "45%". Any value of 100 or
     * more also dismisses the dialog.
     */
    public void setProgress(int progress){
        try {
            mProgressbar.setProgress(progress);
            tv_progress.setText(""+progress+"%");
            if(100 <= progress) mDialog.dismiss();
        }catch (Exception ex){}
    }
    public void close(){
        try {
            mDialog.dismiss();
        }catch (Exception ex){}
    }

    public void show() {
        // A new Dialog is built on every call, so the fields always point at the most recent one.
        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_download);
        mProgressbar = (ProgressBar)mDialog.findViewById(R.id.pb_dialog_download_progress);
        tv_progress = (TextView)mDialog.findViewById(R.id.tv_dialog_download_progress);
        tv_progress.setText("0%");
        ((TextView)mDialog.findViewById(R.id.tv_dialog_download_version)).setVisibility(View.GONE);
        ((Button)mDialog.findViewById(R.id.btn_dialog_download_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(mDialog.isShowing()){
                        mDialog.dismiss();
                    }
                }catch (Exception ex){}

                if(null != mCloseListener) {
                    Message msg = new Message();
                    msg.what = 1050;
                    Bundle data = new Bundle();
                    // The bundle carries the fixed value 1048, not the flag passed to the
                    // constructor.
                    data.putInt("DIALOG_FLAG", 1048);
                    msg.setData(data);
                    mCloseListener.onDialog(msg);
                }
            }
        });
        ((Button)mDialog.findViewById(R.id.btn_dialog_download_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(mDialog.isShowing()){
                        mDialog.dismiss();
                    }
                    Toast.makeText(mContext, R.string.update_str_apk_download_back, Toast.LENGTH_SHORT).show();
                }catch (Exception ex){}
            }
        });

        // The back key and outside taps are ignored, so closing goes through the buttons, close()
        // or setProgress.
        mDialog.setCancelable(false);
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
        } catch (Exception e) {
            LogUtil.log(e.getMessage());
        }
    }
}
