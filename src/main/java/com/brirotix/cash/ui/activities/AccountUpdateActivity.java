/*
 * Runs the account-upgrade screen. On creation it builds one trade id, then either asks the server
 * for the upgrade fee list or requests the level upgrade directly, depending on flags in the
 * shared UserInfo. Each server call carries a request code, and the reply comes back to onPostGet
 * with that code as msg.what; the branch then turns on the respCode field. A successful fee-list
 * reply opens a MastercardPayDialog, and the user's choice returns through onDialog as what 1067,
 * which starts one of several payment paths and records the choice in swiftSepaPayType. Payments
 * that need the trade password go through TradePasswordActivity with request 1087, and an OK
 * result there finishes the upgrade in onActivityResult.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.services.GetUserInfoService;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.MastercardPayDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.BranchUtil;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.WeChatPayUtil;

import java.util.Map;

public class AccountUpdateActivity extends BaseAppCompatActivity implements OnDialogListener,OnHttpConnectListener{
    /**
     * Empty until onCreate fills it from getTradeId. The WeChat, Visa, service-fee and loan
     * payment requests from this screen all send this same value, so one screen instance stands
     * for one trade.
     */
    String tradeId="";
    /**
     * -1 means no payment type has been chosen. onDialog sets it to the chosen type (2 to 8)
     * before starting that path. The 1026 reply forwards it as DATA_TYPE, goToVisaMasterPay maps
     * it to 1 or 2, and the dismiss branch of 1067 only closes the screen while it is still -1.
     */
    private int swiftSepaPayType=-1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_update);
        // Built before update() so that no dialog shown from here can start a payment with the
        // empty default id.
        tradeId=getTradeId();
        BranchUtil.setEvent(this,"Click_upgrade");
        update();
    }
    /**
     * Chooses between the paid and the free upgrade path. The paid path fetches the fee list first
     * (reply 1093); the free path calls the upgrade endpoint at once (reply 1031).
     */
    private void update() {
        LogUtil.log("level",UserInfo.getInfo().getIsNotEEAUser());
        LogUtil.log("level:getIsCorp",UserInfo.getInfo().getIsCorp());
        // The fee path needs openFee "1" and either isCorp "1" or isNotEEAUser anything but "0",
        // null included. Example: isCorp "0", isNotEEAUser "0", openFee "1" goes to updateLevel.
        // isCorp "0", isNotEEAUser "1", openFee "1" goes to getUpdateFeeList.
        if(("1".equals(UserInfo.getInfo().getIsCorp())|| !"0".equals(UserInfo.getInfo().getIsNotEEAUser()))&&("1".equals(UserInfo.getInfo().getOpenFee()))){
            getUpdateFeeList();
        }else {
            updateLevel();
        }
    }
    /**
     * Joins "KH", the user id, DateUtil's formatted current time and the string from
     * RandomUtil.getRandomNumStr(5). For user id 42 the result starts with "KH42", followed by the
     * time text and the random part.
     */
    private  String getTradeId() {
        return "KH" +  UserInfo.getInfo().getUserId()+ DateUtil.getSystemFormatTime()
                + RandomUtil.getRandomNumStr(5);
    }
    /**
     * Needs the open fee list that the successful 1093 reply stores in UserInfo; the amount sent
     * is its "EUR" entry. The reply arrives in onPostGet as 1024.
     */
    private void getWeChatParas() {
        LoadingDialog.showDialog(this);
        String money=UserInfo.getInfo().getOpenFeeList().get("EUR");
        HttpConnect.getPayServiceFeeWeChatPayParas(UserInfo.getInfo().getMobileWithCountryCode(),tradeId,money,this,1024);
    }
    /**
     * Same amount and trade id as the WeChat request. The reply arrives as 1025, and that branch
     * opens the returned payUrl in Web1Activity.
     */
    private void getVisaPay() {
        LoadingDialog.showDialog(this);
        String money=UserInfo.getInfo().getOpenFeeList().get("EUR");
        HttpConnect.getPayServiceFeeVisaPay(UserInfo.getInfo().getMobileWithCountryCode(),tradeId,money,this,1025);
    }
    /**
     * The reply arrives as 1093. On success it fills UserInfo's open fee list and shows the
     * payment dialog.
     */
    private void getUpdateFeeList(){
        LoadingDialog.showDialog(this);
        HttpConnect.getFeePayList(UserInfo.getInfo().getMobileWithCountryCode(),this,1093);

    }
    /**
     * Used for the free path in update() and for payType -2 from the payment dialog. The reply
     * arrives as 1031.
     */
    private void updateLevel(){
        LoadingDialog.showDialog(this);
        HttpConnect.updateLevel(UserInfo.getInfo().getMobileWithCountryCode(),this,1031);
    }

    @Override
    protected void onDestroy() {
        // Writes 2 under the per-user key whenever the screen is destroyed, whatever path led
        // there. The 1099 cancel branch in onDialog writes the same value before finishing.
        PreferencesUtils.putInt(this, "DATA_ACCOUNT_UPDATE"+ UserInfo.getInfo().getUserId(),2);
        super.onDestroy();
    }

    @Override
    public void onPostGet(Message msg) {
        // msg.what is the request code passed to HttpConnect. Every case first closes the loading
        // dialog opened by the matching request method. respCode "00" is success. "98" and "99"
        // each show a notice only when the application-wide flag in MyApplication is not yet set,
        // and then set it, so repeated replies do not stack more of these notices while the flag
        // stays true.
        switch (msg.what){
            case 1031:
                LoadingDialog.closeDialog();
                // Unlike the other cases, 1031 reads a String map straight from the bundle and
                // does not check http_flag first.
                Map<String, String> resultMap= HttpConnectResult.getResult(msg.getData());
                String respCode=resultMap.get("respCode");
                if("00".equals(respCode)){
                    // Refreshes user info through GetUserInfoService, shows the completion screen,
                    // then closes the deal list and this screen. onActivityResult repeats these
                    // steps for request 1087.
                    startService(new Intent().setClass(this, GetUserInfoService.class));
                    Intent intent=new Intent();
                    intent.setClass(this,AccountUpdateCompleteActivity.class);
                    startActivity(intent);
                    ActivityManager.getInstance().closeDealList();
                    finish();
                }else if("98".equals(respCode)){
                    // The 1111 tag here is returned as DIALOG_FLAG to onDialog's 1046 branch,
                    // which clears the login and restarts at BeginActivity. Tag 1026 below leads
                    // to LoginActivity instead.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                    }
                }else if("99".equals(respCode)){
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                    }
                }else{
                    // Shows the server's msg when it is non-empty; otherwise it shows the generic
                    // connection-error string.
                    new NoticeDialog(this,this).showDialog(StringUtil.isEmpty(resultMap.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error): resultMap.get("msg"));
                }
                break;
            case 1093:
                LoadingDialog.closeDialog();
                if(msg.getData()!=null){
                    // http_flag 200 means the body is parsed. 405 shows a generic error. 404 shows
                    // either the network-error string or the raw message. Any other flag shows
                    // nothing, but the loading dialog has already been closed.
                    if(200==msg.getData().getInt("http_flag")){
                        Map<String, Object> resultMap1= HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        // A body that does not parse leaves the switch early with a generic error.
                        // No respCode is read.
                        if(resultMap1==null){
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                            break;
                        }
                        String respCode1=(String) resultMap1.get("respCode");
                        if("00".equals(respCode1)){
                            // Stored in the shared UserInfo. The WeChat, Visa, service-fee, loan
                            // and card payment paths all read its "EUR" entry later.
                            UserInfo.getInfo().setOpenFeeList((Map<String, String>) resultMap1.get("openFeeList"));
                            String origOpenFee=(String)resultMap1.get("origOpenFee");
                            String promptText="";
                            // The original fee is only shown when the server sends one; otherwise
                            // the dialog gets an empty prompt. It is formatted with the EUR
                            // currency symbol.
                            if(!StringUtil.isEmpty(origOpenFee))
                                    promptText=CurrencyUtil.getAmountAndCurrencySymbol(this, "EUR", origOpenFee+"");
                            // Falls back to "0.00" when the server sent no openFeeList.
                            String openFee=UserInfo.getInfo().getOpenFeeList()!=null?UserInfo.getInfo().getOpenFeeList().get("EUR"):"0.00";
                            // This screen is the dialog's listener, so the chosen payment type
                            // returns through onDialog as what 1067.
                            new MastercardPayDialog(this, "EUR",openFee, 1,this).showDialog(getResources().getString(R.string.account_update_str_dialog_title), promptText);
                        }else if("98".equals(respCode1)){
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        }else if("99".equals(respCode1)){
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        }else{
                            new NoticeDialog(this,this).showDialog(StringUtil.isEmpty((String) resultMap1.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error): (String) resultMap1.get("msg"));
                        }
                    }else if(405==msg.getData().getInt("http_flag")){
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    }else if(404==msg.getData().getInt("http_flag")){
                        String flag=msg.getData().getString("http_message");
                        // Connection failures and timeouts are told apart by substrings of the
                        // message text. Any other 404 text, empty included, is shown as it is.
                        if(!StringUtil.isEmpty(flag)&&(flag.contains("Failed to connect")||flag.contains("Time_out"))){
                            new NoticeDialog(this, this).showDialog(R.string.http_connect_str_net_error);}
                        else{
                            new NoticeDialog(this, this).showDialog(flag);
                        }
                    }
                }
                break;
            case 1024:{
                LoadingDialog.closeDialog();
                if(msg.getData()!=null){
                    if(200==msg.getData().getInt("http_flag")){
                        Map<String, Object> resultMap2= HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if(resultMap2==null){
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                            break;
                        }
                        String respCode2=(String) resultMap2.get("respCode");
                        if("00".equals(respCode2)){
                            // The payment parameters go unchanged to WeChatPayUtil.weChatPay with
                            // type 2. The tips text is parked in MyApplication's temp string and
                            // becomes "" when the server omits it.
                            Map<String, Object> wxParasMap=(Map<String, Object>)resultMap2.get("wxParams");
                            String tips=resultMap2.get("tips")!=null?(String)resultMap2.get("tips"):"";
                            MyApplication.setTempString(tips);
                            WeChatPayUtil.weChatPay(this,wxParasMap, 2);
                        }else if("98".equals(respCode2)){
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        }else if("99".equals(respCode2)){
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        }else{
                            new NoticeDialog(this,this).showDialog(StringUtil.isEmpty((String) resultMap2.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error): (String) resultMap2.get("msg"));
                        }
                    }else if(405==msg.getData().getInt("http_flag")){
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    }else if(404==msg.getData().getInt("http_flag")){
                        String flag=msg.getData().getString("http_message");
                        if(!StringUtil.isEmpty(flag)&&(flag.contains("Failed to connect")||flag.contains("Time_out"))){
                            new NoticeDialog(this, this).showDialog(R.string.http_connect_str_net_error);}
                        else{
                            new NoticeDialog(this, this).showDialog(flag);
                        }
                    }
                }}
            break;
            case 1025:{
                LoadingDialog.closeDialog();
                if(msg.getData()!=null){
                    if(200==msg.getData().getInt("http_flag")){
                        Map<String, Object> resultMap2= HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if(resultMap2==null){
                            new NoticeDialog(this,this).showDialog(R.string.http_connect_str_connect_error);
                            break;
                        }
                        String respCode2=(String) resultMap2.get("respCode");
                        if("00".equals(respCode2)){
                            // The payUrl from payParams is passed as DATA_TYPE, with the screen
                            // title as DATA_NAME. This screen is not finished here, so it stays on
                            // the back stack.
                            Map<String, String> visaParams=(Map<String, String>)resultMap2.get("payParams");
                            startActivity(new Intent().setClass(this,Web1Activity.class).putExtra("DATA_TYPE",visaParams.get("payUrl")).putExtra("DATA_NAME",getResources().getString(R.string.account_update_str_title)));
                        }else if("98".equals(respCode2)){
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        }else if("99".equals(respCode2)){
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        }else{
                            new NoticeDialog(this,this).showDialog(StringUtil.isEmpty((String) resultMap2.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error): (String) resultMap2.get("msg"));
                        }
                    }else if(405==msg.getData().getInt("http_flag")){
                        new NoticeDialog(this,this).showDialog(R.string.http_connect_str_connect_error);
                    }else if(404==msg.getData().getInt("http_flag")){
                        String flag=msg.getData().getString("http_message");
                        if(!StringUtil.isEmpty(flag)&&(flag.contains("Failed to connect")||flag.contains("Time_out"))){
                            new NoticeDialog(this, this).showDialog(R.string.http_connect_str_net_error);}
                        else{
                            new NoticeDialog(this, this).showDialog(flag);
                        }
                    }
                }}
            break;
            // Here 1026 is the request code from getPayParas. This is a separate channel from the
            // 1026 notice tag, which comes back through onDialog as DIALOG_FLAG.
            case 1026:{
                LoadingDialog.closeDialog();
                if(msg.getData()!=null){
                    if(200==msg.getData().getInt("http_flag")){
                        Map<String, Object> resultMap2= HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if(resultMap2==null){
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                            break;
                        }
                        String respCode2=(String) resultMap2.get("respCode");
                        if("00".equals(respCode2)){
                            Intent intent1= new Intent();
                            // Only getPayParas leads here, and it is called only for payType 4 or
                            // 5, so DATA_TYPE carries 4 or 5 to the next screen.
                            intent1.putExtra("DATA_TYPE",swiftSepaPayType);
                            // Each sw* and se* field becomes "" when it is missing or empty, so
                            // AccountUpdateSwiftOrSepaActivity always gets a non-null string for
                            // each of these extras.
                            intent1.putExtra("DATA_ACCOUNT_NAME",resultMap2.get("swAccountName")!=null&&!StringUtil.isEmpty((String) resultMap2.get("swAccountName"))?(String) resultMap2.get("swAccountName"):"");
                            intent1.putExtra("DATA_ACCOUNT_NUMBER",resultMap2.get("swAccountNum")!=null&&!StringUtil.isEmpty((String) resultMap2.get("swAccountNum"))?(String) resultMap2.get("swAccountNum"):"");
                            intent1.putExtra("DATA_BANK_NAME",resultMap2.get("swBankName")!=null&&!StringUtil.isEmpty((String) resultMap2.get("swBankName"))?(String) resultMap2.get("swBankName"):"");
                            intent1.putExtra("DATA_CODE",resultMap2.get("swBicCode")!=null&&!StringUtil.isEmpty((String) resultMap2.get("swBicCode"))?(String) resultMap2.get("swBicCode"):"");
                            intent1.putExtra("DATA_ADDRESS",resultMap2.get("swBankAddress")!=null&&!StringUtil.isEmpty((String) resultMap2.get("swBankAddress"))?(String) resultMap2.get("swBankAddress"):"");
                            intent1.putExtra("DATA_REMARK",resultMap2.get("swRemark")!=null&&!StringUtil.isEmpty((String) resultMap2.get("swRemark"))?(String) resultMap2.get("swRemark"):"");
                            intent1.putExtra("DATA_UNIQUEID",resultMap2.get("reference")!=null&&!StringUtil.isEmpty((String) resultMap2.get("reference"))?(String) resultMap2.get("reference"):"");
                            intent1.putExtra("SEPADATA_ACCOUNT_NAME",resultMap2.get("seAccountName")!=null&&!StringUtil.isEmpty((String) resultMap2.get("seAccountName"))?(String) resultMap2.get("seAccountName"):"");
                            intent1.putExtra("SEPADATA_ACCOUNT_NUMBER",resultMap2.get("seAccountNum")!=null&&!StringUtil.isEmpty((String) resultMap2.get("seAccountNum"))?(String) resultMap2.get("seAccountNum"):"");
                            intent1.putExtra("SEPADATA_BANK_NAME",resultMap2.get("seBankName")!=null&&!StringUtil.isEmpty((String) resultMap2.get("seBankName"))?(String) resultMap2.get("seBankName"):"");
                            intent1.putExtra("SEPADATA_CODE",resultMap2.get("seBicCode")!=null&&!StringUtil.isEmpty((String) resultMap2.get("seBicCode"))?(String) resultMap2.get("seBicCode"):"");
                            intent1.putExtra("SEPADATA_ADDRESS",resultMap2.get("seBankAddress")!=null&&!StringUtil.isEmpty((String) resultMap2.get("seBankAddress"))?(String) resultMap2.get("seBankAddress"):"");
                            intent1.putExtra("SEPADATA_REMARK",resultMap2.get("seRemark")!=null&&!StringUtil.isEmpty((String) resultMap2.get("seRemark"))?(String) resultMap2.get("seRemark"):"");
                            intent1.setClass(this,AccountUpdateSwiftOrSepaActivity.class);
                            startActivity(intent1);
                            // This screen closes once the transfer details are handed on, unlike
                            // the 1025 path.
                            finish();
                        }else if("98".equals(respCode2)){
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        }else if("99".equals(respCode2)){
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        }else{
                            new NoticeDialog(this,this).showDialog(StringUtil.isEmpty((String) resultMap2.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error): (String) resultMap2.get("msg"));
                        }
                    }else if(405==msg.getData().getInt("http_flag")){
                        new NoticeDialog(this,this).showDialog(R.string.http_connect_str_connect_error);
                    }else if(404==msg.getData().getInt("http_flag")){
                        String flag=msg.getData().getString("http_message");
                        if(!StringUtil.isEmpty(flag)&&(flag.contains("Failed to connect")||flag.contains("Time_out"))){
                            new NoticeDialog(this, this).showDialog(R.string.http_connect_str_net_error);}
                        else{
                            new NoticeDialog(this, this).showDialog(flag);
                        }
                    }
                }}
            break;

        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDialog(Message msg) {
        // what tells which dialog event occurred. 1046 comes with a DIALOG_FLAG naming the notice
        // that was confirmed. 1048 and 1047 log cancel and close. 1067 carries the payment
        // dialog's result.
        switch (msg.what) {
            case 1046:
                // A missing flag reads as 0, which matches no branch, so the screen stays open.
                if(1087 == msg.getData().getInt("DIALOG_FLAG", 0)){
                    // Flag 1087 comes from the notice in isHasPayPassword; confirming it sends the
                    // user to set a trade password.
                    startActivity(new Intent().setClass(this,	SetTradePasswordActivity.class));
                    finish();
                }else if(1026 == msg.getData().getInt("DIALOG_FLAG", 0)){
                    startActivity(new Intent().setClass(this,	LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                }else if(1111 == msg.getData().getInt("DIALOG_FLAG", 0)){
                    startActivity(new Intent().setClass(this,	BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1048:
                LogUtil.log("DIALOG_CANCEL");
                // Re-enables the left action-bar image. This requires a custom action-bar view
                // containing img_action_left.
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                if(1099 == msg.getData().getInt("DIALOG_FLAG", 0)){
                    // Only the 1099 cancel closes the screen, after writing the same preference
                    // that onDestroy writes.
                    PreferencesUtils.putInt(this, "DATA_ACCOUNT_UPDATE"+ UserInfo.getInfo().getUserId(),2);

                    finish();
                    overridePendingTransition(android.R.anim.fade_in,  android.R.anim.fade_out);
                }
                break;
            case 1047:
                LogUtil.log("DIALOG_CLOSE");
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case 1067:
                // A non-empty bundle means a payment type was chosen. DATA_NUMBER defaults to 0,
                // and 0 or any unlisted value does nothing. An empty or null bundle means the
                // dialog was dismissed.
                if(msg.getData()!=null&&!msg.getData().isEmpty()) {
                    int payType = msg.getData().getInt("DATA_NUMBER", 0);
                // -2 skips payment and calls the upgrade endpoint directly, the same as the free
                // path in update().
                if (payType == -2) {
                    LogUtil.log("payType", payType + "");
                    updateLevel();
                } else if (payType == 1) {
                    // Type 1 leaves swiftSepaPayType unchanged. Without a trade password it only
                    // shows the notice and stops.
                    if (isHasPayPassword()) {
                        payServiceFee(msg.getData().getString("DATA_ACCOUNT_NUMBER"), msg.getData().getString("DATA_ACCOUNT_NAME"));
                    }
                } else if (payType == 2) {//微信
                    swiftSepaPayType=2;
                    getWeChatParas();
                } else if (payType == 3) {//银联
                    BranchUtil.setEvent(this, "Select_UnionPayCard_payment_upgrade");
                    BranchUtil.setEvent(this, "Click_confirm_payment_upgrade");
                    swiftSepaPayType=3;
                    // The union-pay screen takes over the payment, and this screen closes without
                    // waiting for a result.
                    startActivity(new Intent().setClass(this, PayServiceFeePayActivity.class));
                    finish();
                } else if (payType == 4) {
                    swiftSepaPayType=4;
                    // Types 4 and 5 send the same request. They differ only in the
                    // swiftSepaPayType value that the 1026 reply forwards.
                    getPayParas();
                } else if (payType == 5) {
                    swiftSepaPayType=5;
                    getPayParas();
                } else if (payType == 6) {
                    BranchUtil.setEvent(this, "Select_MasterCard_payment_upgrade");
                    BranchUtil.setEvent(this, "Click_confirm_payment_upgrade");
                    swiftSepaPayType=6;
                    // Types 6 and 7 both leave through goToVisaMasterPay, which turns 6 into 1 and
                    // 7 into 2.
                    goToVisaMasterPay();
                } else if (payType == 7) {
                    swiftSepaPayType=7;
                    goToVisaMasterPay();
                } else if (payType == 8) {//loanPay
                    BranchUtil.setEvent(this, "Select_balance_payment_upgrade");
                    BranchUtil.setEvent(this, "Click_confirm_payment_upgrade");
                    swiftSepaPayType=8;
                    LogUtil.log("DATA_ACCOUNT_NUMBER="+msg.getData().getString("DATA_ACCOUNT_NUMBER"));
                    // The account number from the dialog becomes DATA_NUMBER after its spaces are
                    // removed.
                    loanPayOpenFee(msg.getData().getString("DATA_ACCOUNT_NUMBER"));
                }
            }else{
                    LogUtil.log("DIALOG_COUNTRY_FINISH");
                    // A dismissal closes the screen only while no payment type has been chosen.
                    // Once a path has started, the screen stays open for its reply.
                    if (swiftSepaPayType == -1) {
                        finish();
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
            }
                break;
        }
    }
    /**
     * Packs the EUR fee, DATA_TYPE 21, the trade id and the account number for
     * TradePasswordActivity. Spaces are removed from the number, so "1234 5678" becomes
     * "12345678"; a null number would throw at the replace call. Every bundle entry is logged
     * before launch.
     */
    private void loanPayOpenFee(String number) {
        Bundle bundle = new Bundle();
        bundle.putString("DATA_amount", UserInfo.getInfo().getOpenFeeList().get("EUR"));
        bundle.putInt("DATA_TYPE",21);
        bundle.putString("DATA_id", tradeId);
        bundle.putString("DATA_CURRENCY", "EUR");
        bundle.putString("DATA_NUMBER", number.replace(" ",""));
        for(String key:bundle.keySet()){
            LogUtil.log(key+":"+bundle.get(key));
        }
        // Request 1087 comes back in onActivityResult, where RESULT_OK completes the upgrade.
        startActivityForResult(new Intent().setClass(this, TradePasswordActivity.class).putExtras(bundle), 1087);
    }
    /**
     * Returns true at once when UserInfo reports a pay password. Otherwise it shows a notice
     * tagged 1087, whose confirmation onDialog turns into SetTradePasswordActivity, and returns
     * false.
     */
    private boolean isHasPayPassword(){
        LogUtil.log("pay_time_has_password"+DateUtil.getSystemTimeMillis());
        if(UserInfo.getInfo().isHasPayPass())
            return true;
        else{
            new NoticeDialog(this, 1087, this).showDialog(R.string.error_str_no_trade_password, R.string.dialog_str_cancel);
            return false;
        }
    }
    private void goToVisaMasterPay(){
        // DATA_TYPE is 1 for payType 6 and 2 for anything else; only 7 reaches here besides 6. The
        // EUR fee from UserInfo goes with it, and this screen finishes.
        startActivity(new Intent().setClass(this, PayMastercardVisaActivity.class).putExtra("DATA_TYPE",swiftSepaPayType==6?1:2).putExtra("DATA_amount",UserInfo.getInfo().getOpenFeeList().get("EUR")).putExtra("DATA_CURRENCY",  "EUR"));
        finish();
    }
    /**
     * Works like loanPayOpenFee, with DATA_TYPE 16, the account name added, and the same
     * space-stripped number and request 1087.
     */
    private void payServiceFee(String number,String name){
        Bundle bundle = new Bundle();
        bundle.putString("DATA_amount", UserInfo.getInfo().getOpenFeeList().get("EUR"));
        bundle.putInt("DATA_TYPE",16);
        bundle.putString("DATA_id", tradeId);
        bundle.putString("DATA_CURRENCY",  "EUR");
        bundle.putString("DATA_NUMBER", number.replace(" ",""));
        bundle.putString("DATA_ACCOUNT_NAME",name);
        startActivityForResult(new Intent().setClass(this, TradePasswordActivity.class).putExtras(bundle), 1087);
    }
    /**
     * Sends only the mobile number, with no trade id or amount. The reply arrives as 1026 and
     * opens the SWIFT/SEPA details screen.
     */
    private void getPayParas() {
        LoadingDialog.showDialog(this);
        HttpConnect.getPayServiceFeePayParas(UserInfo.getInfo().getMobileWithCountryCode(),this,1026);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1087 is handled here. RESULT_OK repeats the upgrade-success steps of the
        // 1031 reply. Any other result code finishes the screen with no upgrade. Other request
        // codes go to the superclass.
        switch (requestCode){
            case 1087: {
                if (resultCode == RESULT_OK) {
                    LogUtil.log("onActivityResult");
                    startService(new Intent().setClass(this, GetUserInfoService.class));
                    Intent intent = new Intent();
                    intent.setClass(this, AccountUpdateCompleteActivity.class);
                    startActivity(intent);
                    ActivityManager.getInstance().closeDealList();
                    finish();
                }else{
                    finish();
                }
            }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
