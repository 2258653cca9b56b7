/*
 * Collects the current card PIN one digit per box and sends it for checking once the last box is
 * filled. It uses six boxes when the DATA_ISSUE extra is "2" and four otherwise. A focus listener
 * and a text watcher on each box share passwordArr, focusableFlag and showKeyFlag: they keep the
 * cursor on the last filled box and move a second typed character into the next box. A successful
 * check opens MastercardSetPasswordActivity with the entered code. The forget action instead runs
 * a chain of two activities started for results.
 */
package com.brirotix.cash.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.net.HttpURLConnection;
import java.util.Map;

public class MastercardChangePasswordActivity extends BaseActivity implements OnHttpConnectListener,OnDialogListener {

    /**
     * Input boxes in order, sized to etCodeNumber; the six-box form looks up slots 4 and 5 before
     * slots 0 to 3.
     */
    EditText[] et_code;
    /**
     * One entry per box holding its trimmed text; entries are null until the box first changes,
     * and all entries joined in order form the submitted code.
     */
    String[] passwordArr;
    TextView tv_notice;
    /**
     * Code joined at submission; kept so a successful check can forward it as DATA_CODE.
     */
    String password="";
    /**
     * Box the keyboard is attached to, set by the focus listener only on a box it lets keep focus.
     */
    int focusableFlag=0;
    /**
     * Cleared after the last digit so focus moves during submission do not reopen the keyboard;
     * onResume and dialog message 1047 set it back.
     */
    boolean showKeyFlag=true;
    String cardChannel="";
    int etCodeNumber=4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mastercard_change_password);
        setTitle(R.string.mastercard_str_change_password);
        showActionLeft();
        showActionRightTv(R.string.mastercard_str_forget);

        if(getIntent().getExtras()!=null){
            cardChannel=getIntent().getExtras().getString("DATA_ISSUE","");
        }

        // Only the exact value "2" selects six boxes; a missing extra leaves cardChannel empty and
        // gives four.
        if("2".equals(cardChannel)){
            etCodeNumber=6;
            et_code=new EditText[6];
            passwordArr =new String[6];
            et_code[4]=(EditText) findViewById(R.id.et_activity_change_trade_password_4);
            et_code[5]=(EditText) findViewById(R.id.et_activity_change_trade_password_5);
            et_code[4].setVisibility(View.VISIBLE);
            et_code[5].setVisibility(View.VISIBLE);
        }else{
            etCodeNumber=4;
            et_code=new EditText[4];
            passwordArr =new String[4];
        }

        et_code[0]=(EditText) findViewById(R.id.et_activity_change_trade_password_0);
        et_code[1]=(EditText) findViewById(R.id.et_activity_change_trade_password_1);
        et_code[2]=(EditText) findViewById(R.id.et_activity_change_trade_password_2);
        et_code[3]=(EditText) findViewById(R.id.et_activity_change_trade_password_3);

        // Listeners go only on boxes in use, so every listener index lies in 0 to etCodeNumber-1.
        for(int i=0;i<etCodeNumber;i++){
            addTextChange(i);
        }

        tv_notice=(TextView) findViewById(R.id.tv_activity_change_trade_password_notice);
        tv_notice.setText(R.string.mastercard_str_password_old);

        // Focusing box 0 runs its focus listener, which records index 0 and shows the keyboard
        // there.
        et_code[0].setFocusable(true);
        et_code[0].requestFocus();
        et_code[0].findFocus();

    }

    /**
     * Moves focus so the cursor stays after the entered digits. An empty middle or last box passes
     * focus back, and a filled middle box with a filled successor passes it forward. The chain
     * stops on a box allowed to hold focus, which is recorded in focusableFlag. Example with two
     * digits in four boxes: tapping box 3 sends focus to box 2, which is empty and sends it to box
     * 1. Box 1 is filled and box 2 is empty, so focusableFlag becomes 1.
     */
    private void addTextFocus(final int index){
        et_code[index].setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    if(index>0&&index<etCodeNumber-1){
                        if(StringUtil.isEmpty(passwordArr[index])){
                            et_code[index-1].requestFocus();
                        }else{
                            if(StringUtil.isEmpty(passwordArr[index+1])){
                                focusableFlag=index;
                            }else{
                                et_code[index+1].requestFocus();
                            }
                        }
                    }else if (index==0){
                        focusableFlag=index;
                    }else if(index==etCodeNumber-1){
                        if(StringUtil.isEmpty(passwordArr[index])){
                            et_code[index-1].requestFocus();
                        }else{
                            focusableFlag=index;
                        }
                    }
                    // The keyboard goes to the recorded box, which after a redirect above may
                    // differ from the box handling this event.
                    if(showKeyFlag){
                        Util.keyboardShow(MastercardChangePasswordActivity.this,et_code[focusableFlag]);
                    }
                }
            }
        });
    }

    private void addTextChange(final int index){
        addTextFocus(index);
        // Long press and selection are off, so boxes change only by typing or deleting.
        et_code[index].setLongClickable(false);
        et_code[index].setTextIsSelectable(false);
        et_code[index].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing a box empties its entry and moves focus back one box with the cursor
                // after its digit, so repeated deletes walk toward box 0.
                if(StringUtil.isEmpty(s.toString().trim())){
                    passwordArr[index]="";
                    if(index>0){
                        et_code[index-1].requestFocus();
                        et_code[index-1].setSelection(passwordArr[index-1].length());
                    }
                }else{
                    // Focus settles on the last filled box, so the next key makes two characters
                    // there. The first stays in this box and the second moves to the next one. Any
                    // other length, or two characters in the last box, is stored as entered.
                    if (s.toString().trim().length()==2&&index<etCodeNumber-1){
                        passwordArr[index]=s.toString().trim().substring(0,1);
                        passwordArr[index+1]=s.toString().trim().substring(1);
                        // Each setText fires this watcher again with one character. When index+1
                        // is the last box, that nested call stores its digit and starts the
                        // submission.
                        et_code[index].setText(passwordArr[index]);
                        et_code[index+1].setText(passwordArr[index+1]);
                        et_code[index+1].setSelection(passwordArr[index+1].length());
                        et_code[index+1].requestFocus();
                    }else{
                        passwordArr[index]=s.toString().trim();
                        if(index==etCodeNumber-1){//最后一个输完自动跳转
                            // The flag is cleared before hiding so the focus changes that follow
                            // do not show the keyboard again.
                            showKeyFlag=false;
                            Util.keyboardHide(MastercardChangePasswordActivity.this,et_code[index]);

                            LoadingDialog.showDialog(MastercardChangePasswordActivity.this);
                            password="";
                            // Four boxes holding 1, 2, 3 and 4 give "1234".
                            for(String s1: passwordArr){
                                password+=s1;
                            }

                            // Request code 1024 routes the reply to onPostGet, which closes the
                            // loading dialog opened above.
                            HttpConnect.checkMastercardPassword(
                                    UserInfo.getInfo().getMobileWithCountryCode(),
                                    getIntent().getExtras().getString("DATA_NUMBER"),
                                    password,
                                    MastercardChangePasswordActivity.this,
                                    1024);

                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Disabling blocks repeat taps; for the forget action onResume enables it again.
        v.setClickable(false);
        v.setEnabled(false);
        if(v.getId()==R.id.tv_action_right){
            startActivityForResult(new Intent().setClass(MastercardChangePasswordActivity.this,
                            TradePasswordActivity.class)
                            .putExtra("DATA_TYPE",8),
                    1078);
        }else{
            super.onClick(v);
        }
    }

    @Override
    protected void onResume() {
        getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setClickable(true);
        getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setEnabled(true);
        showKeyFlag=true;
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result OK from 1078 opens the verification-code screen as 1027 with this screen's extras
        // plus DATA_TYPE 8, and result 1 is passed up to the caller. Result OK from 1027 opens the
        // set-password screen with DATA_TYPE 3 and no old code.
        switch (requestCode){
            case 1078:
                if(resultCode== Activity.RESULT_OK){
                    Intent intent=new Intent();
                    intent.putExtras(getIntent().getExtras());
                    intent.putExtra("DATA_TYPE",8);
                    intent.setClass(MastercardChangePasswordActivity.this,RegisterVerificationCodeActivity.class);
                    startActivityForResult(intent,1027);
                }else if(resultCode==1){
                    setResult(1);
                    finish();
                }
                break;
            case 1027:
                if(resultCode==Activity.RESULT_OK){
                    startActivity(new Intent().setClass(MastercardChangePasswordActivity.this,
                            MastercardSetPasswordActivity.class)
                            .putExtra("DATA_ISSUE",getIntent().getExtras().getString("DATA_ISSUE",""))
                            .putExtra("DATA_NUMBER",getIntent().getExtras().getString("DATA_NUMBER",""))
                            .putExtra("DATA_TYPE",3));
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what){
            case 1024:
                LoadingDialog.closeDialog();
                if(msg.getData()!=null){
                    // http_flag 200 carries a body to parse, 405 shows a generic connection error,
                    // and 404 carries error text in http_message; other flags show nothing.
                    if(HttpURLConnection.HTTP_OK==msg.getData().getInt("http_flag")){
                        Map<String,Object> resultMap=HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if(resultMap==null){
                            new NoticeDialog(MastercardChangePasswordActivity.this).showDialog(
                                    R.string.http_connect_str_connect_error);
                            return;
                        }
                        // "00" means the old code was accepted; the set-password screen gets
                        // DATA_TYPE 2 and the code as DATA_CODE.
                        if("00".equals(resultMap.get("respCode"))){
                            startActivity(new Intent().setClass(MastercardChangePasswordActivity.this,
                                    MastercardSetPasswordActivity.class)
                                    .putExtra("DATA_ISSUE",getIntent().getExtras().getString("DATA_ISSUE",""))
                                    .putExtra("DATA_NUMBER",getIntent().getExtras().getString("DATA_NUMBER",""))
                                    .putExtra("DATA_TYPE",2).putExtra("DATA_CODE",password));
                            finish();
                        }else if("98".equals(resultMap.get("respCode"))){
                            // While the application-wide flag is set no further session dialog
                            // opens; setting it before showing keeps a second reply from stacking
                            // another.
                            if(!MyApplication.isIsLoginOtherShow()){
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(MastercardChangePasswordActivity.this,1111,MastercardChangePasswordActivity.this)
                                        .showDialog(R.string.http_connect_str_login_again);
                            }
                        }else if("99".equals(resultMap.get("respCode"))){
                            if(!MyApplication.isIsLoginOtherShow()){
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(MastercardChangePasswordActivity.this,1026,MastercardChangePasswordActivity.this)
                                        .showDialog(R.string.http_connect_str_login_other);
                            }
                        }else{
                            new NoticeDialog(MastercardChangePasswordActivity.this).showDialog(
                                    StringUtil.isEmpty((String)resultMap.get("msg"))?
                                            getResources().getString(R.string.http_connect_str_connect_error):(String)resultMap.get("msg"));
                        }

                    }else if(HttpURLConnection.HTTP_BAD_METHOD==msg.getData().getInt("http_flag")){
                        new NoticeDialog(MastercardChangePasswordActivity.this).showDialog(
                                R.string.http_connect_str_connect_error);
                    }else if(HttpURLConnection.HTTP_NOT_FOUND==msg.getData().getInt("http_flag")){
                        String httpMsg=msg.getData().getString("http_message");
                        // Connection failures and timeouts are recognised by these substrings; any
                        // other text is shown as received.
                        if(!StringUtil.isEmpty(httpMsg)&&(httpMsg.contains("Failed to connect")||
                                httpMsg.contains("Time_out"))){
                            new NoticeDialog(MastercardChangePasswordActivity.this).showDialog(
                                    R.string.http_connect_str_net_error);
                        }else{
                            new NoticeDialog(MastercardChangePasswordActivity.this).showDialog(httpMsg);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what){
            case 1046:
                if(1026==msg.getData().getInt("DIALOG_FLAG",0)){
                    startActivity(new Intent().setClass(MastercardChangePasswordActivity.this,
                            LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                }else if(1111==msg.getData().getInt("DIALOG_FLAG",0)){
                    startActivity(new Intent().setClass(MastercardChangePasswordActivity.this,
                            BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1047:
                showKeyFlag=true;
                break;
            default:
                break;
        }
    }
}
