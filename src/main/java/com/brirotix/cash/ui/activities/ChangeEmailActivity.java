/*
 * Lets the user enter a new email address and moves on to a code screen. While typing, a watcher
 * switches the input between its correct and not-correct display depending on
 * Patterns.EMAIL_ADDRESS. On tap, the layout's isFlag decides whether to start
 * OpenAccountEmailCodeActivity with the trimmed address. The next button is disabled on each tap
 * and re-enabled in onResume, so it works again when the user comes back. Replies tagged 1027
 * reach onPostGet, which shows the server message when respCode is not "00".
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.views.InputItemLayout;
import com.brirotix.cash.utils.StringUtil;

import java.util.Map;

public class ChangeEmailActivity extends BaseDealActivity implements OnDialogListener, OnHttpConnectListener {
    InputItemLayout item_email; //邮箱
    Button btn_next;//下一页按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_email);
        showActionLeft();
        btn_next = (Button)findViewById(R.id.btn_change_email_next);
        btn_next.setOnClickListener(this);
        item_email = (InputItemLayout)findViewById(R.id.item_change_email_input);
        setTitle(R.string.change_email_title);
        item_email.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim()) || !Patterns.EMAIL_ADDRESS.matcher(s.toString().trim()).matches()){

                    item_email.hintCorrectly();
                }else{
                    item_email.showCorrectly();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Re-enables the button that onClick disabled before opening the code screen.
        if (btn_next != null) {
            btn_next.setClickable(true);
            btn_next.setEnabled(true);
        }
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Disables the view on tap so that quick repeated taps cannot open the code screen twice.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.btn_change_email_next:
                if (isCanNext()){
                    getCode();
                }else{
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     *跳转到 发送邮箱 验证码页
     */
    private void getCode(){
        // Sends the trimmed address as DATA_NUMBER and 9 as DATA_TYPE.
        startActivity(new Intent().setClass(this,OpenAccountEmailCodeActivity.class).putExtra("DATA_NUMBER",item_email.getEditText().trim()).putExtra("DATA_TYPE",9));
    }
    /**
     * 能够进入下一页 进行判定
     */
    private boolean isCanNext(){
        //邮箱的校验
        if (!item_email.isFlag()){
            // The error display appears only when the button is tapped, not while typing.
            item_email.setError();
            return false;
        }
        return true;
    }

    /**
     * 跳转到 验证码页
     */
    private void goNext(){
        startActivity(new Intent().setClass(this,OpenAccountEmailCodeActivity.class).putExtra("DATA_NUMBER",item_email.getEditText().trim()).putExtra("DATA_TYPE",7));
    }
    @Override
    public void onDialog(Message message) {
        switch (message.what){
        }
    }

    @Override
    public void onPostGet(Message message) {
        // Closes the loading dialog and re-enables the button before reading the result. For any
        // respCode other than "00" it shows the server msg, or a generic error if msg is empty.
        if (message.what == 1027){
            LoadingDialog.closeDialog();
            btn_next.setEnabled(true);
            btn_next.setClickable(true);
            if (message.getData() != null){
                Map map = HttpConnectResult.getResult(message.getData());

                if (!"00".equals(map.get("respCode"))) {
                    btn_next.setEnabled(true);
                    btn_next.setClickable(true);
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String) map.get("msg"));
                }
            }
        }
    }

}
