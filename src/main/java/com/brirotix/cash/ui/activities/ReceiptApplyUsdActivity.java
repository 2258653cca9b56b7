/*
 * Lets the current user in UserInfo request a receiving account in the currency passed in the
 * intent. onCreate reads the currency, display and caller-type extras and shows the user's name.
 * Tapping next opens a notice dialog whose flag-1099 reply leads to TradePasswordActivity, and an
 * OK result there sends applyReceiptInfo. onPostGet then routes on the HTTP flag and respCode to a
 * picture screen, a EUR or global detail screen, a waiting screen, a RESULT_OK return or a
 * re-login path. The next button is disabled on tap and re-enabled by the dialog, the password
 * result or the reply.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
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

import java.util.ArrayList;
import java.util.Map;

public class ReceiptApplyUsdActivity extends BaseDealActivity implements OnDialogListener, OnHttpConnectListener {
    TextView tv_name;
    Button btn_next;
    /**
     * Currency code from the DATA_CURRENCY extra, sent as-is to applyReceiptInfo; stays empty when
     * the intent has no extras.
     */
    String currencyType = "";
    /**
     * Value of the USShow extra, passed on unchanged to ReceiptDetailGlobalActivity and not read
     * anywhere else here.
     */
    String usShow = "";
    /**
     * DATA_TYPE extra, -1 when absent; a value of 1 makes a successful USD reply return RESULT_OK
     * to the caller instead of opening the detail screen.
     */
    int type = -1 ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are optional; without them the three fields keep their defaults, so the request
        // goes out with an empty currency.
        if(getIntent().getExtras()!=null){
            currencyType = getIntent().getExtras().getString("DATA_CURRENCY","");
            usShow = getIntent().getExtras().getString("USShow","");
            type = getIntent().getExtras().getInt("DATA_TYPE",-1) ;
        }
        setContentView(R.layout.activity_account_detail_apply_usd);
        setTitle(R.string.account_detail_str_title);
        showActionLeft();
        tv_name = (TextView) findViewById(R.id.tv_activity_account_detail_apply_usd_account_name);
        tv_name.setText(UserInfo.getInfo().getName());
        btn_next = (Button) findViewById(R.id.btn_activity_account_detail_usd_apply_next);
        btn_next.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Disabling the tapped view first stops a double tap from opening a second dialog; the
        // next button is re-enabled later in onDialog, onActivityResult or onPostGet.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.btn_activity_account_detail_usd_apply_next:
                // Flag 1099 tags this dialog so onDialog can tell its reply apart from the
                // re-login dialogs built with flags 1026 and 1111.
                new NoticeDialog(this, 1099, this)
                        .showDialog(String.format(getResources().getString(R.string.account_detail_str_apply_usd_notice_with_name), UserInfo.getInfo().getName()), getResources().getString(R.string.dialog_str_cancel), getResources().getString(R.string.account_detail_str_apply_sure_continue));
                break;

            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onDialog(Message message) {
        switch (message.what) {
            case 1046:
                // Only the notice from the next button carries flag 1099, so the password check
                // can start only from that dialog.
                if (1099 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    checkPassword();
                } else if (1026 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    // Flag 1026 belongs to the dialog shown on respCode 99: the user goes to
                    // LoginActivity and the tracked activity list is closed.
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                }else if(1111==message.getData().getInt("DIALOG_FLAG", 0)){
                    // Flag 1111 comes from the respCode 98 dialog; unlike 1026, it also clears the
                    // stored login through LoginOutUtil before opening BeginActivity.
                    startActivity(new Intent().setClass(this,BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1047:
                // Code 1047 only re-enables the next button, so the user can tap it again.
                btn_next.setClickable(true);
                btn_next.setEnabled(true);
                break;
            default:
                break;
        }
    }

    /**
     * Opens TradePasswordActivity with DATA_TYPE 8 under request code 1087; onActivityResult
     * handles the reply and sends the receipt request only on RESULT_OK.
     */
    private void checkPassword() {
        Bundle bundle = new Bundle();
        bundle.putInt("DATA_TYPE", 8);
        startActivityForResult(new Intent().setClass(this, TradePasswordActivity.class).putExtras(bundle), 1087);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 1087:
                // The button is re-enabled whatever the result, so a cancelled password entry
                // still leaves the screen usable.
                btn_next.setClickable(true);
                btn_next.setEnabled(true);
                if(resultCode==RESULT_OK){
                    getReceiptInfo();
                }
                break;
            default:
                super.onActivityResult(requestCode,resultCode,data);
                break;
        }
    }
    /**
     * The loading dialog is shown before the request; onPostGet closes it when the reply arrives
     * with code 1024, the tag passed here as the last argument.
     */
    private void getReceiptInfo(){
        LoadingDialog.showDialog(this);
        HttpConnect.applyReceiptInfo(UserInfo.getInfo().getMobileWithCountryCode(), UserInfo.getInfo().getAccountNum(),currencyType,"3",this,1024);
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            case 1024:
                // The button and loading dialog are reset before any branch, so every 1024 reply,
                // including one with no data, leaves the screen usable.
                btn_next.setEnabled(true);
                btn_next.setClickable(true);
                LoadingDialog.closeDialog();
                if(msg.getData()!=null){
                    // http_flag 200 means a body arrived; it is parsed into a map, and a null map
                    // is reported as a connection error.
                    if(200==msg.getData().getInt("http_flag")){
                        Map<String,Object>stringObjectMap= HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if(stringObjectMap==null){
                            new NoticeDialog(this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
                        }else if("03".equals(stringObjectMap.get("respCode"))){
                            if(stringObjectMap.get("needList")!=null){
                                startActivity(new Intent().setClass(this,ReceiptPictureActivity.class)
                                        .putExtra("DATA_REMARK",msg.getData().getString("http_message")));
                            }

                        }else if("00".equals(stringObjectMap.get("respCode"))){
                            // Under 00, isSepa picks the destination; a missing or unrecognised
                            // isSepa leaves this screen open. A value of 0 restarts this activity
                            // with the same extras and result target.
                            if(stringObjectMap.get("isSepa")!=null){
                                if("0".equals((String)stringObjectMap.get("isSepa"))){
                                    startActivity(new Intent().setClass(this, ReceiptApplyUsdActivity.class).putExtras(getIntent()).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                    finish();
                                }else if("1".equals((String)stringObjectMap.get("isSepa"))){
                                    // For isSepa 1, each string field falls back to an empty
                                    // string when missing or empty, and remark is passed as a
                                    // string list or null; this screen then closes.
                                    startActivity(new Intent().setClass(this, ReceiptDetailEURActivity.class)
                                            .putExtra("DATA_NAME",stringObjectMap.get("accountName")!=null&&!StringUtil.isEmpty((String)stringObjectMap.get("accountName"))?(String)stringObjectMap.get("accountName"):"")
                                            .putExtra("DATA_NUMBER",stringObjectMap.get("accountNum")!=null&&!StringUtil.isEmpty((String)stringObjectMap.get("accountNum"))?(String)stringObjectMap.get("accountNum"):"")
                                            .putExtra("DATA_PATH",stringObjectMap.get("bankName")!=null&&!StringUtil.isEmpty((String)stringObjectMap.get("bankName"))?(String)stringObjectMap.get("bankName"):"")
                                            .putExtra("DATA_CODE",stringObjectMap.get("swiftCode")!=null&&!StringUtil.isEmpty((String)stringObjectMap.get("swiftCode"))?(String)stringObjectMap.get("swiftCode"):"")
                                            .putExtra("DATA_notice",stringObjectMap.get("remark")!=null?(ArrayList<String>)stringObjectMap.get("remark"):null));
                                    finish();
                                    //美元账户
                                }else if("2".equals((String)stringObjectMap.get("isSepa"))){
                                    // usAccStatus 1 with type 1 ends this screen with RESULT_OK
                                    // for the caller; any other type opens
                                    // ReceiptDetailGlobalActivity with both the US and non-US
                                    // fields, each falling back to an empty string, while tips is
                                    // checked only for null.
                                    if((stringObjectMap.get("usAccStatus")!=null&&!StringUtil.isEmpty((String)stringObjectMap.get("usAccStatus")))&&("1".equals((String)stringObjectMap.get("usAccStatus")))){
                                        if(1==type){
                                            setResult(RESULT_OK);
                                            finish();
                                        }else{
                                            startActivity(new Intent().setClass(this, ReceiptDetailGlobalActivity.class)
                                                    .putExtra("DATA_NAME",stringObjectMap.get("accountName")!=null&&!StringUtil.isEmpty((String)stringObjectMap.get("accountName"))?(String)stringObjectMap.get("accountName"):"")
                                                    .putExtra("DATA_NUMBER",stringObjectMap.get("accountNum")!=null&&!StringUtil.isEmpty((String)stringObjectMap.get("accountNum"))?(String)stringObjectMap.get("accountNum"):"")
                                                    .putExtra("DATA_PATH",stringObjectMap.get("bankName")!=null&&!StringUtil.isEmpty((String)stringObjectMap.get("bankName"))?(String)stringObjectMap.get("bankName"):"")
                                                    .putExtra("DATA_CODE",stringObjectMap.get("swiftCode")!=null&&!StringUtil.isEmpty((String)stringObjectMap.get("swiftCode"))?(String)stringObjectMap.get("swiftCode"):"")
                                                    .putExtra("DATA_BANK_COUNTRY",stringObjectMap.get("bankCountryCode")!=null&&!StringUtil.isEmpty((String)stringObjectMap.get("bankCountryCode"))?(String)stringObjectMap.get("bankCountryCode"):"")
                                                    .putExtra("DATA_data",stringObjectMap.get("referenceCode")!=null&&!StringUtil.isEmpty((String)stringObjectMap.get("referenceCode"))?(String)stringObjectMap.get("referenceCode"):"")
                                                    .putExtra("DATA_ADDRESS",stringObjectMap.get("bankAddress")!=null&&!StringUtil.isEmpty((String)stringObjectMap.get("bankAddress"))?(String)stringObjectMap.get("bankAddress"):"")
                                                    .putExtra("DATA_notice",stringObjectMap.get("remark")!=null?(ArrayList<String>)stringObjectMap.get("remark"):null)
                                                    .putExtra("DATA_TYPE",stringObjectMap.get("accType")!=null&&!StringUtil.isEmpty((String)stringObjectMap.get("accType"))?(String)stringObjectMap.get("accType"):"")
                                                    .putExtra("DATA_STATUS",stringObjectMap.get("accStatus")!=null&&!StringUtil.isEmpty((String)stringObjectMap.get("accStatus"))?(String)stringObjectMap.get("accStatus"):"")
                                                    .putExtra("DATA_REMARK",stringObjectMap.get("tips")!=null?(String)stringObjectMap.get("tips"):"")
                                                    .putExtra("USShow",usShow)
                                                    .putExtra("USDIALOG_FLAG",stringObjectMap.get("hasUsAcc")!=null&&!StringUtil.isEmpty((String)stringObjectMap.get("hasUsAcc"))?(String)stringObjectMap.get("hasUsAcc"):"")
                                                    .putExtra("USDATA_NAME",stringObjectMap.get("usAccountName")!=null&&!StringUtil.isEmpty((String)stringObjectMap.get("usAccountName"))?(String)stringObjectMap.get("usAccountName"):"")
                                                    .putExtra("USDATA_NUMBER",stringObjectMap.get("usAccountNum")!=null&&!StringUtil.isEmpty((String)stringObjectMap.get("usAccountNum"))?(String)stringObjectMap.get("usAccountNum"):"")
                                                    .putExtra("USDATA_PATH",stringObjectMap.get("usBankName")!=null&&!StringUtil.isEmpty((String)stringObjectMap.get("usBankName"))?(String)stringObjectMap.get("usBankName"):"")
                                                    .putExtra("USDATA_CODE",stringObjectMap.get("usaAch")!=null&&!StringUtil.isEmpty((String)stringObjectMap.get("usaAch"))?(String)stringObjectMap.get("usaAch"):"")
                                                    .putExtra("USDATA_data",stringObjectMap.get("usaWire")!=null&&!StringUtil.isEmpty((String)stringObjectMap.get("usaWire"))?(String)stringObjectMap.get("usaWire"):"")
                                                    .putExtra("USDATA_ADDRESS",stringObjectMap.get("usBankAddress")!=null&&!StringUtil.isEmpty((String)stringObjectMap.get("usBankAddress"))?(String)stringObjectMap.get("usBankAddress"):"")
                                                    .putExtra("USDATA_STATUS",stringObjectMap.get("usAccStatus")!=null&&!StringUtil.isEmpty((String)stringObjectMap.get("usAccStatus"))?(String)stringObjectMap.get("usAccStatus"):""));
                                            // Closes the activities tracked as the deal list after
                                            // starting the detail screen; this activity itself
                                            // finishes at the shared finish below.
                                            ActivityManager.getInstance().closeDealList();
                                        }

                                    }else if(stringObjectMap.get("usAccStatus")!=null&&!StringUtil.isEmpty((String)stringObjectMap.get("usAccStatus"))&&"2".equals((String)stringObjectMap.get("usAccStatus"))){
                                        // usAccStatus 2 opens the waiting screen with DATA_TYPE 3,
                                        // which ReceiptApplyWaitActivity shows with the USD
                                        // wording because only 2 selects its global text.
                                        startActivity(new Intent().setClass(this, ReceiptApplyWaitActivity.class)
                                                .putExtra("DATA_TYPE","3"));
                                    }
                                    // Runs for every isSepa 2 reply, so an unrecognised
                                    // usAccStatus also closes this screen without opening another.
                                    finish();
                                }

                            }

                        }else if("98".equals(stringObjectMap.get("respCode"))){
                            // The shared MyApplication flag is checked and set before the dialog
                            // is shown, so while it stays set, later 98 or 99 replies open no
                            // second re-login dialog.
                            if(!MyApplication.isIsLoginOtherShow()){
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this,1111,this).showDialog(R.string.http_connect_str_login_again);
                            }
                        }else if("99".equals(stringObjectMap.get("respCode"))){
                            if(!MyApplication.isIsLoginOtherShow()){
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this,1026,this).showDialog(R.string.http_connect_str_login_other);
                            }
                        }else {
                            // Any other respCode shows the server's msg, or the generic connection
                            // error when msg is empty.
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String)stringObjectMap.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String)stringObjectMap.get("msg"));

                        }
                    }else if(405==msg.getData().getInt("http_flag")){
                        // http_flag 405 shows the generic connection error instead of any server
                        // text.
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    }else if(404==msg.getData().getInt("http_flag")){
                        String backMsg=msg.getData().getString("http_message");
                        // For 404 the message text picks the wording: text containing Failed to
                        // connect or Time_out shows the network error string, and anything else is
                        // shown as given.
                        if(!StringUtil.isEmpty(backMsg)&&(backMsg.contains("Failed to connect")||backMsg.contains("Time_out"))){
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        }else {
                            new NoticeDialog(this).showDialog(backMsg);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
