/*
 * Lets the user enter a euro top-up amount, shows the fee live as they type, and sends the
 * confirmed amount to a payment screen chosen by payType. Unless payType is 2, creation requests
 * the fee rate and minimum fee (request 1093), and getFee uses them on every edit. Next checks the
 * amount and opens a confirmation dialog filled from getBundle. The dialog's result (1064) either
 * requests a top-up limit check (1024) or goes straight to the Mastercard page, and a successful
 * limit check then opens the screen for payType 3 or 2. Every server reply comes back through
 * onPostGet, keyed by the request code given to HttpConnect, and codes "98" and "99" are handled
 * the same way in each case.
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
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.RechargeSureDialog;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.Map;

public class RechargeAmountActivity extends BaseDealActivity implements OnHttpConnectListener,OnDialogListener{


    EditText et_amount;
    TextView tv_account,tv_fee,tv_fee_hint;
    Button btn_next;

    /**
     * Fee rate string from the 1093 reply, divided by 10000 in getFee. It stays "0" when no rate
     * is fetched (payType 2 or a failed reply), which makes the computed fee 0.00 before the
     * minimum is applied.
     */
    String feeRate = "0";
    String fee = "0.00";
    /**
     * Taken from the DATA_TYPE extra and left at 0 when the intent has none; it decides whether
     * the rate is fetched and which screen follows confirmation.
     */
    int payType = 0;

    /**
     * Minimum fee string from the 1093 reply; getFee divides it by 100 to get the lowest fee
     * allowed.
     */
    String minFee = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_amount);
        setTitle(R.string.main_card_str_recharge);
        showActionLeft();

        et_amount = (EditText) findViewById(R.id.et_activity_recharge_amount_money);
        tv_account = (TextView) findViewById(R.id.tv_activity_recharge_amount_account);
        tv_fee = (TextView) findViewById(R.id.tv_activity_recharge_amount_fee);
        tv_fee_hint = (TextView) findViewById(R.id.tv_activity_recharge_amount_fee_hint);
        // While the amount field has focus, the "0.00" hint is cleared and the keyboard is forced
        // open; the hint comes back when focus leaves.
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
        btn_next = (Button) findViewById(R.id.btn_activity_recharge_amount_next);
        btn_next.setOnClickListener(this);
        // Checks each step so getExtras is never called on a missing intent or bundle, and an
        // empty bundle keeps payType at 0.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().size() > 0) {
            payType = getIntent().getExtras().getInt("DATA_TYPE", 0);
        }
        initView();
        if (payType !=2) {
            getFeeRate();
        }
    }

    private void initView() {
        tv_account.setText(String.format(getResources().getString(R.string.recharge_account), UserInfo.getInfo().getAccountNum()));
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Each setText below fires this watcher again with the corrected text, so one edit can
            // pass through several rounds until no rule changes it.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Counts the characters after the dot and keeps at most two. For example,
                    // "12.345" has its dot at index 2, and 6 - 1 - 2 = 3 > 2, so it is cut to
                    // index 5, giving "12.34".
                    if (s.length() -1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        et_amount.setText(s);
                        et_amount.setSelection(s.length());
                    }
                }
                // trim().substring(0) is the whole trimmed text, so this runs only when the field
                // is exactly ".", which becomes "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_amount.setText(s);
                    et_amount.setSelection(2);
                }

                // A leading zero may only be followed by a dot. "05" or "00" is cut back to "0",
                // while "0.5" passes because its second character is ".".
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
                // Recomputes the fee after every edit; an empty field is treated as "0", which
                // gives a fee of 0.00.
                if (s != null && !StringUtil.isEmpty(s.toString())) {
                    getFee(et_amount.getText().toString());
                }else {
                    getFee("0");
                }
            }
        });
    }

    private void getFee(String moneyAmount) {
        LogUtil.log(moneyAmount);
        if (StringUtil.isEmpty(moneyAmount)) {
            fee = "0.00";
        }else {
            // An amount of zero or less gives a zero fee, and the minimum is not applied to it.
            if (Util.stringSub(moneyAmount, "0") <= 0) {
                fee = "0.00";
            }else {
                // The fee is the amount times feeRate/10000. For example, amount "200" and rate
                // "150" give 200 × 0.015 = 3.00.
                fee = ""+ Util.doubleToStr(Util.stringMultiply(moneyAmount, ""+ Util.stringDivide(feeRate,"10000")));

                String minFe = Util.doubleToStr(Util.stringDivide(minFee, "100"));
                // Raises a smaller fee to the minimum. Continuing the example, minFee "500" gives
                // 5.00, and since 3.00 < 5.00 the fee becomes 5.00.
                if (Util.stringSub(fee, minFe) < 0) {
                    fee = minFe;
                }
            }
        }
        // Shows the fee after the euro symbol string. getBundle later reads this same fee field.
        tv_fee.setText(getResources().getString(R.string.currency_str_eur_icon)+ fee);
    }

    private void getFeeRate() {
        LoadingDialog.showDialog(this);
        // Request code 1093 sends the reply to the matching case in onPostGet, which closes this
        // loading dialog.
        HttpConnect.getTopUpFeeRate(UserInfo.getInfo().getMobileWithCountryCode(),this,1093);
    }

    private boolean isCanNext(){
        // Blocks Next when the amount, converted by getLongWithString, is 0; this covers the empty
        // field as well.
        if (0 == Util.getLongWithString(et_amount.getText().toString().trim())) {
            new NoticeDialog(this).showDialog(R.string.mastercard_str_recharge_amount_error);
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    @Override
    public void onClick(View v) {
        Util.keyboardHide(this, v);
        // Disabled at once to stop repeated taps. It is enabled again here when validation fails;
        // otherwise the dialog result 1064 or the 1024 or 1026 reply enables it.
        v.setClickable(false);
        switch (v.getId()){
            case R.id.btn_activity_recharge_amount_next:
                if (isCanNext()) {
                    new RechargeSureDialog(this, this).showDialog(getBundle());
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
            // Reply to the limit check sent by getLimit. On success payType 3 opens the
            // service-fee page and payType 2 opens the Mastercard page.
            case 1024:
                btn_next.setClickable(true);
                LoadingDialog.closeDialog();
                Map result = HttpConnectResult.getResult(message.getData());
                if ("00".equals(result.get("respCode"))) {
                    if (payType == 3) {
                        getUnion();
                    }else if (payType == 2) {
                        goToMastercard();
                    }
                }else if ("98".equals(result.get("respCode"))) {
                    // The flag is app-wide, so when several replies fail at once only the first
                    // shows a re-login notice.
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                    }
                }else if ("99".equals(result.get("respCode"))) {
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                    }
                }else {
                    // The server's msg is shown when present, and the generic connection error
                    // when it is not.
                    String msg = (String) result.get("msg");
                    if (StringUtil.isEmpty(msg)) {
                        msg = getResources().getString(R.string.http_connect_str_connect_error);
                    }
                    new NoticeDialog(this).showDialog(msg);
                }
                break;
            // On success this reply opens WebActivity with the server's jumpPayUrl and the same
            // bundle used for confirmation.
            case 1026:
                btn_next.setClickable(true);
                LoadingDialog.closeDialog();
                Map map = HttpConnectResult.getResult(message.getData());
                if ("00".equals(map.get("respCode"))) {
                    startActivity(new Intent().setClass(this, WebActivity.class)
                            .putExtras(getBundle())
                            .putExtra("DATA_data", (String)map.get("jumpPayUrl"))
                            .putExtra("DATA_NAME", getResources().getString(R.string.main_card_str_recharge))
                    );
                }else if ("98".equals(map.get("respCode"))) {
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                    }
                }else if ("99".equals(map.get("respCode"))) {
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                    }
                }else {
                    String msg = (String) map.get("msg");
                    if (StringUtil.isEmpty(msg)) {
                        msg = getResources().getString(R.string.http_connect_str_connect_error);
                    }
                    new NoticeDialog(this).showDialog(msg);
                }
                break;
            // Saves the rate and minimum, then focuses the amount field, which opens the keyboard
            // through the focus listener. The fee already shown is not recomputed here; the new
            // values apply from the next edit.
            case 1093:
                LoadingDialog.closeDialog();
                Map map1 = HttpConnectResult.getResult(message.getData());
                if ("00".equals(map1.get("respCode"))) {
                    feeRate = (String) map1.get("feeRate");
                    minFee = (String) map1.get("minimumFee");
                    et_amount.setFocusable(true);
                    et_amount.requestFocus();
                    et_amount.findFocus();
                }else if ("98".equals(map1.get("respCode"))) {
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                    }
                }else if ("99".equals(map1.get("respCode"))) {
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                    }
                }else {
                    String msg = (String) map1.get("msg");
                    if (StringUtil.isEmpty(msg)) {
                        msg = getResources().getString(R.string.http_connect_str_connect_error);
                    }
                    new NoticeDialog(this).showDialog(msg);
                }
                break;
        }


    }

    /**
     * The amount and fee are passed through getStringDouble and doubleToStr, so the bundle holds
     * formatted strings rather than the raw field text.
     */
    private Bundle getBundle(){
        Bundle bundle = new Bundle();
        bundle.putString("DATA_ACCOUNT_NUMBER", UserInfo.getInfo().getAccountNum());
        bundle.putString("DATA_ACCOUNT_NAME", UserInfo.getInfo().getName());
        bundle.putString("DATA_amount",Util.doubleToStr(Util.getStringDouble(et_amount.getText().toString().trim())));
        bundle.putString("DATA_FEE", Util.doubleToStr(Util.getStringDouble(fee)));
        bundle.putString("DATA_CURRENCY", "EUR");
        // The total is the typed amount plus the current fee, so it matches the fee last shown by
        // getFee.
        bundle.putString("DATA_TOTAL_AMOUNT",Util.doubleToStr(Util.stringAdd(et_amount.getText().toString().trim(),fee)));
        return bundle;
    }

    @Override
    public void onDialog(Message message) {
        switch (message.what) {
            case 1046:
                message.getData().getInt("DIALOG_FLAG", 0);
                break;
            // Result of the confirmation dialog. The button is enabled again whatever the choice,
            // and only DATA_TYPE 2 goes on to the limit check or the Mastercard page.
            case 1064:
                btn_next.setClickable(true);
                if (message.getData() != null && message.getData().size()>0) {
                    int type = message.getData().getInt("DATA_TYPE",0);
                    if (type == 2) {
                        if (payType !=2) {
                            getLimit();
                        }else {
                            goToMastercard();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void getUnion() {
        startActivity(new Intent().setClass(this, PayServiceFeePayActivity.class)
                .putExtras(getBundle())
                .putExtra("DATA_TYPE", 2));
    }
    private void goToMastercard() {
        startActivity(new Intent().setClass(this, PayMastercardActivity.class)
                .putExtras(getBundle())
                .putExtra("DATA_TYPE", 2));
    }
    /**
     * Sends the amount and fee converted by getLongWithString along with "EUR" and "1"; the reply
     * comes back as 1024.
     */
    private void getLimit(){
        LoadingDialog.showDialog(this);
        HttpConnect.getTopUpLimit(
                UserInfo.getInfo().getMobileWithCountryCode(),
                Util.getLongWithString(et_amount.getText().toString().trim())+"",
                Util.getLongWithString(fee) + "",
                "EUR",
                "1",
                this,
                1024
        );
    }
}
