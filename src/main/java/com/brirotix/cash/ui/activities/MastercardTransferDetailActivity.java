/*
 * Runs a card-transfer entry screen: it collects an amount, an optional remark and, unless the
 * launching intent says the beneficiary is preset, a beneficiary name and card number. Text
 * watchers clean each field as it is typed and set the name and number validity flags. The amount
 * watcher also recomputes the fee from the user's fee rate. On confirm, the inputs are validated
 * and a create-order request is sent through HttpConnect with request code 1024. onPostGet handles
 * the reply, either opening the confirmation screen with a bundle built by getBundle or showing a
 * dialog whose outcome comes back through onDialog.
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
import com.brirotix.cash.utils.CurrencyUtil;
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
 * Acts as its own listener for HTTP replies (onPostGet), dialog and currency-window results
 * (onDialog) and clicks, so every asynchronous result lands back in this one activity.
 */
public class MastercardTransferDetailActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {

    LinearLayout layout_currency,layout_currency_type,layout_input,layout_collection;
    TextView tv_currency,tv_collection,tv_pay,tv_name_hint,tv_number_hint,tv_remark_hint,tv_name_error,tv_number_error,tv_remark_error;
    EditText et_amount,et_name,et_number,et_remark;
    Button btn_sure;
    ImageView img_currency;
    List<String> saleCurrencyList;
    /**
     * Read from the DATA_TYPE extra and 0 when absent; 1 takes the beneficiary from intent extras,
     * and every other value shows the manual name and number inputs.
     */
    int type=0;
    /**
     * Index into saleCurrencyList, delivered by the currency window in message 1068.
     */
    int currencyFlag=0;
    /**
     * Set to "EUR" in onCreate in both modes and replaced only when the user picks another
     * currency.
     */
    String currencyType="";
    String accountName="";
    /**
     * nameFlag and numberFlag are written only by the text watchers in addWatcher and read by
     * isCanNext, so they stay false in the preset-beneficiary mode, where isCanNext does not check
     * them.
     */
    private boolean remarkFlag=true,numberFlag,nameFlag;
    /**
     * 手续费
     * */
    String fee="0.00";

    String uniqueId="";

    /**
     * 交易ID
     */
    String tradeId = "";

    /**
     * 交易金额
     */
    String amount = "";

    /**
     * 余额
     */
    String banlace = "";

    /**
     * 提示
     */
    String notice = "";

    /**
     * 交易账号
     */
    String account = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maxtercard_transfer_detail);
        setTitle(R.string.payment_detail_str_title);
        showActionLeft();
        if(getIntent().getExtras()!=null){
            // An absent extra keeps the default 0, which selects the manual-entry layout.
            type=  getIntent().getExtras().getInt("DATA_TYPE", 0);

        }

        tv_pay= (TextView) findViewById(R.id.tv_activity_payment_detail_pay);
        StringBuilder builder = new StringBuilder(getResources().getString(R.string.mastercard_str_last_number));
        // DATA_data is read without a default and needs at least four characters; for
        // "5412750012345678" the label gets "5678" appended, while a null or shorter value throws.
        String str =getIntent().getExtras().getString("DATA_data");
        builder.append(str.substring(str.length()-4));
        tv_pay.setText(builder.toString());

        layout_currency= (LinearLayout) findViewById(R.id.layout_activity_payment_detail_currency);
        layout_currency_type= (LinearLayout) findViewById(R.id.layout_activity_payment_detail_currency_type);
        img_currency= (ImageView) findViewById(R.id.img_activity_payment_detail_currency);
        tv_currency= (TextView) findViewById(R.id.tv_activity_payment_detail_currency);
        et_amount= (EditText) findViewById(R.id.et_activity_payment_detail_amount);
        // While the amount field has focus its hint is cleared and the soft keyboard is forced
        // open; losing focus puts the "0.00" hint back.
        et_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    et_amount.setHint("");
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)
                    ).showSoftInput(v, InputMethodManager.SHOW_FORCED);
                }else{
                    et_amount.setHint("0.00");
                }
            }
        });
        // Focusing the amount field at start fires the listener above, so the keyboard opens as
        // soon as the screen shows.
        et_amount.requestFocus();
        et_amount.findFocus();

        tv_remark_hint= (TextView) findViewById(R.id.tv_activity_payment_detail_remark_hint);
        tv_remark_error= (TextView) findViewById(R.id.tv_activity_payment_detail_remark_error);
        et_remark= (EditText) findViewById(R.id.et_activity_payment_detail_remark);
        new EditTextShowUtil(tv_remark_hint,et_remark);
        // The remark watcher is attached in both modes, because the remark field exists in both
        // layouts.
        remarkAddWatcher();
        btn_sure= (Button) findViewById(R.id.btn_activity_payment_detail_sure);
        btn_sure.setOnClickListener(this);
        // Preset mode: the collection row shows the beneficiary name from DATA_NAME, which must be
        // present because trim() runs on it directly.
        if(type==1){
            layout_collection= (LinearLayout) findViewById(R.id.layout_activity_payment_detail_collection);
            layout_collection.setVisibility(View.VISIBLE);
            tv_collection= (TextView) findViewById(R.id.tv_activity_payment_detail_collection);
            accountName=getIntent().getExtras().getString("DATA_NAME").trim();
            tv_collection.setText(accountName);
            currencyType = "EUR";
            tv_currency.setText(CurrencyUtil.getCurrencyName(this, "EUR"));
            img_currency.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, currencyType));
        }else{
            // The error views are looked up only in manual mode; isCanNext touches them only when
            // type is not 1, so they are never used while null.
            tv_name_error= (TextView) findViewById(R.id.tv_activity_payment_detail_name_error);
            tv_number_error= (TextView) findViewById(R.id.tv_activity_payment_detail_number_error);

            currencyType = "EUR";
            tv_currency.setText(CurrencyUtil.getCurrencyName(this, "EUR"));
            img_currency.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, currencyType));
            layout_input= (LinearLayout) findViewById(R.id.layout_activity_payment_detail_input);
            layout_input.setVisibility(View.VISIBLE);
            et_name= (EditText) findViewById(R.id.et_activity_payment_detail_name);
            tv_name_hint= (TextView) findViewById(R.id.tv_activity_payment_detail_name_hint);
            new EditTextShowUtil(tv_name_hint,true,et_name);
            et_number= (EditText) findViewById(R.id.et_activity_payment_detail_number);
            tv_number_hint= (TextView) findViewById(R.id.tv_activity_payment_detail_number_hint);
            new EditTextShowUtil(tv_number_hint,true,et_number);
            // Attached only here because et_name and et_number are looked up only in this branch.
            addWatcher();
        }
        // The amount watcher, which also drives the fee, is attached in both modes and last, after
        // every view it touches is bound.
        initEdit();
    }

    private void addWatcher(){
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                /**
                 * 名字不能输入汉字
                 * */
                if(s.length()>0) {
                    // Deletes characters in the range 0x4E00 to 0x9FFF; each deletion changes the
                    // Editable and makes Android call afterTextChanged again for the new text.
                    for (int i = 0; i < s.length(); i++) {
                        char c = s.charAt(i);
                        if (c >= 0x4E00 && c <= 0X9fff) {// 根据字符编码判断
                            s.delete(i, i + 1);
                        }
                    }
                }
                /**
                 * 判断名字是否为空
                 * */
                if(StringUtil.isEmpty(s.toString().trim())){
                    nameFlag=false;
                }else if(s.toString().trim().length()>1){
                    nameFlag=true;
                    TextHintShowUtil.TextHintShowUtil(MastercardTransferDetailActivity.this,tv_name_hint,true);
                    tv_name_error.setVisibility(View.INVISIBLE);
                }else{
                    nameFlag=false;
                    TextHintShowUtil.TextHintShowUtil(MastercardTransferDetailActivity.this,tv_name_hint,false);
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
                /**
                 * 去掉"_"、开头的空格和连续的空格
                 * */
                if(s.length()>0){
                    // Only the first underscore is removed per call; the edit re-fires this
                    // watcher, which removes the next one on the nested call.
                    if(s.toString().contains("_")){
                        s.delete(s.toString().indexOf("_"), s.toString().indexOf("_") + 1);
                    }
                    if(s.toString().indexOf(" ")==0){
                        s.delete(0, 1);
                    }
                    // When two spaces appear in a row anywhere, the last space in the text is
                    // deleted, and the re-fired watcher repeats until no double space remains.
                    if(s.toString().lastIndexOf("  ")>-1){
                        s.delete(s.toString().lastIndexOf(" "),s.toString().lastIndexOf(" ")+1);
                    }
                }
                /**
                 * 判断是否为空
                 * */
                if(StringUtil.isEmpty(s.toString().trim())){
                    numberFlag=false;
                }else if(s.toString().length()>5){
                    String input= s.toString();
                    String number = input.replace(" ", "");
                    // All spaces are stripped, then a space is added after every four digits that
                    // are not at the end: "12345678901" becomes "1234 5678 901", and "12345678"
                    // becomes "1234 5678" with no trailing space.
                    input = number.replaceAll("\\d{4}(?!$)", "$0 ");
                    // 看我们的操作是否改变了什么
                    // 某一步出现不一致就会导致死循环了
                    if (!input.trim().equals(s.toString().trim())) {
                        // The replace re-fires the watcher; on that pass the regrouped text equals
                        // the field, so no further replace happens.
                        s.replace(0, s.toString().length(), input);
                    }
                    numberFlag=true;
                    TextHintShowUtil.TextHintShowUtil(MastercardTransferDetailActivity.this,tv_number_hint,true);
                    tv_number_error.setVisibility(View.INVISIBLE);
                }else{
                    numberFlag=false;
                    TextHintShowUtil.TextHintShowUtil(MastercardTransferDetailActivity.this,tv_number_hint,false);
                }
            }
        });
    }

    private void remarkAddWatcher() {
        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // 删除输入的双引号
                if(s.length()>0){
                    // Removes double quotes from the remark; as with the other watchers, each
                    // delete triggers a nested afterTextChanged on the shortened text.
                    for (int x = 0; x < s.length(); x++) {
                        if ('"' == s.charAt(x)) {
                            s.delete(x, x+1);
                        }
                    }
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        // The tapped view is disabled first to block double taps. The confirm button is enabled
        // again on failed validation, on the 1024 reply or in onResume; the currency row is
        // enabled again by dialog messages 1047 and 1068.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()){
            case R.id.layout_activity_payment_detail_currency_type:
                // Built once, one currency per account in account-list order, so the index the
                // currency window returns maps straight to the matching entry.
                if(saleCurrencyList==null){
                    saleCurrencyList=new ArrayList<String>();
                    for(int i=0;i<UserInfo.getInfo().getAccountList().size();i++){
                        saleCurrencyList.add(getCurrency(i));
                    }
                }
                // The window receives this activity as its listener; the chosen index comes back
                // as message 1068 in onDialog.
                CurrencyWindow currencyWindow=new CurrencyWindow(this,saleCurrencyList,this);
                currencyWindow.setPopupWindow(layout_currency);
                break;
            case R.id.btn_activity_payment_detail_sure:
                if(isCanNext()){
                    checkIsSend();
                }else{
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * @function 根据currencyFlag获取对应的得到货币币种
     * @param currencyFlag
     * @return 币种
     * */
    private String getCurrency(int currencyFlag){
        // Returns "" when the account list is null or empty; otherwise it reads the "currency" key
        // of the map at that index, and an index outside the list throws.
        String currency="";
        if(UserInfo.getInfo().getAccountList()!=null&&UserInfo.getInfo().getAccountList().size()>0){
            currency= (String) UserInfo.getInfo().getAccountList().get(currencyFlag).get("currency");
        }
        return currency;
    }

    /**
     * @function 下一步前，需要判断是否可以进入下一步
     * @return true：可以到下一步
     *         false：不可以到下一步
     * */
    private boolean isCanNext(){
        // Checks run in order: amount, then name, then number; the first failure returns, so at
        // most one problem is reported per tap.
        if(0== Util.getLongWithString(et_amount.getText().toString().trim())){
            new NoticeDialog(MastercardTransferDetailActivity.this).showDialog(R.string.error_str_payment_transfer_amount_error);
            return false;
        }
        if(type!=1) {
            if (!nameFlag) {
                tv_name_error.setText(R.string.error_str_payment_transfer_name_error);
                tv_name_error.setVisibility(View.VISIBLE);
                return false;
            } else {
                tv_name_error.setVisibility(View.INVISIBLE);
            }
            if (!numberFlag) {
                tv_number_error.setText(R.string.error_str_payment_transfer_number_error);
                tv_number_error.setVisibility(View.VISIBLE);
                return false;
            } else {
                tv_number_error.setVisibility(View.INVISIBLE);
            }
        }
        return true;
    }
    /**
     * @function 保存数据到Bundle
     * @return Bundle
     * */
    private Bundle getBundle(){
        Bundle bundle=new Bundle();
        // Only the source of name and number differs: preset mode copies them from the intent
        // extras, and manual mode copies them from the typed fields.
        if(type==1){
            bundle.putString("DATA_NAME", getIntent().getExtras().getString("DATA_NAME", "").trim());
            bundle.putString("DATA_NUMBER", getIntent().getExtras().getString("DATA_NUMBER", "").trim());
            bundle.putString("DATA_id", tradeId);
            bundle.putString("DATA_CURRENCY", currencyType);
            // The amount goes through Util.stringAdd with "0" and Util.doubleToString, the same
            // path as the total below, so both values come out in the same format.
            bundle.putString("DATA_amount", Util.doubleToString(Util.stringAdd(et_amount.getText().toString().trim(),"0")));
            bundle.putString("DATA_REMARK", et_remark.getText().toString().trim());
        }else{
            bundle.putString("DATA_NAME", et_name.getText().toString().trim());
            bundle.putString("DATA_NUMBER", et_number.getText().toString().trim());
            bundle.putString("DATA_id", tradeId);
            bundle.putString("DATA_CURRENCY", currencyType);
            bundle.putString("DATA_amount", Util.doubleToString(Util.stringAdd(et_amount.getText().toString().trim(),"0")));
            bundle.putString("DATA_REMARK", et_remark.getText().toString().trim());
        }
        bundle.putString("DATA_TYPE_1", getIntent().getExtras().getString("DATA_TYPE_1", ""));
        bundle.putString("DATA_data", getIntent().getExtras().getString("DATA_data", ""));
        // The next screen always receives DATA_TYPE 8, whatever type this screen was opened with.
        bundle.putInt("DATA_TYPE", 8);
        bundle.putString("DATA_FEE", fee);
        // The total is the typed amount combined with the current fee through Util.stringAdd, so
        // it follows the last fee computed by setFee.
        bundle.putString("DATA_TOTAL_AMOUNT",Util.doubleToString(Util.stringAdd(et_amount.getText().toString().trim(),fee)));
        return  bundle;
    }

    @Override
    protected void onResume() {
        // Re-enabled here so the confirm button works again when the user comes back from a later
        // screen.
        btn_sure.setClickable(true);
        btn_sure.setEnabled(true);
        super.onResume();
    }

    @Override
    public void onDialog(Message message) {
        switch (message.what){
            // 1047 and 1068 both re-enable the currency row that onClick disabled, so the selector
            // is usable again however the window ends.
            case 1047:
                layout_currency_type.setClickable(true);
                layout_currency_type.setEnabled(true);
                break;
            case 1046:
                // DIALOG_FLAG 1026 comes from the respCode "99" dialog and leads to the login
                // screen; 1111 comes from the "98" dialog and also runs LoginOutUtil.clean()
                // before opening the start screen.
                if(1026 == message.getData().getInt("DIALOG_FLAG", 0)){
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                }else if(1111 == message.getData().getInt("DIALOG_FLAG", 0)){
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1068:
                layout_currency_type.setClickable(true);
                layout_currency_type.setEnabled(true);
                // Relies on saleCurrencyList having been built in onClick before the window that
                // sends 1068 was opened.
                currencyFlag=message.getData().getInt("DATA_NUMBER", 0);
                currencyType= saleCurrencyList.get(currencyFlag);
                tv_currency.setText(CurrencyUtil.getCurrencyName(this, currencyType));
                img_currency.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, currencyType));
                break;
            default:
                break;
        }
    }

    private void initEdit() {
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int countme) {
                /**
                 * 输入的数值如果包含小数点且超过二位取二位
                 */
                if(s.toString().contains(".")){
                    // Cuts input to two decimals, so "12.345" becomes "12.34"; setText re-fires
                    // the watcher with the shorter text, and the cursor moves to the end.
                    if(s.length()-1-s.toString().indexOf(".") > 2){
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        et_amount.setText(s);
                        et_amount.setSelection(s.length());
                    }
                }

                /**
                 * 只输入小数点时自动变为0.
                 * */
                if(s.toString().trim().substring(0).equals(".")){
                    // A lone "." becomes "0." with the cursor after the point.
                    s="0"+s;
                    et_amount.setText(s);
                    et_amount.setSelection(2);
                }
                /**
                 * 第一位为0，且第二位不为小数点，则只保留0
                 * */
                if(s.toString().startsWith("0")&&s.toString().trim().length()>1){
                    // A leading zero not followed by a point is kept alone: "05" becomes "0",
                    // while "0.5" is left as typed.
                    if(!s.toString().substring(1,2).equals(".")){
                        et_amount.setText(s.subSequence(0,1));
                        et_amount.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input sets the fee from "0.0" rather than passing a blank string to
                // setFee.
                if(StringUtil.isEmpty(s.toString().trim())){
                    setFee("0.0");
                }else{
                    setFee(s.toString().trim());
                }
            }
        });
    }
    /**
     * @function 设置手续费
     * @param amount
     * */
    private void setFee(String amount){
        // The fee is the amount string multiplied by the user's Mastercard transfer fee rate
        // through Util.stringMultiply, then formatted with Util.doubleToStr.
        fee = Util.doubleToStr(Util.stringMultiply(amount, UserInfo.getInfo().getMcTransFeeRate()));
    }

    /**
     * 获取交易ID
     * @return 交易ID
     */
    private String getTradeId() {
        // The ID is built as "MT", the user ID, the formatted system time and
        // RandomUtil.getRandomNumStr(5), and a new one is made on every submit.
        StringBuffer tradeId = new StringBuffer();
        tradeId.append("MT");
        tradeId.append(UserInfo.getInfo().getUserId());
        tradeId.append(DateUtil.getSystemFormatTime());
        tradeId.append(RandomUtil.getRandomNumStr(5));
        return tradeId.toString();
    }
    /**
     * @function 请求 检测是否可以发送
     * */
    private void checkIsSend() {
        // The loading dialog stays open until onPostGet closes it for request 1024 or 1076.
        LoadingDialog.showDialog(this);
        if (type == 1) {
            // The order values are kept in fields rather than locals, because getBundle and the
            // 1076 branch of onPostGet read them later.
            tradeId = getTradeId();
            amount = et_amount.getText().toString().trim();
            account = getIntent().getExtras().getString("DATA_NUMBER", "").trim();
            accountName = getIntent().getExtras().getString("DATA_NAME", "").trim();
        } else {
            accountName = et_name.getText().toString().trim();
            amount = et_amount.getText().toString().trim();
            tradeId = getTradeId();
            account = et_number.getText().toString().trim();
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("orderNo", tradeId);
        param.put("cardAsn", getIntent().getExtras().getString("DATA_data", ""));
        // Amount and fee go through Util.getLongWithString, the same conversion isCanNext uses to
        // reject a zero amount.
        param.put("amount", Util.getLongWithString(amount));
        param.put("fee", Util.getLongWithString(fee));
        param.put("currency", currencyType);
        param.put("tradeType", "3");
        // Beneficiary name and non-empty remarks are Base64-encoded with Util.base64Encode; a
        // blank remark is sent as an empty string.
        param.put("benName", Util.base64Encode(accountName));
        param.put("benAccountNum", account);
        param.put("remark", StringUtil.isEmpty(et_remark.getText().toString().trim()) ? "" : Util.base64Encode(et_remark.getText().toString().trim()));
        // Request code 1024 is what onPostGet switches on to recognise this reply.
        HttpConnect.mastercardCreateOrder(UserInfo.getInfo().getMobileWithCountryCode(), param, this, 1024);
    }
    @Override
    public void onPostGet(Message message) {
        switch (message.what){
            case 1024:
                // The loading dialog is closed and the button re-enabled before any result is
                // checked, so every reply, success or error, leaves the screen usable.
                LoadingDialog.closeDialog();
                btn_sure.setEnabled(true);
                btn_sure.setClickable(true);
                if(message.getData()!=null){
                    if (200 == message.getData().getInt("http_flag")) {
                        JSONObject jsonObject = HttpConnectResult.getJSONObject(message.getData().getString("http_message"));
                        if (jsonObject != null) {
                            LogUtil.log(jsonObject.toString());
                        }
                        Map<String, Object> map = HttpConnectResult.getResultMap(message.getData().getString("http_message"));
                        if (map == null) {
                            new NoticeDialog(MastercardTransferDetailActivity.this).showDialog(R.string.http_connect_str_connect_error);
                        } else {
                            // On respCode "00" the confirmation screen opens; a missing needSMS
                            // value is sent as false, and the bundle carries the trade ID,
                            // amounts, fee and beneficiary details.
                            if ("00".equals(map.get("respCode"))) {
                                Intent intent = new Intent();
                                intent.setClass(MastercardTransferDetailActivity.this, MastercardTransferConfirmActivity.class);
                                intent.putExtra("DATA_ISSUE", (map.get("needSMS")!= null ? (Boolean) map.get("needSMS") : false));
                                intent.putExtras(getBundle());
                                startActivity(intent);
                            } else if ("98".equals(map.get("respCode"))) {
                                // The application-wide flag lets only one re-login dialog appear;
                                // its flag value 1111 or 1026 picks the screen onDialog opens once
                                // it is dismissed.
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(MastercardTransferDetailActivity.this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(map.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(MastercardTransferDetailActivity.this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                                }
                            }else {
                                // Any other code shows the server "msg", or the generic connection
                                // error when msg is empty.
                                new NoticeDialog(MastercardTransferDetailActivity.this).showDialog(StringUtil.isEmpty((String) map.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String) map.get("msg"));
                            }
                        }
                    } else if (405 == message.getData().getInt("http_flag")) {
                        new NoticeDialog(MastercardTransferDetailActivity.this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == message.getData().getInt("http_flag")) {
                        String error = message.getData().getString("http_message");
                        // A 404 whose message mentions a failed connection or a timeout shows the
                        // network-error text; otherwise the raw message is shown.
                        if (!StringUtil.isEmpty(error) && (error.contains("Failed to connect")
                                || error.contains("Time_out"))) {
                            new NoticeDialog(MastercardTransferDetailActivity.this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(MastercardTransferDetailActivity.this).showDialog(error);
                        }
                    }
                }
                break;
            case 1076:
                // Opens the completion screen with the stored amount, name, notice and currency,
                // then finishes this screen so Back does not return to the filled form.
                LoadingDialog.closeDialog();
                Intent tranferIntnet = new Intent();
                tranferIntnet.putExtra("DATA_amount",amount.trim());
                tranferIntnet.putExtra("DATA_NAME",accountName.trim());
                tranferIntnet.putExtra("DATA_notice",notice.trim());
                tranferIntnet.putExtra("DATA_CURRENCY", currencyType);
                tranferIntnet.setClass(this, MastercardTransferCompleteActivity.class);
                startActivity(tranferIntnet);
                finish();
                break;
            default:
                break;
        }
    }
}
