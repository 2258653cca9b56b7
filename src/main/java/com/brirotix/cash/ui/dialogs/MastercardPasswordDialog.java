/*
 * Shows a six-box PIN entry dialog and reports the typed code, or a close, through an
 * OnDialogListener as Message objects. Each EditText holds one character, mirrored in passwordArr.
 * The focus and text listeners keep the cursor in the last filled box, so each new keystroke
 * overflows into the next box. Filling the last box joins the six entries and sends what 1046 with
 * the flag and code. showDialog must run first, since it creates the dialog and fills et_code
 * before any listener or the handler can touch them.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import me.jessyan.autosize.AutoSizeCompat;

public class MastercardPasswordDialog {

    Context mContext;
    private OnDialogListener mCloseListener;
    /**
     * Caller-chosen value echoed back under "DIALOG_FLAG" in the 1046 and 1048 messages.
     */
    int flag = 0;
    Dialog mDialog;
    EditText[] et_code = new EditText[6];
    /**
     * Rebuilt from passwordArr only when the sixth box is filled.
     */
    String password = "";
    /**
     * Index of the box the keyboard is shown for; only updated when a focused box is allowed to
     * keep focus.
     */
    int focusableFlag = 0;
    /**
     * Per-box copy of the entered characters; the focus listener reads it instead of the EditText
     * text.
     */
    String[] passwordArr = new String[6];

    /**
     * Cleared once the code is complete, so later focus changes do not reopen the keyboard.
     */
    boolean showKeyFlag = true;

    public MastercardPasswordDialog(Context context, int flag, OnDialogListener mCloseListener) {
        this.mContext = context;
        this.mCloseListener = mCloseListener;
        this.flag = flag;
    }

    public void showDialog() {
        showDialog("");
    }

    /**
     * An empty or null title keeps the layout's default title text.
     */
    public void showDialog(String title){

        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_card_trade_password);

        if (!StringUtil.isEmpty(title)){
            ((TextView)mDialog.findViewById(R.id.tv_card_trade_password_title)).setText(title);
        }

        et_code[0] = (EditText) mDialog.findViewById(R.id.et_dialog_card_trade_password_0);
        et_code[1] = (EditText) mDialog.findViewById(R.id.et_dialog_card_trade_password_1);
        et_code[2] = (EditText) mDialog.findViewById(R.id.et_dialog_card_trade_password_2);
        et_code[3] = (EditText) mDialog.findViewById(R.id.et_dialog_card_trade_password_3);
        et_code[4] = (EditText) mDialog.findViewById(R.id.et_dialog_card_trade_password_4);
        et_code[5] = (EditText) mDialog.findViewById(R.id.et_dialog_card_trade_password_5);

        // Wires focus and text listeners for boxes 0 to 5.
        for (int i = 0;i<6;i++){
            addTextChange(i);
        }

        ImageView img_close = (ImageView) mDialog.findViewById(R.id.img_dialog_trade_password_close);
        img_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try{
                    if (mDialog.isShowing()){
                        mDialog.dismiss();
                    }
                }catch (Exception e){}

                // Close icon reports what 1048 with the flag; the dismiss above also triggers the
                // 1047 dismiss listener.
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1048;
                    Bundle bundle = new Bundle();
                    bundle.putInt("DIALOG_FLAG", flag);
                    msg.setData(bundle);
                    mCloseListener.onDialog(msg);
                }
            }
        });

        // Back and outside touches cannot cancel, so the close icon and a completed code are the
        // only dismiss paths shown here.
        mDialog.setCancelable(false);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1047;
                    mCloseListener.onDialog(msg);
                }
            }
        });

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // With gravity TOP set after show, this places the dialog 350 pixels below the top of the
        // window.
        lp.y = 350;
        window.setAttributes(lp);

        try{
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        }catch (Exception e){}

        try{
            mDialog.show();
            window.setGravity(Gravity.TOP);
            // Message 1 focuses the first box and opens the keyboard half a second after showing.
            mHandler.sendEmptyMessageDelayed(1,500);
        }catch (Exception e){}
    }

    //设置editText的焦点事件
    private void addTextFocus(final int position){
        et_code[position].setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus){
                    // For a middle box, an empty box hands focus back one step and a filled box
                    // with a filled successor hands it forward. Example: with boxes 0 to 2 filled,
                    // tapping box 4 bounces to 3, then to 2, which keeps focus because box 3 is
                    // empty.
                    if (position > 0 && position < 5){

                        if (StringUtil.isEmpty(passwordArr[position])){
                            et_code[position - 1].requestFocus();
                        }else {
                            if (!StringUtil.isEmpty(passwordArr[position + 1])){
                                et_code[position + 1].requestFocus();
                            }else {
                                focusableFlag = position;
                            }
                        }
                    }else if (position == 0){
                        // The first box always accepts focus.
                        focusableFlag = position;
                    }else if (position == 5){
                        // The last box keeps focus only when it is filled; otherwise focus moves
                        // back to box 4.
                        if (StringUtil.isEmpty(passwordArr[position])){
                            et_code[position - 1].requestFocus();
                        }else {
                            focusableFlag = position;
                        }
                    }

                    if (showKeyFlag){
                        Util.keyboardShow(mContext,et_code[focusableFlag]);
                    }

                }

            }
        });
    }

    private void addTextChange(final int position){

        //设置焦点处理
        addTextFocus(position);

        et_code[position].setLongClickable(false);
        et_code[position].setTextIsSelectable(false);

        et_code[position].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try{
                    // Clearing a box empties its slot and moves focus back, with the cursor at the
                    // end of the previous box's stored text.
                    if (StringUtil.isEmpty(s.toString().trim())){
                        passwordArr[position] = "";
                        if (position > 0){
                            et_code[position - 1].requestFocus();
                            et_code[position - 1].setSelection(passwordArr[position - 1].length());
                        }
                    }else{
                        // A second character in a box is split off into the next box. Example: box
                        // 2 holds "7" and the user types "8": box 2 is reset to "7", box 3 gets
                        // "8" and focus. Each setText fires that box's own watcher with one
                        // character, which stores it again and, for box 5, completes the code.
                        if (s.toString().trim().length() == 2){
                            passwordArr[position] = s.toString().trim().substring(0,1);
                            passwordArr[position + 1] = s.toString().trim().substring(1);
                            et_code[position].setText(passwordArr[position]);
                            et_code[position + 1].setText(passwordArr[position + 1]);

                            et_code[position + 1].setSelection(passwordArr[position + 1].length());

                            et_code[position + 1].requestFocus();

                        }else {
                            passwordArr[position] = s.toString().trim();

                            // Filling the last box completes entry: hide the keyboard, join the
                            // six slots, dismiss, then report what 1046.
                            if (position == 5){

                                showKeyFlag = false;
                                Util.keyboardHide(mContext,et_code[position]);

                                password = "";

                                for (String temp:passwordArr){
                                    password += temp;
                                }

                                try{
                                    if (mDialog.isShowing()){
                                        mDialog.dismiss();
                                    }
                                }catch (Exception e){}

                                if (mCloseListener != null) {
                                    Message msg = new Message();
                                    msg.what = 1046;
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("DIALOG_FLAG", flag);
                                    bundle.putString("DATA_CODE", password);
                                    msg.setData(bundle);
                                    mCloseListener.onDialog(msg);
                                }
                            }
                        }
                    }
                }catch (Exception e){}


            }
        });
    }

    /**
     * Treats the keyboard as open when the visible frame ends above two thirds of the decor view
     * height. Example: height 1800 gives 1200, so a frame bottom of 1000 returns true.
     */
    private boolean isSoftShowing() {

        int screenHeight = mDialog.getWindow().getDecorView().getHeight();

        Rect rect = new Rect();
        mDialog.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        return screenHeight * 2 / 3 > rect.bottom;

    }

    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    try{
                        // Runs on the main looper after the delayed send in showDialog, so the
                        // dialog's views exist by then.
                        et_code[0].setFocusable(true);
                        et_code[0].requestFocus();
                        et_code[0].findFocus();
                        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

                        inputManager.showSoftInput(et_code[0], 0);
                    }catch (Exception e){}

                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

}
