/*
 * Lets the user enter an amount, pick a currency and add an optional remark, then returns them to
 * the calling activity as a result. On start it opens a loading dialog and asks the server for the
 * currency list under request code 1024. onPostGet replaces saleCurrencyList with the
 * comma-separated currencyArray from a "00" reply. Text watchers and the currency picker callback
 * keep amountFlag, currencyFlag and remarkFlag in step with the fields, and isCanNext reads those
 * flags when the next button is pressed. Until a currency is picked in the CurrencyWindow,
 * currencyFlag stays false and no result can be returned.
 */
package com.brirotix.cash.ui.activities;

import android.app.Activity;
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
import com.brirotix.cash.ui.dialogs.CurrencyWindow;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 设置金额
 */
public class CodeSetAmountActivity extends BaseDealActivity implements OnDialogListener, OnHttpConnectListener {

    Button btn_sure;

    EditText et_amount;
    TextView tv_amount_error;
    TextView tv_amount_hint;

    TextView tv_currency_error;
    TextView tv_currency;
    TextView tv_currency_hint;

    EditText et_remark;
    TextView tv_remark_error;
    TextView tv_remark_hint;

    /**
     * amountFlag turns true only when the amount text parses to a value above zero. currencyFlag
     * turns true only when a pick arrives in onDialog with what 1068.
     */
    private boolean amountFlag, currencyFlag;

    /**
     * Currency code returned as DATA_CURRENCY; it stays empty until a pick is made.
     */
    String   currencyType = "";

    /**
     * Starts true because the remark is optional, and the remark watcher sets it true for blank
     * and non-blank text alike.
     */
    private boolean remarkFlag=true;

    /**
     * Currency codes offered in the picker. The server reply fills it; if it is still null at the
     * first tap, it is built from the user's accounts, or from a single "EUR" entry when there are
     * no accounts.
     */
    List<String> saleCurrencyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_set_amount);
        setTitle(R.string.code_set_amount_str_title);
        showActionLeft();

        tv_currency = (TextView) findViewById(R.id.tv_activity_code_set_amount_currency);
        tv_currency_hint = (TextView) findViewById(R.id.tv_activity_code_set_amount_currency_hint);
        tv_currency_error = (TextView) findViewById(R.id.tv_activity_code_set_amount_currency_error);
        new EditTextShowUtil(tv_currency_hint, tv_currency);
        tv_currency.setOnClickListener(this);


        et_amount = (EditText) findViewById(R.id.et_activity_code_set_amount_money);
        tv_amount_hint = (TextView) findViewById(R.id.tv_activity_code_set_amount_money_hint);
        tv_amount_error = (TextView) findViewById(R.id.tv_activity_code_set_amount_money_error);
        new EditTextShowUtil(tv_amount_hint, et_amount);

        tv_remark_hint = (TextView) findViewById(R.id.tv_activity_code_set_amount_postscript_hint);
        tv_remark_error = (TextView) findViewById(R.id.tv_activity_code_set_amount_postscript_error);
        et_remark = (EditText) findViewById(R.id.et_activity_code_set_amount_postscript);
        new EditTextShowUtil(tv_remark_hint, et_remark);
        // The remark notice is shown from the start in the remark error label; isCanNext replaces
        // that text only when remarkFlag is false.
        tv_remark_error.setText(R.string.payment_detail_str_remark_notice);
        tv_remark_error.setVisibility(View.VISIBLE);



        btn_sure = (Button) findViewById(R.id.btn_activity_code_set_amount_next);
        btn_sure.setOnClickListener(this);

        addWatcher();

        // Fetches the currency list at once; the loading dialog opened in showCurrency is closed
        // in onPostGet case 1024.
        showCurrency("");
    }

    private void showCurrency(String currencyType) {
        LoadingDialog.showDialog(this);

        // The last argument is the request code that onPostGet matches as message.what; the reply
        // comes back through this activity as the OnHttpConnectListener.
        HttpConnect.getCurrencyList(UserInfo.getInfo().getMobileWithCountryCode(), currencyType, "1", CodeSetAmountActivity.this, 1024);
    }


    /**
     * 添加输入监听
     */
    private void addWatcher() {
        et_amount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the digits after the point at two: for "12.345" the length 6 minus 1 minus
                // index 2 gives 3, which is over 2, so the text is cut to index+3 = 5 characters,
                // "12.34", and the cursor moves to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        et_amount.setText(s);
                        et_amount.setSelection(s.length());
                    }
                }

                // A lone "." becomes "0." with the cursor placed after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_amount.setText(s);
                    et_amount.setSelection(2);
                }

                // A leading zero followed by anything but a point, for example "05", is cut back
                // to "0". Calling setText fires this watcher again for the shortened text.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_amount.setText(s.subSequence(0, 1));
                        et_amount.setSelection(1);
                        return;
                    }
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank input clears the flag and resets the hint styling.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    amountFlag = false;
                    TextHintShowUtil.TextHintShowUtil(CodeSetAmountActivity.this, tv_amount_hint, false);
                    return;
                }

                if (s.toString().trim().length() > 0) {

                    // Applies the same leading-zero rule as onTextChanged, so text such as "05"
                    // that reaches this point is rejected.
                    if (s.toString().trim().toString().startsWith("0")
                            && s.toString().trim().toString().trim().length() > 1) {
                        if (!s.toString().trim().toString().substring(1, 2).equals(".")) {
                            amountFlag = false;
                            TextHintShowUtil.TextHintShowUtil(CodeSetAmountActivity.this, tv_amount_hint, false);
                            return;
                        }
                    }

                    // 无法解析的金额视为无效
                    double amount;
                    // Any text that Util.getStringDouble cannot parse is treated as 0 and so fails
                    // the check below.
                    try {
                        amount = Util.getStringDouble(s.toString().trim());
                    } catch (Exception e) {
                        amount = 0;
                    }

                    // "0", "0." and "0.00" all parse to zero and stay invalid, while "0.01" is
                    // accepted and hides the amount error.
                    if (amount > 0) {
                        amountFlag = true;
                        TextHintShowUtil.TextHintShowUtil(CodeSetAmountActivity.this, tv_amount_hint, true);
                        tv_amount_error.setVisibility(View.INVISIBLE);
                    }
                    else {
                        amountFlag = false;
                        TextHintShowUtil.TextHintShowUtil(CodeSetAmountActivity.this, tv_amount_hint, false);
                    }
                } else {
                    amountFlag = false;
                    TextHintShowUtil.TextHintShowUtil(CodeSetAmountActivity.this, tv_amount_hint, false);
                }
            }

        });

        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 过滤掉中文和双引号
                if(editable.length()>0){
                    // Each delete edits the field in place and fires this watcher again for the
                    // shortened text.
                    for (int index = 0; index < editable.length(); index++) {
                        char charValue = editable.charAt(index);
                        if (charValue >= 0x4E00 && charValue <= 0x9FFF) {
                            // 是中文
                            editable.delete(index, index + 1);
                        } else if (charValue == '"') {
                            editable.delete(index, index + 1);
                        }
                    }
                }

                // A blank remark is still accepted; only the hint styling differs.
                if (StringUtil.isEmpty(editable.toString().trim())) {
                    remarkFlag = true;
                    TextHintShowUtil.TextHintShowUtil(CodeSetAmountActivity.this, tv_remark_hint, false);
                } else {
                    if (editable.toString().trim().length() > 0) {
                        remarkFlag = true;
                        TextHintShowUtil.TextHintShowUtil(CodeSetAmountActivity.this, tv_remark_hint, true);
                    } else {
                        remarkFlag = false;
                        TextHintShowUtil.TextHintShowUtil(CodeSetAmountActivity.this, tv_remark_hint, false);
                    }
                }
            }
        });
    }

    /**
     * 获取币种
     */
    private String getCurrency(int i) {
        // Reads the "currency" entry of the i-th account map. The click handler calls this only
        // while the account list is non-empty.
        if (UserInfo.getInfo().getAccountList() != null && UserInfo.getInfo().getAccountList().size() > 0) {
            return (String) UserInfo.getInfo().getAccountList().get(i).get("currency");
        } else {
            return "";
        }
    }

    /**
     * 是否可进行下一步操作
     */
    private boolean isCanNext() {
        // Checks run in the order amount, currency, remark and stop at the first failure, so only
        // that field's error is shown, while the errors of fields that passed earlier are hidden.
        if (!amountFlag) {
            tv_amount_error.setText(R.string.code_set_amount_str_error);
            tv_amount_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_amount_error.setVisibility(View.INVISIBLE);
        }
        if (!currencyFlag) {
            tv_currency_error.setText(R.string.error_str_exchange_currency_type_no);
            tv_currency_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_currency_error.setVisibility(View.INVISIBLE);
        }
        if (!remarkFlag) {
            tv_remark_error.setText(R.string.error_str_payment_transfer_remark_error);
            tv_remark_error.setVisibility(View.VISIBLE);
            return false;
        }

        return true;
    }

    @Override
    protected void onResume() {
        // Re-enables the next button, which onClick disables on every tap, for when this screen is
        // shown again.
        btn_sure.setClickable(true);
        btn_sure.setEnabled(true);
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Every clicked view is disabled first to block repeated taps. The next button is
        // re-enabled when validation fails, and the currency label is re-enabled by onDialog with
        // what 1068 or 1047.
        view.setClickable(false);
        view.setEnabled(false);
        switch (view.getId()) {
            case R.id.btn_activity_code_set_amount_next: // 下一步
                if (isCanNext()) {
                    checkIsSend();
                } else {
                    view.setClickable(true);
                    view.setEnabled(true);
                }
                break;

            case R.id.tv_activity_code_set_amount_currency: // 币种选择
                // The list is built only once. If the server reply has already set it, the account
                // currencies are not used.
                if (saleCurrencyList==null){
                    saleCurrencyList = new ArrayList<>();
                    if (UserInfo.getInfo().getAccountList() != null && UserInfo.getInfo().getAccountList().size() > 0) {
                        for (int i = 0; i < UserInfo.getInfo().getAccountList().size(); i++) {
                            saleCurrencyList.add(getCurrency(i));
                        }
                    }else {
                        saleCurrencyList.add("EUR");
                    }
                }
                // The picker sends the chosen index back through onDialog with what 1068.
                new CurrencyWindow(this, saleCurrencyList, this).setPopupWindow(tv_currency);
                break;
            default:
                super.onClick(view);
                break;
        }
    }


    /**
     * 返回设置结果
     */
    private void checkIsSend() {
        Bundle bundle=new Bundle();
        bundle.putString("DATA_CURRENCY",currencyType);
        // The amount text goes through Util.stringAdd with "0" and then Util.doubleToString, so
        // the caller receives that formatted number rather than the raw text.
        bundle.putString("DATA_amount",Util.doubleToString(Util.stringAdd(et_amount.getText().toString().trim(),"0")));
        bundle.putString("DATA_data",et_remark.getText().toString().trim());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // The caller must read exactly the keys DATA_CURRENCY, DATA_amount and DATA_data.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @Override
    public void onDialog(Message message) {
        switch (message.what) {
            case 1046:
                // 1026 and 1111 are the flags this activity gives the NoticeDialogs it opens for
                // respCode "99" and "98" in onPostGet. The first leads to LoginActivity; the
                // second also clears login data and leads to BeginActivity.
                if (1026 == (message.getData().getInt("DIALOG_FLAG", 0))) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);

                    ActivityManager.getInstance().closeList();
                    this.finish();
                } else if (1111 == (message.getData().getInt("DIALOG_FLAG", 0))) {
                    Intent in2 = new Intent();
                    in2.setClass(this, BeginActivity.class);
                    startActivity(in2);

                    // 清除登录信息
                    LoginOutUtil.clean();
                    // 关闭login界面
                    ActivityManager.getInstance().closeList();
                    // 关闭本界面
                    this.finish();
                }
                break;
            case 1068:
                // 币种选择
                tv_currency.setClickable(true);
                tv_currency.setEnabled(true);
                // DATA_NUMBER is an index into saleCurrencyList, so the list must not change
                // between opening the picker and this callback. When the key is missing, the
                // default 0 selects the first entry.
                int i = message.getData().getInt("DATA_NUMBER", 0);
                currencyType = saleCurrencyList.get(i);
                TextHintShowUtil.TextHintShowUtil(CodeSetAmountActivity.this, tv_currency_hint, true);
                tv_currency_error.setVisibility(View.INVISIBLE);
                currencyFlag = true;

                // The label shows the currency's display name and flag rather than the raw code.
                tv_currency.setText(CurrencyUtil.getCurrencyName(this, currencyType));
                TextHintShowUtil.textSetFlag(tv_currency, CurrencyUtil.getCurrencyFlag(this, currencyType));
                break;
            case 1047:
                // Only re-enables the currency label; the previous choice and currencyFlag are
                // left unchanged.
                tv_currency.setClickable(true);
                tv_currency.setEnabled(true);
                break;
        }
    }

    @Override
    public void onPostGet(Message message) {
        switch (message.what) {
            case 1024:
                LoadingDialog.closeDialog();
                if (message.getData() != null) {
                    // An http_flag of 200 means there is a reply body to parse; 405 and 404 lead
                    // only to error notices.
                    if (200 == message.getData().getInt("http_flag")) {
                        Map resultMap = HttpConnectResult.getResultMap(message.getData().getString("http_message"));
                        if (resultMap == null) {
                            new NoticeDialog(this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
                        } else if ("00".equals(resultMap.get("respCode"))) {
                            // The list is replaced only when currencyArray is a non-empty string:
                            // "EUR,USD" becomes ["EUR", "USD"]. Arrays.asList gives a fixed-size
                            // list.
                            if (resultMap.get("currencyArray")!=null&&!StringUtil.isEmpty((String) resultMap.get("currencyArray"))) {
                                String[] split = ((String) resultMap.get("currencyArray")).split(",");
                                if (split!=null&&split.length>0){
                                    saleCurrencyList= Arrays.asList(split);
                                }
                            }
                        } else if ("98".equals(resultMap.get("respCode"))) {
                            // The shared flag in MyApplication allows only one re-login notice to
                            // open while it is set, even if several screens get this reply.
                            if(!MyApplication.isIsLoginOtherShow()){
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again); // 再次登录
                            }
                        } else if ("99".equals(resultMap.get("respCode"))) {
                            if(!MyApplication.isIsLoginOtherShow()){
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other); // 异地登录
                            }
                        } else {
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) resultMap.get("msg"));
                        }
                    } else if (405 == message.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error); // 系统错误
                    } else if (404 == message.getData().getInt("http_flag")) {
                        // 返回错误
                        String httpMessage = message.getData().getString("http_message");

                        if (!StringUtil.isEmpty(httpMessage)) {
                            // Connection failures and time-outs show the generic network message;
                            // any other text is shown as received.
                            if(httpMessage.contains("Failed to connect") || httpMessage.contains("Time_out")){
                                new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error); // 返回错误
                            }else{
                                new NoticeDialog(this).showDialog(httpMessage);
                            }
                        } else {
                            new NoticeDialog(this).showDialog(httpMessage);
                        }
                    }
                }
                break;
        }
    }
}
