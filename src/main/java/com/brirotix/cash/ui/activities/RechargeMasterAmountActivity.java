/*
 * Collects a Mastercard top-up amount and card number, then asks the server for the fee when Next
 * is pressed. The reply opens RechargeMasterPayActivity with the amount, fee, total and whether to
 * ask for the cardholder's name. The card-type field is fixed to Mastercard at creation. The
 * card-number watcher keeps numberFlag current, and isCanNext reads it. The fee is only known once
 * the 1093 reply arrives, so nothing is computed while the amount is typed.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;

import java.util.Map;

public class RechargeMasterAmountActivity extends BaseDealActivity implements OnHttpConnectListener,OnDialogListener{


    EditText et_amount,et_number;
    TextView tv_account,tv_number_hint,tv_number_error,tv_card_type_hint,tv_card_type;
    Button btn_next;

    /**
     * Holds the "fee" value from the 1093 reply, which is used as a fee amount, shown as DATA_FEE
     * and added to the total, not as a rate.
     */
    String feeRate = "0";
    /**
     * True only while the trimmed card number is longer than eight characters; isCanNext refuses
     * to go on while it is false.
     */
    boolean numberFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_master_amount);
        setTitle(R.string.main_card_str_recharge);
        showActionLeft();

        et_amount = (EditText) findViewById(R.id.et_activity_recharge_amount_money);
        tv_account = (TextView) findViewById(R.id.tv_activity_recharge_amount_account);
        et_number = (EditText) findViewById(R.id.et_activity_recharge_master_amount_number);
        tv_number_hint = (TextView) findViewById(R.id.tv_activity_recharge_master_amount_number_hint);
        tv_number_error = (TextView) findViewById(R.id.tv_activity_recharge_master_amount_number_error);
        new EditTextShowUtil(tv_number_hint,et_number);
        et_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_amount.setHint("");
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                }else {
                    et_amount.setHint("0.00");
                }
            }
        });
        tv_card_type = (TextView) findViewById(R.id.tv_activity_recharge_master_amount_card_type);

        tv_card_type_hint = (TextView) findViewById(R.id.tv_activity_recharge_master_amount_card_type_hint);
        new EditTextShowUtil(tv_card_type_hint,tv_card_type);
        // The card type is preset to Mastercard with its icon, and its hint is shown in the
        // correct state from the start.
        tv_card_type.setText(R.string.card_type_master);
        Drawable drawable= getResources().getDrawable(R.drawable.master_card_pay_icon_master);
        TextHintShowUtil.textSetFlag(tv_card_type,drawable);
        EditTextShowUtil.showCorrectly(tv_card_type_hint);

        btn_next = (Button) findViewById(R.id.btn_activity_recharge_master_amount_next);
        btn_next.setOnClickListener(this);

        initView();
    }

    private void initView() {
        tv_account.setText(String.format(getResources().getString(R.string.recharge_account), UserInfo.getInfo().getAccountNum()));
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same cleanup as the other amount screen: at most two decimals, a lone "."
                // becomes "0.", and a leading zero not followed by a dot is cut to "0".
                if (s.toString().contains(".")) {
                    if (s.length() -1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        et_amount.setText(s);
                        et_amount.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_amount.setText(s);
                    et_amount.setSelection(2);
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_amount.setText(s.subSequence(0, 1));
                        et_amount.setSelection(1);

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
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
                // "12345678" (8 characters) leaves the flag false and shows the hint as invalid,
                // while "123456789" sets it true and hides any earlier error. An empty field
                // clears the flag without changing the hint.
                if (!StringUtil.isEmpty(s.toString().trim())) {
                    if (s.toString().trim().length() > 8) {
                        numberFlag = true;
                        TextHintShowUtil.TextHintShowUtil(RechargeMasterAmountActivity.this, tv_number_hint, true);
                        tv_number_error.setVisibility(View.INVISIBLE);
                    } else {
                        numberFlag = false;
                        TextHintShowUtil.TextHintShowUtil(RechargeMasterAmountActivity.this, tv_number_hint, false);
                    }
                }else {
                    numberFlag = false;
                }
            }
        });
    }

    /**
     * Sends the amount converted by getLongWithString, the trimmed card number and "2" under
     * request code 1093.
     */
    private void getFeeRate() {
        LoadingDialog.showDialog(this);
        HttpConnect.getMastercardRechargeRate(
                UserInfo.getInfo().getMobileWithCountryCode(),
                Util.getLongWithString(et_amount.getText().toString().trim()) + "",
                et_number.getText().toString().trim(),
                "2",
                this,1093);
    }

    /**
     * The amount is checked before the card number, so an empty amount shows only the dialog, and
     * the number error appears under its field only once the amount passes.
     */
    private boolean isCanNext(){
        if (0 == Util.getLongWithString(et_amount.getText().toString().trim())) {
            new NoticeDialog(this).showDialog(R.string.mastercard_str_recharge_amount_error);
            return false;
        }
        if (!numberFlag) {
            tv_number_error.setText(R.string.error_str_pay_service_fee_pay_card_number);
            tv_number_error.setVisibility(View.VISIBLE);
            return false;
        }
        tv_number_error.setVisibility(View.INVISIBLE);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    @Override
    public void onClick(View v) {
        Util.keyboardHide(this, v);
        v.setClickable(false);
        switch (v.getId()){
            case R.id.btn_activity_recharge_master_amount_next:
                if (isCanNext()) {
                    // Request the fee for this amount, then open the card details page
                    getFeeRate();
                }else {
                    v.setClickable(true);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }
    @Override
    public void onPostGet(Message message) {

        switch (message.what) {
            // The button is made both clickable and enabled again before the result is read, so
            // the user can retry whether the request worked or not.
            case 1093:
                btn_next.setClickable(true);
                btn_next.setEnabled(true);
                LoadingDialog.closeDialog();
                Map result1 = HttpConnectResult.getResult(message.getData());
                if ("00".equals(result1.get("respCode"))) {
                    feeRate = (String) result1.get("fee");
                    // A missing showCardHolderName counts as false; a present value is cast to
                    // boolean directly.
                    boolean showCardHolderName = result1.get("showCardHolderName") ==null ? false
                            : (boolean) result1.get("showCardHolderName");
                    Bundle bundle = getBundle();
                    // Fee and total are added here because getBundle leaves them out; the total is
                    // the typed amount plus the returned fee.
                    bundle.putString("DATA_FEE", Util.doubleToStr(Util.getStringDouble(feeRate)));
                    bundle.putString("DATA_TOTAL_AMOUNT", Util.doubleToStr(Util.stringAdd(et_amount.getText().toString().trim(), feeRate)));
                    bundle.putBoolean("DATA_BANK_NAME", showCardHolderName);
                    startActivity(new Intent(this, RechargeMasterPayActivity.class).putExtras(bundle));
                }else if ("98".equals(result1.get("respCode"))) {
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                    }
                }else if ("99".equals(result1.get("respCode"))) {
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                    }
                }else {
                    String msg = (String) result1.get("msg");
                    if (StringUtil.isEmpty(msg)) {
                        msg = getResources().getString(R.string.http_connect_str_connect_error);
                    }
                    new NoticeDialog(this).showDialog(msg);
                }
                break;
        }
    }

    /**
     * Holds only what is known before the fee reply: account, amount, currency and card number.
     */
    private Bundle getBundle(){
        Bundle bundle = new Bundle();
        bundle.putString("DATA_ACCOUNT_NUMBER", UserInfo.getInfo().getAccountNum());
        bundle.putString("DATA_ACCOUNT_NAME", UserInfo.getInfo().getName());
        bundle.putString("DATA_amount",Util.doubleToStr(Util.getStringDouble(et_amount.getText().toString().trim())));
        bundle.putString("DATA_CURRENCY", "EUR");
        bundle.putString("DATA_NUMBER", et_number.getText().toString().trim());
        return bundle;
    }

    @Override
    public void onDialog(Message message) {
        // Flag 1026, the logged-in-elsewhere notice, leads back to login
        if (message.what == 1046 && 1026 == message.getData().getInt("DIALOG_FLAG", 0)) {
            // Clears the remaining activities through ActivityManager after starting login, so
            // back does not return to this flow.
            startActivity(new Intent().setClass(this, LoginActivity.class));
            ActivityManager.getInstance().closeList();
            finish();
        }
    }
}
