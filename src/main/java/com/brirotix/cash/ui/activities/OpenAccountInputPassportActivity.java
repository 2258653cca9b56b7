/*
 * Collects the passport step of account opening: given name, surname, passport number and issue
 * and expiry dates, with date fields filled by a date dialog. Text watchers and dialog callbacks
 * set per-field validity flags. The next button reads those flags through isCanNext before any
 * request is sent. A passing check posts step 6 to the server under request code 1024, and
 * onPostGet routes the reply to the next screen or to a notice dialog. Disabled views and
 * notice-dialog outcomes come back through onDialog, which re-enables controls or sends the user
 * to a login or start screen.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.OpenAccountInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.DateDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.PictureDialog;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenAccountNextStepUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.works.GoToNext;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own click listener, dialog callback receiver and HTTP listener, so every reply and
 * dialog result for this screen arrives in the methods below.
 */
public class OpenAccountInputPassportActivity extends BaseOpenAccountActivity implements OnHttpConnectListener {

    TextView tv_given_name_hint;
    TextView tv_given_name_error;
    EditText et_given_name;
    TextView tv_name_hint;
    TextView tv_name_error;
    EditText et_name;
    TextView tv_passport_hint;
    TextView tv_passport_error;
    EditText et_passport;
    TextView tv_birth_hint;
    TextView tv_birth_error;
    TextView tv_birth;
    TextView tv_open_hint;
    TextView tv_open_error;
    TextView tv_open;
    TextView tv_date_hint;
    TextView tv_date_error;
    TextView tv_date;
    LinearLayout layout_birth;

    /**
     * Start false and become true only when a valid passport number is typed or a picker returns
     * an issue or expiry date, so a fresh screen cannot pass isCanNext.
     */
    boolean passportFlag;
    boolean openFlag;
    boolean dateFlag;
    int dateType = 0;//1出生日期2签发日期3有效期

    /**
     * Start true, so these fields block isCanNext only after the text has been edited into an
     * invalid state.
     */
    boolean givenNameFlag=true;
    boolean nameFlg=true;
    boolean birthFlag=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passport_input);

        // An isCorp value of "1" selects the business title; any other value, including null, uses
        // the personal title.
        if ("1".equals(UserInfo.getInfo().getIsCorp())) {
            setTitle(R.string.open_account_passport_str_select_business_title);
        }else{
            setTitle(R.string.open_account_passport_str_title);
        }
        showActionLeft();
        showActionRightImg(R.drawable.live_chat_icon_right);


        tv_given_name_error = (TextView) findViewById(R.id.tv_activity_passport_input_given_name_error);
        tv_name_error = (TextView) findViewById(R.id.tv_activity_passport_input_name_error);
        tv_birth_error = (TextView) findViewById(R.id.tv_activity_passport_input_birth_error);
        tv_passport_error = (TextView) findViewById(R.id.tv_activity_passport_input_number_error);
        tv_open_error = (TextView) findViewById(R.id.tv_activity_passport_input_open_period_error);
        tv_date_error = (TextView) findViewById(R.id.tv_activity_passport_input_validity_period_error);

        tv_given_name_hint = (TextView) findViewById(R.id.tv_activity_passport_input_given_name_hint);
        et_given_name = (EditText) findViewById(R.id.et_activity_passport_input_given_name);
        // Each helper links a floating hint label to its input field; the instance is not kept in
        // a field.
        new EditTextShowUtil(tv_given_name_hint, et_given_name);
        et_name = (EditText) findViewById(R.id.et_activity_passport_input_name);
        tv_name_hint = (TextView) findViewById(R.id.tv_activity_passport_input_name_hint);
        new EditTextShowUtil(tv_name_hint, et_name);
        et_passport = (EditText) findViewById(R.id.et_activity_passport_input_number);
        tv_passport_hint = (TextView) findViewById(R.id.tv_activity_passport_input_number_hint);
        new EditTextShowUtil(tv_passport_hint, et_passport);

        layout_birth = (LinearLayout) findViewById(R.id.layout_activity_passport_input_birth);
        tv_birth = (TextView) findViewById(R.id.tv_activity_passport_input_birth);
        tv_birth_hint = (TextView) findViewById(R.id.tv_activity_passport_input_birth_hint);
        new EditTextShowUtil(tv_birth_hint, tv_birth);
        // The date fields are tapped rather than typed into; each opens a picker, and the chosen
        // value comes back through onDialog.
        tv_birth.setOnClickListener(this);
        tv_open = (TextView) findViewById(R.id.tv_activity_passport_input_open_period);
        tv_open_hint = (TextView) findViewById(R.id.tv_activity_passport_input_open_period_hint);
        new EditTextShowUtil(tv_open_hint, tv_open);
        tv_open.setOnClickListener(this);

        tv_date = (TextView) findViewById(R.id.tv_activity_passport_input_validity_period);
        tv_date_hint = (TextView) findViewById(R.id.tv_activity_passport_input_validity_period_hint);
        new EditTextShowUtil(tv_date_hint, tv_date);
        tv_date.setOnClickListener(this);

        findViewById(R.id.btn_activity_passport_input_next).setOnClickListener(this);

        // The text watchers are attached only after every view has been looked up, since they
        // refer to the hint and error views.
        initView();
    }

    @Override
    protected void onResume() {
        // onClick disables the chat icon before opening the chat screen, so it is re-enabled here
        // whenever the activity returns to the foreground.
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Disables the tapped view at once to block a second tap. Each path must re-enable it: the
        // failed-check branch, onPostGet for the next button, onDialog for the date fields and
        // help text, and onResume for the chat icon.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.btn_activity_passport_input_next:
                if (isCanNext()) {
                    LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait, false);
                    Map<String, Object> map = new HashMap<String, Object>();
                    // jumpOver is sent as "5" only when the stored value contains that digit; for
                    // example, "35" qualifies, while an empty value adds no key.
                    if (!StringUtil.isEmpty(UserInfo.getInfo().getJumpOver()) && UserInfo.getInfo().getJumpOver().contains("5")) {
                        map.put("jumpOver", "5");
                    }
                    // Only the passport number and the two picked dates go in the request map,
                    // along with the step number and optional jumpOver.
                    map.put("steps", "6");
                    map.put("passportCode", et_passport.getText().toString().trim());
                    map.put("issueDate", tv_open.getText().toString().trim());
                    map.put("expiryDate", tv_date.getText().toString().trim());
                    // Code 1024 tags this request, and onPostGet acts only on replies carrying it.
                    HttpConnect.openAccount(UserInfo.getInfo().getMobileWithCountryCode(), map, this, 1024);
                } else {
                    // Re-enables the button here because no request is made, so no reply will
                    // arrive to re-enable it.
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            case R.id.img_action_right:
                GoToNext.goToServiceTalk(this,v);
                break;
            case R.id.tv_action_right:
                // Shows an example image of a passport; message 1047 in onDialog re-enables this
                // action.
                new PictureDialog(this,this).showDialog(R.drawable.open_account_icon_passport_example);
                break;
            case R.id.tv_activity_passport_input_birth:
                // The type given to the picker is echoed back as DIALOG_FLAG in message 1061,
                // which tells onDialog which field gets the chosen date.
                dateType = 1;
                showDatePickDialog();
                break;
            case R.id.tv_activity_passport_input_open_period:
                dateType = 2;
                showDatePickDialog();
                break;
            case R.id.tv_activity_passport_input_validity_period:
                dateType = 3;
                showDatePickDialog();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure, so only one error shows at
     * a time. Fields checked before the failure have their errors hidden. The birth date is not
     * among the checked fields.
     */
    private boolean isCanNext() {
        if(!givenNameFlag){
            tv_given_name_error.setText(R.string.error_str_open_passport_given_name_error);
            tv_given_name_error.setVisibility(View.VISIBLE);
            return false;
        }else {
            tv_given_name_error.setVisibility(View.INVISIBLE);
        }
        if(!nameFlg){
            tv_name_error.setText(R.string.error_str_open_passport_name_error);
            tv_name_error.setVisibility(View.VISIBLE);
            return false;
        }else {
            tv_name_error.setVisibility(View.INVISIBLE);
        }
        if (!passportFlag) {
            tv_passport_error.setText(R.string.error_str_open_passport_number_error);
            tv_passport_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_passport_error.setVisibility(View.INVISIBLE);
        }
        if (!openFlag) {
            tv_open_error.setText(R.string.error_str_open_passport_open_error);
            tv_open_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_open_error.setVisibility(View.INVISIBLE);
        }
        if (!dateFlag) {
            tv_date_error.setText(R.string.error_str_open_passport_date_error);
            tv_date_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_date_error.setVisibility(View.INVISIBLE);
        }
        return true;
    }

    private void showDatePickDialog() {
        // Passes this activity as the callback, so the picked date arrives in onDialog as message
        // 1061.
        new DateDialog(this,dateType,this).showDatePickDialog();
    }

    /**
     * All three watchers re-check the whole trimmed text after each edit. Each sets its flag
     * without showing an error; errors appear only when isCanNext runs.
     */
    private void initView() {
        et_given_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deletes characters in the range 0x4E00 to 0x9FFF, the CJK unified ideographs
                // block. Android runs afterTextChanged again after the Editable is changed here,
                // so the flag logic below also runs on the shortened text.
                if (s.length() > 0) {
                    for (int j=0;j<s.length();j++) {
                        char charAt = s.charAt(j);
                        if(charAt>=0x4E00 && charAt<=0x9FFF){
                            s.delete(j, j + 1);
                        }
                    }
                }

                // Whitespace-only input counts as empty. The flag drops, but the hint is left as
                // it was.
                if(StringUtil.isEmpty(s.toString().trim())){
                    givenNameFlag=false;
                }else if(s.toString().trim().length()>1){
                    givenNameFlag=true;
                    EditTextShowUtil.showCorrectly(OpenAccountInputPassportActivity.this,tv_given_name_hint);
                    tv_given_name_error.setVisibility(View.INVISIBLE);
                }else {
                    givenNameFlag=false;
                    EditTextShowUtil.hintCorrectly(tv_given_name_hint);
                }
            }
        });

        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters the surname the same way as the given name, with the same two-character
                // minimum.
                if (s.length() > 0) {
                    for (int j=0;j<s.length();j++) {
                        char charAt = s.charAt(j);
                        if(charAt>=0x4E00 && charAt<=0x9FFF){
                            s.delete(j, j + 1);
                        }
                    }
                }

                if(StringUtil.isEmpty(s.toString().trim())){
                    nameFlg=false;
                }else if(s.toString().trim().length()>1){
                    nameFlg=true;
                    EditTextShowUtil.showCorrectly(OpenAccountInputPassportActivity.this,tv_name_hint);
                    tv_name_error.setVisibility(View.INVISIBLE);
                }else {
                    nameFlg=false;
                    EditTextShowUtil.hintCorrectly(tv_name_hint);
                }
            }
        });

        et_passport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The passport number is not filtered. After trimming, it needs more than five
                // characters: "AB1234" (six) sets the flag, while "AB123" (five) clears it and
                // resets the hint.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    passportFlag = false;
                } else if (s.toString().trim().length() > 5) {
                    passportFlag = true;
                    EditTextShowUtil.showCorrectly(OpenAccountInputPassportActivity.this, tv_passport_hint);
                    tv_passport_error.setVisibility(View.INVISIBLE);
                } else {
                    passportFlag = false;
                    EditTextShowUtil.hintCorrectly(tv_passport_hint);
                }
            }
        });
    }

    @Override
    public void onDialog(Message msg) {
        // Receives results from the notice dialogs and the date picker, keyed by msg.what.
        switch (msg.what) {
            // Message 1046 carries the DIALOG_FLAG that onPostGet gave the notice dialog. 1026
            // leads to the login screen, 1029 to the login-or-register screen, and 1111 clears the
            // login state and goes to the start screen. Each of these closes the tracked activity
            // stack and finishes this one.
            case 1046:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (msg.getData().getInt("DIALOG_FLAG", 0)==1029) {
                    startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }

                break;
            // Re-enables every date field, the help text and the back icon, which covers whichever
            // of them onClick disabled.
            case 1047:
                tv_birth.setEnabled(true);
                tv_birth.setClickable(true);
                tv_open.setEnabled(true);
                tv_open.setClickable(true);
                tv_date.setEnabled(true);
                tv_date.setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setEnabled(true);
                getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                break;
            case 1061:
                // Flag 1 fills the birth date, 2 the issue date and 3 the expiry date. Each sets
                // its validity flag, re-enables its field and hides its error. Any other flag
                // value is ignored.
                if (msg.getData().getInt("DIALOG_FLAG", 0) == 1) {
                    tv_birth.setText((String) msg.obj);
                    birthFlag=true;
                    tv_birth.setEnabled(true);
                    tv_birth.setClickable(true);
                    EditTextShowUtil.showCorrectly(this, tv_birth_hint);
                    tv_birth_error.setVisibility(View.INVISIBLE);
                } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 2) {
                    tv_open.setText((String) msg.obj);
                    openFlag = true;
                    tv_open.setEnabled(true);
                    tv_open.setClickable(true);
                    EditTextShowUtil.showCorrectly(this, tv_open_hint);
                    tv_open_error.setVisibility(View.INVISIBLE);
                } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 3) {
                    tv_date.setText((String) msg.obj);
                    dateFlag = true;
                    tv_date.setEnabled(true);
                    tv_date.setClickable(true);
                    EditTextShowUtil.showCorrectly(this, tv_date_hint);
                    tv_date_error.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    public void onPostGet(Message msg) {
        // Handles only the reply to the request sent with code 1024.
        if (msg.what == 1024) {
            LoadingDialog.closeDialog();
            // The button is re-enabled before the reply is examined, so every outcome below,
            // success or error, leaves it usable.
            findViewById(R.id.btn_activity_passport_input_next).setClickable(true);
            findViewById(R.id.btn_activity_passport_input_next).setEnabled(true);
            if (msg.getData() != null) {
                if (200 == msg.getData().getInt("http_flag")) {
                    // A null parse result means the body could not be read as a result map, and a
                    // generic connection error is shown.
                    Map msgMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                    if (msgMap == null) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else {
                        // respCode "00" means the step was accepted, and the next screen depends
                        // on stored user data. A risk status of 2 goes to the refusal flow for
                        // step 6. Otherwise the user range and corporate flag decide the screen,
                        // for example a range other than "3" with isCorp "1" leads to the camera
                        // screen.
                        if ("00".equals(msgMap.get("respCode"))) {
                            if (2 == UserInfo.getInfo().getFengkongStatus()) {
                                startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, "6", "6"));
                            }else  if(!"3".equals(UserInfo.getInfo().getUserRange()))
                            {
                                if ("1".equals(UserInfo.getInfo().getIsCorp()))
                                {
                                    startActivity(new Intent().setClass(this, OpenAccountCameraActivity.class));
                                } else {
                                    // Both branches start the EEA address screen, so non-corporate
                                    // users outside range "3" reach it whatever the country code.
                                    if("GB".equals(OpenAccountInfo.getInfo().getCountryCode()))
                                    {
                                        startActivity(new Intent().setClass(this, OpenAccountEEAAddressActivity.class));
                                    }
                                    else
                                        startActivity(new Intent().setClass(this, OpenAccountEEAAddressActivity.class));
                                }
                            }else{
                                // Users in range "3" go to business KYC if corporate, the address
                                // screen if the country code is "GB", and personal KYC otherwise.
                                if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                                    startActivity(new Intent().setClass(this, OpenAccountKycBusinessActivity.class));
                                }
                                else if("GB".equals(OpenAccountInfo.getInfo().getCountryCode()))
                                {
                                    startActivity(new Intent().setClass(this, OpenAccountEEAAddressActivity.class));
                                }
                                else
                                    startActivity(new Intent().setClass(this, OpenAccountKycPersonActivity.class));
                            }
                        } else if ("98".equals(msgMap.get("respCode"))) {
                            // "98" asks the user to log in again and "99" reports a login
                            // elsewhere. The application-wide flag lets only one such dialog show
                            // even when several screens get these codes. Its dialog flag, 1111 or
                            // 1026, later picks the target in onDialog.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111,this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(msgMap.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026,this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            // Any other response code shows the server's msg text, or the generic
                            // error when msg is empty or absent.
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) msgMap.get("msg")) ?
                                    this.getResources().getString(R.string.http_connect_str_connect_error) : (String) msgMap.get("msg"));
                        }
                    }
                } else if (405 == msg.getData().getInt("http_flag")) {
                    // An http_flag of 405 gets the generic connection error, with no body to read.
                    new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                } else if (404 == msg.getData().getInt("http_flag")) {
                    // With 404, the message text is checked for connection-failure or timeout
                    // wording; a match shows the network error, and any other text is shown as is.
                    String toast = msg.getData().getString("http_message");
                    if (!StringUtil.isEmpty(toast) && (toast.contains("Failed to connect") || toast.contains("Time_out"))) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                    } else {
                        new NoticeDialog(this).showDialog(toast);
                    }
                }
            }
        }
    }
}
