/*
 * Shows the user's accounts on two ViewPager pages, each an AccountFragment given its kind through
 * DATA_TYPE. If the shared UserInfo already holds an account list, the pages are built at once.
 * Otherwise the list is fetched under request code 1030, and onPostGet stores it, picks the
 * current account with setSelectAccount, then builds the pages. The starting page follows the
 * stored card type, and taps and swipes keep the tab styling in step through setView. Session
 * errors open dialogs whose flags onDialog turns into a return to the login or start screen.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.GuideFragmentAdapter;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.fragments.AccountFragment;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * get money into the account
 */
public class AccountActivity extends BaseActivity implements OnDialogListener, OnHttpConnectListener {
    /**
     * The person tab pairs with the IBAN underline and page 0; the business tab pairs with the
     * card underline and page 1.
     */
    LinearLayout layout_business, layout_person;
    TextView tv_business, tv_person, tv_iban_line, tv_card_line;
    ViewPager vp_pager;
    //View
    private GuideFragmentAdapter vpAdapter;
    /**
     * Holds the two pages in order: index 0 gets DATA_TYPE 0 and index 1 gets DATA_TYPE 1.
     */
    private ArrayList<Fragment> views;
    Fragment view1, view2;
    //0是初次选择时，1是充值界面切换时
    int type = 0;
    /**
     * Set by setSelectAccount when a pass finds a match. It stops the fallback passes and must be
     * cleared before a new selection.
     */
    boolean setAccount = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);

        if (getIntent() != null && getIntent().getExtras() != null) {
            // A missing extra keeps type 0.
            type = getIntent().getExtras().getInt("DATA_TYPE", 0);
        }

        setTitle(R.string.account_select_str_title);
        showActionLeft();
        layout_business = (LinearLayout) findViewById(R.id.layout_activity_account_business);
        layout_business.setOnClickListener(this);
        layout_person = (LinearLayout) findViewById(R.id.layout_activity_account_person);
        layout_person.setOnClickListener(this);
        tv_business = (TextView) findViewById(R.id.tv_activity_account_business);
        tv_person = (TextView) findViewById(R.id.tv_activity_account_person);
        tv_iban_line = (TextView) findViewById(R.id.tv_activity_account_iban_line);
        tv_card_line = (TextView) findViewById(R.id.tv_activity_account_card_line);
        vp_pager = (ViewPager) findViewById(R.id.vp_activity_account_select);

        //get the account list if have
        getAccount();
    }


    @Override
    public void onChange(Message msg) {
        // On event 1046 the screen closes. When it was opened with a non-zero type, it also
        // returns RESULT_OK so the caller can refresh.
        if (msg.what == 1046) {
            //finish
            if (type == 0) {
                finish();
            } else {
                //刷新
                setResult(RESULT_OK);
                finish();
            }
        } else {
            super.onChange(msg);
        }
    }


    /**
     * 获取充值列表
     */
    private void initData() {
        // Each call builds both pages from scratch and replaces the adapter.
        views = new ArrayList<Fragment>();
        //向数组添加各个子fragment
        view1 = new AccountFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("DATA_TYPE", 0);
        view1.setArguments(bundle1);
        views.add(view1);

        view2 = new AccountFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("DATA_TYPE", 1);
        view2.setArguments(bundle2);
        views.add(view2);

        vpAdapter = new GuideFragmentAdapter(getSupportFragmentManager(), views);

        // The listener restyles the tabs when the user swipes between pages.
        vp_pager.setOnPageChangeListener(new MyOnPageChangeListener());
        vp_pager.setAdapter(vpAdapter);

        //卡类型是Master时显示卡页，否则显示IBAN页
        LogUtil.log("getSelectAccountType()=" + UserInfo.getInfo().getCardType());
        LogUtil.log("views=" + views.size());
        // Card type "Master", in any letter case, opens page 1; any other value, null included,
        // opens page 0.
        if ("Master".equalsIgnoreCase(UserInfo.getInfo().getCardType())) {
            vp_pager.setCurrentItem(1);
            //修改下划线的状态
            setView(1);
        } else {
            vp_pager.setCurrentItem(0);
            //修改下划线的状态
            setView(0);
        }
    }


    /**
     * 设置下划线的状态
     */
    private void setView(int i) {
        // Exactly one underline is selected. The chosen tab is drawn at size 16 with fake bold,
        // the other at 14 without.
        tv_iban_line.setSelected(0 == i);
        tv_card_line.setSelected(1 == i);
        if (0 == i) {
            tv_person.setTextSize(16);
            tv_person.getPaint().setFakeBoldText(true);

            tv_business.setTextSize(14);
            tv_business.getPaint().setFakeBoldText(false);
        } else {
            tv_business.setTextSize(16);
            tv_business.getPaint().setFakeBoldText(true);

            tv_person.setTextSize(14);
            tv_person.getPaint().setFakeBoldText(false);
        }
    }


    /**
     * Control click events
     */
    public void onClick(View v) {
        // setView is called directly, so the labels change here without depending on the page
        // listener firing.
        switch (v.getId()) {
            case R.id.layout_activity_account_business:
                vp_pager.setCurrentItem(1);
                //修改下划线的状态
                setView(1);
                break;
            case R.id.layout_activity_account_person:
                vp_pager.setCurrentItem(0);
                //修改下划线的状态
                setView(0);
                break;

            default:
                super.onClick(v);
                break;
        }
    }


    /**
     * result
     */
    public void onPostGet(Message message) {
        // Only the account request 1030 is handled, and the loading dialog opened by getAccount is
        // closed first.
        if (message.what == 1030) {
            LoadingDialog.closeDialog();

            if (message.getData() != null) {
                if (HttpURLConnection.HTTP_OK == message.getData().getInt("http_flag")) {
                    Map<String, Object> map = HttpConnectResult.getResultMap(message.getData().getString("http_message"));
                    if (map == null) {
                        //查询错误，请重试
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else {
                        // A null or empty isHighRiskCountry is stored as "-1".
                        if ("00".equals(map.get("respCode"))) {
                            //成功
                            UserInfo.getInfo().setIsHighRiskCountry(map.get("isHighRiskCountry") == null || StringUtil.isEmpty((String) map.get("isHighRiskCountry")) ? "-1" : (String) map.get("isHighRiskCountry"));

                            // Pages are built only for a non-empty accountList; with an empty list
                            // the pager keeps no adapter.
                            if ((List<Map<String, Object>>) map.get("accountList") != null && ((List<Map<String, Object>>) map.get("accountList")).size() > 0) {
                                UserInfo.getInfo().setAccountTotalList((List<Map<String, Object>>) map.get("accountList"));
                                // Cleared so the search in setSelectAccount starts again from its
                                // strictest pass.
                                setAccount = false;
                                setSelectAccount(0);
                                initData();
                            }
                        } else if ("98".equals(map.get("respCode"))) {
                            // The shared flag in MyApplication lets only one re-login notice open
                            // across screens. Flags 1111 (code "98") and 1026 (code "99") route
                            // the user's choice through onDialog.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(map.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                        }
                    }
                } else if (HttpURLConnection.HTTP_BAD_METHOD == message.getData().getInt("http_flag")) {
                    new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                } else if (HttpURLConnection.HTTP_NOT_FOUND == message.getData().getInt("http_flag")) {
                    // With a 404 flag, http_message carries the error text. Connection failures
                    // and timeouts get the network notice; other text is shown as is.
                    String str = message.getData().getString("http_message");
                    if (!StringUtil.isEmpty(str) && (str.contains("Failed to connect") || str.contains("Time_out"))) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                    } else {
                        new NoticeDialog(this).showDialog(str);
                    }
                }
            }
        }
    }


    /**
     * 切换充值账号
     */
    private void setSelectAccount(int i) {
        // Searches the full list in up to three passes and moves to i + 1 when a pass selects
        // nothing. Pass 0 needs the selected account type and the stored account number to match,
        // pass 1 only the type, and pass 2 takes the first entry with a non-empty info list.
        // Example: with selected type 2 and a stored number not in the list, pass 0 fails and pass
        // 1 takes the first type-2 entry that has info.
        for (Map<String, Object> map : UserInfo.getInfo().getAccountTotalList()) {
            LogUtil.log("setSelectAccountType", UserInfo.getInfo().getSelectAccountType() + "");
            if (0 == i) {
                // The cast requires accountType to be a Double in the parsed map. Pass 0 only
                // refreshes the info list and name, keeping the stored number and card details.
                if (map != null && (List<Map<String, Object>>) map.get("info") != null && ((List<Map<String, Object>>) map.get("info")).size() > 0 && UserInfo.getInfo().getSelectAccountType() == ((Double) map.get("accountType")).intValue() && UserInfo.getInfo().getAccountNum().equals((String) map.get("accountNum"))) {
                    UserInfo.getInfo().setAccountList((List<Map<String, Object>>) map.get("info"));//Account list
                    UserInfo.getInfo().setName(Util.decodeSpecialStr((String) map.get("enAccountName")));
                    setAccount = true;
                    break;
                }
            } else if (1 == i) {
                // Pass 1 keeps the selected type but overwrites number, card type, channel and the
                // currency of the first info item, and resets the selected item to 0.
                if (map != null && UserInfo.getInfo().getSelectAccountType() == ((Double) map.get("accountType")).intValue() && (List<Map<String, Object>>) map.get("info") != null && ((List<Map<String, Object>>) map.get("info")).size() > 0) {
                    UserInfo.getInfo().setAccountList((List<Map<String, Object>>) map.get("info"));//Account list
                    UserInfo.getInfo().setName(Util.decodeSpecialStr((String) map.get("enAccountName")));
                    UserInfo.getInfo().setAccountNum((String) map.get("accountNum"));
                    UserInfo.getInfo().setCardType((String) map.get("cardType"));
                    UserInfo.getInfo().setCardChannel(map.get("cardChannel") == null ? "-1" : (String) map.get("cardChannel"));
                    UserInfo.getInfo().setCurrencyType((String) UserInfo.getInfo().getAccountList().get(0).get("currency"));
                    //Set Current Account Settings
                    UserInfo.getInfo().setSelectAccountItem(0);
                    setAccount = true;
                    break;
                }
            } else {
                // Pass 2 also replaces the selected account type, so a later pass 0 looks for this
                // same entry.
                if (map != null && (List<Map<String, Object>>) map.get("info") != null && ((List<Map<String, Object>>) map.get("info")).size() > 0) {
                    UserInfo.getInfo().setAccountList((List<Map<String, Object>>) map.get("info"));//Account list
                    UserInfo.getInfo().setSelectAccountType((int) (double) map.get("accountType"));  //1IBAN 2卡
                    UserInfo.getInfo().setName(Util.decodeSpecialStr((String) map.get("enAccountName")));
                    UserInfo.getInfo().setAccountNum((String) map.get("accountNum"));
                    UserInfo.getInfo().setCardType((String) map.get("cardType"));
                    UserInfo.getInfo().setCardChannel(map.get("cardChannel") == null ? "-1" : (String) map.get("cardChannel"));
                    UserInfo.getInfo().setCurrencyType((String) UserInfo.getInfo().getAccountList().get(0).get("currency"));
                    //Set Current Account Settings
                    UserInfo.getInfo().setSelectAccountItem(0);
                    setAccount = true;
                    break;
                }
            }
        }

        // Recursion stops after pass 2. If no entry has a non-empty info list, nothing is
        // selected.
        if (!setAccount && i < 2) {
            setSelectAccount(i + 1);
        }
    }


    /**
     * Dialog
     */
    public void onDialog(Message message) {
        switch (message.what) {
            case 1046:
                // Flag 1026 opens the login screen and closes the tracked activities. Flag 1111
                // also clears local user data and opens the start screen instead.
                if (1026 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    //other in login
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    //other exist
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();//clean local info
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;

            default:
                break;
        }
    }


    /**
     * 获取充值列表
     */
    private void getAccount() {
        // A null or empty cached list triggers the 1030 request, and the pages are built in
        // onPostGet once it succeeds.
        if (UserInfo.getInfo().getAccountList() == null || UserInfo.getInfo().getAccountList().size() < 1) {
            //get account when is null
            LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait, false);
            //get the account list
            HttpConnect.getAccount(UserInfo.getInfo().getMobile(), this, 1030);
        } else {
            initData();
        }
    }


    /**
     * ViewPager切换监听方法
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Only positions 0 and 1 exist, matching the two pages.
            switch (position) {
                case 0:
                    //设置
                    setView(0);
                    break;
                case 1:
                    //设置
                    setView(1);
                    break;
            }
        }

    }

    /**
     * 是否有IBAN账户
     */
    private boolean initView() {
        // Returns true at the first account with accountType 1 and false for an empty list.
        for (Map<String, Object> map : UserInfo.getInfo().getAccountTotalList()) {
            if (1 == ((Double) map.get("accountType")).intValue()) {
                return true;
            }
        }

        return false;
    }


    /**
     * 获取用户开户类型
     * 1表示IBAN，2表示卡，3表示IBAN和卡都有
     */
    private int userAccountType() {
        int userType = 0;
        // Folds the account kinds into one code. For [2, 1], the card entry sets 2 and the IBAN
        // entry raises it to 3; for [1, 2], it goes 1 then 3. Repeats of one kind keep 1 or 2, and
        // an empty list returns 0.
        for (Map<String, Object> map : UserInfo.getInfo().getAccountTotalList()) {
            //1表示IBAN账号
            if (1 == ((Double) map.get("accountType")).intValue()) {
                if (userType >= 2) {
                    userType = 3;
                } else {
                    userType = 1;
                }
                LogUtil.log("userType=" + userType);
            }
            //2表示卡账号
            if (2 == ((Double) map.get("accountType")).intValue()) {
                if (userType == 1 || userType == 3) {
                    userType = 3;
                } else {
                    userType = 2;
                }
                LogUtil.log("userType=" + userType);
            }
        }

        LogUtil.log("userType=" + userType);
        return userType;
    }

}
