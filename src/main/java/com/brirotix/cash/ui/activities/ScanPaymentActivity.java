/*
 * Lets the signed-in user pay a recipient taken from a scanned QR code, or enter a payment without
 * one. When launched with scan data, it decrypts the code and parses recipient name, account,
 * currency and an optional amount and remark, then locks the fields the code supplies. Confirm
 * validates the amount, creates a trade id and sends a transfer check tagged 1024, and onPostGet
 * turns the reply into the next screen through getIntent(Map), sometimes after a monthly-plan
 * dialog. Dialog choices come back through onDialog and sub-screen results through
 * onActivityResult, which lead to PaymentCompleteActivity. Fields such as tradeId, amount,
 * accountName and currencyType carry state between these callbacks.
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
import android.widget.ImageView;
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
import com.brirotix.cash.ui.dialogs.CurrencyWindow;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.NoticeStandardDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.DES;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as its own listener for both HTTP replies (onPostGet) and dialog or popup results
 * (onDialog); each reply is told apart by the integer what code chosen when the request or dialog
 * was created.
 */
public class ScanPaymentActivity extends BaseDealActivity implements
        OnHttpConnectListener, OnDialogListener{

    LinearLayout layout_currency , layout_currency_type  , layout_collection;
    TextView tv_pay ,tv_currency ,tv_remark_hint , tv_remark_error , tv_collection;
    EditText et_amount , et_remark;
    ImageView img_currency;
    Button btn_sure;

    /**
     * Nothing here changes it, so it stays 0 and the DATA_TYPE extras carry 4 (getBundle,
     * verification screen) or 5 (global transfer screen).
     */
    int type = 0 ;

    /**
     * Built lazily, one currency code per entry of the user's account list in the same order, so
     * an index picked in CurrencyWindow maps straight back to an account currency.
     */
    List<String> saleCurrencyList ;

    /**
     * Index into saleCurrencyList of the currency last picked in the popup.
     */
    int currencyFlag = 0;
    String currencyType = "" ;
    String accountName = "" ;
    /**
     * isCanNext blocks submission only while this is false; every branch of the remark watcher
     * assigns true.
     */
    private boolean remarkFlag = true;

    /**
     * Next-screen intent held while the monthly-plan dialog (flag 1030) is open; cancel starts it,
     * accept clears it.
     */
    Intent mTempIntent;

    /**
     * Set only when the check reply asks for the extra verification step, and passed to the
     * verification screen.
     */
    String uniqueId  = "";
    /**
     * Generated anew on each confirm, then replaced by the server's tradeId when a 1036 reply
     * succeeds.
     */
    String tradeId  = "";
    /**
     * Snapshot of the entered amount taken at confirm time; a 1036 reply may overwrite it with the
     * server's figure.
     */
    String amount  = "";
    /**
     * Filled from the 1036 reply's balance, or "" when absent.
     */
    String banlace  = "";
    /**
     * Message shown on the completion screen, taken from a reply or from a sub-screen result.
     */
    String notice  = "";
    /**
     * Recipient account number parsed from the QR payload; stays "" when the screen opens without
     * scan data.
     */
    String account  = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_payment);
        setTitle(R.string.payment_detail_str_title);
        showActionLeft();

        tv_pay = (TextView) findViewById(R.id.tv_activity_scan_payment_pay);
        tv_pay.setText(UserInfo.getInfo().getName());

        layout_currency = (LinearLayout) findViewById(R.id.layout_activity_scan_payment_currency);
        layout_currency_type = (LinearLayout) findViewById(R.id.layout_activity_scan_payment_currency_type);
        layout_currency_type.setOnClickListener(this);
        img_currency = (ImageView) findViewById(R.id.img_activity_scan_payment_currency);
        tv_currency = (TextView) findViewById(R.id.tv_activity_scan_payment_currency);

        et_amount = (EditText) findViewById(R.id.et_activity_scan_payment_amount);
        tv_remark_hint = (TextView) findViewById(R.id.tv_activity_scan_payment_remark_hint);
        tv_remark_error = (TextView) findViewById(R.id.tv_activity_scan_payment_remark_error);
        et_remark = (EditText) findViewById(R.id.et_activity_scan_payment_remark);
        new EditTextShowUtil(tv_remark_hint, et_remark);
        remarkAddWatcher();

        btn_sure = (Button) findViewById(R.id.btn_activity_scan_payment_sure);
        btn_sure.setOnClickListener(this);

        layout_collection = (LinearLayout) findViewById(R.id.layout_activity_scan_payment_collection);
        layout_collection.setVisibility(View.VISIBLE);
        tv_collection = (TextView) findViewById(R.id.tv_activity_scan_payment_collection);

        // The amount watcher is attached before the QR amount is written below, so a scanned
        // amount also passes through the same decimal rules.
        initEdit();


        // Any launch extras are treated as a scan result: the payload under SCAN_CODE_RESULT is
        // read unconditionally.
        if(getIntent().getExtras() != null){
            String paramsStr = DES.decryptMode("QRTRANSS" , getIntent().getExtras().getString("SCAN_CODE_RESULT").replace("ppc://" , ""));
            LogUtil.log(paramsStr);
            Map<String,String> result = HttpConnectResult.getResultMapString(paramsStr);
            // The QR name is decoded with Util.decodeSpecialStr before display and before being
            // sent as the recipient name.
            accountName = Util.decodeSpecialStr(result.get("enAccountName") ) ;
            tv_collection.setText(accountName);
            account = result.get("accountNum") ;
            // A QR code that carries an amount fixes the payment: the amount field and the
            // currency picker are both disabled, so the amount stays in the QR's currency.
            if(!StringUtil.isEmpty(result.get("amount"))){
                et_amount.setText(result.get("amount")) ;
                et_amount.setEnabled(false);
                et_amount.setClickable(false);
                layout_currency_type.setClickable(false);
                layout_currency_type.setEnabled(false);
            }else {
                // With no amount in the code, the field stays editable and takes focus with the
                // keyboard raised.
                setAmountInput();
            }
            // A remark in the code is decoded and locked; without one the user may type their own.
            if(!StringUtil.isEmpty(result.get("remark"))){
                et_remark.setText(Util.decodeSpecialStr(result.get("remark")));
                et_remark.setEnabled(false);
                et_remark.setClickable(false);
            }
            currencyType = result.get("currency") ;
            tv_currency.setText(CurrencyUtil.getCurrencyName(this , currencyType));
            img_currency.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, currencyType));

            // Same lazy build as in onClick, done here so the QR currency can be checked against
            // the user's accounts.
            if(saleCurrencyList == null){
                saleCurrencyList = new ArrayList<>();
                for(int i=0 ; i<UserInfo.getInfo().getAccountList().size() ; i++){
                    saleCurrencyList.add(getCurrency(i));
                }
            }
            // If no account of the user holds the QR currency, a notice naming it is shown under
            // flag 1036; the screen stays open and nothing here blocks a later confirm.
            if(!saleCurrencyList.contains(currencyType)){
                new NoticeDialog(this, 1036, this).showDialog(String.format(getResources().getString(R.string.error_str_scan_payment_currency_no),
                        CurrencyUtil.getCurrencyName(this , currencyType)));
            }
        }else {
            // Without scan data the first account's currency is the default, or "" when the user
            // has no accounts.
            currencyType = getCurrency(0);
            tv_currency.setText(CurrencyUtil.getCurrencyName(this , currencyType));
            img_currency.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, currencyType));
        }

    }

    /**
     * While focused, the 0.00 hint is cleared and the soft keyboard forced open; losing focus
     * restores the hint. requestFocus runs after the listener is set, so the keyboard opens at
     * once.
     */
    private void setAmountInput() {
        et_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (isFocus) {
                    et_amount.setHint("");
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_FORCED);
                } else {
                    et_amount.setHint("0.00");
                }
            }
        });
        et_amount.requestFocus();
        et_amount.findFocus();
    }

    /**
     * Keeps double quote characters out of the remark and switches the hint label through
     * TextHintShowUtil as the text goes blank or not.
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
                if (s.length() > 0) {
                    // Deleting from the Editable inside afterTextChanged fires this watcher again,
                    // which then finds no quotes and only updates the hint.
                    for (int i = 0; i < s.length(); i++) {
                        if (s.charAt(i) == '"') {
                            s.delete(i, i + 1);
                            // Stepping i back re-tests the same index, because the next character
                            // shifts into it; for a""b both quotes go and ab remains.
                            i--;
                        }
                    }
                }
                // Blank or whitespace-only text passes false to TextHintShowUtil, any other text
                // passes true.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    remarkFlag = true;
                    TextHintShowUtil.TextHintShowUtil(ScanPaymentActivity.this, tv_remark_hint, false);
                } else {
                    if (s.toString().trim().length() > 0) {
                        if (s.toString().trim().length() > 0) {
                            remarkFlag = true;
                        } else {
                            remarkFlag = true;
                        }
                        TextHintShowUtil.TextHintShowUtil(ScanPaymentActivity.this, tv_remark_hint, true);
                    } else {
                        remarkFlag = true;
                        TextHintShowUtil.TextHintShowUtil(ScanPaymentActivity.this, tv_remark_hint, false);
                    }
                }
            }
        });
    }

    /**
     * 获取资产币种中的币种号
     */
    private String getCurrency(int index) {
        // Reads the currency entry of the account at index; index must be below the list size, and
        // a null or empty list yields "".
        if (UserInfo.getInfo().getAccountList() != null && UserInfo.getInfo().getAccountList().size() > 0) {
            return (String) UserInfo.getInfo().getAccountList().get(index).get("currency");
        } else {
            return "";
        }
    }

    /**
     * 验证转账信息
     */
    private boolean isCanNext(){
        // An amount for which Util.getLongWithString gives 0 is refused with a notice; that same
        // converted value is what checkIsSend sends.
        if(0 == Util.getLongWithString(et_amount.getText().toString().trim())){
            new NoticeDialog(this).showDialog(R.string.error_str_payment_transfer_amount_error);
            return false ;
        }else if (!remarkFlag) {
            tv_remark_error.setText(R.string.error_str_payment_transfer_remark_error);
            tv_remark_error.setVisibility(View.VISIBLE);
            return false;
        }
        return true ;
    }

    @Override
    protected void onResume() {
        //防多次点击
        btn_sure.setClickable(true);
        // onClick disables whichever view was tapped, so returning to this screen from a later one
        // makes confirm usable again.
        btn_sure.setEnabled(true);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Each tapped view is disabled first to absorb repeat taps; the currency row comes back
        // through onDialog 1047 or 1068, and confirm through a failed check or the 1024 reply.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()){
            case R.id.layout_activity_scan_payment_currency_type :
                if(saleCurrencyList == null){
                    saleCurrencyList = new ArrayList<>();
                    for(int i=0 ; i<UserInfo.getInfo().getAccountList().size() ; i++){
                        saleCurrencyList.add(getCurrency(i));
                    }
                }
                // The popup is anchored on the currency row and answers through onDialog: 1068
                // with the chosen index, 1047 on cancel.
                new CurrencyWindow(this , saleCurrencyList , this).setPopupWindow(layout_currency);
                break ;

            case R.id.btn_activity_scan_payment_sure :
                if(isCanNext()) {
                    checkIsSend();
                }else {
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break ;
            default:
                // Other views go to the base class and stay disabled here.
                super.onClick(v);
                break;
        }
    }

    private void initEdit(){
        // Normalizes the amount as it is typed, with three rules that read the possibly rewritten
        // s in order. Each setText re-enters this watcher, and the nested call sees text that
        // already obeys the rules.
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Cuts more than two decimals: for 12.345 the dot sits at 2 and 6-1-2 = 3 > 2,
                    // so the text becomes subSequence(0, 5) = 12.34 with the cursor at the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString()
                                .subSequence(0,
                                        s.toString().indexOf(".") + 3);
                        et_amount.setText(s);
                        et_amount.setSelection(s.length());
                    }
                }
                // A lone dot becomes 0. with the cursor after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_amount.setText(s);
                    et_amount.setSelection(2);
                }
                // A leading zero followed by anything but a dot collapses to 0, so 05 becomes 0
                // while 0.5 is kept.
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
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

            // After the verification-code screen succeeds, the trade password screen follows with
            // the same payment bundle, answering under 1087.
            case 1027:
                if( resultCode== RESULT_OK){
                    Intent intent = new Intent();
                    intent.setClass(this , TradePasswordActivity.class);
                    intent.putExtras(getBundle());
                    startActivityForResult(intent , 1087);
                }
                break ;

            case 1087:
                if( resultCode== RESULT_OK) {
                    // DATA_NAME falls back to the current accountName when absent; the completion
                    // screen gets amount, name, notice and currency, and this screen closes.
                    accountName = data.getExtras().getString("DATA_NAME" , accountName) ;
                    notice = data.getExtras().getString("DATA_notice");
                    Intent intent = new Intent();
                    intent.putExtra("DATA_amount", amount.trim() );
                    intent.putExtra("DATA_NAME", accountName.trim());
                    intent.putExtra("DATA_notice", notice.trim());
                    intent.putExtra("DATA_CURRENCY", currencyType );
                    intent.setClass(this , PaymentCompleteActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;

            // Handled exactly like 1087.
            case 1037 :
                if( resultCode== RESULT_OK) {
                    accountName = data.getExtras().getString("DATA_NAME" , accountName) ;
                    notice = data.getExtras().getString("DATA_notice");
                    Intent intent = new Intent();
                    intent.putExtra("DATA_amount", amount.trim() );
                    intent.putExtra("DATA_NAME", accountName.trim());
                    intent.putExtra("DATA_notice", notice.trim());
                    intent.putExtra("DATA_CURRENCY", currencyType );
                    intent.setClass(this , PaymentCompleteActivity.class);
                    startActivity(intent);
                    finish();
                }
                break ;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /*---------------------------------交易信息---------------------------*/
    private String getTradeId (){
        // Trade id is TR, the user id, the formatted system time and RandomUtil.getRandomNumStr(5)
        // joined; for user id 42 it starts with TR42.
        return "TR" + UserInfo.getInfo().getUserId() + DateUtil.getSystemFormatTime() + RandomUtil.getRandomNumStr(5) ;
    }

    /**
     * Sends the transfer check that onPostGet receives as 1024.
     */
    private void checkIsSend(){
        //发送交易请求
        LoadingDialog.showDialog(this);
        // Each confirm makes a fresh trade id and takes the amount snapshot later used for the
        // completion screen.
        tradeId = getTradeId ();
        amount = et_amount.getText().toString().trim() ;
        // The amount goes as Util.getLongWithString of the field and the recipient as accountName
        // plus account from the QR. DATA_ISSUE is read as an int from the launch extras, so this
        // path expects the screen to have been opened with extras.
        HttpConnect.sepaTransferCheck(UserInfo.getInfo().getMobileWithCountryCode(),tradeId, UserInfo.getInfo().getAccountNum(),
                currencyType , Util.getLongWithString( et_amount.getText().toString().trim()) +"" , accountName , account ,
                getIntent().getExtras().getInt("DATA_ISSUE") + "" , et_remark.getText().toString().trim() , "1" , "" , this , 1024);
    }

    /**
     * 获取页面间传递数据
     */
    private Bundle getBundle(){
        // Base extras shared by the trade password, global transfer and confirmation screens.
        // Callers that add extras afterwards replace keys of the same name, such as DATA_TYPE and
        // DATA_NAME.
        Bundle bundle = new Bundle();
        bundle.putInt("DATA_TYPE" , type + 4);
        bundle.putString("DATA_CODE" , "");
        // DATA_NAME and DATA_NUMBER come from the launch intent, not from the QR-parsed
        // accountName and account, and default to "".
        bundle.putString("DATA_NAME" , getIntent().getExtras().getString("DATA_NAME" , "").trim() );
        bundle.putString("DATA_NUMBER" ,getIntent().getExtras().getString("DATA_NUMBER" , "").trim());
        bundle.putString("DATA_id" , tradeId);
        bundle.putString("DATA_CURRENCY" , currencyType );
        // The typed amount is passed through Util.stringAdd with 0 and then Util.doubleToString.
        bundle.putString("DATA_amount" , Util.doubleToString(Util.stringAdd(et_amount.getText().toString().trim() , "0")) );
        bundle.putString("DATA_data" , et_remark.getText().toString().trim() );

        return bundle ;
    }

    @Override
    public void onDialog(Message msg) {
        // Routes popup and notice results; the notice dialogs are told apart by the DIALOG_FLAG
        // they were created with.
        switch (msg.what){
            case 1047:  //支付币种取消
                layout_currency_type.setClickable(true);
                layout_currency_type.setEnabled(true);
                break ;

            case 1068:  //支付币种选择
                layout_currency_type.setClickable(true);
                layout_currency_type.setEnabled(true);
                currencyFlag = msg.getData().getInt("DATA_NUMBER"  , 0) ;
                // DATA_NUMBER defaults to 0, so a missing index selects the first account
                // currency.
                currencyType = saleCurrencyList.get(currencyFlag) ;
                tv_currency.setText(CurrencyUtil.getCurrencyName(this , currencyType));
                img_currency.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, currencyType));
                break ;

            // Confirm on a notice dialog. 1030 (monthly plan) starts the plan request and drops
            // the pending screen, 1026 sends the user to login, and 1111 clears login data and
            // returns to the start screen; both 1026 and 1111 close the tracked activity stack.
            case 1046:  //通用提示弹框按不同点击方式获取不同跳转
                if(1030 == msg.getData().getInt("DIALOG_FLAG" , 0)){
                    //确认
                    mTempIntent = null;
                    setMonthFee();
                }else if(1026 == msg.getData().getInt("DIALOG_FLAG" , 0)){
                    startActivity(new Intent().setClass(this , LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                }else if (1111 == msg.getData().getInt("DIALOG_FLAG" , 0)){
                    //弹框选择，是
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break ;

            // Cancel on the monthly-plan dialog continues the payment by starting the held next
            // screen.
            case 1048:  //通用提示弹框取消
                if(1030 == msg.getData().getInt("DIALOG_FLAG" , 0)) {
                    if (null != mTempIntent) {
                        startActivity(mTempIntent);
                    }
                }
                break;

        }
    }

    /**
     * 开通包月服务
     */
    private void setMonthFee(){
        // Reply arrives in onPostGet as 1025.
        LoadingDialog.showDialog(this);
        HttpConnect.setMonthFee( UserInfo.getInfo().getMobile(), "1", this, 1025);
    }

    @Override
    public void onPostGet(Message msg) {
        // Replies are keyed by the request's what code. For 1024 and 1036, http_flag 200 carries a
        // body, 405 shows a generic error, and 404 carries an error text; any other flag, or no
        // data, shows nothing.
        switch (msg.what){
            case 1024:
                LoadingDialog.closeDialog();     //关闭加载动画
                // Confirm is re-enabled for every 1024 reply, whatever its outcome.
                btn_sure.setEnabled(true);
                btn_sure.setClickable(true);
                if( msg.getData() != null){
                    if(200 == msg.getData().getInt("http_flag")){
                        JSONObject json = HttpConnectResult.getJSONObject(msg.getData().getString("http_message"));
                        if(json != null){
                            LogUtil.log(json.toString());
                        }
                        Map result = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if(result == null){
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        }else if("00".equals(result.get("respCode"))){
                            // An accGrade of 1 opens the account upgrade notice instead of the
                            // next payment screen.
                            if("1".equals(result.get("accGrade"))){
                                //升格提醒
                                startActivity(new Intent(this, AccountUpdateNoticeActivity.class));
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            }else if (result.get("remindActiveCapped") != null && !StringUtil.isEmpty((String) result.get("remindActiveCapped")) &&
                                    "1".equals((String) result.get("remindActiveCapped")) ){
                                //是否开通包月
                                mTempIntent = getIntent(result);
                                new NoticeStandardDialog(this, 1030, this)
                                        .showDialog(R.drawable.main_month_fee_notice,
                                                (String) result.get("remindActiveTips"), getResources().getString(R.string.dialog_str_cancel), getResources().getString(R.string.main_home_banner_join));

                            } else {
                                // Normal case: the next screen comes from the reply via
                                // getIntent(Map), and this screen stays on the back stack.
                                startActivity(getIntent(result));
                            }
                        }else if("98".equals(result.get("respCode"))){
                            if(false == MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        }else if("99".equals(result.get("respCode"))){
                            if(false == MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        }else{
                            // Other codes show the server's msg, or a generic connection error
                            // when it is empty.
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) result.get("msg"))? getResources().getString(R.string.http_connect_str_connect_error):(String) result.get("msg"));
                        }
                    }else if(405 == msg.getData().getInt("http_flag")){
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    }else if(404 == msg.getData().getInt("http_flag")){
                        String httpMessage = msg.getData().getString("http_message") ;
                        // A 404 text is shown as is unless it is empty or mentions a connect
                        // failure or time out, which get the generic network message.
                        if(!StringUtil.isEmpty(httpMessage) && !httpMessage.contains("Failed to connect") && !httpMessage.contains("Time_out")){
                            new NoticeDialog(this).showDialog(httpMessage);
                        }else {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        }
                    }
                }
                break;

            case 1025 :    //开通包月结果
                LoadingDialog.closeDialog();     //关闭加载动画
                // Unlike 1024 and 1036, this reply is read through HttpConnectResult.getResult
                // without checking http_flag first.
                Map result =  HttpConnectResult.getResult(msg.getData());
                if("00".equals(result.get("respCode"))){
                    new NoticeDialog(this).showSuccessDialog(R.string.main_home_banner_join_success);
                }else if("98".equals(result.get("respCode"))){
                    if(false == MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                    }
                }else if("99".equals(result.get("respCode"))){
                    if(false == MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                    }
                }else{
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) result.get("msg"))? getResources().getString(R.string.http_connect_str_connect_error):(String) result.get("msg"));
                }
                break ;

            // Handles a transfer reply under code 1036, which in this class is also the flag of
            // the missing-currency notice.
            case 1036 :
                LoadingDialog.closeDialog();     //关闭加载动画
                if( msg.getData() != null){
                    if(200 == msg.getData().getInt("http_flag")){
                        Map resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if(resultMap == null){
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        }else if("00".equals(resultMap.get("respCode"))){
                            // On success the server's tradeId replaces the local one before either
                            // branch.
                            tradeId = (String) resultMap.get("tradeId") ;
                            // A non-empty uniqueId means the extra verification step is needed:
                            // the code screen opens under 1027, and onActivityResult continues to
                            // the trade password.
                            if(resultMap.get("uniqueId") != null && !StringUtil.isEmpty((String) resultMap.get("uniqueId"))) {      //双向验证
                                uniqueId = (String) resultMap.get("uniqueId") ;
                                Intent intent = new Intent();
                                intent.setClass(this , TradeVerificationCodeActivity.class);
                                intent.putExtra("DATA_TYPE" , type + 4);
                                intent.putExtra("DATA_NUMBER" ,  uniqueId  );
                                startActivityForResult(intent , 1027);
                            }else {
                                // Without verification, reply values override amount and name when
                                // present, while balance and msg fall back to "", and the
                                // completion screen opens directly.
                                amount = (resultMap.get("amount") != null  && !StringUtil.isEmpty((String) resultMap.get("amount")))? (String) resultMap.get("amount") : amount ;
                                accountName = (resultMap.get("enBenAccName") != null  && !StringUtil.isEmpty((String) resultMap.get("enBenAccName"))) ?  Util.decodeSpecialStr((String) resultMap.get("enBenAccName")) : accountName ;
                                banlace = (resultMap.get("balance") != null  && !StringUtil.isEmpty((String) resultMap.get("balance")))? (String) resultMap.get("balance") : "" ;
                                notice = (resultMap.get("msg") != null  && !StringUtil.isEmpty((String) resultMap.get("msg")))? (String) resultMap.get("msg") : "" ;

                                Intent intent = new Intent();
                                intent.putExtra("DATA_amount", amount.trim() );
                                intent.putExtra("DATA_NAME", accountName.trim());
                                intent.putExtra("DATA_notice", notice.trim());
                                intent.putExtra("DATA_CURRENCY", currencyType );
                                intent.setClass(this , PaymentCompleteActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }else if("98".equals(resultMap.get("respCode"))){
                            if(false == MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        }else if("99".equals(resultMap.get("respCode"))){
                            if(false == MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        }else{
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg"))? getResources().getString(R.string.http_connect_str_connect_error):(String) resultMap.get("msg"));
                        }
                    }else if(405 == msg.getData().getInt("http_flag")){
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    }else if(404 == msg.getData().getInt("http_flag")){
                        String httpMessage = msg.getData().getString("http_message") ;
                        if(!StringUtil.isEmpty(httpMessage) && !httpMessage.contains("Failed to connect") && !httpMessage.contains("Time_out")){
                            new NoticeDialog(this).showDialog(httpMessage);
                        }else {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        }
                    }
                }
                break ;

        }
    }

    /**
     * 根据SEPA接口返回值选跳转方式
     */
    private Intent getIntent(Map map){
        // Overloads Activity.getIntent(): this version builds the next screen from a check reply,
        // while the no-argument calls elsewhere still return the launching intent. isSwiftTrade
        // equal to 1 selects the global transfer screen, anything else the confirmation screen.
        if(map.get("isSwiftTrade") != null && !StringUtil.isEmpty((String) map.get("isSwiftTrade"))
                && "1".equals((String) map.get("isSwiftTrade") )){
            // 转账至全球
            Intent intent = new Intent();
            intent.setClass(this , WorldTransferAccountInfoActivity.class);
            intent.putExtras(getBundle());
            // Overrides getBundle's DATA_TYPE of 4 with 5; a missing reply key becomes "" (false
            // for needSMS, null for payPurpose).
            intent.putExtra("DATA_TYPE" , type + 5);
            intent.putExtra("DATA_notice" , map.get("currFreeQuotaText") != null ? (String)map.get("currFreeQuotaText") : "" );
            intent.putExtra("DATA_ADDRESS_1", map.get("needPayerAddress") != null ? (String) map.get("needPayerAddress") : ""); //是否用户填写地址信息
            // needSMS must be a Boolean in the map, or the cast throws.
            intent.putExtra("DATA_ISSUE",  map.get("needSMS") != null ? ((Boolean) map.get("needSMS")) : false);    //是否需要发送短信验证码
            intent.putExtra("DATA_BANK_COUNTRY", map.get("bankCountryCode") != null ? (String) map.get("bankCountryCode") : "");
            // Without swiftCode this falls back to getBundle's DATA_CODE, which is "".
            intent.putExtra("DATA_CODE", map.get("swiftCode") != null ? (String) map.get("swiftCode") : getBundle().getString("DATA_CODE" , ""));    //SWIFT CODE
            intent.putExtra("DATA_ADDRESS",  map.get("benAddress") != null ? Util.decodeSpecialStr( (String) map.get("enBenAddress")) : "" );   //收款地址
            intent.putExtra("DATA_TYPE_1",  map.get("benType") != null ? (String) map.get("benType") : "" );  //公司 、个人
            intent.putExtra("DATA_PATH", map.get("cityCode") != null ? (String) map.get("cityCode") : "" );  //城市编码
            intent.putExtra("TRANSFER_CITY_DATA", map.get("cityName") != null ? (String) map.get("cityName") : "" );    //城市名称
            intent.putExtra("DATA_BENID", map.get("benId") != null ? (String) map.get("benId") : "" );  //收款人ID
            intent.putExtra("DATA_PATH_1", map.get("lhCode") != null ? (String) map.get("lhCode") : "" );  //联行号
            intent.putExtra("DATA_UNIQUEID", map.get("uniqueId") != null ? (String) map.get("uniqueId") : "" );  //id
            intent.putExtra("DATA_FEE_1" , map.get("eurFee") != null ? (String) map.get("eurFee") : "" ) ;  //手续费
            intent.putExtra("DATA_RATE" , map.get("rate") != null ? (String) map.get("rate") : "" ) ; //汇率
            intent.putExtra("DATA_ZIP", map.get("zipCode") != null ? (String) map.get("zipCode") : "");
            intent.putExtra("DATA_PROVINCE", map.get("provinceCode") != null ? (String) map.get("provinceCode") : "" );    //省份编码
            intent.putExtra("DATA_BANK_NAME" , map.get("enBankName") != null ?  Util.decodeSpecialStr((String) map.get("enBankName")) : ""); //开户行
            intent.putExtra("DATA_DATE_2" , map.get("transBankSwift") != null ? (String) map.get("transBankSwift") : ""); //转发行
            // payPurpose must be an ArrayList of HashMap to pass this cast and go as a
            // serializable extra.
            intent.putExtra("DATA_REMARK" , map.get("payPurpose") != null ? (ArrayList<HashMap<String ,Object>>)map.get("payPurpose") : null); //转账目的
            return intent ;
        }else{
            //SEPA转账
            Intent intent = new Intent();
            // This branch keeps getBundle's DATA_TYPE of 4 and adds fee, settlement and recipient
            // data from the reply.
            intent.setClass(this , PaymentTransferConfirmActivity.class);
            intent.putExtras(getBundle());
            intent.putExtra("DATA_FEE" , map.get("fee") != null ? (String) map.get("fee") : "");   //手续费
            intent.putExtra("DATA_CODE"  , map.get("swiftCode") != null ? (String) map.get("swiftCode")  : "") ; //SWIFTCODE
            // Without an amount in the reply, the confirm-time amount is normalized with
            // Util.stringAdd and 0, then Util.doubleToStr.
            intent.putExtra("DATA_TOTAL_AMOUNT" , map.get("amount") != null ? (String) map.get("amount") :  Util.doubleToStr(Util.stringAdd(amount , "0"))); //总金额
            // Replaces getBundle's DATA_NAME and DATA_NUMBER with reply values, or "" when the
            // reply lacks them.
            intent.putExtra("DATA_NAME" , map.get("benAccountName") != null ? Util.decodeSpecialStr((String) map.get("enBenAccountName")) : "");  //收款人名字
            intent.putExtra("DATA_NUMBER" , map.get("benAccountNum") != null ? (String) map.get("benAccountNum") : "");    //收款人账号
            intent.putExtra("DATA_DATE" , map.get("settlementDate") != null ? (String) map.get("settlementDate") : "");    //处理时间
            intent.putExtra("DATA_ISSUE" ,  map.get("needSMS") != null ? ((Boolean) map.get("needSMS")).booleanValue() : false );    //是否需要发送短信验证码
            intent.putExtra("DATA_UNIQUEID" , map.get("uniqueId") != null ? (String) map.get("uniqueId") : "" );  //id
            intent.putExtra("DATA_FEE_1" , map.get("eurFee") != null ? (String) map.get("eurFee") : "" ) ;  //手续费
            intent.putExtra("DATA_RATE" , map.get("rate") != null ? (String) map.get("rate") : "" ) ; //汇率
            intent.putExtra("DATA_notice" , map.get("currFreeQuotaText") != null ? (String) map.get("currFreeQuotaText") : "");
            intent.putExtra("DATA_BANK_NAME" , map.get("enBankName") != null ? Util.decodeSpecialStr((String) map.get("enBankName")) : "" ); //开户行
            return intent ;
        }
    }
}
