/*
 * Shows a non-cancelable dialog for entering a new email address, prefilled with content. A
 * TextWatcher checks the trimmed input on every change against Patterns.EMAIL_ADDRESS and keeps
 * the result in emailFlag. The save button is wired after show: an invalid address keeps the
 * dialog open with an error, while a valid one sends a 1062 message carrying DIALOG_FLAG and the
 * trimmed address as DATA_data, then dismisses. The optional cancel button sends a bundle-less
 * 1047.
 */
package com.brirotix.cash.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.StringUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class ChangeEmailDialog {


    Context mContext;
    private OnDialogListener mCloseListener;
    TextView tv_hint;
    TextView tv_error;
    EditText et_input;
    AlertDialog mDialog;
    int flag;

    /**
     * True only while the trimmed input matches the email pattern; read by the save handler.
     */
    boolean emailFlag = false;

    public ChangeEmailDialog(Context mContext,int flag, OnDialogListener mCloseListener) {
        this.mContext = mContext;
        this.mCloseListener = mCloseListener;
        this.flag = flag;
    }
    public void showDialog(String title,String content,String cancel,String save) {

        AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
        if (!StringUtil.isEmpty(title)){
            builder.setTitle(title);
        }
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_email_change, null);
        builder.setView(mView);

        et_input = mView.findViewById(R.id.et_dialog_email_change_input);
        tv_hint = mView.findViewById(R.id.tv_dialog_email_change_hint);
        tv_error = mView.findViewById(R.id.tv_dialog_email_change_error);

        EditTextShowUtil editTextShowUtil = new EditTextShowUtil(tv_hint,et_input);
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim())){
                    emailFlag = false;
                }else if (Patterns.EMAIL_ADDRESS.matcher(s.toString().trim()).matches()) {
                    emailFlag = true;
                    EditTextShowUtil.showCorrectly(mContext,tv_hint);
                    tv_error.setVisibility(View.INVISIBLE);
                }else {
                    emailFlag = false;
                    EditTextShowUtil.hintCorrectly(tv_hint);
                }
            }
        });

        // Set after the watcher is attached, so the prefilled address is validated at once and a
        // valid one can be saved unchanged.
        et_input.setText(content);
        // Puts the cursor after the prefilled text; a null or empty content gives 0, avoiding
        // length() on null.
        et_input.setSelection(StringUtil.isEmpty(content)?0:content.length());


        // Back presses and outside taps cannot close it, so it ends only through cancel, when
        // present, or a successful save.
        builder.setCancelable(false);
        // A null listener here only creates the button; its real handler is set after show.
        builder.setPositiveButton(save,null);
        if (!StringUtil.isEmpty(cancel)){
            builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(mCloseListener != null) {
                        Message message = new Message();
                        message.what = 1047;
                        mCloseListener.onDialog(message);
                    }
                    mDialog.dismiss();
                }
            });
        }
        mDialog=builder.create();
        try{
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
        }catch (Exception e){}
        if (!StringUtil.isEmpty(cancel)){
            // AlertDialog.getButton returns the buttons only once the dialog has been shown, so
            // the colouring and the save handler must follow show.
            mDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.txt_color_blue));
        }


        mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.txt_color_blue));
        // Replacing the button's own listener bypasses AlertDialog's automatic dismiss, so the
        // dialog stays open when the address is invalid.
        mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled while the click is handled to block double submits, and
                // re-enabled only in the invalid branch.
                v.setClickable(false);
                v.setEnabled(false);
                if (emailFlag){

                    if (mCloseListener != null) {
                        Message message = new Message();
                        message.what = 1062;
                        Bundle bundle = new Bundle();
                        bundle.putInt("DIALOG_FLAG", flag);
                        bundle.putString("DATA_data", et_input.getText().toString().trim());
                        message.setData(bundle);
                        mCloseListener.onDialog(message);
                    }
                    mDialog.dismiss();
                }else {
                    tv_error.setText(R.string.error_str_email_error);
                    tv_error.setVisibility(View.VISIBLE);
                    v.setClickable(true);
                    v.setEnabled(true);
                }
            }
        });


    }

}
