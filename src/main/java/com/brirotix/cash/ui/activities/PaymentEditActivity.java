/*
 * Edits a saved payee's name, account number and optional SWIFT code, prefilled from intent
 * extras, and sends the edited entry to the server. Three TextWatchers keep one validity flag per
 * field up to date as the text changes. isCanNext reads those flags when save is tapped, so the
 * watchers must be attached before the fields are prefilled. A valid form calls
 * HttpConnect.addCommonAccountToList with request code 1024. onPostGet handles that reply and
 * opens NoticeDialogs whose flag values (1024, 1026, 1111) come back through onDialog to decide
 * which screen follows.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;

import java.util.Map;

public class PaymentEditActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {

    Button btn_save;
    EditText et_name, et_number, et_swift;
    TextView tv_name_hint, tv_number_hint, tv_swift_hint, tv_name_error, tv_number_error, tv_swift_error;
    /**
     * Only swiftFlag starts true, because the SWIFT code may be left empty; nameFlag and
     * numberFlag stay false until a watcher sees valid text.
     */
    private boolean nameFlag, numberFlag, swiftFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_collection);
        setTitle(R.string.payment_collection_str_title);
        showActionLeft();

        btn_save = (Button) findViewById(R.id.btn_activity_payment_collection_save);
        btn_save.setOnClickListener(this);

        tv_name_error = (TextView) findViewById(R.id.tv_activity_payment_collection_name_error);
        tv_number_error = (TextView) findViewById(R.id.tv_activity_payment_collection_number_error);
        tv_swift_error = (TextView) findViewById(R.id.tv_activity_payment_collection_swift_error);

        et_name = (EditText) findViewById(R.id.et_activity_payment_collection_name);
        tv_name_hint = (TextView) findViewById(R.id.tv_activity_payment_collection_name_hint);
        new EditTextShowUtil(tv_name_hint, et_name);

        et_number = (EditText) findViewById(R.id.et_activity_payment_collection_number);
        tv_number_hint = (TextView) findViewById(R.id.tv_activity_payment_collection_number_hint);
        new EditTextShowUtil(tv_number_hint, et_number);

        et_swift = (EditText) findViewById(R.id.et_activity_payment_collection_swift);
        tv_swift_hint = (TextView) findViewById(R.id.tv_activity_payment_collection_swift_hint);
        new EditTextShowUtil(tv_swift_hint, et_swift);

        // The watchers go on before the setText calls below so that the prefilled values already
        // set the validity flags. In the reverse order, a valid prefilled form would fail
        // isCanNext until it was edited.
        addWatcher();

        // The launching intent must carry extras; DATA_NAME, DATA_NUMBER and DATA_CODE prefill the
        // three fields.
        et_name.setText(getIntent().getExtras().getString("DATA_NAME"));
        et_number.setText(getIntent().getExtras().getString("DATA_NUMBER"));
        et_swift.setText(getIntent().getExtras().getString("DATA_CODE"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_activity_payment_collection_save:
                if (isCanNext()) {
                    // The loading dialog stays open until onPostGet closes it.
                    LoadingDialog.showDialog(this);
                    // The trimmed field values are sent with the user's mobile and account number
                    // and the DATA_PATH extra, and 1024 comes back as message.what in onPostGet.
                    HttpConnect.addCommonAccountToList(UserInfo.getInfo().getMobileWithCountryCode(), UserInfo.getInfo().getAccountNum(), et_name.getText().toString().trim(), et_number.getText().toString().trim()
                            , getIntent().getExtras().getString("DATA_PATH"), et_swift.getText().toString().trim(), this, 1024);
                } else {
                    // When the check fails, the tapped view is made enabled and clickable again so
                    // that another tap is accepted.
                    v.setEnabled(true);
                    v.setClickable(true);
                }
                break;

            default:
                super.onClick(v);
                break;
        }
    }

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
                // The trimmed name needs at least two characters, so "Al" passes and "A" fails. A
                // blank value clears the flag without touching the hint style.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    nameFlag = false;
                } else if (s.toString().trim().length() > 1) {
                    nameFlag = true;
                    TextHintShowUtil.TextHintShowUtil(PaymentEditActivity.this, tv_name_hint, true);
                    tv_name_error.setVisibility(View.INVISIBLE);
                } else {
                    nameFlag = false;
                    TextHintShowUtil.TextHintShowUtil(PaymentEditActivity.this, tv_name_hint, false);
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

                // The same pattern with a six-character minimum: "12345" fails and "123456"
                // passes.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    numberFlag = false;
                } else if (s.toString().trim().length() > 5) {
                    numberFlag = true;
                    TextHintShowUtil.TextHintShowUtil(PaymentEditActivity.this, tv_number_hint, true);
                    tv_number_error.setVisibility(View.INVISIBLE);
                } else {
                    numberFlag = false;
                    TextHintShowUtil.TextHintShowUtil(PaymentEditActivity.this, tv_number_hint, false);
                }
            }
        });

        et_swift.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the other two fields, blank is valid here because the code is optional; 1
                // to 5 trimmed characters fail and 6 or more pass.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    swiftFlag = true;
                } else if (s.toString().trim().length() > 5) {
                    swiftFlag = true;
                    TextHintShowUtil.TextHintShowUtil(PaymentEditActivity.this, tv_swift_hint, true);
                    tv_swift_error.setVisibility(View.INVISIBLE);
                } else {
                    swiftFlag = false;
                    TextHintShowUtil.TextHintShowUtil(PaymentEditActivity.this, tv_swift_hint, false);
                }
            }
        });
    }

    /**
     * Checks name, number, then SWIFT, and returns at the first failure, so only that field's
     * error is shown. Fields after it keep whatever error visibility they had.
     */
    private boolean isCanNext() {
        if (!nameFlag) {
            tv_name_error.setText(R.string.error_str_payment_transfer_name_error);
            tv_name_error.setVisibility(View.VISIBLE);
            return false;
        } else
            tv_name_error.setVisibility(View.INVISIBLE);
        if (!numberFlag) {
            tv_number_error.setText(R.string.error_str_payment_transfer_number_error);
            tv_number_error.setVisibility(View.VISIBLE);
            return false;
        } else
            tv_number_error.setVisibility(View.INVISIBLE);
        if (!swiftFlag) {
            tv_swift_error.setText(R.string.error_str_payment_transfer_swift_error);
            tv_swift_error.setVisibility(View.VISIBLE);
            return false;
        } else
            tv_swift_error.setVisibility(View.INVISIBLE);
        return true;
    }

    @Override
    public void onDialog(Message message) {
        // 1046 carries the DIALOG_FLAG of the NoticeDialog created in onPostGet; other what values
        // are ignored.
        if (message.what == 1046) {
            // 1026, from the respCode 99 dialog, sends the user to LoginActivity and closes the
            // tracked activity list.
            if (1026 == message.getData().getInt("DIALOG_FLAG", 0)) {
                //跳转登录
                Intent intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);

                ActivityManager.getInstance().closeList();
                finish();
            } else if (1024 == message.getData().getInt("DIALOG_FLAG", 0)) {
                finish();
            } else if (1111 == message.getData().getInt("DIALOG_FLAG", 0)) {
                Intent intent = new Intent();
                intent.setClass(this, BeginActivity.class);
                startActivity(intent);
                LoginOutUtil.clean();
                ActivityManager.getInstance().closeList();
                finish();
            }
        }
    }

    @Override
    public void onPostGet(Message message) {
        switch (message.what) {
            case 1024:
                // Closed first so it is gone whatever the outcome, including http_flag values not
                // handled below.
                LoadingDialog.closeDialog();

                if (null != message.getData()) {
                    if (200 == message.getData().getInt("http_flag")) {
                        Map map = HttpConnectResult.getResultMap(message.getData().getString("http_message"));
                        // A null map means the body could not be turned into a result map, and it
                        // is reported as a connection error.
                        if (null == map) {
                            new NoticeDialog(this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
                        } else {
                            // respCode "00" means the entry was saved. The success dialog uses
                            // flag 1024, so dismissing it finishes this screen through onDialog.
                            if ("00".equals(map.get("respCode"))) {
                                new NoticeDialog(this, 1024, this).showSuccessDialog(R.string.payment_collection_str_save_success);
                            } else if ("98".equals(map.get("respCode"))) {
                                // Once the app-wide flag is set, further 98 or 99 replies return
                                // here without opening another dialog.
                                if (MyApplication.isIsLoginOtherShow())
                                    return;
                                MyApplication.setIsLoginOtherShow(true);
                                //强制退出
                                new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            } else if ("99".equals(map.get("respCode"))) {
                                if (MyApplication.isIsLoginOtherShow())
                                    return;
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            } else
                                new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                        }
                    } else if (405 == message.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == message.getData().getInt("http_flag")) {
                        String msg = message.getData().getString("http_message");
                        if (!StringUtil.isEmpty(msg) && (msg.contains("Failed to connect") || msg.contains("Time_out")))
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        else
                            new NoticeDialog(this).showDialog(msg);
                    }
                }
                break;
        }
    }
}
