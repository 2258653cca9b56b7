/*
 * Lets the user submit a return request with an account name, account number and optional remark,
 * or shows an already pending request read-only. On creation getTradeId asks the server for a
 * pending request (request code 1026). If one exists, the fields are filled and locked; otherwise
 * login fetches the account list (1030) to prefill the name from an Iban account. The confirm
 * button validates through flags kept by the text watchers, asks for confirmation, then submits
 * (1024), and a successful submit re-runs getTradeId so the screen switches to the read-only
 * state. All replies come back through onPostGet keyed by request code, and the session dialogs
 * lead back through onDialog keyed by DIALOG_FLAG.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 退款
 */
public class ReturnActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {
    /**
     * True only while the trimmed name has at least two characters; written by the name watcher
     * and read by isCanNext.
     */
    private boolean nameFlag;
    /**
     * True only while the trimmed account number has at least six characters; written by the
     * number watcher and read by isCanNext.
     */
    private boolean numberFlag;
    EditText et_name, et_number, et_case, et_remark;
    TextView tv_name_hint, tv_number_hint, tv_name_error, tv_number_error, tv_remark_hint, tv_remark_error;
    Button btn_sure;
    LinearLayout layout_remark, layout_submit, layout_case;
    TextView tv_case_hint, tv_case_error;
    String accountName = "";
    /**
     * Every branch of the remark watcher sets this to true, and isCanNext checks only name and
     * number, so the remark is optional.
     */
    private boolean remarkFlag = true;
    String uniqueId = "";
    String tradeId = "";
    String amount = "";
    String banlace = "";
    String notice = "";
    String account = "";
    /**
     * Started by onDialog on a 1048 result whose DIALOG_FLAG is 1030, and only if not null; set to
     * null when a 1046 result with that flag leads to setMonthFee.
     */
    Intent mTempIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return);
        setTitle(R.string.me_dr_title);
        showActionLeft();
        // initView ends with the first network request, so views and watchers are ready before any
        // reply arrives.
        initView();
    }

    /**
     * Binds the views and attaches the watchers, then loads the pending request state from the
     * server.
     */
    private void initView() {
        layout_remark = (LinearLayout) findViewById(R.id.layout_return_note);
        layout_submit = (LinearLayout) findViewById(R.id.layout_return_submit);
        layout_case = (LinearLayout) findViewById(R.id.layout_return_case_id);

        btn_sure = (Button) findViewById(R.id.btn_activity_payment_detail_sure);
        btn_sure.setOnClickListener(this);

        tv_name_error = (TextView) findViewById(R.id.tv_activity_payment_detail_name_error);
        tv_number_error = (TextView) findViewById(R.id.tv_activity_payment_detail_number_error);

        et_name = (EditText) findViewById(R.id.et_activity_payment_detail_name);
        // Letters typed into the name field are stored upper-case.
        et_name.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        tv_name_hint = (TextView) findViewById(R.id.tv_activity_payment_detail_name_hint);
        new EditTextShowUtil(tv_name_hint, true, et_name);

        et_number = (EditText) findViewById(R.id.et_activity_payment_detail_number);
        tv_number_hint = (TextView) findViewById(R.id.tv_activity_payment_detail_number_hint);
        new EditTextShowUtil(tv_number_hint, true, et_number);

        tv_remark_hint = (TextView) findViewById(R.id.tv_activity_payment_detail_remark_hint);
        tv_remark_error = (TextView) findViewById(R.id.tv_activity_payment_detail_remark_error);
        et_remark = (EditText) findViewById(R.id.et_activity_payment_detail_remark);
        new EditTextShowUtil(tv_remark_hint, et_remark);
        // Attached before any text is set, so server-filled remarks pass through the same quote
        // stripping.
        remarkAddWatcher();

        tv_case_error = (TextView) findViewById(R.id.tv_activity_payment_detail_case_error);
        et_case = (EditText) findViewById(R.id.et_activity_payment_detail_case);
        tv_case_hint = (TextView) findViewById(R.id.tv_activity_payment_detail_case_hint);
        new EditTextShowUtil(tv_case_hint, true, et_case);

        // Watchers are attached before getTradeId, so text later set from server replies also
        // fires them and updates nameFlag, numberFlag and the hints. A prefilled name of two or
        // more characters therefore counts as valid.
        addWatcher();
        getTradeId();
    }

    /**
     * Shows the loading dialog and requests the account list for the plain mobile number; the
     * reply arrives in onPostGet under 1030.
     */
    private void login() {
        LoadingDialog.showDialog(this);
        HttpConnect.getAccount(UserInfo.getInfo().getMobile(), this, 1030);
    }

    /**
     * Removes double quotes from the remark and toggles its hint depending on whether any
     * non-blank text is left.
     */
    private void remarkAddWatcher() {
        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // strip double quotes from the remark
                if (s.length() > 0) {
                    // Deleting a character makes the Editable call afterTextChanged again with the
                    // shorter text, so further quotes are handled by the nested calls. For
                    // example, ab"c becomes abc.
                    for (int i = 0; i < s.length(); i++) {
                        if ('"' == s.charAt(i)) {
                            s.delete(i, i + 1);
                        }
                    }
                }
                // The hint is shown only for non-blank text: an input of only spaces hides it,
                // just as an empty field does.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    remarkFlag = true;
                    TextHintShowUtil.TextHintShowUtil(ReturnActivity.this, tv_remark_hint, false);
                } else {
                    if (s.toString().trim().length() > 0) {
                        remarkFlag = true;
                        TextHintShowUtil.TextHintShowUtil(ReturnActivity.this, tv_remark_hint, true);
                    } else {
                        remarkFlag = true;
                        TextHintShowUtil.TextHintShowUtil(ReturnActivity.this, tv_remark_hint, false);
                    }
                }
            }
        });
    }

    /**
     * Watchers for name, number and case id: name and number set the validity flags, and all three
     * show their hint once the input is long enough.
     */
    private void addWatcher() {
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or blank input clears the flag but leaves the hint and error views as they
                // are.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    nameFlag = false;
                } else {
                    // A single character is not enough. For example, "A" gives false and hides the
                    // hint, while "AB" gives true, shows the hint and hides any earlier error.
                    if (s.toString().trim().length() > 1) {
                        nameFlag = true;
                        TextHintShowUtil.TextHintShowUtil(ReturnActivity.this, tv_name_hint, true);
                        tv_name_error.setVisibility(View.INVISIBLE);
                    } else {
                        nameFlag = false;
                        TextHintShowUtil.TextHintShowUtil(ReturnActivity.this, tv_name_hint, false);
                    }
                }
            }
        });

        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim())) {
                    numberFlag = false;
                } else {
                    // Six characters is the minimum. For example, "12345" gives false, while
                    // "123456" gives true and hides the number error.
                    if (s.toString().trim().length() > 5) {
                        numberFlag = true;
                        TextHintShowUtil.TextHintShowUtil(ReturnActivity.this, tv_number_hint, true);
                        tv_number_error.setVisibility(View.INVISIBLE);
                    } else {
                        numberFlag = false;
                        TextHintShowUtil.TextHintShowUtil(ReturnActivity.this, tv_number_hint, false);
                    }
                }

            }
        });

        et_case.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The case hint is only switched on here, so clearing the field does not hide it
                // again.
                if (!StringUtil.isEmpty(s.toString().trim())) {
                    if (s.toString().trim().length() > 0) {
                        TextHintShowUtil.TextHintShowUtil(ReturnActivity.this, tv_case_hint, true);
                        tv_case_error.setVisibility(View.INVISIBLE);
                    } else {
                        TextHintShowUtil.TextHintShowUtil(ReturnActivity.this, tv_case_hint, false);
                    }
                }
            }
        });
    }

    /**
     * Checks name first, then number, and stops at the first failure, so only one error message is
     * visible at a time.
     */
    private boolean isCanNext() {
        if (!nameFlag) {
            tv_name_error.setText(R.string.error_str_payment_transfer_name_error);
            tv_name_error.setVisibility(View.VISIBLE);
            return false;
        }
        // Hides an earlier name error before the number is checked, so a fixed name does not keep
        // showing its message.
        tv_name_error.setVisibility(View.INVISIBLE);

        if (!numberFlag) {
            tv_number_error.setText(R.string.error_str_payment_transfer_number_error);
            tv_number_error.setVisibility(View.VISIBLE);
            return false;
        }
        tv_number_error.setVisibility(View.INVISIBLE);

        return true;
    }

    /**
     * onClick disables the clicked view, so the button is re-enabled whenever the screen comes
     * back to the front.
     */
    @Override
    protected void onResume() {
        btn_sure.setClickable(true);
        btn_sure.setEnabled(true);

        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Disabled before anything else to stop repeated taps. Every path that does not leave the
        // screen turns it back on: a failed check, a cancelled dialog, the 1026 reply, or a failed
        // 1024 reply.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {

            case R.id.btn_activity_payment_detail_sure:
                if (isCanNext()) {
                    // Result 1046 from this confirmation dialog starts the submit. Any other
                    // result only re-enables the button.
                    new NoticeDialog(this, new OnDialogListener() {
                        @Override
                        public void onDialog(Message msg) {
                            if (msg.what == 1046) {
                                checkIsSend();
                            } else {
                                btn_sure.setClickable(true);
                                btn_sure.setEnabled(true);
                            }
                        }
                    }).showDialog(R.string.me_dr_alert_confirm, R.string.dialog_str_cancel);
                } else {
                    // Validation failed, so the button is enabled again for another try after the
                    // user corrects the fields.
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            default:
                // Other view ids reach the base class handler after they have been disabled above.
                super.onClick(v);
                break;
        }
    }

    /**
     * Queries any pending return request for the mobile number with country code; the reply is
     * handled under 1026.
     */
    private void getTradeId() {
        LoadingDialog.showDialog(this);
        HttpConnect.getReturnUpload(UserInfo.getInfo().getMobileWithCountryCode(), this, 1026);
    }

    /**
     * Shows the loading dialog, stores the trimmed name and number, and submits number, name and
     * remark together; the reply is handled under 1024.
     */
    private void checkIsSend() {
        LoadingDialog.showDialog(this);
        accountName = et_name.getText().toString().trim();
        LogUtil.log("accountName=" + accountName);
        account = et_number.getText().toString().trim();
        HttpConnect.returnUpload(UserInfo.getInfo().getMobileWithCountryCode(),
                et_number.getText().toString().trim(),
                et_name.getText().toString().trim(),
                et_remark.getText().toString().trim(),
                this,
                1024);
    }

    /**
     * Base extras for the next screen: DATA_TYPE 4, the trimmed name and number, tradeId and the
     * formatted amount. getIntent adds its own extras on top of these.
     */
    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("DATA_TYPE", 4);
        bundle.putString("DATA_NAME", et_name.getText().toString().trim());
        bundle.putString("DATA_NUMBER", et_number.getText().toString().trim());
        bundle.putString("DATA_id", tradeId);
        bundle.putString("DATA_amount", Util.doubleToStr(Util.stringAdd(amount, "0")));
        LogUtil.log("Payment_amount", bundle.getString("DATA_amount"));
        return bundle;
    }

    /**
     * Callback for NoticeDialogs created with this activity as listener. msg.what gives the button
     * result, and DIALOG_FLAG, read with default 0, picks the follow-up. 1026 and 1111 are the
     * numbers given to the session dialogs in onPostGet.
     */
    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1046:
                if (1030 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    mTempIntent = null;
                    setMonthFee();
                } else if (1099 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent(this, AccountUpdateNoticeActivity.class));
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // Flag 1026 here belongs to the logged-in-elsewhere dialog, not to request
                    // code 1026. It opens LoginActivity, closes the activities tracked by
                    // ActivityManager and finishes this one.
                    startActivity(new Intent().setClass(ReturnActivity.this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // Flag 1111 belongs to the login-again dialog. It clears the stored login
                    // state with LoginOutUtil.clean before returning to BeginActivity and closing
                    // the tracked activities.
                    startActivity(new Intent().setClass(ReturnActivity.this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1048:
                if (1030 == msg.getData().getInt("DIALOG_FLAG", 0) &&
                        mTempIntent != null) {
                    startActivity(mTempIntent);
                }
                break;
        }
    }

    /**
     * Sends "1" for the plain mobile number under request code 1025 while showing the loading
     * dialog.
     */
    private void setMonthFee() {
        LoadingDialog.showDialog(this);
        HttpConnect.setMonthFee(UserInfo.getInfo().getMobile(), "1", this, 1025);
    }

    /**
     * Handles server replies by the request code given to HttpConnect. Each handled case closes
     * the loading dialog first, so an empty or failed reply never leaves it spinning.
     */
    @Override
    public void onPostGet(Message msg) {
        Bundle data;
        switch (msg.what) {
            case 1030:
                LoadingDialog.closeDialog();
                data = msg.getData();
                // A missing bundle ends handling quietly, with the loading dialog already closed.
                if (data == null) {
                    break;
                }
                // Branches on http_flag: 200 carries a body to parse, 405 shows a generic error,
                // and 404 carries an error text in http_message.
                if (200 == msg.getData().getInt("http_flag")) {
                    String message = msg.getData().getString("http_message");
                    Map map = HttpConnectResult.getResultMap(message);
                    if (map == null) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else {
                        if ("00".equals(map.get("respCode"))) {
                            // Stores the high-risk country flag and falls back to "-1" when the
                            // field is missing or empty.
                            UserInfo.getInfo().setIsHighRiskCountry(map.get("isHighRiskCountry") != null &&
                                    !StringUtil.isEmpty((String) map.get("isHighRiskCountry")) ?
                                    (String) map.get("isHighRiskCountry") : "-1");

                            // The first account whose cardType equals "Iban", ignoring case,
                            // supplies the name, and the name field is then locked. The return
                            // leaves onPostGet at once. Appending "" turns a null cardType into
                            // "null", so a null value never throws here.
                            if (map.get("accountList") != null && ((List) map.get("accountList")).size() > 0) {
                                UserInfo.getInfo().setAccountTotalList((List) map.get("accountList"));
                                for (Map m : UserInfo.getInfo().getAccountTotalList()) {
                                    if (m != null &&
                                            "Iban".equalsIgnoreCase(m.get("cardType") + "")) {
                                        et_name.setText(Util.decodeSpecialStr((String) m.get("enAccountName")));
                                        et_name.setEnabled(false);
                                        return;
                                    }
                                }
                            }
                        } else if ("98".equals(map.get("respCode"))) {
                            // The application-wide flag lets only one re-login dialog appear. Once
                            // it is set, later 98 or 99 replies show nothing more.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(map.get("respCode"))) {
                            //其他终端登录
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            // Shows the server's msg text, or the generic connection error when
                            // msg is empty.
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ?
                                    getResources().getString(R.string.http_connect_str_connect_error) :
                                    (String) map.get("msg"));
                        }

                    }

                } else if (405 == msg.getData().getInt("http_flag")) {
                    new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                } else if (404 == msg.getData().getInt("http_flag")) {

                    String message = msg.getData().getString("http_message");
                    // Connection failures and timeouts map to the network error string. Any other
                    // 404 text is shown to the user as it is.
                    if (!StringUtil.isEmpty(message) &&
                            (message.contains("Failed to connect") ||
                                    message.contains("Time_out"))) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                    } else {
                        new NoticeDialog(this).showDialog(message);
                    }
                }
                break;
            case 1026:
                LoadingDialog.closeDialog();
                // The button is enabled again for every 1026 reply, including the refresh after a
                // successful submit.
                btn_sure.setEnabled(true);
                btn_sure.setClickable(true);
                data = msg.getData();
                if (data == null) {
                    break;
                }
                if (200 == msg.getData().getInt("http_flag")) {
                    String message = msg.getData().getString("http_message");
                    // The parsed JSON is only logged. The decisions below use the result map.
                    JSONObject json = HttpConnectResult.getJSONObject(message);
                    if (json != null) {
                        LogUtil.log(json.toString());
                    }
                    Map map = HttpConnectResult.getResultMap(message);
                    if (map == null) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else {
                        if ("00".equals(map.get("respCode"))) {
                            // A non-empty uniqueId means a request is already pending. The case id
                            // area is shown, the remark and the confirm button are hidden, and all
                            // three fields are locked.
                            if (map.get("uniqueId") != null && !StringUtil.isEmpty(map.get("uniqueId") + "")) {
                                layout_case.setVisibility(View.VISIBLE);
                                layout_submit.setVisibility(View.VISIBLE);
                                layout_remark.setVisibility(View.GONE);
                                btn_sure.setVisibility(View.GONE);
                                // These setText calls fire the watchers, so the hints and validity
                                // flags follow the server values.
                                et_case.setText(map.get("uniqueId") + "");
                                et_name.setText(Util.decodeSpecialStr(map.get("accountName") + ""));
                                et_number.setText(map.get("accountNum") + "");
                                et_case.setEnabled(false);
                                et_name.setEnabled(false);
                                et_number.setEnabled(false);
                            } else {
                                // No pending request, so the account list is loaded next to
                                // prefill the name.
                                login();
                            }
                        } else if ("98".equals(map.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(map.get("respCode"))) {
                            //其他终端登录
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ?
                                    getResources().getString(R.string.http_connect_str_connect_error) :
                                    (String) map.get("msg"));
                        }

                    }

                } else if (405 == msg.getData().getInt("http_flag")) {
                    new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                } else if (404 == msg.getData().getInt("http_flag")) {

                    String message = msg.getData().getString("http_message");
                    if (!StringUtil.isEmpty(message) &&
                            (message.contains("Failed to connect") ||
                                    message.contains("Time_out"))) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                    } else {
                        new NoticeDialog(this).showDialog(message);
                    }
                }
                break;
            case 1024:
                LoadingDialog.closeDialog();
                // This reply is parsed straight from the message bundle with
                // HttpConnectResult.getResult.
                Map map = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(map.get("respCode"))) {
                    // Whatever the user does with the success dialog, getTradeId runs again, so
                    // the screen reloads into its read-only pending state.
                    new NoticeDialog(this, new OnDialogListener() {

                        @Override
                        public void onDialog(Message msg) {
                            getTradeId();
                        }
                    }).showSuccessDialog(R.string.me_dr_suc_tips);
                } else if ("98".equals(map.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(map.get("respCode"))) {
                    //其他终端登录
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    // Only this generic failure re-enables the button. The 98 and 99 branches
                    // leave it disabled because their dialogs lead away from this screen.
                    btn_sure.setClickable(true);
                    btn_sure.setEnabled(true);
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ?
                            getResources().getString(R.string.http_connect_str_connect_error) :
                            (String) map.get("msg"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the next screen's intent from a server result map. An isSwiftTrade of exactly "1"
     * goes to WorldTransferAccountInfoActivity; null, empty or any other value goes to
     * PaymentTransferConfirmActivity. Both start from getBundle's extras, and each optional field
     * falls back to an empty string when absent.
     */
    private Intent getIntent(Map map) {
        if (map.get("isSwiftTrade") == null || StringUtil.isEmpty((String) map.get("isSwiftTrade")) ||
                !"1".equals((String) map.get("isSwiftTrade"))) {
            Intent intent = new Intent();
            intent.setClass(this, PaymentTransferConfirmActivity.class);
            intent.putExtras(getBundle());
            // transferType defaults to "1" in this branch and to "3" in the other one.
            intent.putExtra("DATA_TYPE_2", map.get("transferType") != null ? (String) map.get("transferType") : "1");
            intent.putExtra("DATA_FEE", map.get("fee") != null ? (String) map.get("fee") : "");
            intent.putExtra("DATA_CODE", map.get("swiftCode") != null ? (String) map.get("swiftCode") : "");
            intent.putExtra("DATA_TOTAL_AMOUNT", map.get("amount") != null ? (String) map.get("amount") : Util.doubleToStr(Util.stringAdd(amount, "0")));
            //收款人姓名
            intent.putExtra("DATA_NAME", map.get("benAccountName") != null ? Util.decodeSpecialStr((String) map.get("enBenAccountName")) : "");
            //收款人账号
            intent.putExtra("DATA_NUMBER", map.get("benAccountNum") != null ? (String) map.get("benAccountNum") : "");
            //结汇日期 预计结汇日期
            intent.putExtra("DATA_DATE", map.get("settlementDate") != null ? (String) map.get("settlementDate") : "");
            //是否需要短信验证
            intent.putExtra("DATA_ISSUE", map.get("needSMS") != null ? (boolean) map.get("needSMS") : false);
            //拨款
            intent.putExtra("DATA_UNIQUEID", map.get("uniqueId") != null ? (String) map.get("uniqueId") : "");
            intent.putExtra("DATA_FEE_1", map.get("eurFee") != null ? (String) map.get("eurFee") : "");
            intent.putExtra("DATA_RATE", map.get("rate") != null ? (String) map.get("rate") : "");
            intent.putExtra("DATA_notice", map.get("currFreeQuotaText") != null ? (String) map.get("currFreeQuotaText") : "");
            intent.putExtra("DATA_BANK_NAME", map.get("enBankName") != null ? Util.decodeSpecialStr((String) map.get("enBankName")) : "");
            return intent;
        } else {
            Intent intent = new Intent();
            intent.setClass(this, WorldTransferAccountInfoActivity.class);
            Bundle bundle = getBundle();
            intent.putExtras(bundle);
            // Written after putExtras, so DATA_TYPE 5 replaces the 4 set by getBundle.
            intent.putExtra("DATA_TYPE", 5);
            //通知消息
            intent.putExtra("DATA_notice", map.get("currFreeQuotaText") != null ? (String) map.get("currFreeQuotaText") : "");
            //地址1
            intent.putExtra("DATA_ADDRESS_1", map.get("needPayerAddress") != null ? (String) map.get("needPayerAddress") : "");
            //是否短信验证
            intent.putExtra("DATA_ISSUE", map.get("needSMS") != null ? (boolean) map.get("needSMS") : false);
            //开户银行国家代码
            intent.putExtra("DATA_BANK_COUNTRY", map.get("bankCountryCode") != null ? (String) map.get("bankCountryCode") : "");

            //SWIFT CODE
            intent.putExtra("DATA_CODE", map.get("swiftCode") != null ? (String) map.get("swiftCode") : getBundle().getString("DATA_CODE", ""));
            //地址
            intent.putExtra("DATA_ADDRESS", map.get("benAddress") != null ? Util.decodeSpecialStr((String) map.get("enBenAddress")) : "");
            //收款人分类
            intent.putExtra("DATA_TYPE_1", map.get("benType") != null ? (String) map.get("benType") : "");
            //转账方式
            intent.putExtra("DATA_TYPE_2", map.get("transferType") != null ? (String) map.get("transferType") : "3");
            //国家cityCode
            intent.putExtra("DATA_PATH", map.get("cityCode") != null ? (String) map.get("cityCode") : "");
            //国家City
            intent.putExtra("TRANSFER_CITY_DATA", map.get("cityName") != null ? (String) map.get("cityName") : "");

            //收款人ID
            intent.putExtra("DATA_BENID", map.get("benId") != null ? (String) map.get("benId") : "");
            //联行号
            intent.putExtra("DATA_PATH_1", map.get("lhCode") != null ? (String) map.get("lhCode") : "");
            //拨款
            intent.putExtra("DATA_UNIQUEID", map.get("uniqueId") != null ? (String) map.get("uniqueId") : "");
            intent.putExtra("DATA_FEE_1", map.get("eurFee") != null ? (String) map.get("eurFee") : "");
            intent.putExtra("DATA_RATE", map.get("rate") != null ? (String) map.get("rate") : "");
            //邮编
            intent.putExtra("DATA_ZIP", map.get("zipCode") != null ? (String) map.get("zipCode") : "");
            //州省code
            intent.putExtra("DATA_PROVINCE", map.get("provinceCode") != null ? (String) map.get("provinceCode") : "");
            //银行名
            intent.putExtra("DATA_BANK_NAME", map.get("enBankName") != null ? Util.decodeSpecialStr((String) map.get("enBankName")) : "");
            //中转行swift
            intent.putExtra("DATA_DATE_2", map.get("transBankSwift") != null ? (String) map.get("transBankSwift") : "");
            // The payPurpose list is stored as a Serializable extra, and as null when absent.
            intent.putExtra("DATA_REMARK", map.get("payPurpose") != null ? (ArrayList<String>) map.get("payPurpose") : null);

            return intent;
        }
    }
}
