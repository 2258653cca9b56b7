/*
 * Runs fingerprint login in a dialog that is kept and reused across showDialog calls. The first
 * call builds the view and its two buttons; later calls keep the view but create a new
 * CancellationSignal and callback, because a cancelled signal stays cancelled. On success, the
 * scan is cancelled and, 500 ms later, mHandler dismisses the dialog and sends message 1057. The
 * password button sends message 1047 carrying the constructor's flag, while the cancel button only
 * dismisses.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;

import me.jessyan.autosize.AutoSizeCompat;

public class FingerLoginDialog {

    /**
     * Built in the constructor and again on every reuse, so showDialog always has a callback ready
     * when it calls authenticate.
     */
    private FingerprintManagerCompat.AuthenticationCallback callBak;

    Dialog mDialog;
    Context mContext;
    private OnDialogListener mCloseListener;
    TextView tv_message;
    int flag = 0;
    // 0: dialog created fresh, 1: dialog reused for a new authentication
    int isNewShowFlg = 0;

    CancellationSignal mCancelSignal;
    FingerprintManagerCompat managerCompat;

    public FingerLoginDialog(Context c, int flag, OnDialogListener listener){
        mContext = c;
        mCloseListener = listener;
        this.flag = flag;
        managerCompat = FingerprintManagerCompat.from(mContext);
        mCancelSignal = new CancellationSignal();
        setCallBack();

        isNewShowFlg = 0;
    }

    public boolean isShowing(){
        if(null != mDialog && mDialog.isShowing()) return true;
        return false;
    }

    /**
     * Cancels the scan only while the dialog is showing; a hidden or never-built dialog is left as
     * it is.
     */
    public void close(){
        if(null != mDialog && mDialog.isShowing()) {
            try {
                mCancelSignal.cancel();
                if(mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }catch (Exception ex){}
        }
    }

    public void showDialog() {
        if(null == mDialog) {
            mDialog = new Dialog(mContext, R.style.customDialog);
            mDialog.setContentView(R.layout.dialog_finger_login);
            tv_message = (TextView) mDialog.findViewById(R.id.tv_dialog_finger_message);
            ((TextView) mDialog.findViewById(R.id.tv_dialog_finger_cancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabled at once to stop a second tap; showDialog re-enables both buttons
                    // before the next show.
                    v.setClickable(false);
                    v.setEnabled(false);
                    mCancelSignal.cancel();
                    try {
                        isNewShowFlg = 0;
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    } catch (Exception ex) {
                    }
                }
            });
            ((TextView) mDialog.findViewById(R.id.tv_dialog_finger_password)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setClickable(false);
                    v.setEnabled(false);
                    mCancelSignal.cancel();
                    try {
                        isNewShowFlg = 0;
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    } catch (Exception ex) {
                    }

                    if (null != mCloseListener) {
                        Message msg = new Message();
                        Bundle data = new Bundle();
                        // Unlike the other messages, this one carries the constructor's flag under
                        // DIALOG_FLAG.
                        data.putInt("DIALOG_FLAG", flag);
                        msg.setData(data);
                        msg.what = 1047;
                        mCloseListener.onDialog(msg);
                    }
                }
            });

            mDialog.setCancelable(false);
        }else{
            // Reuse path: the old signal may already be cancelled, so a new signal and callback
            // are made before authenticating. Setting the flag to 1 makes the new callback ignore
            // errors during this show.
            isNewShowFlg = 1;
            managerCompat = FingerprintManagerCompat.from(mContext);
            mCancelSignal = new CancellationSignal();
            setCallBack();
        }

        try {
            // Only a hidden dialog gets its buttons re-enabled and its message reset, undoing what
            // the button handlers and earlier callbacks changed. If it is still showing, only a
            // new scan is started below.
            if(!mDialog.isShowing()) {
                mDialog.findViewById(R.id.tv_dialog_finger_cancel).setEnabled(true);
                mDialog.findViewById(R.id.tv_dialog_finger_cancel).setClickable(true);

                mDialog.findViewById(R.id.tv_dialog_finger_password).setEnabled(true);
                mDialog.findViewById(R.id.tv_dialog_finger_password).setClickable(true);
                tv_message.setText(R.string.open_account_quick_login_str_verify_finger);
                AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
                mDialog.show();
            }
        } catch (Exception e) {}
        managerCompat.authenticate(null, 0, mCancelSignal, callBak, null);
    }

    private void setCallBack(){
        callBak = new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorMsgId, CharSequence errString) {
                // Errors are acted on only when the dialog was freshly built: the scan is
                // cancelled if needed and a visible dialog switches to the error text. Nothing is
                // sent to the listener.
                if(1 != isNewShowFlg) {
                    if (!mCancelSignal.isCanceled()) mCancelSignal.cancel();
                    if (mDialog.isShowing()) {
                        tv_message.setText(R.string.login_str_finger_error);
                    }
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // A rejected finger changes only the message; the scan goes on.
                tv_message.setText(R.string.open_account_quick_login_str_verify_finger_error);
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                super.onAuthenticationHelp(helpMsgId, helpString);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                tv_message.setText(R.string.open_account_quick_login_str_verify_finger_success);
                // Cancelling here ends the scan right away, so no further finger events arrive
                // during the 500 ms wait.
                mCancelSignal.cancel();
                mHandler.sendEmptyMessageDelayed(1, 500);
            }
        };
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that creates this object. Every message it receives clears isNewShowFlg, dismisses the
     * dialog and sends 1057.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            try {
                isNewShowFlg = 0;
                if(mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }catch (Exception ex){}
            if(null != mCloseListener) {
                Message m = new Message();
                m.what = 1057;
                mCloseListener.onDialog(m);
            }
        }
    };
}
