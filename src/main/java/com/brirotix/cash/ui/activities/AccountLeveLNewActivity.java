/*
 * Shows the account upgrade screen as three tabs, one AccountLevelFragment per level, and runs the
 * upgrade flow, including any fee payment. On each resume the user profile is fetched again, and
 * the tabs are rebuilt from UserInfo. Message 0x40B in onChange starts the upgrade: it either
 * upgrades directly or fetches the fee list and shows a fee dialog. The pay type that arrives in
 * onDialog then picks one of several payment paths. Network replies return to onPostGet, keyed by
 * the request code each call passes to HttpConnect, and trade-password results return to
 * onActivityResult.
 */
package com.brirotix.cash.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;
import androidx.lifecycle.ViewModelProviders;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.services.GetAccountInfoService;
import com.brirotix.cash.services.GetUserInfoService;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.MastercardPayDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.fragments.AccountLevelFragment;
import com.brirotix.cash.ui.viewmodels.AccountLevelUpdateViewModel;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.WeChatPayUtil;
import com.brirotix.cash.works.CompleteInfoWork;

import java.util.Map;

/**
 * Implements both listener interfaces so that it can pass itself as the callback to HttpConnect
 * and to the dialogs it creates; replies arrive in onPostGet and dialog results in onDialog.
 */
public class AccountLeveLNewActivity extends BaseNoActionBarActivity implements OnDialogListener,OnHttpConnectListener {

    /**
     * Set up in onCreate against android.R.id.tabcontent; initTabHost clears and refills it on
     * every rebuild.
     */
    FragmentTabHost myTabhost;
    /**
     * Built once in onCreate, so every payment request made during this activity instance sends
     * the same id.
     */
    String tradeId = "";
    /**
     * Scoped to this activity by ViewModelProviders.of(this), so any fragment that asks the
     * activity for it shares the same click flag.
     */
    AccountLevelUpdateViewModel viewModel;

    // pay type chosen in the fee dialog
    private int swiftSepaPayType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_level_new);
        setAction(R.layout.actionbar_transparent);
        showActionLeft();
        viewModel = ViewModelProviders.of(this).get(AccountLevelUpdateViewModel.class);
        // Generated before any payment can start, because getWeChatParas, getVisaPay,
        // payServiceFee and loanPayOpenFee all read tradeId.
        tradeId = getTradeId();
        myTabhost = findViewById(android.R.id.tabhost);
        // FragmentTabHost must be set up with the fragment manager and content container before
        // initTabHost adds any tab to it.
        myTabhost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        initTabHost();
    }

    /**
     * Builds the three level tabs in order (tags "0", "1", "2", with DATA_TYPE 1, 2 and 3), then
     * selects one tab and sets the strip background from UserInfo's account level. It runs from
     * onCreate and again after each user-info reply (1030), so it must be able to replace existing
     * tabs.
     */
    private void initTabHost() {
        boolean isChangeTabChecked = false;
        // If the host already has child views, the old tabs are cleared before new ones are added.
        // The same flag reaches every fragment as DATA_TYPE_1.
        if (myTabhost.getChildCount() > 0) {
            isChangeTabChecked = true;
            myTabhost.clearAllTabs();
        }
        View view;
        Bundle bundle;
        TabHost.TabSpec[] tabSpec = new TabHost.TabSpec[3];
        tabSpec[0] = myTabhost.newTabSpec(String.valueOf(0));
        view = prepareTabView(1, R.string.account_level_experience_account, R.drawable.draw_account_level_1);
        tabSpec[0].setIndicator(view);
        bundle = new Bundle();
        bundle.putInt("DATA_TYPE", 1);
        bundle.putBoolean("DATA_TYPE_1",isChangeTabChecked);
        myTabhost.addTab(tabSpec[0], AccountLevelFragment.class, bundle);

        tabSpec[1] = myTabhost.newTabSpec(String.valueOf(1));
        // The middle tab uses its default-look icon only when the level is "3". For any other
        // level, null included, it keeps the normal icon.
        view = prepareTabView(2, R.string.account_level_primary_account, "3".equals(UserInfo.getInfo().getAccountLevel()) ? R.drawable.draw_account_level_default_look_2 : R.drawable.draw_account_level_2);
        tabSpec[1].setIndicator(view);
        bundle = new Bundle();
        bundle.putInt("DATA_TYPE", 2);
        bundle.putBoolean("DATA_TYPE_1",isChangeTabChecked);
        myTabhost.addTab(tabSpec[1], AccountLevelFragment.class, bundle);

        tabSpec[2] = myTabhost.newTabSpec(String.valueOf(2));
        // The last tab uses its highlighted icon only when the level is exactly "2". Otherwise it
        // shows the default look.
        view = prepareTabView(3, R.string.account_level_standard_account, "2".equals(UserInfo.getInfo().getAccountLevel()) ? R.drawable.draw_account_level_3 : R.drawable.draw_account_level_default_look_3);
        tabSpec[2].setIndicator(view);
        bundle = new Bundle();
        bundle.putInt("DATA_TYPE", 3);
        bundle.putBoolean("DATA_TYPE_1",isChangeTabChecked);
        myTabhost.addTab(tabSpec[2], AccountLevelFragment.class, bundle);
        // Maps the level string to the selected tab: "2" selects tab 2, "1" selects tab 1, and
        // anything else, including "3" or null, falls through to tab 0.
        if ("2".equals(UserInfo.getInfo().getAccountLevel())) {
            myTabhost.setCurrentTab(2);
            myTabhost.getTabWidget().setBackgroundResource(R.drawable.bg_account_level_standard);
        } else if ("1".equals(UserInfo.getInfo().getAccountLevel())) {
            myTabhost.setCurrentTab(1);
            myTabhost.getTabWidget().setBackgroundResource(R.drawable.bg_account_level_primary);
        } else {
            // Adding the first tab already makes index 0 current, and TabHost ignores a call that
            // selects the current index. Moving to tab 1 first makes the later switch to tab 0 a
            // real change.
            myTabhost.setCurrentTab(1);
            myTabhost.setCurrentTab(0);
            myTabhost.getTabWidget().setBackgroundResource(R.drawable.bg_account_level_exp);
        }
    }

    /**
     * Inflates one tab indicator. type 1 hides the left connector line and type 3 hides the right
     * one, so the connectors join only between neighbouring tabs; type 2 keeps both. name and
     * resId are resource ids for the label text and the icon.
     */
    private View prepareTabView(int type, int name, int resId) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_account_level, null);
        if (type == 1) {
            view.findViewById(R.id.tv_line_left).setVisibility(View.INVISIBLE);
        } else if (type == 3) {
            view.findViewById(R.id.tv_line_right).setVisibility(View.INVISIBLE);
        }
        TextView tv = view.findViewById(R.id.tv_tab_account_level_name);
        tv.setText(name);
        ImageView img = view.findViewById(R.id.img_tab_account_level_icon);
        img.setImageResource(resId);
        return view;
    }

    /**
     * Message 0x40B is the upgrade trigger; every other message goes to the base class. Nothing
     * happens unless CompleteInfoWork.goToCompleteInfo returns 1.
     */
    @Override
    public void onChange(Message msg) {
        if (msg.what == 0x40B) {
            if (CompleteInfoWork.goToCompleteInfo(this) == 1) {
                // At level "3" the screen just closes and no request is made.
                if ("3".equals(UserInfo.getInfo().getAccountLevel())) {
                    finish();
                } else {
                    LogUtil.log("level",UserInfo.getInfo().getIsNotEEAUser());
                    LogUtil.log("level:getIsCorp",UserInfo.getInfo().getIsCorp());
                    // A fee is charged only when openFee is "1" and the user is corporate or not
                    // flagged as EEA. For example, isCorp "0", isNotEEAUser "1" and openFee "1"
                    // fetch the fee list. isNotEEAUser null also counts as non-EEA, because only
                    // the exact string "0" fails the check. Every other combination calls
                    // updateLevel directly.
                    if (("1".equals( UserInfo.getInfo().getIsCorp()) || !"0".equals(UserInfo.getInfo().getIsNotEEAUser())) && "1".equals(UserInfo.getInfo().getOpenFee())) {
                        getUpdateFeeList();
                    } else {
                        updateLevel();
                    }
                }
            }
        } else {
            super.onChange(msg);
        }
    }

    /**
     * Joins "KH", the user id, the formatted system time and five random digits. For user id "123"
     * the result starts "KH123" and ends with the five digits.
     */
    private String getTradeId() {
        return "KH" + UserInfo.getInfo().getUserId() + DateUtil.getSystemFormatTime() + RandomUtil.getRandomNumStr(5);
    }

    /**
     * The "EUR" fee from openFeeList, or "0.00" (the price the fee dialog shows) when no list came back.
     */
    private String getOpenFeeEur() {
        Map openFeeList = UserInfo.getInfo().getOpenFeeList();
        // When the list exists but has no "EUR" key, this returns null rather than "0.00".
        return openFeeList != null ? (String) openFeeList.get("EUR") : "0.00";
    }

    /**
     * Request 1024: the reply carries wxParams for WeChatPayUtil. The amount sent is the current
     * EUR fee from getOpenFeeEur.
     */
    private void getWeChatParas() {
        LoadingDialog.showDialog(this);
        String disPlayPrice = getOpenFeeEur();
        HttpConnect.getPayServiceFeeWeChatPayParas(UserInfo.getInfo().getMobileWithCountryCode(), tradeId, disPlayPrice, this, 1024);
    }

    /**
     * Request 1025: the reply carries a payUrl that case 1025 opens in Web1Activity.
     */
    private void getVisaPay() {
        LoadingDialog.showDialog(this);
        String disPlayPrice = getOpenFeeEur();
        HttpConnect.getPayServiceFeeVisaPay(UserInfo.getInfo().getMobileWithCountryCode(), tradeId, disPlayPrice, this, 1025);
    }
    
    /**
     * Request 1093: the reply fills UserInfo's openFeeList and opens the fee dialog.
     */
    private void getUpdateFeeList() {
        LoadingDialog.showDialog(this);
        HttpConnect.getFeePayList(UserInfo.getInfo().getMobileWithCountryCode(), this, 1093);
    }

    /**
     * Request 1031 upgrades the account with no payment step; a "00" reply leads to the completion
     * screen.
     */
    private void updateLevel() {
        LoadingDialog.showDialog(this);
        HttpConnect.updateLevel(UserInfo.getInfo().getMobileWithCountryCode(), this, 1031);
    }

    @Override
    protected void onDestroy() {
        // Stores 2 under a preference key made per user from "DATA_ACCOUNT_UPDATE" plus the user
        // id, every time this activity is destroyed. Dialog 1048 with flag 1099 writes the same
        // value.
        PreferencesUtils.putInt(this, "DATA_ACCOUNT_UPDATE" + UserInfo.getInfo().getUserId(), 2);
        super.onDestroy();
    }

    /**
     * Dispatches replies by the request code given to HttpConnect. Cases 1093, 1024, 1025 and 1026
     * share one pattern: http_flag 200 parses http_message, and a null map shows the generic
     * error. 405 shows the generic error. 404 shows the network-error text when the message
     * mentions "Failed to connect" or "Time_out", and the raw message otherwise. Any other flag
     * shows nothing.
     */
    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            // Reply to getUser_2, which runs on each resume; it rebuilds the tabs and starts
            // GetAccountInfoService.
            case 1030:
                // userInfo
                LoadingDialog.closeDialog();
                Map<String, Object> hashMap1 = HttpConnectResult.getResult(msg.getData());
                HttpConnectResult.getLoginResult(hashMap1);
                // Runs after HttpConnectResult.getLoginResult, so the tab icons and selection are
                // read from UserInfo after the reply has been handled.
                initTabHost();
                startService(new Intent(this, GetAccountInfoService.class));
                break;
            case 1031:
                // update account
                setBtnClickable();
                LoadingDialog.closeDialog();
                Map<String, Object> hashMap = HttpConnectResult.getResult(msg.getData());
                // "00" means the upgrade went through. User info is refreshed in the background,
                // the completion screen opens, closeDealList runs on ActivityManager, and this
                // screen finishes. onActivityResult repeats the same steps after a paid upgrade.
                if ("00".equals(hashMap.get("respCode"))) {
                    startService(new Intent().setClass(this, GetUserInfoService.class));
                    Intent intent = new Intent();
                    intent.setClass(this, AccountUpdateCompleteActivity.class);
                    startActivity(intent);
                    ActivityManager.getInstance().closeDealList();
                    finish();
                } else if ("98".equals(hashMap.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(hashMap.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    // Any other code shows the server's msg, or the generic error text when msg is
                    // empty.
                    new NoticeDialog(this).showDialog(
                            StringUtil.isEmpty((String) hashMap.get("msg")) ?
                                    getResources().getString(R.string.http_connect_str_connect_error) :
                                    (String) hashMap.get("msg"));
                }
                break;
            // Reply to getUpdateFeeList, which is requested only from onChange when a fee applies.
            case 1093:
                LoadingDialog.closeDialog();
                setBtnClickable();
                // fee list
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map<String, Object> hashMap2 = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (hashMap2 != null) {
                            if ("00".equals(hashMap2.get("respCode"))) {
                                // The fee map is stored on UserInfo because getOpenFeeEur reads it
                                // there later, when the chosen payment starts.
                                UserInfo.getInfo().setOpenFeeList((Map) hashMap2.get("openFeeList"));
                                // origOpenFee is formatted as an EUR amount with its symbol and
                                // passed to the dialog as the original price. When it is missing,
                                // the dialog gets an empty string.
                                String origOpenFee = (String) hashMap2.get("origOpenFee");
                                String originPrice = "";
                                if (!StringUtil.isEmpty(origOpenFee)) {
                                    originPrice = CurrencyUtil.getAmountAndCurrencySymbol(this, "EUR", origOpenFee);
                                }
                                // Shows "0.00" when no fee list came back. A list without a "EUR"
                                // entry gives null here.
                                String disPlayPrice = "0.00";
                                if (UserInfo.getInfo().getOpenFeeList() != null) {
                                    disPlayPrice = UserInfo.getInfo().getOpenFeeList().get("EUR");
                                }
                                // Shows the EUR fee dialog with id 1 and this activity as its
                                // listener. The pay type that onDialog's 1067 branch reads arrives
                                // through that listener.
                                new MastercardPayDialog(this, "EUR", disPlayPrice, 1, this).showDialog(
                                        getResources().getString(R.string.account_update_str_dialog_title), originPrice);
                            } else if ("98".equals(hashMap2.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(hashMap2.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                                }
                            } else {
                                new NoticeDialog(this).showDialog(
                                        StringUtil.isEmpty((String) hashMap2.get("msg")) ?
                                                getResources().getString(R.string.http_connect_str_connect_error) :
                                                (String) hashMap2.get("msg"));
                            }
                        } else {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String errorStr = msg.getData().getString("http_message");
                        // Connection failures and timeouts get the network-error text. Any other
                        // 404 message is shown as received.
                        if (!StringUtil.isEmpty(errorStr) && (errorStr.contains("Failed to connect") || errorStr.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(errorStr);
                        }
                    }
                }
                break;
            // Reply to getWeChatParas.
            case 1024:
                LoadingDialog.closeDialog();
                // wechat
                setBtnClickable();
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map<String, Object> hashMap2 = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (hashMap2 != null) {
                            if ("00".equals(hashMap2.get("respCode"))) {
                                Map<String, Object> map = (Map<String, Object>) hashMap2.get("wxParams");
                                // Stores the reply's tips, or "" when absent, in MyApplication's
                                // temp string before payment starts, so the value is in place by
                                // the time WeChatPayUtil.weChatPay runs.
                                MyApplication.setTempString(hashMap2.get("tips") != null? (String)hashMap2.get("tips") : "");
                                WeChatPayUtil.weChatPay(this, map, 2);
                            } else if ("98".equals(hashMap2.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(hashMap2.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                                }
                            } else {
                                new NoticeDialog(this).showDialog(
                                        StringUtil.isEmpty((String) hashMap2.get("msg")) ?
                                                getResources().getString(R.string.http_connect_str_connect_error) :
                                                (String) hashMap2.get("msg"));
                            }
                        } else {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String errorStr = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(errorStr) && (errorStr.contains("Failed to connect") || errorStr.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(errorStr);
                        }
                    }
                }
                break;
            // Reply to getVisaPay.
            case 1025:
                LoadingDialog.closeDialog();
                // visa/master
                setBtnClickable();
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map<String, Object> hashMap2 = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (hashMap2 != null) {
                            if ("00".equals(hashMap2.get("respCode"))) {
                                // Opens the payUrl from payParams in Web1Activity, titled with the
                                // upgrade title.
                                Map<String, String> tempMap = (Map<String, String>) hashMap2.get("payParams");
                                startActivity(new Intent().setClass(this, Web1Activity.class)
                                        .putExtra("DATA_TYPE", tempMap.get("payUrl"))
                                        .putExtra("DATA_NAME", getResources().getString(R.string.account_update_str_title)));
                            } else if ("98".equals(hashMap2.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(hashMap2.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                                }
                            } else {
                                new NoticeDialog(this).showDialog(
                                        StringUtil.isEmpty((String) hashMap2.get("msg")) ?
                                                getResources().getString(R.string.http_connect_str_connect_error) :
                                                (String) hashMap2.get("msg"));
                            }
                        } else {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String errorStr = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(errorStr) && (errorStr.contains("Failed to connect") || errorStr.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(errorStr);
                        }
                    }
                }
                break;
            // Reply to getPayParas. Request code 1026 here is separate from dialog flag 1026,
            // which only onDialog reads.
            case 1026:
                LoadingDialog.closeDialog();
                // swift/sepa
                setBtnClickable();
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map<String, Object> hashMap2 = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (hashMap2 != null) {
                            if ("00".equals(hashMap2.get("respCode"))) {
                                Intent paySwiftIntent = new Intent();
                                // swiftSepaPayType was set to 4 or 5 in onDialog just before
                                // getPayParas, so the next screen learns which transfer type the
                                // user picked.
                                paySwiftIntent.putExtra("DATA_TYPE", swiftSepaPayType);
                                // Each bank field is copied under a DATA_ key from its "sw" source
                                // and under a SEPADATA_ key from its "se" source. A null or empty
                                // value becomes "", so the next screen never receives a missing
                                // extra.
                                paySwiftIntent.putExtra("DATA_ACCOUNT_NAME",
                                        (hashMap2.get("swAccountName") == null || StringUtil.isEmpty((String) hashMap2.get("swAccountName"))) ?
                                                "" : (String) hashMap2.get("swAccountName"));
                                paySwiftIntent.putExtra("DATA_ACCOUNT_NUMBER",
                                        (hashMap2.get("swAccountNum") == null || StringUtil.isEmpty((String) hashMap2.get("swAccountNum"))) ?
                                                "" : (String) hashMap2.get("swAccountNum"));
                                paySwiftIntent.putExtra("DATA_BANK_NAME",
                                        (hashMap2.get("swBankName") == null || StringUtil.isEmpty((String) hashMap2.get("swBankName"))) ?
                                                "" : (String) hashMap2.get("swBankName"));
                                paySwiftIntent.putExtra("DATA_CODE",
                                        (hashMap2.get("swBicCode") == null || StringUtil.isEmpty((String) hashMap2.get("swBicCode"))) ?
                                                "" : (String) hashMap2.get("swBicCode"));
                                paySwiftIntent.putExtra("DATA_ADDRESS",
                                        (hashMap2.get("swBankAddress") == null || StringUtil.isEmpty((String) hashMap2.get("swBankAddress"))) ?
                                                "" : (String) hashMap2.get("swBankAddress"));
                                paySwiftIntent.putExtra("DATA_REMARK",
                                        (hashMap2.get("swRemark") == null || StringUtil.isEmpty((String) hashMap2.get("swRemark"))) ?
                                                "" : (String) hashMap2.get("swRemark"));
                                paySwiftIntent.putExtra("DATA_UNIQUEID",
                                        (hashMap2.get("reference") == null || StringUtil.isEmpty((String) hashMap2.get("reference"))) ?
                                                "" : (String) hashMap2.get("reference"));
                                paySwiftIntent.putExtra("SEPADATA_ACCOUNT_NAME",
                                        (hashMap2.get("seAccountName") == null || StringUtil.isEmpty((String) hashMap2.get("seAccountName"))) ?
                                                "" : (String) hashMap2.get("seAccountName"));
                                paySwiftIntent.putExtra("SEPADATA_ACCOUNT_NUMBER",
                                        (hashMap2.get("seAccountNum") == null || StringUtil.isEmpty((String) hashMap2.get("seAccountNum"))) ?
                                                "" : (String) hashMap2.get("seAccountNum"));
                                paySwiftIntent.putExtra("SEPADATA_BANK_NAME",
                                        (hashMap2.get("seBankName") == null || StringUtil.isEmpty((String) hashMap2.get("seBankName"))) ?
                                                "" : (String) hashMap2.get("seBankName"));
                                paySwiftIntent.putExtra("SEPADATA_CODE",
                                        (hashMap2.get("seBicCode") == null || StringUtil.isEmpty((String) hashMap2.get("seBicCode"))) ?
                                                "" : (String) hashMap2.get("seBicCode"));
                                paySwiftIntent.putExtra("SEPADATA_ADDRESS",
                                        (hashMap2.get("seBankAddress") == null || StringUtil.isEmpty((String) hashMap2.get("seBankAddress"))) ?
                                                "" : (String) hashMap2.get("seBankAddress"));
                                paySwiftIntent.putExtra("SEPADATA_REMARK",
                                        (hashMap2.get("seRemark") == null || StringUtil.isEmpty((String) hashMap2.get("seRemark"))) ?
                                                "" : (String) hashMap2.get("seRemark"));
                                paySwiftIntent.setClass(this, AccountUpdateSwiftOrSepaActivity.class);
                                startActivity(paySwiftIntent);
                            } else if ("98".equals(hashMap2.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(hashMap2.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                                }
                            } else {
                                new NoticeDialog(this).showDialog(
                                        StringUtil.isEmpty((String) hashMap2.get("msg")) ?
                                                getResources().getString(R.string.http_connect_str_connect_error) :
                                                (String) hashMap2.get("msg"));
                            }
                        } else {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String errorStr = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(errorStr) && (errorStr.contains("Failed to connect") || errorStr.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(errorStr);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Sets the shared ViewModel's click flag to true. It runs on resume, on every reply and on
     * dialog results, so the action becomes available again after each round trip.
     */
    private void setBtnClickable() {
        viewModel.setClickFlag(true);
    }

    /**
     * Request 1030 reloads the profile, and its reply rebuilds the tabs.
     */
    private void getUser_2() {
        LoadingDialog.showDialog(this);
        HttpConnect.getUserInfo(UserInfo.getInfo().getMobileWithCountryCode(), this, 1030);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including returns from the payment screens, so the tabs always
        // show the latest account level.
        setBtnClickable();
        getUser_2();
        super.onResume();
    }

    /**
     * Dialog results arrive here. 1048 handles leaving, 1046 handles notice-dialog flags and 1067
     * carries a chosen pay type.
     */
    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1048:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(false);
                // Flag 1099 saves the same preference value as onDestroy and then closes the
                // screen.
                if (1099 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    PreferencesUtils.putInt(this, "DATA_ACCOUNT_UPDATE" + UserInfo.getInfo().getUserId(), 2);
                    finish();
                }
                break;
            case 1046:
                // The flags match those passed to NoticeDialog in this activity. 1087 comes from
                // isHasPayPassword, 1026 from the "99" replies and 1111 from the "98" replies.
                if (1087 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // set trade password
                    startActivity(new Intent().setClass(this, SetTradePasswordActivity.class));
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // log in again
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // The 1111 path also calls LoginOutUtil.clean before closeList and finish. The
                    // 1026 path goes to LoginActivity without that call.
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1067:
                setBtnClickable();
                // A null or empty bundle does nothing. A missing DATA_NUMBER defaults to 0, and no
                // branch matches 0.
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    int payType = msg.getData().getInt("DATA_NUMBER", 0);
                    // -2 upgrades with no payment. 1 pays from an account and requires a trade
                    // password. 2 uses getWeChatParas. 3 opens PayServiceFeePayActivity. 4 and 5
                    // fetch bank-transfer details. 6 and 7 open the card page. 8 uses
                    // loanPayOpenFee.
                    if (payType == -2) {
                        LogUtil.log("payType", "" + payType);
                        updateLevel();
                    } else if (payType == 1) {
                        // payment from account
                        if (isHasPayPassword()) {
                            payServiceFee(msg.getData().getString("DATA_ACCOUNT_NUMBER"),
                                    msg.getData().getString("DATA_ACCOUNT_NAME"));
                        }
                    } else if (payType == 2) {
                        getWeChatParas();
                    } else if (payType == 3) {
                        startActivity(new Intent().setClass(this, PayServiceFeePayActivity.class));
                    } else if (payType == 4) {
                        // Set before the request, because case 1026 in onPostGet reads this field
                        // when the reply arrives.
                        swiftSepaPayType = 4;
                        getPayParas();
                    } else if (payType == 5) {
                        swiftSepaPayType = 5;
                        getPayParas();
                    } else if (payType == 6) {
                        swiftSepaPayType = 6;
                        // goToVisaMasterPay derives its DATA_TYPE from this field, so the field
                        // must be set first.
                        goToVisaMasterPay();
                    } else if (payType == 7) {
                        swiftSepaPayType = 7;
                        goToVisaMasterPay();
                    } else if (payType == 8) {
                        swiftSepaPayType = 8;
                        loanPayOpenFee(msg.getData().getString("DATA_ACCOUNT_NUMBER"));
                    }
                }
                break;
        }
    }

    /**
     * Same trade-password flow as payServiceFee, but with DATA_TYPE 21 and no account name. It
     * uses request code 1087, so onActivityResult handles both flows.
     */
    private void loanPayOpenFee(String rePayAccountNo) {
        // pay the service fee, needs the trade password
        Bundle bundle = new Bundle();
        bundle.putString("DATA_amount", getOpenFeeEur());
        bundle.putInt("DATA_TYPE", 21);
        bundle.putString("DATA_id", tradeId);
        bundle.putString("DATA_CURRENCY", "EUR");
        // rePayAccountNo must be non-null because replace is called on it. Spaces are removed, so
        // "1234 5678" is sent as "12345678".
        bundle.putString("DATA_NUMBER", rePayAccountNo.replace(" ", ""));
        startActivityForResult(new Intent().setClass(this, TradePasswordActivity.class).putExtras(bundle),
                1087);
    }

    /**
     * When no trade password is set, this returns false and shows a dialog with flag 1087.
     * onDialog's 1046 branch maps that flag to SetTradePasswordActivity.
     */
    private boolean isHasPayPassword() {
        LogUtil.log("pay_time_has_password" + DateUtil.getSystemTimeMillis());
        if (UserInfo.getInfo().isHasPayPass()) {
            return true;
        } else {
            new NoticeDialog(this, 1087, this).showDialog(
                    R.string.error_str_no_trade_password, R.string.dialog_str_cancel);
            return false;
        }
    }

    private void goToVisaMasterPay() {
        // DATA_TYPE is 1 for pay type 6 and 2 for anything else, so 7 gives 2. The amount is read
        // from getOpenFeeEur at the moment this is called.
        startActivity(new Intent().setClass(this, PayMastercardVisaActivity.class)
                .putExtra("DATA_TYPE", swiftSepaPayType == 6 ? 1 : 2)
                .putExtra("DATA_amount", getOpenFeeEur())
                .putExtra("DATA_CURRENCY", "EUR")
        );
    }

    /**
     * Starts TradePasswordActivity with DATA_TYPE 16, the EUR fee, the shared tradeId, the account
     * number with spaces removed, and the account name. The result comes back to onActivityResult
     * under 1087.
     */
    private void payServiceFee(String rePayAccountNo, String accountName) {
        // pay the service fee, needs the trade password
        Bundle bundle = new Bundle();
        bundle.putString("DATA_amount", getOpenFeeEur());
        bundle.putInt("DATA_TYPE", 16);
        bundle.putString("DATA_id", tradeId);
        bundle.putString("DATA_CURRENCY", "EUR");
        bundle.putString("DATA_NUMBER", rePayAccountNo.replace(" ", ""));
        bundle.putString("DATA_ACCOUNT_NAME", accountName);
        startActivityForResult(new Intent().setClass(this, TradePasswordActivity.class).putExtras(bundle),
                1087);
    }

    /**
     * Request 1026 asks for bank-transfer details. swiftSepaPayType must already be set, because
     * the reply handler reads it.
     */
    private void getPayParas() {
        LoadingDialog.showDialog(this);
        HttpConnect.getPayServiceFeePayParas(UserInfo.getInfo().getMobileWithCountryCode(), this, 1026);
    }

    /**
     * Request 1087 covers both trade-password flows. RESULT_OK follows the same completion path as
     * a "00" upgrade reply; any other result only re-enables the button.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1087:
                setBtnClickable();
                if (resultCode == Activity.RESULT_OK) {
                    startService(new Intent().setClass(this, GetUserInfoService.class));
                    Intent intent = new Intent();
                    intent.setClass(this, AccountUpdateCompleteActivity.class);
                    startActivity(intent);
                    ActivityManager.getInstance().closeDealList();
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
