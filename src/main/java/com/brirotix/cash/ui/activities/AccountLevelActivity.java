/*
 * Shows the user's account level cards and drives the account upgrade from them. Which cards are
 * visible depends on the cached UserInfo level, and onResume refreshes that level from the server
 * on every visit. The upgrade button either finishes the screen, calls the upgrade endpoint
 * directly, or first loads a fee list and shows a payment-method dialog; the user's choice returns
 * through onDialog. Each network call carries a numeric code that onPostGet switches on as
 * msg.what, and every handler there closes the loading dialog. Payment paths end in another
 * activity, a WeChatPayUtil call, or a trade-password screen whose result comes back through
 * onActivityResult.
 */
package com.brirotix.cash.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.classes.NoLineClickSpan;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.services.GetAccountInfoService;
import com.brirotix.cash.ui.dialogs.AccountUpdatePlatformNoticeDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.MastercardPayDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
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

public class AccountLevelActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener
{
    /**
     * The five level cards that setTextShow toggles. The "_blue" layouts stand in for the plain
     * primary or standard card, depending on which level branch is taken.
     */
    LinearLayout layout_experience, layout_primary, layout_primary_blue, layout_standard, layout_standard_blue;
    /**
     * 初级用户
     */
    LinearLayout layout_primary_context;
    /**
     * 标准用户
     */
    LinearLayout layout_standard_context;
    
    /**
     * onClick disables this button at the start of every click. onResume, the 1067 dialog event,
     * onActivityResult and the network handlers enable it again, so a pending request cannot be
     * started a second time from it.
     */
    Button btn_update;
    
    /**
     * 初级用户
     */
    RelativeLayout layout_primary_title;
    
    /**
     * Holds whichever primary function text was bound last, either by initPrimary or by
     * initPrimaryBlue.
     */
    TextView tv_primary_context;
    /**
     * 标准用户
     */
    RelativeLayout layout_standard_title;
    
    /**
     * tv_standard_use keeps its layout text unless initStandard replaces it for a non-corporate
     * user whose isNotEEAUser is "0".
     */
    TextView tv_standard_context, tv_standard_use;
    
    /**
     * Rotated to 180 when the matching detail panel is expanded and back to 0 when it is
     * collapsed.
     */
    ImageView img_primary_down, img_standard_down;
    
    /**
     * Built once in onCreate and reused by every payment request made while this activity lives.
     * The WeChat, visa and balance payments all send this same id.
     */
    String tradeId = "";
    
    /**
     * Remembers which of pay types 4 to 7 the user picked, and stays -1 until then. The 1026
     * response sends it on as DATA_TYPE, and goToVisaMasterPay maps it to 1 or 2.
     */
    private int swiftSepaPayType = -1;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_level);
        showActionLeft();
        layout_experience = findViewById(R.id.layout_activity_account_level_experience);
        layout_primary = findViewById(R.id.layout_activity_account_level_primary);
        layout_primary_blue = findViewById(R.id.layout_activity_account_level_primary_blue);
        layout_standard = findViewById(R.id.layout_activity_account_level_standard);
        layout_standard_blue = findViewById(R.id.layout_activity_account_level_standard_blue);
        btn_update = findViewById(R.id.btn_activity_account_level_update_sure);
        // Clicks reach this class's onClick, which hands any id it does not know to the base
        // activity.
        btn_update.setOnClickListener(this);
        // Generated before any payment can start, so every later payment request already has an
        // id.
        tradeId = getTradeId();
        // This first draw uses the cached UserInfo. onResume then fetches fresh user data and
        // calls setTextShow again.
        setTextShow();
    }
    
    /**
     * 获取所有用户数据
     */
    private void getUser_2()
    {
        LoadingDialog.showDialog(this);
        // The reply comes back as msg.what 1030 in onPostGet, which stores the user data and
        // redraws the cards.
        HttpConnect.getUserInfo(UserInfo.getInfo().getMobileWithCountryCode(), this, 1030);
    }
    
    /**
     * 显示当前用户等级
     */
    private void setTextShow()
    {
        // Only levels "3" and "1" show the upgrade button. Any other value, null included, falls
        // to the last branch: only the blue standard card stays and the button is hidden.
        if ("3".equals(UserInfo.getInfo().getAccountLevel()))
        {
            layout_experience.setVisibility(View.VISIBLE);
            layout_primary.setVisibility(View.VISIBLE);
            layout_standard.setVisibility(View.VISIBLE);
            layout_primary_blue.setVisibility(View.GONE);
            layout_standard_blue.setVisibility(View.GONE);
            btn_update.setVisibility(View.VISIBLE);
            // These calls bind the collapsible title listeners. The title cases in onClick can
            // only fire after this, so the panels and arrows they touch are bound by then.
            initPrimary();
            initStandard();
        }
        else if ("1".equals(UserInfo.getInfo().getAccountLevel()))
        {
            layout_experience.setVisibility(View.GONE);
            layout_primary.setVisibility(View.GONE);
            layout_standard.setVisibility(View.VISIBLE);
            layout_primary_blue.setVisibility(View.VISIBLE);
            layout_standard_blue.setVisibility(View.GONE);
            btn_update.setVisibility(View.VISIBLE);
            // The primary card is swapped for its blue variant, while the standard card keeps its
            // collapsible form.
            initPrimaryBlue();
            initStandard();
        }
        else
        {
            layout_experience.setVisibility(View.GONE);
            layout_primary.setVisibility(View.GONE);
            layout_standard.setVisibility(View.GONE);
            layout_primary_blue.setVisibility(View.GONE);
            layout_standard_blue.setVisibility(View.VISIBLE);
            btn_update.setVisibility(View.GONE);
            // Only the blue standard text is bound here. No title listener is set, so the collapse
            // cases in onClick never run in this state.
            initStandardBlue();
        }
    }
    
    /*
     *初级用户初始化
     */
    private void initPrimary()
    {
        layout_primary_context = findViewById(R.id.layout_activity_account_level_primary_context);
        img_primary_down = findViewById(R.id.img_activity_account_level_primary);
        layout_primary_title = findViewById(R.id.layout_activity_account_level_primary_title);
        // Re-running on each resume only rebinds the same views and listener.
        layout_primary_title.setOnClickListener(this);
        tv_primary_context = findViewById(R.id.tv_activity_account_level_primary_function);
        // Passing 1 makes the highlighted word clickable as well as coloured. The movement method
        // on the next line is what lets taps reach that span.
        tv_primary_context.setText(getClickableSpan(R.string.account_level_primary_receive, 1));
        tv_primary_context.setMovementMethod(LinkMovementMethod.getInstance());
    }
    
    /*
     *初级用户（蓝色）初始化
     */
    private void initPrimaryBlue()
    {
        tv_primary_context = findViewById(R.id.tv_activity_level_primary_function_blue);
        // Same text and clickable span as initPrimary, but on the blue card's view, which has no
        // collapsible panel.
        tv_primary_context.setText(getClickableSpan(R.string.account_level_primary_receive, 1));
        tv_primary_context.setMovementMethod(LinkMovementMethod.getInstance());
    }
    
    /*
     *标准用户初始化
     */
    private void initStandard()
    {
        layout_standard_context = findViewById(R.id.layout_activity_account_level_standard_context);
        img_standard_down = findViewById(R.id.img_activity_account_level_standard);
        layout_standard_title = findViewById(R.id.layout_activity_account_level_standard_title);
        layout_standard_title.setOnClickListener(this);
        tv_standard_context = findViewById(R.id.tv_activity_account_level_standard_function);
        // Passing 0 only colours the word. No movement method is set because there is no click
        // span to deliver.
        tv_standard_context.setText(getClickableSpan(R.string.account_level_standard_receive, 0));
        tv_standard_use = findViewById(R.id.tv_activity_account_level_standard_use);
        // The text is replaced only when isCorp is not "1" and isNotEEAUser is exactly "0". For
        // example, a corporate user or a user with isNotEEAUser "1" keeps the layout's default
        // text.
        if (!"1".equals(UserInfo.getInfo().getIsCorp()) && "0".equals(UserInfo.getInfo().getIsNotEEAUser()))
            tv_standard_use.setText(R.string.account_level_standard_user_rang_use);
    }
    
    /*
     *标准用户（蓝色）初始化
     */
    private void initStandardBlue()
    {
        tv_standard_context = findViewById(R.id.tv_activity_account_level_standard_function_blue);
        // The blue standard card shows the same coloured text as initStandard without any collapse
        // handling.
        tv_standard_context.setText(getClickableSpan(R.string.account_level_standard_receive, 0));
    }
    
    /*
     *高亮收款功能文字，id为1时可点击弹出平台说明对话框
     */
    private SpannableString getClickableSpan(int key, int id)
    {
        // The key's text is put into the account_level_primary_standard_function format string,
        // and the span then covers the first place that text appears in the result.
        String content = getResources().getString(key);
        String text = getString(R.string.account_level_primary_standard_function, content);
        SpannableString spannableString = new SpannableString(text);
        
        // The span runs from the first match up to the end of the key's text. For example, if the
        // key text is 7 characters long and first appears at index 10, the span covers 10 to 17.
        // If the format's fixed text happened to contain the same word earlier, indexOf would pick
        // that earlier match.
        int end = text.indexOf(content) + content.length();
        if (id == 1)
        {
            // The dialog is given this activity as its listener, so any event it sends goes to
            // onDialog.
            spannableString.setSpan(new NoLineClickSpan()
            {
                @Override
                public void onClick(View widget)
                {
                    new AccountUpdatePlatformNoticeDialog(AccountLevelActivity.this, AccountLevelActivity.this).showDialog();
                }
            }, text.indexOf(content), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The colour is applied for both id values, and it covers the same range as the click
        // span.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_main_home)), text.indexOf(content), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    
    /**
     * 获取商户ID
     * <p>
     * "KH"+用户ID+当前时间+5位随机数
     */
    private String getTradeId()
    {
        // Plain concatenation with no separators. For user id 123, this is "KH123" followed by
        // whatever DateUtil.getSystemFormatTime returns and 5 random digits.
        return "KH" + UserInfo.getInfo().getUserId() + DateUtil.getSystemFormatTime() + RandomUtil.getRandomNumStr(5);
    }
    
    /**
     * 获取微信支付参数
     */
    private void getWeChatParas()
    {
        LoadingDialog.showDialog(this);
        // The amount is the "EUR" entry of the open fee list, which the 1093 handler saves before
        // the payment dialog opens. The reply is handled as 1024 in onPostGet.
        String amount = UserInfo.getInfo().getOpenFeeList().get("EUR");
        HttpConnect.getPayServiceFeeWeChatPayParas(UserInfo.getInfo().getMobileWithCountryCode(), tradeId, amount, this, 1024);
    }
    
    /**
     * 获取visa Master欧元支付接口
     */
    private void getVisaPay()
    {
        LoadingDialog.showDialog(this);
        String amount = UserInfo.getInfo().getOpenFeeList().get("EUR");
        // Sends the same tradeId and EUR fee as the WeChat request. The reply is handled as 1025
        // in onPostGet.
        HttpConnect.getPayServiceFeeVisaPay(UserInfo.getInfo().getMobileWithCountryCode(), tradeId, amount, this, 1025);
    }
    
    @Override
    public void onClick(View v)
    {
        // Disabling first blocks a repeated tap while a request is pending. Each case must enable
        // the view again itself, and the default case leaves that to the base class.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId())
        {
            case R.id.layout_activity_account_level_primary_title:
            {//初级用户信息
                // Toggles the detail panel. The arrow rotation always follows the new visibility.
                if (layout_primary_context.getVisibility() == View.GONE)
                {
                    layout_primary_context.setVisibility(View.VISIBLE);
                    img_primary_down.setRotation(180);
                    
                }
                else
                {
                    layout_primary_context.setVisibility(View.GONE);
                    img_primary_down.setRotation(0);
                }
                // Title toggles do no network work, so the title is enabled again straight away.
                v.setClickable(true);
                v.setEnabled(true);
                break;
            }
            case R.id.layout_activity_account_level_standard_title:
            {//标准用户信息
                if (layout_standard_context.getVisibility() == View.GONE)
                {
                    layout_standard_context.setVisibility(View.VISIBLE);
                    img_standard_down.setRotation(180);
                }
                else
                {
                    layout_standard_context.setVisibility(View.GONE);
                    img_standard_down.setRotation(0);
                }
                v.setClickable(true);
                v.setEnabled(true);
                break;
            }
            case R.id.btn_activity_account_level_update_sure:
            {//升级账户
                // The upgrade continues only when goToCompleteInfo returns 1. Any other result
                // does nothing more here, and the button stays disabled until onResume or a
                // handler enables it.
                if (CompleteInfoWork.goToCompleteInfo(this) == 1)
                {
                    // At level "3" the button just closes this screen without calling the server.
                    if ("3".equals(UserInfo.getInfo().getAccountLevel()))
                    {
                        finish();
                    }
                    else
                    {
                        LogUtil.log("level", UserInfo.getInfo().getIsNotEEAUser());
                        LogUtil.log("level:getIsCorp", UserInfo.getInfo().getIsCorp());
                        // The fee path is used when the user is corporate or isNotEEAUser is not
                        // "0", and openFee is also "1". For example, isCorp "0", isNotEEAUser "1"
                        // and openFee "1" loads the fee list, while isCorp "1" with openFee "0"
                        // upgrades directly.
                        if (("1".equals(UserInfo.getInfo().getIsCorp()) || !"0".equals(UserInfo.getInfo().getIsNotEEAUser())) && "1".equals(UserInfo.getInfo().getOpenFee()))
                        {
                            getUpdateFeeList();
                        }
                        else
                            updateLevel();
                    }
                }
                break;
            }
            default:
                super.onClick(v);
                break;
        }
    }
    
    /**
     * 升级费用列表
     */
    private void getUpdateFeeList()
    {
        LoadingDialog.showDialog(this);
        // The reply is handled as 1093 in onPostGet, which saves the fee list and opens the
        // payment-method dialog.
        HttpConnect.getFeePayList(UserInfo.getInfo().getMobileWithCountryCode(), this, 1093);
    }
    
    /**
     * 升级账户
     */
    private void updateLevel()
    {
        LoadingDialog.showDialog(this);
        // The reply is handled as 1031 in onPostGet. The onDialog "-2" choice also calls this, to
        // upgrade without paying.
        HttpConnect.updateLevel(UserInfo.getInfo().getMobileWithCountryCode(), this, 1031);
    }
    
    @Override
    protected void onDestroy()
    {
        // Writes 2 under a key that includes the user id each time this screen is destroyed. The
        // 1099 dialog path writes the same value before finishing.
        PreferencesUtils.putInt(this, "DATA_ACCOUNT_UPDATE" + UserInfo.getInfo().getUserId(), 2);
        super.onDestroy();
    }
    
    /**
     * 不支付费用提醒
     */
    private void showNotice()
    {
        // The dialog is tagged 1099. When it later sends a 1048 event carrying that flag, onDialog
        // stores the preference and closes the screen. The second part of the message is wrapped
        // in a red font tag for Html.fromHtml.
        new NoticeDialog(this, 1099, this).showDialog(R.drawable.dialog_icon_notice, "",
                Html.fromHtml(getString(R.string.account_update_str_no_pay_notice_1) + " <font color=#FD3F34>" + getString(R.string.account_update_str_no_pay_notice_2) + "</font> "),
                getResources().getString(R.string.account_update_str_no_pay_btn_abandon),
                getResources().getString(R.string.account_update_str_no_pay_btn_continue)
        );
    }
    
    @Override
    public void onPostGet(Message msg)
    {
        // Each case matches the code passed to the HttpConnect call that started it. Every case
        // closes the loading dialog before anything else.
        switch (msg.what)
        {
            case 1030://获取最新的用户数据
            {
                LoadingDialog.closeDialog();
                //设置用户信息
                HttpConnectResult.getLoginResult(HttpConnectResult.getResult(msg.getData()));
                // The cards are redrawn from the user data just stored, so a level change made
                // elsewhere shows up on return.
                setTextShow();
                //开启获取账户信息服务
                startService(new Intent(this, GetAccountInfoService.class));
                break;
            }
            case 1031://升级账户
            {
                // The button is enabled before the result is checked, so every response path
                // leaves it usable.
                btn_update.setEnabled(true);
                btn_update.setClickable(true);
                LoadingDialog.closeDialog();
                Map<String, Object> result = HttpConnectResult.getResult(msg.getData());
                // Unlike the payment cases, this response is read through getResult without
                // checking http_flag. On "00" the completion screen opens first, then
                // closeDealList runs and this activity finishes.
                if ("00".equals(result.get("respCode")))
                {
                    //关闭列表
                    Intent intent = new Intent();
                    intent.setClass(this, AccountUpdateCompleteActivity.class);
                    startActivity(intent);
                    ActivityManager.getInstance().closeDealList();
                    finish();
                }
                else if ("98".equals(result.get("respCode")))
                {
                    // The MyApplication flag is set before the dialog is shown, so only the first
                    // 98 or 99 response shows a login dialog until that flag is reset. The dialog
                    // flags 1111 and 1026 are handled in onDialog's 1046 case.
                    if (!MyApplication.isIsLoginOtherShow())
                    {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                    }
                }
                else if ("99".equals(result.get("respCode")))
                {
                    if (!MyApplication.isIsLoginOtherShow())
                    {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                    }
                }
                else
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) result.get("msg"));
                break;
            }
            case 1093://费用列表
            {
                LoadingDialog.closeDialog();
                btn_update.setClickable(true);
                btn_update.setEnabled(true);
                // With a null bundle nothing is shown, and only the button and loading dialog are
                // reset.
                if (msg.getData() != null)
                {
                    if (200 == msg.getData().getInt("http_flag"))
                    {
                        Map<String, Object> result = HttpConnectResult.getResultMap(msg
                                .getData().getString("http_message"));
                        // A 200 response whose body does not parse into a map shows the generic
                        // connection error.
                        if (result == null)
                        {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                            break;
                        }
                        if ("00".equals(result.get("respCode")))
                        {
                            // The fee list is saved into UserInfo here. Every later "EUR" lookup
                            // in the WeChat, visa, card and balance paths reads this stored map.
                            UserInfo.getInfo().setOpenFeeList((Map) result.get("openFeeList"));
                            String money = (String) result.get("origOpenFee");
                            // An empty origOpenFee becomes "", so the dialog gets an empty
                            // original-price line instead of a formatted amount.
                            money = !StringUtil.isEmpty(money) ? CurrencyUtil.getAmountAndCurrencySymbol(this, "EUR", money) : "";
                            // If the server sent no fee list, the dialog shows "0.00".
                            String amount_sub = UserInfo.getInfo().getOpenFeeList() != null ? UserInfo.getInfo().getOpenFeeList().get("EUR") : "0.00";
                            //弹出支付方式对话框
                            new MastercardPayDialog(this, "EUR", amount_sub, 1, this).showDialog(getResources().getString(R.string.account_update_str_dialog_title), money);
                        }
                        else if ("98".equals(result.get("respCode")))
                        {
                            if (!MyApplication.isIsLoginOtherShow())
                            {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        }
                        else if ("99".equals(result.get("respCode")))
                        {
                            if (!MyApplication.isIsLoginOtherShow())
                            {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        }
                        else
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) result.get("msg"));
                    }
                    else if (405 == msg.getData().getInt("http_flag"))
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    else if (404 == msg.getData().getInt("http_flag"))
                    {
                        // A 404 whose message contains "Failed to connect" or "Time_out" shows the
                        // network error text. Any other message is shown as it is. http_flag
                        // values other than 200, 404 and 405 show nothing.
                        String str = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(str) && (str.contains("Failed to connect") || str.contains("Time_out")))
                        {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        }
                        else
                            new NoticeDialog(this).showDialog(str);
                    }
                }
                break;
            }
            case 1024://微信支付参数
            {
                LoadingDialog.closeDialog();
                btn_update.setClickable(true);
                btn_update.setEnabled(true);
                if (msg.getData() != null)
                {
                    if (200 == msg.getData().getInt("http_flag"))
                    {
                        Map<String, Object> result = HttpConnectResult.getResultMap(msg
                                .getData().getString("http_message"));
                        if (result == null)
                        {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                            break;
                        }
                        if ("00".equals(result.get("respCode")))
                        {
                            // The wxParams map goes to WeChatPayUtil with mode 2. The tips text is
                            // stored first in MyApplication's temp string, or "" when the server
                            // sent none.
                            Map<String, String> map = (Map<String, String>) result.get("wxParams");
                            String tips = result.get("tips") != null ? (String) result.get("tips") : "";
                            MyApplication.setTempString(tips);
                            WeChatPayUtil.weChatPay(this, map, 2);
                        }
                        else if ("98".equals(result.get("respCode")))
                        {
                            if (!MyApplication.isIsLoginOtherShow())
                            {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        }
                        else if ("99".equals(result.get("respCode")))
                        {
                            if (!MyApplication.isIsLoginOtherShow())
                            {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        }
                        else
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) result.get("msg"));
                    }
                    else if (405 == msg.getData().getInt("http_flag"))
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    else if (404 == msg.getData().getInt("http_flag"))
                    {
                        // Same 404 handling as the fee-list case: connect failures and timeouts
                        // get the network error text, and anything else shows the raw message.
                        String str = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(str) && (str.contains("Failed to connect") || str.contains("Time_out")))
                        {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        }
                        else
                            new NoticeDialog(this).showDialog(str);
                    }
                }
                break;
            }
            case 1025://visa Master支付
            {
                LoadingDialog.closeDialog();
                btn_update.setClickable(true);
                btn_update.setEnabled(true);
                if (msg.getData() != null)
                {
                    if (200 == msg.getData().getInt("http_flag"))
                    {
                        Map<String, Object> result = HttpConnectResult.getResultMap(msg
                                .getData().getString("http_message"));
                        if (result == null)
                        {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                            break;
                        }
                        if ("00".equals(result.get("respCode")))
                        {
                            // The payUrl inside payParams is opened in Web1Activity. It is passed
                            // under DATA_TYPE, with the upgrade title as DATA_NAME.
                            Map<String, Object> map = (Map<String, Object>) result.get("payParams");
                            Intent intent = new Intent();
                            intent.setClass(this, Web1Activity.class);
                            intent.putExtra("DATA_TYPE", (String) map.get("payUrl"));
                            intent.putExtra("DATA_NAME", getResources().getString(R.string.account_update_str_title));
                            startActivity(intent);
                        }
                        else if ("98".equals(result.get("respCode")))
                        {
                            if (!MyApplication.isIsLoginOtherShow())
                            {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        }
                        else if ("99".equals(result.get("respCode")))
                        {
                            if (!MyApplication.isIsLoginOtherShow())
                            {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        }
                        else
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) result.get("msg"));
                    }
                    else if (405 == msg.getData().getInt("http_flag"))
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    else if (404 == msg.getData().getInt("http_flag"))
                    {
                        // Same 404 handling as the other payment cases.
                        String str = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(str) && (str.contains("Failed to connect") || str.contains("Time_out")))
                        {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        }
                        else
                            new NoticeDialog(this).showDialog(str);
                    }
                }
                break;
            }
            // In onPostGet, 1026 is the reply code of getPayParas. In onDialog, 1026 is a separate
            // DIALOG_FLAG for the login-elsewhere dialog, so the same number means two different
            // things.
            case 1026:
            {//Swift/Sepa 支付信息获取
                LoadingDialog.closeDialog();
                btn_update.setClickable(true);
                btn_update.setEnabled(true);
                if (msg.getData() != null)
                {
                    if (200 == msg.getData().getInt("http_flag"))
                    {
                        Map<String, Object> result = HttpConnectResult.getResultMap(msg
                                .getData().getString("http_message"));
                        if (result == null)
                        {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                            break;
                        }
                        if ("00".equals(result.get("respCode")))
                        {
                            Intent intent = new Intent();
                            // swiftSepaPayType is 4 or 5 here, because onDialog sets it just
                            // before calling getPayParas.
                            intent.putExtra("DATA_TYPE", swiftSepaPayType);
                            //银行接收对公账号名称
                            intent.putExtra("DATA_ACCOUNT_NAME", result.get("swAccountName") != null && !StringUtil.isEmpty((String) result.get("swAccountName")) ? (String) result.get("swAccountName") : "");
                            //银行接收对公电子账号
                            intent.putExtra("DATA_ACCOUNT_NUMBER", result.get("swAccountNum") != null && !StringUtil.isEmpty((String) result.get("swAccountNum")) ? (String) result.get("swAccountNum") : "");
                            //银行名称
                            intent.putExtra("DATA_BANK_NAME", result.get("swBankName") != null && !StringUtil.isEmpty((String) result.get("swBankName")) ? (String) result.get("swBankName") : "");
                            //银行SWIFTCode
                            intent.putExtra("DATA_CODE", result.get("swBicCode") != null && !StringUtil.isEmpty((String) result.get("swBicCode")) ? (String) result.get("swBicCode") : "");
                            //银行地址
                            intent.putExtra("DATA_ADDRESS", result.get("swBankAddress") != null && !StringUtil.isEmpty((String) result.get("swBankAddress")) ? (String) result.get("swBankAddress") : "");
                            //备注
                            intent.putExtra("DATA_REMARK", result.get("swRemark") != null && !StringUtil.isEmpty((String) result.get("swRemark")) ? (String) result.get("swRemark") : "");
                            //参考号
                            intent.putExtra("DATA_UNIQUEID", result.get("reference") != null && !StringUtil.isEmpty((String) result.get("reference")) ? (String) result.get("reference") : "");
                            //银行接收对公账号名称
                            intent.putExtra("SEPADATA_ACCOUNT_NAME", result.get("seAccountName") != null && !StringUtil.isEmpty((String) result.get("seAccountName")) ? (String) result.get("seAccountName") : "");
                            //银行接收对公电子账号
                            intent.putExtra("SEPADATA_ACCOUNT_NUMBER", result.get("seAccountNum") != null && !StringUtil.isEmpty((String) result.get("seAccountNum")) ? (String) result.get("seAccountNum") : "");
                            //银行名称
                            intent.putExtra("SEPADATA_BANK_NAME", result.get("seBankName") != null && !StringUtil.isEmpty((String) result.get("seBankName")) ? (String) result.get("seBankName") : "");
                            //银行BICCode
                            intent.putExtra("SEPADATA_CODE", result.get("seBicCode") != null && !StringUtil.isEmpty((String) result.get("seBicCode")) ? (String) result.get("seBicCode") : "");
                            //银行地址
                            intent.putExtra("SEPADATA_ADDRESS", result.get("seBankAddress") != null && !StringUtil.isEmpty((String) result.get("seBankAddress")) ? (String) result.get("seBankAddress") : "");
                            //备注
                            intent.putExtra("SEPADATA_REMARK", result.get("seRemark") != null && !StringUtil.isEmpty((String) result.get("seRemark")) ? (String) result.get("seRemark") : "");
                            // Every extra is a non-null String: a field that is missing or empty
                            // is sent as "". Both the sw-prefixed and se-prefixed sets are always
                            // sent, whatever the pay type.
                            intent.setClass(this, AccountUpdateSwiftOrSepaActivity.class);
                            startActivity(intent);
                        }
                        else if ("98".equals(result.get("respCode")))
                        {
                            if (!MyApplication.isIsLoginOtherShow())
                            {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        }
                        else if ("99".equals(result.get("respCode")))
                        {
                            if (!MyApplication.isIsLoginOtherShow())
                            {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        }
                        else
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) result.get("msg"));
                    }
                    else if (405 == msg.getData().getInt("http_flag"))
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    else if (404 == msg.getData().getInt("http_flag"))
                    {
                        // Same 404 handling as the other payment cases.
                        String str = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(str) && (str.contains("Failed to connect") || str.contains("Time_out")))
                        {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        }
                        else
                            new NoticeDialog(this).showDialog(str);
                    }
                }
                break;
            }
            default:
                break;
        }
    }
    
    @Override
    protected void onResume()
    {
        // Returning from any payment or password screen lands here, so the button is enabled again
        // whatever happened there.
        if (btn_update != null)
        {
            btn_update.setClickable(true);
            btn_update.setEnabled(true);
        }
        // Every resume makes one network call and shows the loading dialog. Its 1030 reply redraws
        // the cards and restarts the service.
        getUser_2();
        super.onResume();
    }
    
    @Override
    public void onDialog(Message msg)
    {
        // msg.what gives the kind of dialog event. DIALOG_FLAG inside the bundle tells which
        // dialog of this activity sent it.
        switch (msg.what)
        {
            case 1048:
            {
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(false);
                // Only the notice dialog tagged 1099 goes on to store the preference and close the
                // screen. Other 1048 events only change the action bar's left image.
                if (1099 == msg.getData().getInt("DIALOG_FLAG", 0))
                {
                    PreferencesUtils.putInt(this, "DATA_ACCOUNT_UPDATE" + UserInfo.getInfo().getUserId(), 2);
                    finish();
                }
                break;
            }
            case 1046:
            {
                // Flag 1087 comes from the isHasPayPassword dialog and opens the screen for
                // setting a trade password.
                if (1087 == msg.getData().getInt("DIALOG_FLAG", 0))
                {
                    Intent intent = new Intent();
                    intent.setClass(this, SetTradePasswordActivity.class);
                    startActivity(intent);
                }
                //登录其他设备
                else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0))
                {
                    // The next screen is started before closeList and finish run, so the task
                    // keeps a screen to show.
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                //登录过期
                else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0))
                {
                    Intent intent = new Intent();
                    intent.setClass(this, BeginActivity.class);
                    startActivity(intent);
                    // Unlike the 1026 path, this one also calls LoginOutUtil.clean before the
                    // activity list is closed.
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            }
            case 1067://选择支付方式
            {
                // The button is enabled for every choice, including an empty bundle, before any
                // payment path starts.
                setActionRightImgClick();
                //切换按钮可点击状态
                btn_update.setEnabled(true);
                btn_update.setClickable(true);
                // This return ends the handler in the same way as the break below.
                if (msg.getData() == null || msg.getData().isEmpty()) return;
                // A missing DATA_NUMBER reads as 0, which matches no branch, so nothing further
                // happens.
                int payType = msg.getData().getInt("DATA_NUMBER", 0);
                //不支付费用
                if (payType == -2)
                {
                    LogUtil.log("payType", payType + "");
                    // Choice -2 skips payment and sends the upgrade request directly, which is
                    // then handled as 1031.
                    updateLevel();
                }
                //切换支付方式
                else if (payType == 1 && isHasPayPassword())//余额支付
                    payServiceFee(msg.getData().getString("DATA_ACCOUNT_NUMBER"), msg.getData().getString("DATA_ACCOUNT_NAME"));
                else if (payType == 2)//微信支付
                    getWeChatParas();
                else if (payType == 3)
                {//银行卡支付
                    Intent intent = new Intent();
                    intent.setClass(this, PayServiceFeePayActivity.class);
                    // The card payment screen gets no extras from here.
                    startActivity(intent);
                }
                else if (payType == 4)
                {//Swift
                    // The type is stored before the request so the 1026 response can pass it on to
                    // the next screen.
                    swiftSepaPayType = 4;
                    getPayParas();
                }
                else if (payType == 5)
                {//Sepa
                    swiftSepaPayType = 5;
                    getPayParas();
                }
                else if (payType == 6)
                {//Visa
                    // Types 6 and 7 make no network call. goToVisaMasterPay reads the stored type
                    // directly.
                    swiftSepaPayType = 6;
                    goToVisaMasterPay();
                }
                else if (payType == 7)
                {//Master
                    swiftSepaPayType = 7;
                    goToVisaMasterPay();
                }
                break;
            }
            default:
                break;
        }
    }
    
    private boolean isHasPayPassword()
    {
        // Logs a timestamp, then lets the payment go on only when UserInfo reports a trade
        // password.
        LogUtil.log("pay_time_has_password" + DateUtil.getSystemTimeMillis());
        //判断是否设置交易密码 没有设置就跳转到设置交易密码界面
        if (UserInfo.getInfo().isHasPayPass())
        {
            return true;
        }
        // The dialog is tagged 1087. A 1046 event carrying that flag opens
        // SetTradePasswordActivity in onDialog.
        new NoticeDialog(this, 1087, this).showDialog(R.string.error_str_no_trade_password, R.string.dialog_str_cancel);
        return false;
    }
    
    private void goToVisaMasterPay()
    {
        Intent intent = new Intent();
        intent.setClass(this, PayMastercardVisaActivity.class);
        // Type 6 gives 1, and any other stored value, 7 included, gives 2.
        intent.putExtra("DATA_TYPE", swiftSepaPayType == 6 ? 1 : 2);
        intent.putExtra("DATA_amount", UserInfo.getInfo().getOpenFeeList().get("EUR"));
        intent.putExtra("DATA_CURRENCY", "EUR");
        startActivity(intent);
    }
    
    private void payServiceFee(String data_id, String data_amount)
    {
        // The second parameter is stored under DATA_ACCOUNT_NAME, whatever its name says. The
        // amount is the saved "EUR" fee.
        Bundle bundle = new Bundle();
        bundle.putString("DATA_amount", UserInfo.getInfo().getOpenFeeList().get("EUR"));
        bundle.putInt("DATA_TYPE", 16);
        bundle.putString("DATA_id", tradeId);
        bundle.putString("DATA_CURRENCY", "EUR");
        // Spaces are removed from the account number, for example "1234 5678" becomes "12345678".
        bundle.putString("DATA_NUMBER", data_id.replace(" ", ""));
        bundle.putString("DATA_ACCOUNT_NAME", data_amount);
        Intent intent = new Intent();
        intent.setClass(this, TradePasswordActivity.class);
        intent.putExtras(bundle);
        // Request code 1087 sends the result to onActivityResult, where RESULT_OK leads to the
        // completion screen.
        startActivityForResult(intent, 1087);
    }
    
    /**
     * 获取Swift/Sepa支付信息
     */
    private void getPayParas()
    {
        LoadingDialog.showDialog(this);
        // The reply is handled as 1026 in onPostGet, which reads swiftSepaPayType to build the
        // next screen.
        HttpConnect.getPayServiceFeePayParas(UserInfo.getInfo().getMobileWithCountryCode(), this, 1026);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode)
        {
            case 1087:
            {
                // The button is enabled for every result, including a cancel.
                btn_update.setClickable(true);
                btn_update.setEnabled(true);
                // A successful password payment follows the same success path as the 1031 upgrade
                // response: completion screen, closeDealList, then finish.
                if (resultCode == Activity.RESULT_OK)
                {
                    //关闭列表
                    Intent intent = new Intent();
                    intent.setClass(this, AccountUpdateCompleteActivity.class);
                    startActivity(intent);
                    ActivityManager.getInstance().closeDealList();
                    finish();
                }
                break;
            }
            default:
                // Request codes other than 1087 go to the base activity.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
