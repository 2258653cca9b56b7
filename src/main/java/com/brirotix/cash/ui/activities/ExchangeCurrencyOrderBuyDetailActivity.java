/*
 * Shows one currency exchange buy order and lets the user copy its details, cancel or delete it,
 * or confirm it. onCreate and onNewIntent read the order number and type from the intent extras
 * and request the detail with request code 1024. onPostGet receives every reply keyed by request
 * code; on success setText fills the views and stores the order status in step. step then decides
 * what the right title text and confirm button lead to, and onDialog turns dialog results into
 * cancel, delete or confirm requests. Tapped views are disabled at once; the copy icons, right
 * title text and confirm button are enabled again in onDialog or onPostGet.
 */
package com.brirotix.cash.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.data.XgPushInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.NoticeFullDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.Map;

/**
 * Acts as the OnHttpConnectListener, so HttpConnect delivers replies to onPostGet with msg.what
 * set to the request code passed in: 1024 for the detail, 1091 for cancel or delete, 1026 for
 * confirm. It is also the click listener of the copy icons and confirm button and the listener of
 * each NoticeDialog, whose results come back through onDialog.
 */
public class ExchangeCurrencyOrderBuyDetailActivity extends BaseChatActivity implements OnHttpConnectListener{

    /**
     * Copy icons for the whole sale account and for the order number. Like the three single-field
     * copy icons below, each is disabled when tapped and re-enabled together in onDialog case
     * 1046.
     */
    ImageView img_account_copy;
    ImageView img_id_copy;

    /**
     * Holds the sale account fields; made visible only when the status is 6 or higher.
     */
    LinearLayout layout_sale;
    ImageView img_account_bank_copy;
    ImageView img_account_number_copy;
    ImageView img_account_name_copy;
    TextView tv_account_remark;
    TextView tv_account_bank;
    TextView tv_account_name;
    TextView tv_account_number;

    TextView tv_amount;
    TextView tv_rate;
    TextView tv_price;
    TextView tv_fee;
    TextView tv_settle;
    TextView tv_id;

    /**
     * The buy time row shows at status 6 and above; the finish time row shows only at status 9.
     */
    LinearLayout layout_buy_time;
    LinearLayout layout_finish_time;
    
    /**
     * Three-stage indicator (buy, sure, finish) coloured by initStep; each stage has an icon, a
     * label and begin and end bar segments.
     */
    LinearLayout layout_step;
    LinearLayout layout_step_describe;
    ImageView img_buy;
    ImageView img_sure;
    ImageView img_finish;
    TextView tv_buy;
    TextView tv_buy_begin;
    TextView tv_buy_end;
    TextView tv_buy_time;
    TextView tv_finish;
    TextView tv_finish_begin;
    TextView tv_finish_end;
    TextView tv_finish_time;
    TextView tv_sure;
    TextView tv_sure_begin;
    TextView tv_sure_end;
    /**
     * The notice row and confirm button are made visible only at status 6; tv_notice itself is
     * also shown at statuses 7 and 9 with its own wording.
     */
    LinearLayout layout_notice;
    TextView tv_notice;
    Button btn_sure;

    /**
     * Order status from the latest detail reply; 0 before the first reply or when the status is
     * missing or not a number. onClick, onDialog and the cancel reply read it to choose between
     * the status 3 and status 6 paths, so it must match what setText last drew.
     */
    int step=0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_currency_order_buy_detail);
        setTitle(R.string.exchange_currency_str_order_buy_detail_title);
        showActionLeft();

        // Runs first so the step views exist before any reply reaches initStep through setText.
        initStepView();
        img_account_copy=(ImageView)findViewById(R.id.img_activity_exchange_currency_order_buy_detail_account_copy);
        img_id_copy=(ImageView)findViewById(R.id.img_activity_exchange_currency_order_buy_detail_id_copy);
        img_id_copy.setOnClickListener(this);
        layout_sale=(LinearLayout)findViewById(R.id.layout_activity_exchange_currency_order_buy_detail_sale);
        img_account_copy.setOnClickListener(this);
        img_account_bank_copy=(ImageView)findViewById(R.id.img_activity_exchange_currency_order_buy_detail_account_bank_copy);
        img_account_bank_copy.setOnClickListener(this);
        img_account_number_copy=(ImageView)findViewById(R.id.img_activity_exchange_currency_order_buy_detail_account_number_copy);
        img_account_number_copy.setOnClickListener(this);
        img_account_name_copy=(ImageView)findViewById(R.id.img_activity_exchange_currency_order_buy_detail_account_name_copy);
        img_account_name_copy.setOnClickListener(this);
        tv_account_remark=(TextView)findViewById(R.id.tv_activity_exchange_currency_order_buy_detail_account_remark);
        tv_account_bank=(TextView)findViewById(R.id.tv_activity_exchange_currency_order_buy_detail_account_bank);
        tv_account_name=(TextView)findViewById(R.id.tv_activity_exchange_currency_order_buy_detail_account_name);
        tv_account_number=(TextView)findViewById(R.id.tv_activity_exchange_currency_order_buy_detail_account_number);
        tv_amount=(TextView)findViewById(R.id.tv_activity_exchange_currency_order_buy_detail_amount);
        tv_rate=(TextView)findViewById(R.id.tv_activity_exchange_currency_order_buy_detail_rate);
        tv_price=(TextView)findViewById(R.id.tv_activity_exchange_currency_order_buy_detail_price);
        tv_fee=(TextView)findViewById(R.id.tv_activity_exchange_currency_order_buy_detail_fee);
        tv_settle=(TextView)findViewById(R.id.tv_activity_exchange_currency_order_buy_detail_real_amount);
        tv_id=(TextView)findViewById(R.id.tv_activity_exchange_currency_order_buy_detail_id);
        layout_buy_time=(LinearLayout)findViewById(R.id.layout_activity_exchange_currency_order_buy_detail_buy_time);
        tv_buy_time=(TextView)findViewById(R.id.tv_activity_exchange_currency_order_buy_detail_transaction);
        tv_finish_time=(TextView)findViewById(R.id.tv_activity_exchange_currency_order_buy_detail_finish);
        tv_notice=(TextView)findViewById(R.id.tv_activity_exchange_currency_order_buy_detail_notice);
        btn_sure=(Button)findViewById(R.id.btn_activity_exchange_currency_order_buy_detail_sure);
        layout_notice=(LinearLayout)findViewById(R.id.layout_activity_exchange_currency_order_buy_detail_notice);
        layout_finish_time=(LinearLayout)findViewById(R.id.layout_activity_exchange_currency_order_buy_detail_finish);

        // The launching intent must carry extras, because getExtras() is dereferenced directly.
        // DATA_NUMBER and DATA_TYPE select the order, and the reply arrives in onPostGet case
        // 1024.
        getOrderDetail(getIntent().getExtras().getString("DATA_NUMBER"),getIntent().getExtras().getString("DATA_TYPE"));
        
        // DIALOG_FLAG 1 clears the print message stored in XgPushInfo; goBack reads the same flag
        // to decide where Back leads.
        if(1==getIntent().getExtras().getInt("DIALOG_FLAG",0)){
            XgPushInfo.getInfo().setPrintMsg("");
        }
    }

    /**
     * Reloads the order named by the new intent. setIntent is called, so getIntent() in
     * cancel, confirm, delete and goBack reads the extras of the order now displayed.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // An intent without extras is ignored, keeping the current order and the current intent.
        if(intent!=null&&intent.getExtras()!=null){
            setIntent(intent);
            getOrderDetail(intent.getExtras().getString("DATA_NUMBER"),intent.getExtras().getString("DATA_TYPE"));
            if(1==intent.getExtras().getInt("DIALOG_FLAG",0)){
                XgPushInfo.getInfo().setPrintMsg("");
            }
        }
        super.onNewIntent(intent);
    }

    /**
     * 初始化 step view
     */
    private void initStepView(){
        // Only looks the views up; colours are applied later by initStep once a status is known.
        layout_step=(LinearLayout)findViewById(R.id.layout_activity_exchange_currency_order_buy_detail_step);
        layout_step_describe=(LinearLayout)findViewById(R.id.layout_activity_exchange_currency_order_buy_detail_step_describe);
        img_buy=(ImageView)findViewById(R.id.img_activity_currency_exchange_order_detail_buy);
        img_sure=(ImageView)findViewById(R.id.img_activity_currency_exchange_order_detail_sure);
        img_finish=(ImageView)findViewById(R.id.img_activity_currency_exchange_order_detail_finish);
        tv_buy=(TextView)findViewById(R.id.tv_activity_currency_exchange_order_detail_buy);
        tv_buy_begin=(TextView)findViewById(R.id.tv_activity_currency_exchange_order_detail_buy_begin);
        tv_buy_end=(TextView)findViewById(R.id.tv_activity_currency_exchange_order_detail_buy_end);
        tv_sure=(TextView)findViewById(R.id.tv_activity_currency_exchange_order_detail_sure);
        tv_sure_begin=(TextView)findViewById(R.id.tv_activity_currency_exchange_order_detail_sure_begin);
        tv_sure_end=(TextView)findViewById(R.id.tv_activity_currency_exchange_order_detail_sure_end);
        tv_finish=(TextView)findViewById(R.id.tv_activity_currency_exchange_order_detail_finish);
        tv_finish_begin=(TextView)findViewById(R.id.tv_activity_currency_exchange_order_detail_finish_begin);
        tv_finish_end=(TextView)findViewById(R.id.tv_activity_currency_exchange_order_detail_finish_end);
    }

    /**
     * Colours each stage blue once the status reaches its threshold and gray below it: buy at 6,
     * sure at 7, finish at 9. For example status 7 gives blue buy and sure stages and a gray
     * finish stage, while status 3 or 0 leaves all three gray. The parameter shadows the step
     * field, so the field is not read here.
     */
    private void initStep(int step){
        img_buy.setImageResource(step>=6?R.drawable.exchange_currency_icon_order_detail_circle_blue:R.drawable.exchange_currency_icon_order_detail_circle_gray);
        img_sure.setImageResource(step>=7?R.drawable.exchange_currency_icon_order_detail_circle_blue:R.drawable.exchange_currency_icon_order_detail_circle_gray);
        img_finish.setImageResource(step>=9?R.drawable.exchange_currency_icon_order_detail_circle_blue:R.drawable.exchange_currency_icon_order_detail_circle_gray);
        tv_buy_begin.setBackgroundColor(step>=6?getResources().getColor(R.color.blue_btn_back) :getResources().getColor(R.color.main_home_histogram_gray));
        tv_buy.setTextColor(step>=6?getResources().getColor(R.color.blue_btn_back) :getResources().getColor(R.color.main_home_histogram_gray));
        tv_buy_end.setBackgroundColor(step>=6?getResources().getColor(R.color.blue_btn_back) :getResources().getColor(R.color.main_home_histogram_gray));
        tv_sure_begin.setBackgroundColor(step>=7?getResources().getColor(R.color.blue_btn_back) :getResources().getColor(R.color.main_home_histogram_gray));
        tv_sure.setTextColor(step>=7?getResources().getColor(R.color.blue_btn_back) :getResources().getColor(R.color.main_home_histogram_gray));
        tv_sure_end.setBackgroundColor(step>=7?getResources().getColor(R.color.blue_btn_back) :getResources().getColor(R.color.main_home_histogram_gray));
        tv_finish_begin.setBackgroundColor(step>=9?getResources().getColor(R.color.blue_btn_back) :getResources().getColor(R.color.main_home_histogram_gray));
        tv_finish.setTextColor(step>=9?getResources().getColor(R.color.blue_btn_back) :getResources().getColor(R.color.main_home_histogram_gray));
        tv_finish_end.setBackgroundColor(step>=9?getResources().getColor(R.color.blue_btn_back) :getResources().getColor(R.color.main_home_histogram_gray));
    }

    /**
     * Shows the loading dialog and requests the order detail with request code 1024; onPostGet
     * case 1024 closes the dialog and, on respCode 00, passes the map to setText. Also used to
     * refresh the screen after a confirm succeeds.
     */
    private void getOrderDetail(String id,String type){
        LoadingDialog.showDialog(this);
        HttpConnect.getExchangeCurrencyOrderDetail(UserInfo.getInfo().getMobileWithCountryCode(),id,type,this, 1024);
    }

    /**
     * Fills every view from the detail map and derives the status that drives the step bar, the
     * visible sections and the actions. Amounts are formatted by CurrencyUtil with the currency
     * that applies to them: amount, fee and settlementAmount use currency, sellAmount uses
     * sellCurrency.
     */
    private void setText(Map<String,String> map){
        tv_amount.setText(CurrencyUtil.getAmountAndCurrencySymbol(this,map.get("currency"),map
                .get("amount")));
        tv_id.setText(map.get("orderNo"));
        // Shows the rate per 100 units: the text is 100, the currency, an equals sign, 100 times
        // rate as formatted by Util.doubleToStr, then sellCurrency. A rate of 0.5 gives a product
        // of 50 after the equals sign, before formatting.
        tv_rate.setText("100"+map.get("currency")+"="+ Util.doubleToStr(Util.stringMultiply(
                "100",map.get("rate")))+map.get("sellCurrency"));
        tv_price.setText(CurrencyUtil.getAmountAndCurrencySymbol(this,map.get("sellCurrency"),map
                .get("sellAmount")));
        tv_fee.setText(CurrencyUtil.getAmountAndCurrencySymbol(this,map.get("currency"), map
                .get("fee")));
        tv_settle.setText(CurrencyUtil.getAmountAndCurrencySymbol(this,map.get("currency"), map
                .get("settlementAmount")));
        int status;
        // A missing or empty orderStatus counts as 0, and any text Integer.valueOf cannot parse
        // falls to 0 in the catch. Status 0 then shows the bare order with every stage gray, no
        // sale section and no actions.
        try{
            status=Integer.valueOf(StringUtil.isEmpty(map.get("orderStatus"))?
                    "0":map.get("orderStatus"));
        }catch (Exception e){
            status=0;
        }
        // Stored before initStep so later clicks and dialog results act on the status just drawn.
        step=status;
        initStep(status);
        // From status 6 on, the sale account and deal date are shown; account name and bank pass
        // through Util.decodeSpecialStr, while account number and postscript are shown as
        // received.
        if(status>=6){
            layout_sale.setVisibility(View.VISIBLE);
            tv_account_name.setText(Util.decodeSpecialStr(map.get("enAccountName")));
            tv_account_bank.setText(Util.decodeSpecialStr(map.get("enBankName")));
            tv_account_number.setText(map.get("sellAccountNum"));
            tv_account_remark.setText(map.get("postscript"));
            layout_buy_time.setVisibility(View.VISIBLE);
            tv_buy_time.setText(map.get("dealDate"));
        }else{
            layout_sale.setVisibility(View.GONE);
            layout_buy_time.setVisibility(View.GONE);
        }
        // Status 3 offers cancel-order text on the right, which onDialog turns into a delete
        // request; status 6 offers cancel text plus the confirm button, leading to a cancel or
        // confirm request. Any status other than 3 or 6 hides the right text, notice row and
        // button.
        if(status==3){
            showActionRightTv(R.string.exchange_currency_str_order_detail_cancel_order);
        }else if(status==6){
            showActionRightTv(R.string.exchange_currency_str_order_buy_detail_cancel);
            layout_notice.setVisibility(View.VISIBLE);
            btn_sure.setVisibility(View.VISIBLE);
            // The listener is attached only here, so the confirm button does nothing until a
            // status 6 reply has been drawn.
            btn_sure.setOnClickListener(this);
        }else{
            hideActionRightTv();
            layout_notice.setVisibility(View.GONE);
            btn_sure.setVisibility(View.GONE);
        }
        // The finish time and success notice appear only at status 9, and status 7 shows the
        // finish wording instead. Other statuses hide these views again.
        if(step==9){
            tv_finish_time.setText(map.get("doneDate"));
            layout_finish_time.setVisibility(View.VISIBLE);
            tv_notice.setVisibility(View.VISIBLE);
            tv_notice.setText(getResources().getString(R.string.exchange_currency_str_order_buy_detail_notice_success));
        }else{
            layout_finish_time.setVisibility(View.GONE);
            tv_notice.setVisibility(View.GONE);
        }
        // This check must follow the status 9 block, whose else branch hides tv_notice for status
        // 7; placing it earlier would leave the finish wording hidden.
        if(step==7){
            tv_notice.setVisibility(View.VISIBLE);
            tv_notice.setText(getResources().getString(R.string.exchange_currency_str_order_buy_detail_notice_finish));
        }
    }

    /**
     * When the screen was opened with DIALOG_FLAG 1 or 2 and no ExchangeCurrencyBuyOrderActivity
     * is in the ActivityManager list, starts that list first, passing the flag on as the int extra
     * DATA_TYPE so Back lands on the order list. Other flags, including the default 0, only finish
     * this screen.
     */
    private void goBack(){
        if ((1==getIntent().getExtras().getInt("DIALOG_FLAG",0)||2==getIntent().getExtras().getInt(
                "DIALOG_FLAG",0))&&!ActivityManager.getInstance().containActivityFromList(ExchangeCurrencyBuyOrderActivity
                .class.getName())){
            startActivity(new Intent().setClass(ExchangeCurrencyOrderBuyDetailActivity.this,
                    ExchangeCurrencyBuyOrderActivity.class).putExtra("DATA_TYPE",getIntent().getExtras()
                    .getInt("DIALOG_FLAG",0)));
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so it follows the same path as the title's left icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Disabling the tapped view first blocks repeated taps while a dialog or request is
        // pending; onDialog and onPostGet later re-enable the copy icons, the right text and the
        // confirm button.
        v.setEnabled(false);
        v.setClickable(false);
        switch (v.getId()){
            case R.id.tv_action_right:
                // Both statuses open a confirmation with flag 1091, and onDialog tells a status 3
                // delete from a status 6 cancel by reading step again. At any other status no
                // dialog opens.
                if(step==3) {
                    new NoticeFullDialog(ExchangeCurrencyOrderBuyDetailActivity.this, 1091,this).showDialog(R.string
                            .exchange_currency_str_post_order_buy_detail_cancel_notice_title,R.string
                            .exchange_currency_str_post_order_buy_detail_cancel_notice, R.string
                            .dialog_str_cancel);
                }else if(step==6){
                    new NoticeFullDialog(ExchangeCurrencyOrderBuyDetailActivity.this, 1091,this).showDialog(R.string
                            .exchange_currency_str_order_buy_detail_cancel_notice_title,R.string
                            .exchange_currency_str_order_buy_detail_cancel_notice, R.string
                            .dialog_str_cancel);
                }
                break;
            case R.id.img_action_left:
                goBack();
                break;
            // Each copy case places the trimmed text of one view on the clipboard as plain text
            // and shows a success notice with its own message.
            case R.id.img_activity_exchange_currency_order_buy_detail_account_bank_copy:
                ((ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("account_bank",tv_account_bank.getText().toString().trim()));
                new NoticeDialog(ExchangeCurrencyOrderBuyDetailActivity.this, ExchangeCurrencyOrderBuyDetailActivity.this)
                        .showSuccessDialog(R.string
                                .exchange_currency_str_sale_bank_copy);
                break;
            // Copies the account as three label:value lines joined by newlines, in the order name,
            // number, bank, with labels taken from string resources.
            case R.id.img_activity_exchange_currency_order_buy_detail_account_copy:
                ((ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("bank info",
                                getResources().getString(R.string.account_str_account_name)+":"+tv_account_name
                                        .getText().toString().trim()+"\n"
                                +getResources().getString(R.string.account_str_number)+":"+tv_account_number
                                .getText().toString().trim()+"\n"
                                +getResources().getString(R.string.account_str_bank)+":"+tv_account_bank.getText()
                                .toString().trim()));
                new NoticeDialog(ExchangeCurrencyOrderBuyDetailActivity.this, ExchangeCurrencyOrderBuyDetailActivity.this)
                        .showSuccessDialog(R.string
                                .exchange_currency_str_sale_info_copy);
                break;
            case R.id.img_activity_exchange_currency_order_buy_detail_account_name_copy:
                ((ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("account_name",tv_account_name.getText().toString()
                                .trim()));
                new NoticeDialog(ExchangeCurrencyOrderBuyDetailActivity.this, ExchangeCurrencyOrderBuyDetailActivity.this)
                        .showSuccessDialog(R.string
                                .exchange_currency_str_sale_name_copy);
                break;
            case R.id.img_activity_exchange_currency_order_buy_detail_account_number_copy:
                ((ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("account_number",tv_account_number.getText()
                                .toString().trim()));
                new NoticeDialog(ExchangeCurrencyOrderBuyDetailActivity.this, ExchangeCurrencyOrderBuyDetailActivity.this)
                        .showSuccessDialog(R.string
                                .exchange_currency_str_sale_account_copy);
                break;
            case R.id.img_activity_exchange_currency_order_buy_detail_id_copy:
                ((ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("orderId",tv_id.getText().toString().trim()));
                new NoticeDialog(ExchangeCurrencyOrderBuyDetailActivity.this, ExchangeCurrencyOrderBuyDetailActivity.this)
                        .showSuccessDialog(R.string
                                .exchange_currency_str_sale_order_copy);
                break;
            // Opens a confirmation with flag 1024; when onDialog receives message 1046 carrying
            // that flag it calls confirmOrder.
            case R.id.btn_activity_exchange_currency_order_buy_detail_sure:
                new NoticeDialog(ExchangeCurrencyOrderBuyDetailActivity.this, 1024, ExchangeCurrencyOrderBuyDetailActivity.this)
                        .showDialog(R.string.exchange_currency_str_order_buy_detail_sure_notice,
                        getResources().getString(R.string.dialog_str_cancel));
                break;
            default:
                super.onClick(v);
                break;
        }
    }
    
    /**
     * Called only for status 3 orders. It sends request code 1091, the same code as the status 6
     * cancel, so onPostGet case 1091 handles both replies and picks its success wording from step.
     */
    private void deleteBuyOrder(){
        LoadingDialog.showDialog(this);
        HttpConnect.deleteBuyOrderFromList(UserInfo.getInfo().getMobileWithCountryCode(),getIntent().getExtras()
                .getString("DATA_NUMBER"),this, 1091);
    }
    
    /**
     * Sends the confirm request for the order number in the current intent with code 1026; a
     * successful reply reloads the detail so the new status is redrawn.
     */
    private void confirmOrder(){
        LoadingDialog.showDialog(this);
        HttpConnect.exchangeCurrencyOrderBuyConfirm(UserInfo.getInfo().getMobileWithCountryCode(),getIntent().getExtras().getString(
                "DATA_NUMBER"),this, 1026);
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what){
            case 1046:
                // Every 1046 message re-enables all five copy icons, whichever dialog sent it.
                img_account_bank_copy.setEnabled(true);
                img_account_bank_copy.setClickable(true);
                img_account_number_copy.setEnabled(true);
                img_account_number_copy.setClickable(true);
                img_account_name_copy.setEnabled(true);
                img_account_name_copy.setClickable(true);
                img_account_copy.setEnabled(true);
                img_account_copy.setClickable(true);
                img_id_copy.setEnabled(true);
                img_id_copy.setClickable(true);
                // Flag 1091 follows the cancel prompt: status 3 deletes the order and any other
                // status sends the cancel request; both reply under request code 1091.
                if (1091==msg.getData().getInt("DIALOG_FLAG",0)) {
                    if(step==3) {
                        deleteBuyOrder();
                    }else{
                        LoadingDialog.showDialog(this);
                        HttpConnect.exchangeCurrencyOrderBuyCancel(UserInfo.getInfo().getMobileWithCountryCode(),
                                getIntent().getExtras()
                                        .getString("DATA_NUMBER"), this, 1091);
                    }
                } else if (1024==msg.getData().getInt("DIALOG_FLAG",0)) {
                    confirmOrder();
                }else if(1046==msg.getData().getInt("DIALOG_FLAG",0)){
                    finish();
                }else if(1026==msg.getData().getInt("DIALOG_FLAG",0)){
                    startActivity(new Intent().setClass(this,
                            LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                }else if(1111==msg.getData().getInt("DIALOG_FLAG",0)){
                    startActivity(new Intent().setClass(this,
                            BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1047:
                // Restores the right title text and the confirm button that onClick disabled.
                getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setEnabled(true);
                btn_sure.setEnabled(true);
                btn_sure.setClickable(true);
                break;
        }
        super.onDialog(msg);
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what){
            case 1024:
                LoadingDialog.closeDialog();
                Map<String,String> resMap = HttpConnectResult.getResultString(msg.getData());
                if("00".equals(resMap.get("respCode"))){
                    setText(resMap);
                }else if("98".equals(resMap.get("respCode"))){
                    // The MyApplication flag keeps a second login notice from opening while it is
                    // set: the first reply to find it false sets it and shows the dialog.
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(ExchangeCurrencyOrderBuyDetailActivity.this, 1111, ExchangeCurrencyOrderBuyDetailActivity
                                .this).showDialog(R.string.http_connect_str_login_again);
                    }
                }else if("99".equals(resMap.get("respCode"))){
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(ExchangeCurrencyOrderBuyDetailActivity.this, 1026, ExchangeCurrencyOrderBuyDetailActivity
                                .this).showDialog(R.string.http_connect_str_login_other);
                    }
                }else{
                    new NoticeDialog(ExchangeCurrencyOrderBuyDetailActivity.this).showDialog(StringUtil
                            .isEmpty(resMap.get("msg"))?getResources()
                            .getString(R.string.http_connect_str_connect_error):resMap.get("msg"));
                }
                break;
            // Reply to both cancel and delete; the right text is re-enabled before the result is
            // read, so a failed reply leaves it usable.
            case 1091:
                LoadingDialog.closeDialog();
                getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setEnabled(true);
                Map<String,String> resMap1 = HttpConnectResult.getResultString(msg.getData());
                if("00".equals(resMap1.get("respCode"))){
                    // The success notice carries flag 1046, so onDialog finishes the screen; step
                    // 3 picks the post-order wording, other statuses the order-cancel wording.
                    new NoticeDialog(ExchangeCurrencyOrderBuyDetailActivity.this, 1046, ExchangeCurrencyOrderBuyDetailActivity.this)
                            .showSuccessDialog(step==3? R.string
                                    .exchange_currency_str_post_order_detail_cancel_order_success:
                                    R.string.exchange_currency_str_order_detail_cancel_order_success);
                }else if("98".equals(resMap1.get("respCode"))){
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(ExchangeCurrencyOrderBuyDetailActivity.this, 1111, ExchangeCurrencyOrderBuyDetailActivity
                                .this).showDialog(R.string.http_connect_str_login_again);
                    }
                }else if("99".equals(resMap1.get("respCode"))){
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(ExchangeCurrencyOrderBuyDetailActivity.this, 1026, ExchangeCurrencyOrderBuyDetailActivity
                                .this).showDialog(R.string.http_connect_str_login_other);
                    }
                }else{
                    new NoticeDialog(ExchangeCurrencyOrderBuyDetailActivity.this).showDialog(StringUtil
                            .isEmpty(resMap1.get("msg"))?getResources()
                            .getString(R.string.http_connect_str_connect_error):resMap1.get("msg"));
                }
                break;
            // Confirm reply: btn_sure is re-enabled whatever the result, and success reloads the
            // detail through getOrderDetail, which redraws the step bar and actions for the new
            // status.
            case 1026:
                LoadingDialog.closeDialog();
                btn_sure.setEnabled(true);
                btn_sure.setClickable(true);
                Map<String,String> resMap2 = HttpConnectResult.getResultString(msg.getData());
                if("00".equals(resMap2.get("respCode"))){
                    getOrderDetail(getIntent().getExtras().getString("DATA_NUMBER"),getIntent().getExtras()
                            .getString("DATA_TYPE"));
                }else if("98".equals(resMap2.get("respCode"))){
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(ExchangeCurrencyOrderBuyDetailActivity.this, 1111, ExchangeCurrencyOrderBuyDetailActivity
                                .this).showDialog(R.string.http_connect_str_login_again);
                    }
                }else if("99".equals(resMap2.get("respCode"))){
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(ExchangeCurrencyOrderBuyDetailActivity.this, 1026, ExchangeCurrencyOrderBuyDetailActivity
                                .this).showDialog(R.string.http_connect_str_login_other);
                    }
                }else{
                    new NoticeDialog(ExchangeCurrencyOrderBuyDetailActivity.this).showDialog(StringUtil
                            .isEmpty(resMap2.get("msg"))?getResources()
                            .getString(R.string.http_connect_str_connect_error):resMap2.get("msg"));
                }
                break;

        }
    }
}
