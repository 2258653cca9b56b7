/*
 * Collects a new card PIN or code twice in a dialog and hands it to the listener only once the
 * second entry matches the first. Types 1 and 3 use one EditText per digit (four boxes, or six for
 * type 3), and any other type uses a single EditText whose characters are mirrored as dots into
 * six TextViews. Both layouts share passwordArr for the typed characters, inputFlag for which pass
 * is active and passwordTemp for the first entry. A completed first entry is stored and the inputs
 * are cleared, while a mismatching second entry resets everything to the first pass. Callers
 * construct the object and then call showDialog, which builds the views and wires the watchers
 * that drive this flow.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import me.jessyan.autosize.AutoSizeCompat;

public class MastercardChangePasswordDialog {
    
    Dialog mDialog;
    Context mContext;
    private OnDialogListener mCloseListener;
    TextView tv_title,tv_error;
    LinearLayout layout_6_pin,layout_4_pin;
    EditText et_6_pin;
    EditText[] et_pin;
    /**
     * Value passed in as dialogFlag and echoed back unchanged as DIALOG_FLAG in the cancel and
     * confirm messages.
     */
    int flag = 0;
    /**
     * 0 while the first entry is being typed, 1 while the confirming entry is typed; it goes back
     * to 0 after a mismatch.
     */
    int inputFlag = 0;
    /**
     * 1 or 3 selects the per-digit boxes, and any other value selects the single hidden field with
     * six dot views.
     */
    int type = 0;

    /**
     * Display-only cells for the single-field layout; each one shows a dot for an entered
     * character and never holds the character itself.
     */
    TextView[] et_code = new TextView[6];
    String password = "";
    /**
     * First completed entry; it stays empty until one full pass has been typed, and the confirm
     * button refuses to proceed while it is empty.
     */
    String passwordTemp = "";
    /**
     * Index of the box the focus listener last accepted; the keyboard is shown against this box.
     */
    int focusableFlag = 0;
    /**
     * Always sized six, whatever the box count, so with four boxes indexes 4 and 5 stay unset and
     * are skipped when the password is built. It is replaced with a fresh array after each
     * completed pass.
     */
    String[] passwordArr = new String[6];
    /**
     * Set to false once the last box is filled and never set back to true here, so from then on
     * the focus listener stops opening the keyboard itself.
     */
    boolean showKeyFlag = true;
    /**
     * Number of per-digit boxes in use; the constructor raises it from 4 to 6 for type 3.
     */
    int etCodeNumber = 4;
    
    public MastercardChangePasswordDialog(Context context, int dialogType, int dialogFlag,  OnDialogListener closeListener_) {
        mContext = context;
        mCloseListener = closeListener_;
        flag = dialogFlag;
        type = dialogType;
        // The box array is sized here, before any views exist, so showDialog can fill exactly
        // etCodeNumber slots.
        if(type == 3){
            et_pin = new EditText[6];
            etCodeNumber = 6;
        }
        else {
            et_pin = new EditText[4];
        }
    }
    
    /**
     * Must run on a thread with a Looper, since it shows a Dialog and posts to mHandler. The last
     * step schedules focus and the keyboard 500 ms after showing.
     */
    public void showDialog() {
        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_mastercard_change_pin);
        tv_title = mDialog.findViewById(R.id.tv_mastercard_change_password_title);
        tv_error = mDialog.findViewById(R.id.tv_mastercard_change_password_error);
        layout_4_pin = mDialog.findViewById(R.id.layout_mastercard_change_4_pin);
        layout_6_pin = mDialog.findViewById(R.id.layout_mastercard_change_6_pin);
        if(type == 1 || type == 3){
            tv_title.setText(R.string.mastercard_str_change_password_pin);
            layout_6_pin.setVisibility(View.GONE);
            layout_4_pin.setVisibility(View.VISIBLE);
            et_pin[0] = mDialog.findViewById(R.id.et_dialog_card_trade_pin_0);
            et_pin[1] = mDialog.findViewById(R.id.et_dialog_card_trade_pin_1);
            et_pin[2] = mDialog.findViewById(R.id.et_dialog_card_trade_pin_2);
            et_pin[3] = mDialog.findViewById(R.id.et_dialog_card_trade_pin_3);
            // The layout also holds a fifth and sixth box, which are looked up and made visible
            // only for the six-box type.
            if(etCodeNumber == 6) {
                et_pin[4] = mDialog.findViewById(R.id.et_dialog_card_trade_pin_4);
                et_pin[5] = mDialog.findViewById(R.id.et_dialog_card_trade_pin_5);
                et_pin[4].setVisibility(View.VISIBLE);
                et_pin[5].setVisibility(View.VISIBLE);
            }

            // Each box gets its own focus listener and text watcher, which capture the box index
            // i.
            for(int i = 0;i < etCodeNumber;i++){
                addPinTextChange(i);
            }


        }
        else {
            tv_title.setText(R.string.mastercard_str_change_password_acs);
            layout_4_pin.setVisibility(View.GONE);
            layout_6_pin.setVisibility(View.VISIBLE);

            et_6_pin = mDialog.findViewById(R.id.et_mastercard_change_6_pin);

            // The six dot views belong to the single-field layout and receive no input;
            // addTextChange fills them from et_6_pin's text.
            et_code[0] = mDialog.findViewById(R.id.et_dialog_card_trade_password_0);
            et_code[1] = mDialog.findViewById(R.id.et_dialog_card_trade_password_1);
            et_code[2] = mDialog.findViewById(R.id.et_dialog_card_trade_password_2);
            et_code[3] = mDialog.findViewById(R.id.et_dialog_card_trade_password_3);
            et_code[4] = mDialog.findViewById(R.id.et_dialog_card_trade_password_4);
            et_code[5] = mDialog.findViewById(R.id.et_dialog_card_trade_password_5);

            addTextChange();
        }

        TextView tv_cancel,tv_sure;

        tv_cancel = mDialog.findViewById(R.id.tv_mastercard_change_password_cancel);
        tv_sure = mDialog.findViewById(R.id.tv_mastercard_change_password_sure);

        // Cancel closes the dialog and sends message 1045 carrying only DIALOG_FLAG, without
        // DATA_CODE. Dismissing also fires the dismiss listener below, so the listener receives a
        // second 1045 with no bundle.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    if(mDialog.isShowing()){
                        mDialog.dismiss();
                    }
                }catch (Exception e){

                }

                if (mCloseListener != null) {
                    Message message = new Message();
                    message.what = 1045;
                    Bundle bundle = new Bundle();
                    bundle.putInt("DIALOG_FLAG",flag);
                    message.setData(bundle);
                    mCloseListener.onDialog(message);
                }
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is rebuilt from passwordArr rather than from the views, skipping
                // empty and unset slots. For example, four boxes holding 1,2,3,4 give "1234".
                password = "";
                for(String s:passwordArr){
                    if(!StringUtil.isEmpty(s)){
                        password = password+s;
                    }
                }

                if(StringUtil.isEmpty(passwordTemp)){
                    tv_error.setText(R.string.trade_password_str_set_password);
                    tv_error.setVisibility(View.VISIBLE);
                }
                else {
                    // Succeeds only after the second pass matched, because a match leaves
                    // passwordArr holding the second entry while a mismatch clears both it and
                    // passwordTemp.
                    if(passwordTemp.equals(password)){
                        tv_error.setVisibility(View.INVISIBLE);
                        try{
                            if(mDialog.isShowing()){
                                mDialog.dismiss();
                            }
                        }catch (Exception e){

                        }

                        // The confirmed value goes out as DATA_CODE together with DIALOG_FLAG, so
                        // the listener can tell this message from the bare ones sent on cancel and
                        // dismiss.
                        if (mCloseListener != null) {
                            Message message = new Message();
                            message.what = 1045;
                            Bundle bundle = new Bundle();
                            bundle.putString("DATA_CODE",password);
                            bundle.putInt("DIALOG_FLAG",flag);
                            message.setData(bundle);
                            mCloseListener.onDialog(message);
                        }

                    }
                    else {
                        tv_error.setText(R.string.change_login_password_str_input_sure);
                        tv_error.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Back and outside touches cannot close the dialog, so only the two buttons end it.
        mDialog.setCancelable(false);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Util.keyboardHide(mContext,tv_title);
                // This runs on every dismissal, including those done by the cancel and confirm
                // handlers, and sends a 1045 with no data.
                if(mCloseListener != null){
                    Message message = new Message();
                    message.what = 1045;
                    mCloseListener.onDialog(message);
                }
            }
        });

        // Re-applies the AutoSize library's global density adaptation to the resources before the
        // dialog is shown; a failure is ignored.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        }
        catch (Exception e){

        }
        try {
            mDialog.show();
            // Delay so the dialog window is showing before focus is requested and the soft
            // keyboard is asked for.
            mHandler.sendEmptyMessageDelayed(1,500);
        }
        catch (Exception e){

        }

    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates this object, and
     * message 1 is handled there.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    try {
                        EditText editText;
                        // Focus always returns to the first box, or to the single hidden field,
                        // whichever layout is active.
                        if(type == 1 || type == 3){
                            editText = et_pin[0];
                        }
                        else {
                            editText = et_6_pin;
                        }
                        editText.setFocusable(true);
                        editText.requestFocus();
                        editText.findFocus();

                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(editText, 0);
                    }catch (Exception e){

                    }

                    break;

                default:
                    super.handleMessage(msg);
            }
        }
    };

    /**
     * Empties every input. Each setText("") fires that view's watcher, so the box and array state
     * is reset through the same path as typing.
     */
    private void clean(){

        if(type == 1 || type == 3) {
            LogUtil.log("clean=true");
            // The boxes are cleared from the last one down, so each emptied box's watcher moves
            // focus one box back and focus ends on the first box.
            for(int i = etCodeNumber-1;i>=0 ;i--) {
                et_pin[i].setText("");
            }
        }
        else {
            // Clearing the hidden field fires its watcher's empty branch, which resets slot 0 and
            // the first dot. The loop below clears the remaining dots.
            et_6_pin.setText("");
            for(int i = 5;i>=0 ; i--) {
                et_code[i].setText("");
            }
        }
    }

    private void addTextChange(){
        // A tap anywhere on the six-dot row re-focuses the hidden field and reopens the keyboard
        // through handler message 1.
        layout_6_pin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.sendEmptyMessage(1);
            }
        });

        et_6_pin.setLongClickable(false);
        et_6_pin.setTextIsSelectable(false);
        // Keeps the cursor at the end whenever focus changes, so new characters are always
        // appended.
        et_6_pin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!StringUtil.isEmpty(et_6_pin.getText().toString())) {
                    et_6_pin.setSelection(et_6_pin.getText().toString().length());
                    et_6_pin.setTextIsSelectable(false);
                }
            }
        });

        et_6_pin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Only slot 0 and the first dot are reset here; the other slots are reset by
                    // whoever emptied the field, such as clean() or the new array after a pass.
                    if (StringUtil.isEmpty(editable.toString().trim())) {
                        passwordArr[0] = "";
                        et_code[0].setText("");
                    } else {
                        tv_error.setVisibility(View.INVISIBLE);

                        // For lengths 1 to 5, the last character goes into slot length-1, that dot
                        // is shown and every later slot is cleared. For example, "123" sets
                        // passwordArr[2]="3", shows dots 0 to 2 and clears 3 to 5, which also
                        // handles deletion.
                        if ((editable.toString().trim().length() > 0) && editable.toString().trim().length() < 6) {
                            int i = editable.toString().trim().length();
                            passwordArr[i - 1] = editable.toString().trim().substring(i - 1);
                            et_code[i - 1].setText(R.string.point);

                            for (int k = i; k < 6; k++) {
                                passwordArr[k] = "";
                                et_code[k].setText("");
                            }
                        } else {
                            // Length 6 or more completes a pass: everything from the sixth
                            // character on becomes slot 5, and the six slots are joined into the
                            // password.
                            et_code[5].setText(R.string.point);
                            passwordArr[5] = editable.toString().trim().substring(5);
                            password = "";
                            for (String s : passwordArr) {
                                if (!StringUtil.isEmpty(s)) {
                                    password = password + s;
                                }
                            }

                            // On the first pass the entry is saved in passwordTemp, the inputs are
                            // cleared and the title asks for the value again.
                            if (inputFlag == 0) {
                                passwordTemp = password;
                                password = "";
                                passwordArr = new String[6];
                                clean();

                                tv_title.setText(R.string.mastercard_str_change_password_again);

                                inputFlag = 1;
                                mHandler.sendEmptyMessage(1);
                            } else {
                                // On a matching second pass only the keyboard is hidden; the value
                                // is sent only when the confirm button is pressed.
                                if (passwordTemp.equals(password)) {
                                    Util.keyboardHide(mContext, et_6_pin);
                                } else {
                                    // On a mismatch both passes are discarded, the first-entry
                                    // title returns and a "not the same" error is shown.
                                    passwordTemp = "";
                                    password = "";
                                    passwordArr = new String[6];

                                    tv_title.setText(R.string.mastercard_str_change_password_acs);

                                    clean();

                                    inputFlag = 0;
                                    mHandler.sendEmptyMessage(1);

                                    tv_error.setVisibility(View.VISIBLE);
                                    tv_error.setText(R.string.trade_password_str_no_same);

                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Wires one box. Its watcher keeps passwordArr[i] in step with the box, moves focus between
     * boxes and, on the last box, runs the same two-pass check as the single-field layout.
     */
    private void addPinTextChange(int i){
        addTextPinFocus(i);
        et_pin[i].setLongClickable(false);
        et_pin[i].setTextIsSelectable(false);
        et_pin[i].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Deleting a box's digit moves focus back to the previous box with the cursor
                    // after that box's digit.
                    if (StringUtil.isEmpty(editable.toString().trim())) {
                        passwordArr[i] = "";
                        if(i>0){
                            et_pin[i-1].requestFocus();
                            et_pin[i-1].setSelection(passwordArr[i-1].length());
                        }
                    }
                    else {
                        tv_error.setVisibility(View.INVISIBLE);
                        // Two characters mean a digit was typed into a filled box. The first
                        // stays, and the second moves to the next box with focus: box 1 holding
                        // "3" plus a typed "7" keeps "3" and puts "7" in box 2.
                        if(editable.toString().trim().length()==2){
                            passwordArr[i] = editable.toString().trim().substring(0,1);
                            if(i == etCodeNumber-1){
                                // The last box has no next box, so the extra character is dropped.
                                et_pin[i].setText(passwordArr[i]);
                                et_pin[i].setSelection(passwordArr[i].length());
                            }
                            else {
                                // Setting the next box's text fires that box's own watcher with
                                // one character. If the next box is the last one, this is what
                                // completes the pass.
                                passwordArr[i+1] = editable.toString().trim().substring(1);

                                et_pin[i].setText(passwordArr[i]);
                                et_pin[i+1].setText(passwordArr[i+1]);
                                et_pin[i+1].setSelection(passwordArr[i+1].length());
                                et_pin[i+1].requestFocus();
                            }
                        }
                        else {
                            // Any other length is stored as typed; a pass completes only when the
                            // box just filled is the last one.
                            passwordArr[i] = editable.toString().trim();

                            LogUtil.log("i=" + i);
                            if(i == etCodeNumber-1){
                                LogUtil.log("i == (etCodeNumber - 1)=true");

                                showKeyFlag = false;
                                password = "";
                                for(String s:passwordArr){
                                    if(!StringUtil.isEmpty(s)){
                                        password = password+s;
                                    }
                                }



                                LogUtil.log("inputFlag=" + inputFlag);


                                // On the first pass the entry is saved in passwordTemp, all boxes
                                // are cleared and the title asks for the PIN again.
                                if(inputFlag == 0){
                                    passwordTemp = password;
                                    password = "";
                                    passwordArr = new String[6];
                                    clean();

                                    tv_title.setText(R.string.mastercard_str_change_password_again);

                                    inputFlag = 1;
                                    mHandler.sendEmptyMessage(1);

                                }
                                else {
                                    // On a matching second pass only the keyboard is hidden; the
                                    // confirm button then sends the value.
                                    if(passwordTemp.equals(password)){
                                        showKeyFlag = false;
                                        Util.keyboardHide(mContext,et_pin[i]);
                                    }
                                    else {
                                        // On a mismatch both passes are discarded, the first-entry
                                        // PIN title is restored, focus returns to the first box
                                        // and the error is shown.
                                        passwordTemp = "";
                                        password = "";
                                        passwordArr = new String[6];
                                        clean();

                                        tv_title.setText(R.string.mastercard_str_change_password_pin);

                                        inputFlag = 0;
                                        mHandler.sendEmptyMessage(1);

                                        tv_error.setVisibility(View.VISIBLE);
                                        tv_error.setText(R.string.trade_password_str_no_same);

                                    }
                                }
                            }
                        }



                    }

                }
                catch (Exception e){
                    LogUtil.log("focusableException:"+e.getMessage());

                }
            }
        });
    }

    /**
     * Stops focus from landing on a box out of order: an empty box sends focus one box back, and a
     * filled middle box whose next box is also filled sends focus forward.
     */
    private void addTextPinFocus(int i){

        et_pin[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus){
                    // Middle boxes only, since the first box has no previous box and the last box
                    // has no next box to check.
                    if(i > 0 && i<(etCodeNumber-1)){
                        if(StringUtil.isEmpty(passwordArr[i])){
                            et_pin[i-1].requestFocus();
                        }
                        else {
                            // A filled box followed by a filled box passes focus on, so repeated
                            // forwarding ends at the last filled box or the first empty one.
                            if(!StringUtil.isEmpty(passwordArr[i+1])){
                                et_pin[i+1].requestFocus();
                            }
                            else {
                                focusableFlag = i;
                            }
                        }

                    }
                    else if(i == 0){
                        // The first box is always accepted, which ends the backward chain when
                        // every box is empty.
                        focusableFlag = i;
                    }
                    else if(i == (etCodeNumber-1)){
                        if(StringUtil.isEmpty(passwordArr[i])){
                            et_pin[i-1].requestFocus();
                        }
                        else {
                            focusableFlag = i;
                        }

                    }

                    // The keyboard is shown against the box finally accepted, not the one that
                    // just gained focus.
                    if(showKeyFlag){
                        Util.keyboardShow(mContext,et_pin[focusableFlag]);
                    }


                }
            }
        });
    }
}
