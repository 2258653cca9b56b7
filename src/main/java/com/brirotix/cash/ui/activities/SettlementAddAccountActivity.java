/*
 * Collects a settlement bank account (holder name, ID number, bank picked from a popup, account
 * number and mobile), checks it and submits it to the server. Each input's TextWatcher keeps a
 * boolean flag current, isCanNext reads those flags when save is tapped, and onClick then sends
 * the add-account request under code 1076. onPostGet handles that reply: for DATA_TYPE 3 it saves
 * the new account into mBundle and asks whether the user has a shop (code 1026), then opens either
 * the shop list or the add-shop screen. Other types show a success dialog whose onDialog callback
 * returns RESULT_OK, and session-expired replies route through onDialog back to a login screen.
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
import com.brirotix.cash.ui.dialogs.ChinaBankPopWindow;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.RegularUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;

import java.net.HttpURLConnection;
import java.util.Map;

public class SettlementAddAccountActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {
    TextView tv_name_error, tv_id_no_error, tv_bank_error, tv_number_error, tv_id_no_hint;
    EditText et_name, et_number, et_id_no;
    TextView tv_mobile_error;
    EditText et_mobile;
    TextView tv_bank_hint, tv_mobile_hint, tv_name_hint, tv_number_hint;
    LinearLayout layout_bank, layout_mobile, layout_id_no;
    Button btn_save;
    TextView et_bank;
    /**
     * Validity flags, one per field, written by the watchers (bankFlag by the extras or the bank
     * popup) and read only by isCanNext; all start false.
     */
    boolean nameFlag, numberFlag, bankFlag, mobileFlag, idFlag;
    /**
     * Code of the selected bank, sent in place of the displayed bank name; empty until a bank
     * comes from the extras or the popup.
     */
    String bankCode = "";
    /**
     * Caller-supplied DATA_TYPE: 2 pre-fills the form, 3 chains a shop check after saving,
     * anything else ends with a success dialog.
     */
    int type = 0;
    /**
     * Extras for the next screen, built only after a successful save with type 3 and read by
     * next() and the 1026 reply.
     */
    Bundle mBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_add_account);
        setTitle(R.string.exchange_currency_str_account_list_add);
        showActionLeft();
        tv_mobile_error = findViewById(R.id.tv_activity_exchange_currency_add_account_mobile_error);
        tv_name_error = findViewById(R.id.tv_activity_exchange_currency_add_account_name_error);
        tv_bank_error = findViewById(R.id.tv_activity_exchange_currency_add_account_bank_error);
        tv_number_error = findViewById(R.id.tv_activity_exchange_currency_add_account_number_error);
        layout_mobile = findViewById(R.id.layout_global_fast_add_account_mobile);
        et_mobile = findViewById(R.id.et_activity_exchange_currency_add_account_mobile);
        tv_mobile_hint = findViewById(R.id.tv_activity_exchange_currency_add_account_mobile_hint);
        new EditTextShowUtil(tv_mobile_hint, et_mobile);

        layout_id_no = findViewById(R.id.layout_global_fast_add_account_id_no);
        et_id_no = findViewById(R.id.et_activity_global_fast_add_account_id_no);
        tv_id_no_hint = findViewById(R.id.tv_activity_global_fast_add_account_id_no_hint);
        tv_id_no_error = findViewById(R.id.tv_activity_global_fast_add_account_id_no_error);
        new EditTextShowUtil(tv_id_no_hint, et_id_no);

        et_name = findViewById(R.id.et_activity_exchange_currency_add_account_name);
        tv_name_hint = findViewById(R.id.tv_activity_exchange_currency_add_account_name_hint);
        new EditTextShowUtil(tv_name_hint, et_name);
        layout_bank = findViewById(R.id.layout_global_fast_add_account_bank_name);
        et_bank = findViewById(R.id.tv_activity_exchange_currency_add_account_bank);
        tv_bank_hint = findViewById(R.id.tv_activity_exchange_currency_add_account_bank_hint);
        new EditTextShowUtil(tv_bank_hint, et_bank);
        // Tapping the bank field goes to onClick, which opens the bank popup rather than a
        // keyboard.
        et_bank.setOnClickListener(this);
        et_number = findViewById(R.id.et_activity_exchange_currency_add_account_number);
        tv_number_hint = findViewById(R.id.tv_activity_exchange_currency_add_account_number_hint);
        new EditTextShowUtil(tv_number_hint, et_number);
        btn_save = findViewById(R.id.btn_activity_exchange_currency_add_account_save);
        btn_save.setOnClickListener(this);
        initListener();
        showTextView();
        // Without extras, type stays 0 and the form opens empty.
        if (getIntent() != null && getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("DATA_TYPE", 0);
            if (type == 1 || type == 3) {
                if (type == 3)
                    setTitle(R.string.exchange_currency_str_sale_eur_account_title);
            } else if (type == 2) {
                // Runs again after the first call, so the ID field is emptied and idFlag is false
                // even for a pre-filled form; the user must always type the ID number.
                showTextView();
                et_bank.setText(getIntent().getExtras().getString("DATA_PATH", ""));
                bankCode = getIntent().getExtras().getString("DATA_CODE", "");
                // The bank counts as chosen only when a non-empty DATA_PATH was passed, even if
                // DATA_CODE is present.
                bankFlag = !StringUtil.isEmpty(getIntent().getExtras().getString("DATA_PATH", ""));
                TextHintShowUtil.TextHintShowUtil(this, tv_bank_hint, bankFlag);
                // setText fires the TextWatchers added by initListener, so the name, number and
                // mobile flags are recomputed from the pre-filled values.
                et_name.setText(getIntent().getExtras().getString("DATA_NAME", ""));
                et_number.setText(getIntent().getExtras().getString("DATA_NUMBER", ""));
                et_mobile.setText(getIntent().getExtras().getString("DATA_MOBILE", ""));

            }
        }
    }


    /**
     * Shows the mobile and ID rows and resets their flags. For the number and name fields the
     * label goes on the EditText's own hint while the floating label is blank, and on the floating
     * label otherwise.
     */
    private void showTextView() {
        layout_mobile.setVisibility(View.VISIBLE);
        mobileFlag = false;
        layout_id_no.setVisibility(View.VISIBLE);
        et_id_no.setText("");
        idFlag = false;
        if (StringUtil.isEmpty(tv_number_hint.getText().toString().trim()))
            et_number.setHint(R.string.global_fast_str_add_account_bank_number);
        else
            tv_number_hint.setText(R.string.global_fast_str_add_account_bank_number);
        if (StringUtil.isEmpty(tv_name_hint.getText().toString().trim()))
            et_name.setHint(R.string.global_fast_str_add_account_name);
        else
            tv_name_hint.setText(R.string.global_fast_str_add_account_name);
    }


    /**
     * Each watcher recomputes its flag from the trimmed text in afterTextChanged and updates the
     * floating hint. Valid input also hides that field's error, but invalid input never shows one;
     * only isCanNext does that.
     */
    private void initListener() {
        et_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim())) {
                    mobileFlag = false;
                    TextHintShowUtil.TextHintShowUtil(SettlementAddAccountActivity.this, tv_mobile_hint, false);
                } else {
                    // The mobile must be exactly 11 characters after trimming: "13800138000" (11)
                    // passes, "1380013800" (10) or a 12-character value fails.
                    if (s.toString().trim().length() == 11) {
                        TextHintShowUtil.TextHintShowUtil(SettlementAddAccountActivity.this, tv_mobile_hint, true);
                        tv_mobile_error.setVisibility(View.INVISIBLE);
                        mobileFlag = true;
                    } else {
                        mobileFlag = false;
                        TextHintShowUtil.TextHintShowUtil(SettlementAddAccountActivity.this, tv_mobile_hint, false);
                    }
                }
            }
        });
        et_id_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim())) {
                    idFlag = false;
                    TextHintShowUtil.TextHintShowUtil(SettlementAddAccountActivity.this, tv_id_no_hint, false);
                } else {
                    // Whether the ID number is acceptable is decided entirely by
                    // RegularUtil.isLegalId.
                    if (RegularUtil.isLegalId(s.toString().trim())) {
                        TextHintShowUtil.TextHintShowUtil(SettlementAddAccountActivity.this, tv_id_no_hint, true);
                        tv_id_no_error.setVisibility(View.INVISIBLE);
                        idFlag = true;
                    } else {
                        idFlag = false;
                        TextHintShowUtil.TextHintShowUtil(SettlementAddAccountActivity.this, tv_id_no_hint, false);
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
                    TextHintShowUtil.TextHintShowUtil(SettlementAddAccountActivity.this, tv_number_hint, false);
                } else {
                    // The account number needs more than five characters: "123456" passes, "12345"
                    // fails.
                    if (s.toString().trim().length() > 5) {
                        numberFlag = true;
                        TextHintShowUtil.TextHintShowUtil(SettlementAddAccountActivity.this, tv_number_hint, true);
                        tv_number_error.setVisibility(View.INVISIBLE);
                    } else {
                        numberFlag = false;
                        TextHintShowUtil.TextHintShowUtil(SettlementAddAccountActivity.this, tv_number_hint, false);
                    }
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
                if (StringUtil.isEmpty(s.toString().trim())) {
                    nameFlag = false;
                    TextHintShowUtil.TextHintShowUtil(SettlementAddAccountActivity.this, tv_name_hint, false);
                } else {
                    // The name needs at least two characters after trimming: "Li" passes, "L"
                    // fails.
                    if (s.toString().trim().length() > 1) {
                        nameFlag = true;
                        TextHintShowUtil.TextHintShowUtil(SettlementAddAccountActivity.this, tv_name_hint, true);
                        tv_name_error.setVisibility(View.INVISIBLE);
                    } else {
                        nameFlag = false;
                        TextHintShowUtil.TextHintShowUtil(SettlementAddAccountActivity.this, tv_name_hint, false);
                    }
                }
            }
        });
    }

    /**
     * Checks the fields in a fixed order (name, ID, bank, number, mobile) and returns at the first
     * failure. Only that field's error is shown, and errors on later fields keep whatever
     * visibility they had.
     */
    private boolean isCanNext() {
        if (!nameFlag) {
            tv_name_error.setVisibility(View.VISIBLE);
            tv_name_error.setText(R.string.mastercard_str_activation_name_error);
            return false;
        } else {
            tv_name_error.setVisibility(View.INVISIBLE);
        }
        if (!idFlag) {
            tv_id_no_error.setVisibility(View.VISIBLE);
            tv_id_no_error.setText(R.string.error_str_open_id_card_number_error);
            return false;
        } else {
            tv_id_no_error.setVisibility(View.INVISIBLE);
        }
        // bankFlag cannot be set by typing; it comes only from DATA_PATH or the popup result
        // handled in onDialog.
        if (!bankFlag) {
            tv_bank_error.setVisibility(View.VISIBLE);
            tv_bank_error.setText(R.string.error_str_exchange_currency_account_bank_select);
            return false;
        } else {
            tv_bank_error.setVisibility(View.INVISIBLE);
        }
        if (!numberFlag) {
            tv_number_error.setVisibility(View.VISIBLE);
            tv_number_error.setText(R.string.error_str_exchange_currency_account_number);
            return false;
        } else {
            tv_number_error.setVisibility(View.INVISIBLE);
        }

        if (!mobileFlag) {
            tv_mobile_error.setVisibility(View.VISIBLE);
            tv_mobile_error.setText(R.string.error_str_exchange_currency_account_mobile);
            return false;
        } else {
            tv_mobile_error.setVisibility(View.INVISIBLE);
        }
        return true;

    }

    @Override
    public void onClick(View v) {
        // Disables the tapped view so a double tap cannot open two popups or send two requests.
        // The bank field is re-enabled in onDialog case 1066, and the save button on a failed
        // check or in the 1076 reply.
        v.setEnabled(false);
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.tv_activity_exchange_currency_add_account_bank:
                Util.keyboardHide(this, et_bank);
                // This activity is the popup's dialog listener, so the chosen bank comes back
                // through onDialog.
                new ChinaBankPopWindow(this, this).setPopupWindow(et_bank);
                break;
            case R.id.btn_activity_exchange_currency_add_account_save:
                if (isCanNext()) {
                    LoadingDialog.showDialog(this);
                    // Sends the logged-in user's mobile with country code, the trimmed inputs and
                    // bankCode. The typed mobile gets the literal "+86" prefix, and 1076 is the
                    // code the reply carries back to onPostGet.
                    HttpConnect.addSettlementCommonAccountToList(UserInfo.getInfo().getMobileWithCountryCode(), et_name.getText().toString().trim(), et_number.getText().toString().trim(), bankCode, et_id_no.getText().toString().trim(), "+86" + et_mobile.getText().toString().trim(), this, 1076);
                } else {
                    v.setEnabled(true);
                    v.setClickable(true);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Receives dialog results. For 1046, DIALOG_FLAG holds the code given to the NoticeDialog that
     * was closed, so each flag maps to the dialog shown in onPostGet.
     */
    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1046:
                // The success dialog for a save with type other than 3: returns RESULT_OK to the
                // caller and closes.
                if (1076 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    setResult(RESULT_OK);
                    finish();
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // The 99 reply: opens the login screen, then closes the tracked activity list
                    // and this activity.
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // The 98 reply: opens the begin screen and clears stored login data before
                    // closing the activity list.
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            // Bank popup result: re-enables the bank field that onClick disabled, whether or not a
            // bank was chosen.
            case 1066:
                et_bank.setClickable(true);
                et_bank.setEnabled(true);
                // An empty DATA_NAME keeps the previous bank, code and bankFlag unchanged.
                if (msg.getData() != null && !StringUtil.isEmpty(msg.getData().getString("DATA_NAME", ""))) {
                    et_bank.setText(msg.getData().getString("DATA_NAME", ""));
                    bankCode = msg.getData().getString("DATA_CODE", "");
                    bankFlag = true;
                    TextHintShowUtil.TextHintShowUtil(this, tv_bank_hint, true);
                }
                break;

        }
    }


    /**
     * Merges the original extras, then mBundle, so mBundle's DATA_NAME and DATA_NUMBER replace any
     * passed in. The final putExtra sets DATA_TYPE to 1, replacing the incoming 3. mBundle is
     * filled in the type 3 branch of the 1076 reply before getShopList sends the request that
     * leads here.
     */
    private void next() {
        startActivity(new Intent().setClass(this, SettlementShopListActivity.class).putExtras(getIntent().getExtras()).putExtras(mBundle).putExtra("DATA_TYPE", 1));
        finish();
    }

    @Override
    public void onPostGet(Message message) {
        switch (message.what) {
            case 1026:
                LoadingDialog.closeDialog();
                // The shop-check reply is parsed from the whole message bundle, unlike the 1076
                // reply, which parses the http_message string.
                Map hasShopMap = HttpConnectResult.getResult(message.getData());
                if ("00".equals(hasShopMap.get("respCode"))) {
                    // hasShop "1" goes to the shop list. Any other or missing value opens the
                    // add-shop screen with DATA_TYPE 3.
                    if (hasShopMap.get("hasShop") != null && "1".equals(hasShopMap.get("hasShop"))) {
                        next();
                    } else {
                        startActivity(new Intent(this, SettlementAddShopActivity.class).putExtras(getIntent().getExtras()).putExtras(mBundle).putExtra("DATA_TYPE", 3));
                        finish();
                    }

                } else if ("99".equals(hasShopMap.get("respCode"))) {
                    // The MyApplication flag is checked and then set, so no new session dialog is
                    // raised while it is already set.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                    }
                } else if ("98".equals(hasShopMap.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                    }
                } else {
                    // Any other response code still moves on to the shop list.
                    next();
                }
                break;
            case 1076:
                // Re-enables the save button and closes the loader before looking at the reply, so
                // every outcome, including an unhandled status, leaves the form usable.
                btn_save.setEnabled(true);
                btn_save.setClickable(true);
                LoadingDialog.closeDialog();
                if (message.getData() != null) {
                    // Only status 200, 405 and 404 produce a dialog; other http_flag values end
                    // with nothing shown.
                    if (HttpURLConnection.HTTP_OK == message.getData().getInt("http_flag")) {
                        Map resultMap = HttpConnectResult.getResultMap(message.getData().getString("http_message"));
                        // An http_message that cannot be parsed into a map gets the generic
                        // connection error.
                        if (resultMap == null) {
                            new NoticeDialog(this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
                        } else if ("00".equals(resultMap.get("respCode"))) {
                            // For type 3 the save is not the last step: the new account id and the
                            // typed name and number are kept for the next screen, then the shop
                            // check runs.
                            if (type == 3) {
                                mBundle = new Bundle();
                                // The server's accountId is passed on under the key DATA_BENID.
                                mBundle.putString("DATA_BENID", (String) resultMap.get("accountId"));
                                mBundle.putString("DATA_NAME", et_name.getText().toString().trim());
                                mBundle.putString("DATA_NUMBER", et_number.getText().toString().trim());
                                getShopList();
                            } else {
                                new NoticeDialog(this, 1076, this).showSuccessDialog(R.string.exchange_currency_str_sale_eur_add_account_success);
                            }
                        } else if ("99".equals(resultMap.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else if ("98".equals(resultMap.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else {
                            // Shows the server's msg, or the generic connection error when msg is
                            // empty.
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) resultMap.get("msg"));
                        }
                    } else if (HttpURLConnection.HTTP_BAD_METHOD == message.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (HttpURLConnection.HTTP_NOT_FOUND == message.getData().getInt("http_flag")) {
                        String httpMessage = message.getData().getString("http_message");
                        // Connection failures and timeouts are recognised by text in the 404
                        // message and get the network error; any other 404 text is shown as is.
                        if (!StringUtil.isEmpty(httpMessage) && (httpMessage.contains("Failed to connect") || httpMessage.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(httpMessage);
                        }
                    }

                }
                break;
        }
    }

    /**
     * Shows the loader again, because the 1076 reply just closed it, then requests the shop check
     * under code 1026, which case 1026 of onPostGet handles.
     */
    private void getShopList() {
        LoadingDialog.showDialog(this);
        HttpConnect.settlementHasShop(UserInfo.getInfo().getMobileWithCountryCode(), this, 1026);
    }
}
