/*
 * Runs a fingerprint check and reports the outcome to an OnDialogListener. showDialog() shows a
 * non-cancelable dialog and starts FingerprintManagerCompat authentication on mCancelSignal, while
 * authenticate() opens the system BiometricPrompt instead. On success, both paths wait 500 ms
 * through mHandler, which dismisses the dialog and sends message 1057. Errors and the cancel
 * button send message 1058, and the isClose flag keeps the error callbacks from sending a second
 * 1058 after the user has cancelled.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.FragmentActivity;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.LogUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class FingerDialog {
    Dialog mDialog;
    FragmentActivity mContext;
    private OnDialogListener mCloseListener;
    TextView tv_message;
    int flag = 0;

    CancellationSignal mCancelSignal;
    FingerprintManagerCompat managerCompat;
    BiometricPrompt managerPrompt;
    /**
     * Set by the cancel button and never reset, so later errors from this instance are not
     * reported.
     */
    boolean isClose = false;

    public FingerDialog(FragmentActivity c, int flag, OnDialogListener listener){
        mContext = c;
        mCloseListener = listener;
        this.flag = flag;
        managerCompat = FingerprintManagerCompat.from(mContext);
        mCancelSignal = new CancellationSignal();
    }
    /**
     * Uses the system prompt rather than the custom dialog. mDialog may still be null here, in
     * which case the dismiss attempt in the error callback throws and is swallowed.
     */
    public void authenticate(){
        BiometricPrompt.AuthenticationCallback callback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                LogUtil.log(errorCode + "" + errString );
                try {
                    if(mDialog.isShowing()){
                        mDialog.dismiss();
                    }
                }catch (Exception ex){}
                if(null != mCloseListener && !isClose) {
                    Message msg = new Message();
                    msg.what = 1058;
                    // The error text travels as msg.obj; the cancel button's 1058 carries no obj,
                    // which is how a listener can tell the two apart.
                    msg.obj = errString;
                    mCloseListener.onDialog(msg);
                }
                super.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                // Hands off to mHandler after 500 ms, sharing the same close-and-report step as
                // the fingerprint path.
                mHandler.sendEmptyMessageDelayed(1, 500);
            }
            // A rejected finger triggers nothing here; the system prompt stays up for another try.
            @Override
            public void onAuthenticationFailed() {
            }
        };
        managerPrompt = new BiometricPrompt(mContext, callback);
        BiometricPrompt.PromptInfo info = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(mContext.getResources().getString(R.string.open_account_quick_login_str_verify_finger))
                .setNegativeButtonText(mContext.getResources().getString(R.string.dialog_str_cancel))
                .build();
        managerPrompt.authenticate(info);
    }

    public void showDialog() {
        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_finger);
        tv_message = (TextView)mDialog.findViewById(R.id.tv_dialog_finger_message);
        ((TextView)mDialog.findViewById(R.id.tv_dialog_finger_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before cancelling, because cancelling can make the fingerprint error
                // callback fire, and the flag stops that callback from sending a second 1058.
                isClose = true;
                // Disabling the view keeps a double tap from sending 1058 twice.
                v.setClickable(false);
                v.setEnabled(false);
                mCancelSignal.cancel();
                try {
                    if(mDialog.isShowing()){
                        mDialog.dismiss();
                    }
                }catch (Exception ex){}
                if(null != mCloseListener) {
                    Message msg = new Message();
                    msg.what = 1058;
                    mCloseListener.onDialog(msg);
                }
            }
        });

        mDialog.setCancelable(false);
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
        } catch (Exception e) {}
        // Started after show() so that tv_message exists when the callbacks update it.
        managerCompat.authenticate(null, 0, mCancelSignal, callBak, null);
    }

    private FingerprintManagerCompat.AuthenticationCallback callBak = new FingerprintManagerCompat.AuthenticationCallback() {
        @Override
        public void onAuthenticationError(int errorMsgId, CharSequence errString) {
            LogUtil.log(errorMsgId + "" + errString );
            mCancelSignal.cancel();
            try {
                if(mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }catch (Exception e){}

            if(null != mCloseListener && !isClose) {
                Message msg = new Message();
                msg.what = 1058;
                msg.obj = errString;
                mCloseListener.onDialog(msg);
            }
        }

        @Override
        public void onAuthenticationFailed() {
            // A rejected finger only changes the message; the scan keeps running for another try.
            tv_message.setText(R.string.open_account_quick_login_str_verify_finger_error);
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            super.onAuthenticationHelp(helpMsgId, helpString);
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            tv_message.setText(R.string.open_account_quick_login_str_verify_finger_success);
            mHandler.sendEmptyMessageDelayed(1, 500);
        }
    };

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * this object. Any message, whatever its what value, runs the same dismiss-and-report step
     * with 1057.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            try {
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
