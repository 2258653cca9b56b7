/*
 * Collects a six-character payment code in six one-character input boxes and hands it to an
 * OnDialogListener. showDialog must run first because it fills et_code and attaches a focus
 * listener and a text watcher to each box. The focus listener steers the cursor to the last filled
 * box, and the text watcher keeps passwordArr in step with the boxes, moving a second typed
 * character into the next box. Filling the sixth box joins the slots, hides the keyboard,
 * dismisses the dialog and sends what 1045 with DIALOG_FLAG and DATA_CODE. Closing sends 1045 with
 * only DIALOG_FLAG, and every dismissal sends 1045 with no bundle.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import me.jessyan.autosize.AutoSizeCompat;

public class UnionPayPasswordDialog {

    Context mContext;
    private OnDialogListener mCloseListener;
    Dialog mDialog;

    /**
     * Passed in by the caller and echoed back as DIALOG_FLAG, so one listener can tell which
     * dialog reported.
     */
    int flag = 0; // 标识
    /**
     * Index i here matches passwordArr[i]; entries stay null until showDialog runs.
     */
    EditText[] et_code = new EditText[6];
    String password = ""; // 密码
    /**
     * Index of the box that the keyboard is shown for, set when a focus redirect settles.
     */
    int focusableFlag = 0; // editText获取焦点
    /**
     * Slots start as null and become one character or "" as the watchers run.
     */
    String[] passwordArr = new String[6]; // 密码
    /**
     * Cleared once the code is complete, so focus changes during dismissal do not bring the
     * keyboard back.
     */
    boolean showKeyFlag = true; // keyboard

    // 弹出键盘
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is posted 500 ms after show; it focuses the first box and opens the soft
            // keyboard, and errors such as a closed dialog are ignored.
            switch (msg.what) {
                case 1:
                    try {
                        et_code[0].setFocusable(true);
                        et_code[0].requestFocus();
                        et_code[0].findFocus();
                        InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        manager.showSoftInput(et_code[0], 0);
                    } catch (Exception e) {}
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    public UnionPayPasswordDialog(Context mContext, int flag, OnDialogListener mCloseListener) {
        this.mContext = mContext;
        this.mCloseListener = mCloseListener;
        this.flag = flag;
    }

    public void showDialog(String payAmount) {
        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_union_pay_password);
        et_code[0] = mDialog.findViewById(R.id.et_dialog_card_trade_password_0);
        et_code[1] = mDialog.findViewById(R.id.et_dialog_card_trade_password_1);
        et_code[2] = mDialog.findViewById(R.id.et_dialog_card_trade_password_2);
        et_code[3] = mDialog.findViewById(R.id.et_dialog_card_trade_password_3);
        et_code[4] = mDialog.findViewById(R.id.et_dialog_card_trade_password_4);
        et_code[5] = mDialog.findViewById(R.id.et_dialog_card_trade_password_5);
        // Watchers refer to neighbouring boxes, so listeners are attached only after all six views
        // are found.
        for (int i=0; i<6; i++) {
            addTextChange(i);
        }

        TextView tv_payAmount = mDialog.findViewById(R.id.tv_dialog_union_pay_amount);
        tv_payAmount.setText(payAmount);

        ImageView img_close = mDialog.findViewById(R.id.img_dialog_union_pay_password_close);
        // Close dismisses the dialog and then reports DIALOG_FLAG without DATA_CODE; the dismiss
        // listener sends its own data-less message as well.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (Exception ignored) {}

                if (mCloseListener != null) {
                    Message message = new Message();
                    message.what = 1045;
                    Bundle bundle = new Bundle();
                    bundle.putInt("DIALOG_FLAG", flag);
                    message.setData(bundle);
                    mCloseListener.onDialog(message);
                }
            }
        });

        // The back key cannot close the dialog, so it ends only through the close icon or a
        // completed code.
        mDialog.setCancelable(false);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mCloseListener != null) {
                    Message message = new Message();
                    message.what = 1045;
                    mCloseListener.onDialog(message);
                }
            }
        });

        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception ignored) {}

        try {
            mDialog.show();
            // 键盘
            mHandler.sendEmptyMessageDelayed(1, 500);
        } catch (Exception ignored) {}
    }

    /**
     * Each focus change can trigger another requestFocus, which re-enters this listener until a
     * box accepts. For example, with boxes 0 to 2 filled, tapping box 4 moves to 3 (empty), then
     * to 2 (filled, next empty), so focusableFlag becomes 2 and typing continues after the last
     * digit.
     */
    private void addTextFocus(final int index) {
        et_code[index].setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (index > 0 && index < 5) {
                        if (StringUtil.isEmpty(passwordArr[index])) {
                            et_code[index-1].requestFocus();
                        } else {
                            if (StringUtil.isEmpty(passwordArr[index+1])) {
                                focusableFlag = index;
                            } else {
                                et_code[index+1].requestFocus();
                            }
                        }
                    } else if (index == 0) { // 第一个editText获取焦点
                        focusableFlag = index;
                    } else if (index == 5) { // 最后一个editText获取焦点
                        if (StringUtil.isEmpty(passwordArr[index])) {
                            et_code[index-1].requestFocus();
                        } else {
                            focusableFlag = index;
                        }
                    }

                    if (showKeyFlag) {
                        Util.keyboardShow(mContext, et_code[focusableFlag]);
                    }
                }
            }
        });
    }

    /**
     * Long-click and text selection are turned off so a paste cannot insert several characters at
     * once.
     */
    private void addTextChange(final int index) {
        addTextFocus(index);
        et_code[index].setLongClickable(false); // 禁止复制粘贴
        et_code[index].setTextIsSelectable(false); // 禁止复制粘贴
        et_code[index].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // A deleted character clears the slot and moves focus to the end of the
                    // previous box, so repeated backspace walks leftward.
                    if (StringUtil.isEmpty(s.toString().trim())) {
                        passwordArr[index] = "";
                        if (index > 0) {
                            et_code[index - 1].requestFocus();
                            et_code[index - 1].setSelection(passwordArr[index - 1].length());
                        }
                    } else {
                        // Two characters appear when the user types into an already filled box,
                        // where addTextFocus leaves the cursor. For example, "4" plus a typed "7"
                        // becomes "4" here and "7" in the next box. The setText calls re-enter
                        // this watcher with single characters, which the else branch records.
                        if (s.toString().trim().length() == 2) {
                            passwordArr[index] = s.toString().trim().substring(0, 1);
                            passwordArr[index + 1] = s.toString().trim().substring(1);

                            et_code[index].setText(passwordArr[index]);
                            et_code[index + 1].setText(passwordArr[index + 1]);
                            et_code[index + 1].setSelection(passwordArr[index + 1].length());
                            et_code[index + 1].requestFocus();
                        } else {
                            passwordArr[index] = s.toString().trim();

                            // Only the last box triggers completion; the focus rules ensure that
                            // earlier boxes were filled first. The slots are joined in order, for
                            // example "1","2","3","4","5","6" become "123456".
                            if (index == 5) { // 隐藏键盘
                                showKeyFlag = false;
                                Util.keyboardHide(mContext, et_code[index]);

                                password = "";
                                for (String str : passwordArr) {
                                    password += str;
                                }

                                try {
                                    if (mDialog.isShowing()) {
                                        mDialog.dismiss();
                                    }
                                } catch (Exception ignored) {}

                                if (mCloseListener != null) {
                                    Message message = new Message();
                                    message.what = 1045;
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("DIALOG_FLAG", flag);
                                    bundle.putString("DATA_CODE", password);
                                    message.setData(bundle);
                                    mCloseListener.onDialog(message);
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {}
            }
        });
    }
}
