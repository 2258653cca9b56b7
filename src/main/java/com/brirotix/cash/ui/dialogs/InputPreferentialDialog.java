/*
 * Asks the user for a code in a non-cancelable dialog and reports the outcome to the listener as a
 * message with what 1062. A text watcher keeps emailFlag in step with the input length. Confirm
 * submits only while that flag is true: it sends a bundle with DIALOG_FLAG (the constructor's
 * flag) and DATA_NUMBER (the trimmed text), and otherwise shows an error. The cancel button, and
 * any dismissal not made by the two buttons, send 1062 with no data. The listener tells a submit
 * apart by whether the bundle carries DATA_NUMBER.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.StringUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class InputPreferentialDialog {
    Context mContext;
    Dialog mDialog;
    private OnDialogListener mCloseListener;

    /**
     * True while the trimmed input is longer than 5 characters; the confirm button reads it to
     * decide between submitting and showing the error.
     */
    boolean emailFlag = false;
    EditText et_input;
    TextView tv_hint, tv_error;

    /**
     * Caller-supplied value returned as DIALOG_FLAG in the submit bundle, so one listener can tell
     * which dialog a submit came from.
     */
    int flag;

    public InputPreferentialDialog(Context mCon, int flag, OnDialogListener listener) {
        this.mContext = mCon;
        this.mCloseListener = listener;
        this.flag = flag;
    }

    public void showDialog(String strCancel, String strOK) {
        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_mastercard_preferential);
        et_input = (EditText) mDialog.findViewById(R.id.et_dialog_input_preferential_input);
        tv_hint = (TextView) mDialog.findViewById(R.id.tv_dialog_input_preferential_hint);
        tv_error = (TextView) mDialog.findViewById(R.id.tv_dialog_input_preferential_error);
        // The helper is created only for its effect on the hint and input views; the instance is
        // not kept.
        new EditTextShowUtil(tv_hint, et_input);
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank input clears the flag but leaves the hint and error views as they were.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    emailFlag = false;
                    return;
                }

                // input counts as valid once it is longer than 5 characters
                if (s.toString().trim().length() > 5) {
                    emailFlag = true;
                    EditTextShowUtil.showCorrectly(mContext, tv_hint);
                    tv_error.setVisibility(View.INVISIBLE);
                } else {
                    emailFlag = false;
                    EditTextShowUtil.hintCorrectly(tv_hint);
                }
            }
        });

        // The cancel button is made visible and wired only when a non-empty label is passed.
        if (!StringUtil.isEmpty(strCancel)) {
            Button btnCancel = (Button) mDialog.findViewById(R.id.btn_dialog_notice_cancel);
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setText(strCancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (mCloseListener != null) {
                        Message msg = new Message();
                        msg.what = 1062;
                        mCloseListener.onDialog(msg);
                    }
                    // The dismiss listener is cleared first, so a cancel sends only one 1062
                    // message.
                    mDialog.setOnDismissListener(null);
                    mDialog.dismiss();
                }
            });
        }
        Button btnOK = (Button) mDialog.findViewById(R.id.btn_dialog_notice_sure);
        btnOK.setText(strOK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The button is disabled at once so that a quick double tap cannot send two
                // submits; only the error branch enables it again.
                arg0.setClickable(false);
                arg0.setEnabled(false);
                // The flag reflects the last text change: for example "12345" has 5 characters and
                // fails, while "123456" has 6 and passes.
                if (emailFlag ) {
                    if (mCloseListener != null) {
                        Message msg = new Message();
                        msg.what = 1062;
                        Bundle mbundle = new Bundle();
                        mbundle.putInt("DIALOG_FLAG", flag);
                        mbundle.putString("DATA_NUMBER",et_input.getText().toString().trim());
                        msg.setData(mbundle);
                        mCloseListener.onDialog(msg);
                    }
                    // The dismiss listener is cleared first, so no second 1062 message without
                    // the bundle is sent.
                    mDialog.setOnDismissListener(null);
                    mDialog.dismiss();
                } else {
                    // The error stays visible until the input becomes long enough, when the
                    // watcher hides it.
                    tv_error.setText(R.string.mastercard_str_dialog_preferential_error);
                    tv_error.setVisibility(View.VISIBLE);
                    arg0.setClickable(true);
                    arg0.setEnabled(true);
                }
            }
        });

        mDialog.setCancelable(false);
        // Reports 1062 without data for dismissals that do not come from the two buttons, since
        // both buttons clear this listener before dismissing.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1062;
                    mCloseListener.onDialog(msg);
                }
            }
        });

        // If the density conversion or show throws, the dialog is not shown and the listener is
        // not told.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
        } catch (Exception e) {
        }

    }
}
