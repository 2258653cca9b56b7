/*
 * Confirms a currency exchange before it is authorised: initView fills the summary from intent
 * extras and the shared UserInfo, and the confirm button opens TradePasswordActivity for request
 * 1087 with all extras plus a generated trade id. On RESULT_OK, onActivityResult forwards the
 * original extras merged with the returned ones to CurrencyExchangeCompleteActivity and finishes.
 * A click disables the tapped view and onResume re-enables the confirm button. onPostGet turns a
 * 1036 reply into success, session or error dialogs, and onDialog acts on the flag of the dialog
 * that was closed.
 */
package com.brirotix.cash.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.Map;

public class CurrencyExchangeDetailActivity extends BaseDealActivity implements OnHttpConnectListener,OnDialogListener {

    String rate = "";
    String saleCurrencyType = "";
    String buyCurrencyType = "";
    TextView tv_name,tv_iban,tv_sale,
            tv_buy,tv_rate,tv_fee,tv_date;
    LinearLayout layout_date;
    Button btn_sure;

    /**
     * 0 means the user entered the amount to sell; any other value means the amount to buy, and
     * this choice selects both amount and fixedType in initView.
     */
    int inputFlag=-1;

    String amount,fixedType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_currency_exchange_detail);

        setTitle(R.string.currency_exchange_str_title);

        showActionLeft();

        tv_name = (TextView) findViewById(R.id.tv_activity_currency_exchange_detail_name);
        tv_iban = (TextView) findViewById(R.id.tv_activity_currency_exchange_detail_account);
        tv_sale = (TextView) findViewById(R.id.tv_activity_currency_exchange_detail_sale_amount);
        tv_buy = (TextView) findViewById(R.id.tv_activity_currency_exchange_detail_buy_amount);
        tv_rate = (TextView) findViewById(R.id.tv_activity_currency_exchange_detail_rate);
        tv_fee = (TextView) findViewById(R.id.tv_activity_currency_exchange_detail_fee);
        tv_date = (TextView) findViewById(R.id.tv_activity_currency_exchange_detail_date);

        layout_date = (LinearLayout) findViewById(R.id.layout_activity_currency_exchange_detail_date);

        btn_sure = (Button) findViewById(R.id.btn_activity_currency_exchange_detail_sure);
        btn_sure.setOnClickListener(this);

        initView();
    }

    private void initView(){

        // The launching intent must carry extras, since each value here is read straight from
        // getExtras().
        rate = getIntent().getExtras().getString("DATA_data");
        inputFlag = getIntent().getExtras().getInt("DATA_STATUS");

        // Example: DATA_STATUS 0 takes DATA_amount with fixedType "sell"; DATA_STATUS 1 takes
        // DATA_NUMBER with "buy".
        amount = inputFlag==0?getIntent().getExtras().getString("DATA_amount")
                :getIntent().getExtras().getString("DATA_NUMBER");
        fixedType = inputFlag==0?"sell":"buy";
        saleCurrencyType = getIntent().getExtras().getString("DATA_CURRENCY");
        buyCurrencyType = getIntent().getExtras().getString("DATA_ISSUE");

        tv_name.setText(UserInfo.getInfo().getName());
        tv_iban.setText(getResources().getString(R.string.currency_str_detail_sale_account_iban)+UserInfo.getInfo().getAccountNum());
        tv_sale.setText(getIntent().getExtras().getString("DATA_amount")+ saleCurrencyType);
        tv_buy.setText(getIntent().getExtras().getString("DATA_NUMBER")+buyCurrencyType);
        // The rate is stated per one unit of the sold currency, e.g. "1EUR=1.08USD".
        tv_rate.setText("1"+saleCurrencyType+"="+rate+ buyCurrencyType);

        if(StringUtil.isEmpty(getIntent().getExtras().getString("DATA_DATE",""))){
            // GONE hides the whole date row and frees its space when DATA_DATE is absent or empty.
            layout_date.setVisibility(View.GONE);
        } else {
            tv_date.setText(getIntent().getExtras().getString("DATA_DATE"));
        }
    }

    @Override
    public void onClick(View v) {
        // Disabling before the switch stops a second tap from opening the password screen twice;
        // onResume re-enables only btn_sure.
        v.setEnabled(false);
        v.setClickable(false);
        switch (v.getId()){
            case R.id.btn_activity_currency_exchange_detail_sure:
                // The password screen gets everything this screen received plus DATA_id from
                // getTradeId() and DATA_TYPE 6; its result comes back to onActivityResult under
                // 1087.
                startActivityForResult(new Intent().setClass(CurrencyExchangeDetailActivity.this,TradePasswordActivity.class)
                        .putExtras(getIntent().getExtras()).putExtra("DATA_id",getTradeId()).putExtra("DATA_TYPE",6),
                        1087);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what){
            case 1046:
                // Flag 1046 comes from the success dialog and only closes this screen; 1026 leads
                // to LoginActivity, and 1111 clears the login state and leads to BeginActivity,
                // both after closing the activity list.
                int flag = msg.getData().getInt("DIALOG_FLAG",0);
                if(1046 == flag){
                    finish();
                } else if(1026 == flag){
                    startActivity(new Intent().setClass(CurrencyExchangeDetailActivity.this,LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if(1111 == flag){
                    startActivity(new Intent().setClass(CurrencyExchangeDetailActivity.this,BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Joins "EX", the user id, the formatted system time and five random digits, so user id "42"
     * gives "EX42" followed by the time string and five digits such as "07315"; a fresh id is
     * built on each confirm click.
     */
    public String getTradeId(){
        return "EX"+UserInfo.getInfo().getUserId()
                + DateUtil.getSystemFormatTime()+ RandomUtil.getRandomNumStr(5);
    }

    @Override
    protected void onResume() {
        // This runs on every return from the password screen, whatever its result, so a cancelled
        // authorisation leaves the button usable again.
        btn_sure.setEnabled(true);
        btn_sure.setClickable(true);
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 1087:
                // Any other result keeps the user on this screen. The returned Bundle is added
                // second, so its values replace same-named original extras in what the complete
                // screen shows.
                if (resultCode == Activity.RESULT_OK){
                    startActivity(new Intent().setClass(this,CurrencyExchangeCompleteActivity.class).putExtras(getIntent().getExtras())
                            .putExtras(data.getExtras()));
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
            case 1036:
                // The button and loading dialog are reset before parsing, so every outcome below,
                // including an unparsable reply, leaves the screen usable.
                btn_sure.setEnabled(true);
                btn_sure.setClickable(true);
                LoadingDialog.closeDialog();
                if(msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (null == map) {
                            new NoticeDialog(CurrencyExchangeDetailActivity.this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
                            break;
                        } else {
                            // respCode picks the dialog: "00" shows success with flag 1046, "98"
                            // the login_again notice with 1111, "99" the login_other notice with
                            // 1026; any other code shows the server msg, or the generic connection
                            // error when msg is empty.
                            if ("00".equals(map.get("respCode"))) {
                                new NoticeDialog(CurrencyExchangeDetailActivity.this, 1046, this).showSuccessDialog(R.string.currency_str_success);
                            } else if ("98".equals(map.get("respCode"))) {
                                // The shared MyApplication flag lets a session dialog appear only
                                // while it is unset; once set, later 98 or 99 replies show
                                // nothing.
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(CurrencyExchangeDetailActivity.this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(map.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(CurrencyExchangeDetailActivity.this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                                }
                            } else {
                                new NoticeDialog(CurrencyExchangeDetailActivity.this).showDialog(
                                        StringUtil.isEmpty((String) map.get("msg")) ?
                                                getResources().getString(R.string.http_connect_str_connect_error)
                                                : (String) map.get("msg"));
                            }
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(CurrencyExchangeDetailActivity.this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String info = msg.getData().getString("http_message");
                        // Connection failures and timeouts are recognised by text in the message
                        // and shown as a network error; other 404 text is shown as received.
                        if (!StringUtil.isEmpty(info) && (info.contains("Failed to connect") || info.contains("Time_out"))) {
                            new NoticeDialog(CurrencyExchangeDetailActivity.this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(CurrencyExchangeDetailActivity.this).showDialog(info);
                        }
                    }
                }
                break;
        }
    }
}
