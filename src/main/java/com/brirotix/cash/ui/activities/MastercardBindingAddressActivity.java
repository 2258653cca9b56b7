/*
 * Collects the card details needed to bind a card. The name fields are prefilled from UserInfo,
 * and text watchers on the card number and CVV fields set validity flags and switch the hint
 * styling. Pressing next disables the button and checks the number flag in isCanNext.
 * bindingMastercard then picks a card channel from the number prefix and sends the request with
 * request code 1024. onPostGet handles the reply: respCode "00" opens the completion screen and
 * finishes, while other codes show notice dialogs whose results come back through onDialog.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.InfoNoticeUtil;
import com.brirotix.cash.data.MastercardInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.data.XgPushInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * 用户填写Mastercard绑定的信息页面
 */
public class MastercardBindingAddressActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {

    TextView tv_notice;

    Button btn_next;

    TextView tv_cvv_error;
    TextView tv_cvv_hint;
    EditText et_cvv;

    TextView tv_first_name_error;
    TextView tv_first_name;
    TextView tv_first_name_hint;

    TextView tv_name_error;
    TextView tv_name;
    TextView tv_name_hint;

    TextView tv_number_error;
    TextView tv_number_hint;
    EditText et_number;

    /**
     * Validity flags written by the text watchers in initView; isCanNext reads numberFlag to
     * decide whether the request may be sent.
     */
    boolean cvvFlag = false;
    boolean firstNameFlag = false;
    boolean numberFlag = false;
    boolean nameFlag = false;

    /**
     * Filled by setTxt from the user's account list; when it stays empty, bindingMastercard sends
     * UserInfo's own account number instead.
     */
    String accountNumber = "";
    /**
     * 绑定的卡的渠道，2表示银联，3表示万事达
     */
    String cardChannel = "3";

    /**
     * 初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mastercard_binding);
        showActionLeft();
        setTitle(R.string.mastercard_str_binding_address_title);
        tv_notice = (TextView) findViewById(R.id.tv_mastercard_binding_notice);
        btn_next = (Button) findViewById(R.id.btn_activity_mastercard_binding_next);
        btn_next.setOnClickListener(this);
        tv_cvv_error = (TextView) findViewById(R.id.tv_activity_mastercard_binding_cvv_error);
        tv_cvv_hint = (TextView) findViewById(R.id.tv_activity_mastercard_binding_cvv_hint);
        et_cvv = (EditText) findViewById(R.id.et_activity_mastercard_binding_cvv);
        // The helper instance is not stored; it is created only for what its constructor does to
        // this hint and field pair, and the same is done for each field below.
        new EditTextShowUtil(tv_cvv_hint, et_cvv);
        tv_first_name_error = (TextView) findViewById(R.id.tv_activity_mastercard_binding_user_first_name_error);
        tv_first_name = (TextView) findViewById(R.id.tv_activity_mastercard_binding_user_first_name);
        tv_first_name_hint = (TextView) findViewById(R.id.tv_activity_mastercard_binding_user_first_name_hint);
        new EditTextShowUtil(tv_first_name_hint, tv_first_name);
        tv_name_error = (TextView) findViewById(R.id.tv_activity_mastercard_binding_user_surname_error);
        tv_name = (TextView) findViewById(R.id.tv_activity_mastercard_binding_user_surname);
        tv_name_hint = (TextView) findViewById(R.id.tv_activity_mastercard_binding_user_surname_hint);
        new EditTextShowUtil(tv_name_hint, tv_name);
        tv_number_error = (TextView) findViewById(R.id.tv_activity_mastercard_binding_number_error);
        et_number = (EditText) findViewById(R.id.et_activity_mastercard_binding_number);
        // DATA_TYPE 1 switches the title, notice and number hint to the union pay texts; a missing
        // intent, missing extras or any other value keeps the Mastercard texts.
        if (getIntent() != null && getIntent().getExtras() != null
                && 1 == getIntent().getExtras().getInt("DATA_TYPE", 0)) {
            setTitle(R.string.union_binding_card);
            tv_notice.setText(R.string.union_pay_binding_car_notice);
            et_number.setHint(R.string.union_pay_code_card);
        }
        tv_number_hint = (TextView) findViewById(R.id.tv_activity_mastercard_binding_number_hint);
        new EditTextShowUtil(tv_number_hint, et_number);
        // Surname and given names come from the current user's info and sit in TextViews, not
        // EditTexts; these texts are what bindingMastercard sends.
        tv_name.setText(UserInfo.getInfo().getSurname());
        tv_first_name.setText(UserInfo.getInfo().getGivnames());

        // initView must run after the fields are looked up, because it attaches watchers to et_cvv
        // and et_number; setTxt resolves accountNumber before any request can be sent.
        initView();
        setTxt();
    }

    /**
     * 初始化页面信息
     */
    private void initView() {
        et_cvv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or whitespace-only input clears the flag but leaves the hint and error
                // views as they were.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    cvvFlag = false;
                    return;
                }
                // Exactly three characters after trimming count as valid: "123" sets the flag and
                // hides the error, while "12" or "1234" falls through to clear the flag and reset
                // the hint.
                if (s.toString().trim().length() == 3) {
                    cvvFlag = true;
                    EditTextShowUtil.showCorrectly(MastercardBindingAddressActivity.this, tv_cvv_hint);
                    tv_cvv_error.setVisibility(View.INVISIBLE);
                    return;
                }
                cvvFlag = false;
                EditTextShowUtil.hintCorrectly(tv_cvv_hint);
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
                    return;
                }
                // Only the trimmed length is checked: "123456" (6 characters) sets the flag,
                // "12345" (5) falls through and clears it.
                if (s.toString().trim().length() > 5) {
                    numberFlag = true;
                    EditTextShowUtil.showCorrectly(MastercardBindingAddressActivity.this, tv_number_hint);
                    tv_number_error.setVisibility(View.INVISIBLE);
                    return;
                }
                numberFlag = false;
                EditTextShowUtil.hintCorrectly(tv_number_hint);
            }
        });
    }

    /**
     * Hides the soft keyboard using the window token of the given view.
     */
    public void keyboardHide(View view) {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @Override
    protected void onResume() {
        // Re-enables the next button whenever the screen comes back to the front, since onClick
        // leaves it disabled while a request is pending.
        btn_next.setEnabled(true);
        btn_next.setClickable(true);
        super.onResume();
    }

    /**
     * 页面按钮点击监听
     *
     * @param v 被点击的控件，用来获取这个控件的ID
     */
    @Override
    public void onClick(final View v) {
        // The clicked view is disabled first so repeated taps cannot send a second request; for
        // the next button it is re-enabled here only when validation fails, otherwise by onPostGet
        // or onResume.
        v.setEnabled(false);
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.btn_activity_mastercard_binding_next:
                if (isCanNext()) {
                    // Flags the union card list for refresh before sending; this first send uses
                    // an empty bindIban, and onDialog resends with "1" when dialog 1046 returns
                    // flag 1.
                    InfoNoticeUtil.getInfo().setUnionCardListRefresh(1);
                    bindingMastercard("");
                } else {
                    v.setEnabled(true);
                    v.setClickable(true);
                }
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * 是否可以点击下一步
     */
    private boolean isCanNext() {
        // Only the card number flag is checked; on failure the error text is set and shown, and
        // the button stays usable because onClick re-enables it.
        if (!numberFlag) {
            tv_number_error.setText(R.string.error_str_mastercard_binding_number);
            tv_number_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_number_error.setVisibility(View.INVISIBLE);
        }
        return true;
    }

    /**
     * 服务器通信的结果的处理
     *
     * @param msg 获取的服务器通信的结果数据
     */
    @Override
    public void onPostGet(Message msg) {
        // 1024 is the request code passed by bindingMastercard, so only replies to the binding
        // request are handled.
        switch (msg.what) {
            case 1024:
                // The loading dialog is closed and the button re-enabled for every reply,
                // including one without a data bundle.
                LoadingDialog.closeDialog();
                btn_next.setClickable(true);
                btn_next.setEnabled(true);
                if (msg.getData() == null) {
                    break;
                }
                // http_flag 200 means a body came back; its parsed map's respCode picks the
                // outcome, and a body that cannot be parsed shows a connection error.
                if (200 == msg.getData().getInt("http_flag")) {
                    Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                    if (map == null) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        break;
                    }
                    // On success the card check state and the records refresh flag are set, then
                    // the completion screen gets DATA_ISSUE from the reply's cardChannel or the
                    // locally chosen one, and DATA_CODE from the reply's pin or an empty string.
                    // For example, a reply without cardChannel for a number starting with "62"
                    // sends DATA_ISSUE "2".
                    if ("00".equals(map.get("respCode"))) {
                        MastercardInfo.getInfo().setCheck(1);
                        XgPushInfo.getInfo().setRecordsRefresh(true);
                        startActivity(new Intent().setClass(this, MastercardBindingCompleteActivity.class)
                                .putExtra("DATA_ISSUE", null == map.get("cardChannel") ? cardChannel : (String) map.get("cardChannel"))
                                .putExtra("DATA_CODE", null == map.get("pin") ? ""
                                        : (String) map.get("pin")));
                        //万事达银行卡绑定成功
                        finish();
                    } else if ("98".equals(map.get("respCode"))) {
                        // The dialog is shown only while the shared application flag is false, and
                        // showing it sets the flag; its code 1111 matches the DIALOG_FLAG value
                        // that onDialog acts on.
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            NoticeDialog dialog = new NoticeDialog(MastercardBindingAddressActivity.this, 1111, MastercardBindingAddressActivity.this);
                            dialog.showDialog(R.string.http_connect_str_login_again);
                        }
                    } else if ("99".equals(map.get("respCode"))) {
                        // Same guard as above, with code 1026, which onDialog answers by going to
                        // the login screen.
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            NoticeDialog dialog = new NoticeDialog(MastercardBindingAddressActivity.this, 1026, MastercardBindingAddressActivity.this);
                            dialog.showDialog(R.string.http_connect_str_login_other);
                        }
                    } else {
                        // Any other respCode shows the server's msg, or the generic connection
                        // error when msg is empty.
                        new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ?
                                getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                    }
                } else if (405 == msg.getData().getInt("http_flag")) {
                    new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                } else if (404 == msg.getData().getInt("http_flag")) {
                    // For 404 the message text is checked: "Failed to connect" or "Time_out" show
                    // the network error string, and any other text is shown as is.
                    String str = msg.getData().getString("http_message");
                    if (!StringUtil.isEmpty(str) && (str.contains("Failed to connect")
                            || str.contains("Time_out"))) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                    } else {
                        new NoticeDialog(this).showDialog(str);
                    }
                }
                break;
            default:
        }
    }

    /**
     * 设置信息的显示
     */
    private void setTxt() {
        // Scans the account list in order and stops at the first entry whose info list is
        // non-empty and whose cardType is "Iban"; with no match, accountNumber keeps its empty
        // default.
        if (UserInfo.getInfo().getAccountTotalList() != null) {
            if (UserInfo.getInfo().getAccountTotalList().size() > 0) {
                for (Map amap : UserInfo.getInfo().getAccountTotalList()) {
                    if (amap != null && (List<Map>) amap.get("info") != null) {
                        if (((List<Map>) amap.get("info")).size() > 0) {
                            if ("Iban".equals(amap.get("cardType"))) {
                                accountNumber = (String) amap.get("accountNum");
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    private void bindingMastercard(String bindIban) {
        // The channel follows the number prefix, so "6212..." gives "2" and "5412..." gives "3";
        // this test uses the untrimmed text, while the number sent below is trimmed.
        if (et_number.getText().toString().startsWith("62")) {
            cardChannel = "2";
        } else {
            cardChannel = "3";
        }
        // The loading dialog stays up until onPostGet closes it on the 1024 reply.
        LoadingDialog.showDialog(this);
        // The surname is sent before the given name, and every text value is trimmed; the reply
        // comes back to onPostGet with code 1024.
        HttpConnect.mastercardBinding(UserInfo.getInfo().getMobileWithCountryCode(),
                StringUtil.isEmpty(accountNumber) ? UserInfo.getInfo().getAccountNum() : accountNumber,
                tv_name.getText().toString().trim(),
                tv_first_name.getText().toString().trim(),
                et_number.getText().toString().trim(),
                et_cvv.getText().toString().trim(),
                bindIban, this, 1024);
    }


    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1046:
                // For 1046 the action bar's back icon is re-enabled before DIALOG_FLAG is acted
                // on.
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                // Flag 1 sends the binding again with bindIban "1" and returns early, so the flags
                // below are not checked.
                if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    bindingMastercard("1");
                    return;
                }
                // Flags 1026, 1029 and 1111 each start a new entry screen, close the activity list
                // tracked by ActivityManager and finish this screen.
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1029) {
                    startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    // Only the 1111 path also clears the login state before closing the list.
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1048:
                // For 1048, flag 1 sends the binding again with an empty bindIban.
                if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    bindingMastercard("");
                }
                break;
            default:
        }
    }
}
