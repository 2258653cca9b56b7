/*
 * Shows a custom dialog where the user asks for a verification code and enters text to confirm.
 * The send button calls HttpConnect.getVerificationCode with this object as listener and tag 1027.
 * onPostGet then writes any error into the notice view, and on success starts a countdown through
 * mHandler and mRunnable that keeps the send button disabled until sendButtonShow(0) restores it.
 * Confirm reports the trimmed text as 1062, the close icon reports 1047, and handler failures
 * report 1070, all through the constructor's OnDialogListener. showDialog must run before any
 * reply or tick arrives, since those use the views it binds.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.utils.StringUtil;

import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;

public class SendMessageDialog implements OnHttpConnectListener {
    Dialog mDialog;
    Context mContext;
    TextView tv_notice;
    Button btn_send;
    /**
     * Passed unchanged as the third argument of getVerificationCode.
     */
    int flag = 0;

    public SendMessageDialog(Context context, int f, OnDialogListener listener) {
        mContext = context;
        mCloseListener = listener;
        flag = f;
    }

    /**
     * Resolves both string resources and delegates to the String overload. The title text lands in
     * the notice view, which onPostGet later overwrites with error messages.
     */
    public void showDialog(String notices, int title, int btnName) {
        showDialog(notices, mContext.getResources().getString(title), mContext.getResources().getString(btnName));
    }

    public void showDialog(String notices, String title, int btnName) {
        showDialog(notices, title, mContext.getResources().getString(btnName));
    }

    /**
     * Builds a new Dialog on each call and rebinds tv_notice and btn_send, so replies and
     * countdown ticks update the most recently shown dialog.
     */
    public void showDialog(String notices, String title, String btnName) {
        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_send_message);
        TextView tv = (TextView) mDialog.findViewById(R.id.tv_dialog_send_message_description);
        tv.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv.setText(notices);
        tv_notice = (TextView) mDialog.findViewById(R.id.tv_dialog_send_message_notice);
        tv_notice.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_notice.setText(title);
        Button btn = (Button) mDialog.findViewById(R.id.btn_dialog_send_message_sure);
        btn.setText(btnName);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The button is disabled first so a second tap cannot report the message
                    // twice.
                    v.setClickable(false);
                    v.setEnabled(false);
                    try {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    if (mCloseListener != null) {
                        Message msg = new Message();
                        EditText et_msg = (EditText) mDialog.findViewById(R.id.et_dialog_send_message_msg);
                        // The input is trimmed, so surrounding spaces never reach the listener.
                        msg.obj = et_msg.getText().toString().trim();
                        msg.what = 1062;
                        mCloseListener.onDialog(msg);
                    }
                } catch (Exception e) {
                    // Any failure on the confirm path still closes the dialog, but it reports 1070
                    // instead of 1062.
                    try {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    } catch (Exception e1) {
                    }
                    if (mCloseListener != null) {
                        Message msg = new Message();
                        msg.what = 1070;
                        mCloseListener.onDialog(msg);
                    }
                }
            }
        });
        btn_send = (Button) mDialog.findViewById(R.id.btn_dialog_send_message_send);
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The button stays disabled while the request is pending. onPostGet re-enables
                    // it on failure, and the countdown re-enables it after success.
                    v.setClickable(false);
                    v.setEnabled(false);
                    // The 1027 tag comes back as msg.what in onPostGet, which ignores any other
                    // value.
                    HttpConnect.getVerificationCode(UserInfo.getInfo().getMobileWithCountryCode(), UserInfo.getInfo().getUserId(), flag, SendMessageDialog.this, 1027);
                } catch (Exception e) {
                    // If the request cannot be started, the dialog closes and 1070 is reported.
                    try {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    } catch (Exception e1) {
                    }
                    if (mCloseListener != null) {
                        Message msg = new Message();
                        msg.what = 1070;
                        mCloseListener.onDialog(msg);
                    }
                }
            }
        });
        EditText et_msg = (EditText) mDialog.findViewById(R.id.et_dialog_send_message_msg);
        et_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled only while the trimmed input has text, so whitespace alone
                // keeps it disabled. This check runs after each edit, not when the dialog first
                // appears.
                String result = s.toString().trim();
                if (StringUtil.isEmpty(result)) {
                    mDialog.findViewById(R.id.btn_dialog_send_message_sure).setEnabled(false);
                    mDialog.findViewById(R.id.btn_dialog_send_message_sure).setClickable(false);
                } else {
                    mDialog.findViewById(R.id.btn_dialog_send_message_sure).setEnabled(true);
                    mDialog.findViewById(R.id.btn_dialog_send_message_sure).setClickable(true);
                }
            }
        });
        ImageView iv = (ImageView) mDialog.findViewById(R.id.img_dialog_send_message_close);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon disables itself before dismissing so a repeated tap cannot send 1047
                // twice.
                v.setClickable(false);
                v.setEnabled(false);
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
        // The back key and outside taps are ignored, so confirm and the close icon are the only
        // ways out.
        mDialog.setCancelable(false);
        try {
            // Density is converted before show so the layout uses the adjusted resources. Failures
            // in either call are swallowed.
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
	        mDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Seconds left in the countdown. It is reset to 60 on reaching 0 so the next successful
     * request starts a full cycle.
     */
    int secondShow = 60;

    /**
     * When num is 0, this restores the plain label and re-enables sending. Any other num shows the
     * formatted countdown label with that number.
     */
    private void sendButtonShow(int num) {
        try {
            String msg;
            if (num == 0) {
                secondShow = 60;
                msg = mContext.getResources().getString(R.string.send_message_str_send_message);
                btn_send.setEnabled(true);
                btn_send.setClickable(true);
            } else {
                msg = String.format(mContext.getResources().getString(R.string.send_message_str_send_message_second), num);
            }
            btn_send.setText(msg);
        } catch (Exception e) {
            // A failure while updating the button closes the dialog and reports 1070.
            try {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            } catch (Exception e1) {
            }
            if (mCloseListener != null) {
                Message msg = new Message();
                msg.what = 1070;
                mCloseListener.onDialog(msg);
            }
        }
    }

    /**
     * The no-argument constructor binds this handler to the Looper of the thread that constructs
     * this object. Each message reposts mRunnable one second later while secondShow is above 1,
     * then decrements and updates the label. Starting from 60, the labels go 59, 58, and so on
     * down to 1; the message that sees 1 posts nothing, drops to 0 and restores the button about
     * 59 seconds after the first tick.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (secondShow > 1) {
                postDelayed(mRunnable, 1000);
            }
            secondShow--;
            sendButtonShow(secondShow);
        }
    };

    /**
     * Only forwards to mHandler, so every tick runs the countdown step in handleMessage.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(1);
        }
    };


    /**
     * Set once in the constructor. When it is null, every report is skipped.
     */
    private OnDialogListener mCloseListener;

    @Override
    public void onPostGet(Message msg) {
        if (msg.what == 1027) {
            LoadingDialog.closeDialog();
            if (msg.getData() != null) {
                // http_flag 200 means a body arrived, and respCode then decides: "00" starts the
                // countdown, "99" shows http_connect_str_login_other, and anything else shows the
                // server msg. Any http_flag other than 200, 405 or 404 changes nothing and leaves
                // the send button disabled.
                if (200 == msg.getData().getInt("http_flag")) {
                    Map retMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                    // A body that yields no map is treated as a connection error, and sending is
                    // allowed again.
                    if (retMap == null) {
                        tv_notice.setText(R.string.http_connect_str_connect_error);
                        btn_send.setEnabled(true);
                        btn_send.setClickable(true);
                        return;
                    }
                    if ("00".equals(retMap.get("respCode"))) {
                        // The send button stays disabled here, and the first tick shows 59 at
                        // once.
                        mHandler.sendEmptyMessage(1);
                    } else if ("99".equals(retMap.get("respCode"))) {
                        btn_send.setEnabled(true);
                        btn_send.setClickable(true);
                        tv_notice.setText(R.string.http_connect_str_login_other);
                    } else {
                        btn_send.setEnabled(true);
                        btn_send.setClickable(true);
                        // Falls back to the generic error text when msg is absent or empty.
                        String result = (String) retMap.get("msg");
                        tv_notice.setText(StringUtil.isEmpty(result) ? mContext.getResources().getString(R.string.http_connect_str_connect_error) : (String) retMap.get("msg"));
                    }
                } else if (405 == msg.getData().getInt("http_flag")) {
                    btn_send.setEnabled(true);
                    btn_send.setClickable(true);
                    tv_notice.setText(R.string.http_connect_str_connect_error);
                } else if (404 == msg.getData().getInt("http_flag")) {
                    btn_send.setEnabled(true);
                    btn_send.setClickable(true);
                    // For 404, text containing "Failed to connect" or "Time_out" is shown as
                    // http_connect_str_net_error, and any other text is shown as it is.
                    String temp = msg.getData().getString("http_message");
                    if (!StringUtil.isEmpty(temp) && (temp.contains("Failed to connect") || temp.contains("Time_out"))) {
                        tv_notice.setText(R.string.http_connect_str_net_error);
                    } else {
                        tv_notice.setText(temp);
                    }
                }
            }
        }
    }
}
