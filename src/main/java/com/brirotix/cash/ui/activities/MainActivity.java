/*
 * Main screen of the app: it builds a bottom tab host, starts the background services, opens the
 * screen a pending push asks for, and sends the user to an account step screen when one is due.
 * LiveData observers keep the count badge on the last tab, the tab switch on message change and
 * the certificate expiry dialog in step with the shared singletons UserInfo, SurveyOrderInfo,
 * XgPushInfo and CertificateInfo. initTabHost must run before initMessages and initContact,
 * because their observers read views from the tab host. The back key and dialog results pass
 * through onDialog, which either opens notification settings or logs out.
 */
package com.brirotix.cash.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTabHost;
import androidx.lifecycle.Observer;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.data.CertificateInfo;
import com.brirotix.cash.data.FunctionManage;
import com.brirotix.cash.data.FundSource;
import com.brirotix.cash.data.SurveyOrderInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.data.XgPushInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.services.GetCertificateExpireService;
import com.brirotix.cash.services.GetCurrencyService;
import com.brirotix.cash.services.GetFundSourceListService;
import com.brirotix.cash.services.GetInviteService;
import com.brirotix.cash.services.GetMessagesService;
import com.brirotix.cash.services.XGGetUnionStatusService;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.NoticeStandardDialog;
import com.brirotix.cash.ui.fragments.MainAccountFragment;
import com.brirotix.cash.ui.fragments.MainCardFragment;
import com.brirotix.cash.ui.fragments.MainHomeFragment;
import com.brirotix.cash.ui.fragments.MainIncomeFragment;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StatusBarUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.WeChatPayUtil;
import com.brirotix.cash.works.CompleteInfoWork;

/**
 * 主页
 */
public class MainActivity extends BaseNoActionBarActivity implements OnDialogListener {

    /**
     * Set in initTabHost. The observers and the tab change listener index into its TabWidget, so
     * it must be assigned before they are attached.
     */
    FragmentTabHost myTabhost;
    /**
     * Bottom view whose height is set to the navigation bar height on newer SDK levels.
     */
    TextView tv_bottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records this class name in ActivityManager's list, so that closeList, exitApplication
        // and containActivityFromList can find it later.
        ActivityManager.getInstance().addActivityToList(this.getComponentName().getClassName());
        LanguageUtil.setChangeLanguageFlag(0);
        FunctionManage.clear();
        setContentView(R.layout.activity_main);
        // Builds the tabs before tvBottom and the observers are used; initMessages and initContact
        // would fail on a null tab host otherwise.
        initTabHost();
        tv_bottom = findViewById(R.id.tvBottom);
        int sdkVer = Build.VERSION.SDK_INT;
        // From API level 35 the bottom view is resized. The resize is posted to the view's queue,
        // so it runs after the view has been attached and laid out rather than during onCreate.
        if (sdkVer >= 35) {
            LogUtil.log("height:SDK_INT=" + sdkVer);
            LogUtil.log("height:hasNavigationBar=hasNavigationBar");
            tv_bottom.post(new Runnable() {
                @Override
                public void run() {
                    int height = StatusBarUtil.getNavigationBarHeight(MainActivity.this);
                    LogUtil.log("height=" + height);
                    // Width fills the parent and height equals the navigation bar height returned
                    // by StatusBarUtil, so the tabs sit above the system bar.
                    ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            height);
                    tv_bottom.setLayoutParams(layoutParams);
                }
            });
        }
        // These three services are started every time this activity is created, not only on first
        // launch.
        startService(new Intent().setClass(this, GetInviteService.class));
        startService(new Intent().setClass(this, GetCurrencyService.class));
        startService(new Intent().setClass(this, GetMessagesService.class));
        // Must run after the tabs exist. It consumes a pending push-open flag and may start
        // another activity on top of this one.
        isXgLogin();
        WeChatPayUtil.regToWx(this);
        initMessages();
        LogUtil.log("CompleteInfoWork.getStepList()=" + UserInfo.getInfo().getStepList());
        LogUtil.log("CompleteInfoWork.getOddSteps()=" + UserInfo.getInfo().getOddSteps());
        LogUtil.log("CompleteInfoWork.goToUpdate()=" + CompleteInfoWork.goToUpdate());
        // goToUpdate is called again in each branch, and only the first match acts. For example, 4
        // shows the expired certificate dialog, 2 opens the refuse screen with the refuse message,
        // and both 1 and 3 open the fill screen. The account level "1" notice is reached only when
        // none of 1 to 4 matched.
        if (4 == CompleteInfoWork.goToUpdate()) {
            CertificateInfo.getInfo().showExpiredDialog(this);
        } else if (2 == CompleteInfoWork.goToUpdate()) {
            startActivity(new Intent(MainActivity.this, OpenAccountRefuseActivity.class)
                    .putExtra("DATA_notice", UserInfo.getInfo().getRefuseMsg()));
        } else if (1 == CompleteInfoWork.goToUpdate()) {
            startActivity(new Intent(MainActivity.this, OpenAccountFillActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (3 == CompleteInfoWork.goToUpdate()) {
            startActivity(new Intent(MainActivity.this, OpenAccountFillActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if ("1".equals(UserInfo.getInfo().getAccountLevel())) {
            startActivity(new Intent(MainActivity.this, AccountUpdateNoticeActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

        // The certificate expiry service starts only when the status is exactly 1.
        if (1 == UserInfo.getInfo().getFengkongStatus()) {
            startService(new Intent().setClass(this, GetCertificateExpireService.class));
        }
        // Asks about push permission at most once, because showPushDialog stores a remark before
        // it shows the dialog.
        showPushDialog();
        initContact();
        // Posted to the tab host's queue, so the return dialog appears after onCreate finishes and
        // the views are laid out.
        myTabhost.post(new Runnable() {
            @Override
            public void run() {
                if ("1".equalsIgnoreCase(UserInfo.getInfo().getShowWithdrawBalance())) {
                    showReturnDialog();
                }
            }
        });

    }

    /**
     * Shows the notice only while RETURN_DIALOG_FLAG is not 1. Any callback from the dialog stores
     * 1, so the notice never appears again. Only a result with what equal to 1046 opens
     * ReturnActivity.
     */
    private void showReturnDialog() {
        int retuenDialogFlag = PreferencesUtils.getInt(this, "RETURN_DIALOG_FLAG", 0);
        if (retuenDialogFlag != 1) {
            new NoticeDialog(MainActivity.this, new OnDialogListener() {
                @Override
                public void onDialog(Message message) {
                    PreferencesUtils.putInt(MainActivity.this, "RETURN_DIALOG_FLAG", 1);
                    if (message.what == 1046) {
                        Intent intent = new Intent(MainActivity.this, ReturnActivity.class);
                        startActivity(intent);
                    }
                }
            }).showDialog(R.string.me_dr_tips_content, R.string.dialog_str_cancel);
        }
    }

    /**
     * 初始化消息通知
     */
    private void initMessages() {
        // Updates the badge on the last tab, which is the account tab in both the 3-tab and 4-tab
        // layouts. For example, a count of 5 with 4 tabs sets the label of tab "3" to "5": the
        // label is hidden if tab "3" is open and shown otherwise. A count of 0 or less hides it. A
        // positive count with no fund source messages loaded also starts GetFundSourceListService.
        Observer<Integer> observer = new Observer<Integer>() {
            @Override
            public void onChanged(Integer number) {
                if (number > 0) {
                    if (FundSource.getInfo().getMessages() == null || FundSource.getInfo().getMessages().isEmpty()) {
                        startService(new Intent(MainActivity.this, GetFundSourceListService.class));
                    }
                    ((TextView) myTabhost.getTabWidget().getChildTabViewAt(myTabhost.getTabWidget().getTabCount() - 1)
                            .findViewById(R.id.tv_tab_main_label_point)).setText(number + "");
                    // Tab tags are their index as a string, so the last tab's tag is the tab count
                    // minus one, turned into text.
                    if (myTabhost.getCurrentTabTag().equals(String.valueOf(myTabhost.getTabWidget().getTabCount() - 1))) {
                        myTabhost.getTabWidget().getChildTabViewAt(myTabhost.getTabWidget().getTabCount() - 1)
                                .findViewById(R.id.tv_tab_main_label_point).setVisibility(View.GONE);
                    } else {
                        myTabhost.getTabWidget().getChildTabViewAt(myTabhost.getTabWidget().getTabCount() - 1)
                                .findViewById(R.id.tv_tab_main_label_point).setVisibility(View.VISIBLE);
                    }
                } else {
                    myTabhost.getTabWidget().getChildTabViewAt(myTabhost.getTabWidget().getTabCount() - 1)
                            .findViewById(R.id.tv_tab_main_label_point).setVisibility(View.GONE);
                }
            }
        };
        // Bound to this activity's lifecycle, so the observer stops receiving updates once the
        // activity is destroyed.
        SurveyOrderInfo.getInfo().getNumber().observe(this, observer);
    }

    @Override
    protected void onResume() {
        // When there is neither an account number nor any entry in the account list, this opens
        // BeginActivity, clears the login state, closes the tracked activities and finishes this
        // one.
        if (StringUtil.isEmpty(UserInfo.getInfo().getAccountNum())
                && (UserInfo.getInfo().getAccountTotalList() == null || UserInfo.getInfo().getAccountTotalList().isEmpty())) {
            startActivity(new Intent().setClass(this, BeginActivity.class));
            LoginOutUtil.clean();
            ActivityManager.getInstance().closeList();
            finish();
        }
        super.onResume();
    }

    /**
     * 跳转栏目
     */
    private void isXgLogin() {
        // The flag is cleared before routing, so a later onCreate does not open the same screen
        // again. The push type picks the destination. For types 4, 6 and 8, printMsg is passed as
        // DATA_NUMBER to a detail screen, and an empty printMsg falls back to a list screen. Type
        // 9 starts a service only with a non-empty printMsg, and PPOS opens the result screen only
        // with one. Any other type does nothing.
        if (XgPushInfo.getInfo().isXgLogin()) {
            XgPushInfo.getInfo().setXgLogin(false);
            if ("2".equals(XgPushInfo.getInfo().getType())) {
                startActivity(new Intent().setClass(this, MessageRecordsActivity.class)
                        .putExtra("DATA_TYPE", 0));
            } else if ("3".equals(XgPushInfo.getInfo().getType())) {
                startActivity(new Intent().setClass(this, MessageRecordsActivity.class)
                        .putExtra("DATA_TYPE", 1));
            } else if ("4".equals(XgPushInfo.getInfo().getType())) {
                if (!StringUtil.isEmpty(XgPushInfo.getInfo().getPrintMsg())) {
                    LogUtil.log(XgPushInfo.getInfo().getPrintMsg());
                    startActivity(new Intent().setClass(this, ExchangeCurrencyOrderDetailActivity.class)
                            .putExtra("DATA_NUMBER", XgPushInfo.getInfo().getPrintMsg()).putExtra("DIALOG_FLAG", 1)
                            .putExtra("DATA_TYPE", "1"));
                } else {
                    startActivity(new Intent().setClass(this, ExchangeCurrencyOrderActivity.class)
                            .putExtra("DATA_TYPE", 1));
                }
            } else if ("5".equals(XgPushInfo.getInfo().getType())) {
                startActivity(new Intent().setClass(this, ExchangeCurrencyBuyOrderActivity.class));
            } else if ("6".equals(XgPushInfo.getInfo().getType())) {
                if (StringUtil.isEmpty(XgPushInfo.getInfo().getPrintMsg())) {
                    startActivity(new Intent().setClass(this, ExchangeCurrencyBuyOrderActivity.class)
                            .putExtra("DATA_TYPE", 1));
                } else {
                    startActivity(new Intent().setClass(this, ExchangeCurrencyOrderBuyDetailActivity.class)
                            .putExtra("DATA_TYPE", "1").putExtra("DIALOG_FLAG", 1)
                            .putExtra("DATA_NUMBER", XgPushInfo.getInfo().getPrintMsg()));
                }
            } else if ("8".equals(XgPushInfo.getInfo().getType())) {
                if (StringUtil.isEmpty(XgPushInfo.getInfo().getPrintMsg())) {
                    startActivity(new Intent().setClass(this, ExchangeCurrencyBuyOrderActivity.class)
                            .putExtra("DATA_TYPE", 2));
                } else {
                    startActivity(new Intent().setClass(this, ExchangeCurrencyOrderBuyDetailActivity.class)
                            .putExtra("DATA_TYPE", "1").putExtra("DIALOG_FLAG", 2)
                            .putExtra("DATA_NUMBER", XgPushInfo.getInfo().getPrintMsg()));
                }
            } else if ("9".equals(XgPushInfo.getInfo().getType())) {
                if (!StringUtil.isEmpty(XgPushInfo.getInfo().getPrintMsg())) {
                    startService(new Intent().setClass(this, XGGetUnionStatusService.class)
                            .putExtra("DATA_NUMBER", XgPushInfo.getInfo().getPrintMsg()));
                }
            } else if ("PPOS".equals(XgPushInfo.getInfo().getType())) {
                if (!StringUtil.isEmpty(XgPushInfo.getInfo().getPrintMsg())) {
                    startActivity(new Intent().setClass(this, UnionScanResultActivity.class)
                            .putExtra("DATA_TYPE_1", 1));
                }
            }
        }
    }

    /**
     * Attaches two lifecycle-bound observers: one switches tabs on a message change, the other
     * shows the certificate expiry dialog.
     */
    private void initContact() {
        Observer<Integer> messageChanObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                if (1 == value) {
                    // Resets the value to 0 as soon as 1 has been handled.
                    XgPushInfo.getInfo().setMessageChange(0);
                    LogUtil.log("XgPushInfo.getInfo().getMessageChange:MainActivity");
                    // Index 2 is the income tab only in the 4-tab layout. With 3 tabs it would be
                    // the account tab, so the switch is skipped when isSharePage is "0".
                    if (!"0".equals(UserInfo.getInfo().getIsSharePage())) {
                        myTabhost.setCurrentTab(2);
                    }
                }
            }
        };
        XgPushInfo.getInfo().getMessageChange().observe(this, messageChanObserver);
        Observer<String> ExpireLiveObserver = new Observer<String>() {
            @Override
            public void onChanged(String value) {
                if ("1".equals(value)) {
                    CertificateInfo.getInfo().showDialog(MainActivity.this);
                }
            }
        };
        CertificateInfo.getInfo().getExpireLive().observe(this, ExpireLiveObserver);
    }

    /**
     * Each tab's tag is its array index as a string. The income tab is added only when isSharePage
     * is not "0", which gives 4 tabs; otherwise there are 3. The account tab always comes last,
     * which is what the badge code relies on.
     */
    private void initTabHost() {
        myTabhost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        myTabhost.setup(MainActivity.this, this.getSupportFragmentManager(), android.R.id.tabcontent);
        TabHost.TabSpec[] tabSpecs;
        if (!"0".equals(UserInfo.getInfo().getIsSharePage())) {
            tabSpecs = new TabHost.TabSpec[4];
        } else {
            tabSpecs = new TabHost.TabSpec[3];
        }
        tabSpecs[0] = myTabhost.newTabSpec(String.valueOf(0));
        View view1 = prepareTabView(this, R.string.main_str_tab_home, R.drawable.draw_main_tab_home_icon);
        tabSpecs[0].setIndicator(view1);
        myTabhost.addTab(tabSpecs[0], MainHomeFragment.class, null);

        tabSpecs[1] = myTabhost.newTabSpec(String.valueOf(1));
        View view2 = prepareTabView(this, R.string.main_str_tab_card, R.drawable.draw_main_tab_card_icon);
        tabSpecs[1].setIndicator(view2);
        myTabhost.addTab(tabSpecs[1], MainCardFragment.class, null);

        if (tabSpecs.length > 3) {
            tabSpecs[2] = myTabhost.newTabSpec(String.valueOf(2));
            View viewX = prepareTabView(this, R.string.main_str_tab_income, R.drawable.draw_main_tab_income_icon);
            tabSpecs[2].setIndicator(viewX);
            myTabhost.addTab(tabSpecs[2], MainIncomeFragment.class, null);

            tabSpecs[3] = myTabhost.newTabSpec(String.valueOf(3));
            View view3 = prepareTabView(this, R.string.main_str_tab_account, R.drawable.draw_main_tab_account_icon);
            tabSpecs[3].setIndicator(view3);
            myTabhost.addTab(tabSpecs[3], MainAccountFragment.class, null);
        } else {
            tabSpecs[2] = myTabhost.newTabSpec(String.valueOf(2));
            View view3 = prepareTabView(this, R.string.main_str_tab_account, R.drawable.draw_main_tab_account_icon);
            tabSpecs[2].setIndicator(view3);
            myTabhost.addTab(tabSpecs[2], MainAccountFragment.class, null);
        }

        // Runs on every tab switch. Tab "0" gets a white status bar and every other tab a black
        // one. The badge on the last tab is refreshed, and the fill screen reopens while
        // goToUpdate is 2 or 3.
        myTabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                if ("0".equals(tabId)) {
                    StatusBarUtil.setStatusBarColor(getWindow(), getResources().getColor(R.color.white), false);
                } else {
                    StatusBarUtil.setStatusBarColor(getWindow(), getResources().getColor(R.color.black), true);
                }
                // Unlike the observer in initMessages, a count of 0 leaves the badge untouched
                // here; hiding it is left to that observer.
                if (SurveyOrderInfo.getInfo().getNumberValue() > 0) {
                    ((TextView) myTabhost.getTabWidget().getChildTabViewAt(myTabhost.getTabWidget().getTabCount() - 1)
                            .findViewById(R.id.tv_tab_main_label_point)).setText(SurveyOrderInfo.getInfo().getNumberValue() + "");
                    if (tabId.equals(myTabhost.getTabWidget().getTabCount() - 1 + "")) {
                        myTabhost.getTabWidget().getChildTabViewAt(myTabhost.getTabWidget().getTabCount() - 1)
                                .findViewById(R.id.tv_tab_main_label_point).setVisibility(View.GONE);
                    } else {
                        myTabhost.getTabWidget().getChildTabViewAt(myTabhost.getTabWidget().getTabCount() - 1)
                                .findViewById(R.id.tv_tab_main_label_point).setVisibility(View.VISIBLE);
                    }
                }
                if (2 == CompleteInfoWork.goToUpdate() || 3 == CompleteInfoWork.goToUpdate()) {
                    // Checks ActivityManager's list, so the fill screen is not stacked twice when
                    // it is already open.
                    if (!ActivityManager.getInstance().containActivityFromList("com.brirotix.cash.ui.activities.OpenAccountFillActivity")) {
                        startActivity(new Intent(MainActivity.this, OpenAccountFillActivity.class));
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                }
            }
        });
    }

    /**
     * Inflates the tab label layout with no parent. name and drawableId are resource ids for the
     * label text and the icon.
     */
    private View prepareTabView(Context context, int name, int drawableId) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.tab_main_label, null);
        ((TextView) view.findViewById(R.id.tv_tab_main_label_name))
                .setText(name);
        ((ImageView) view.findViewById(R.id.img_tab_main_label_icon))
                .setImageResource(drawableId);
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For request 1106, the scan screen opens only if the camera permission is granted at this
        // moment. The code checks the permission itself instead of reading grantResults.
        switch (requestCode) {
            // 相机权限
            case 1106:
                if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    Intent intent1 = new Intent().setClass(this, ScanUnionCodeActivity.class);
                    startActivity(intent1);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never closes the screen directly. It shows a dialog created with 1046, which
        // onDialog matches to log out and exit the app.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new NoticeDialog(this, 1046, this).showDialog(R.string.settings_str_login_out_notice, R.string.dialog_str_cancel);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The remark is stored before the dialog is shown, so the prompt appears once even if the user
     * dismisses it. It appears only while notifications are off.
     */
    private void showPushDialog() {
        boolean notificationEnabled = isNotificationEnabled(this);
        if (!notificationEnabled && PreferencesUtils.getInt(this, "PUSH_PERMISSION_REMARK", 0) == 0) {
            PreferencesUtils.putInt(this, "PUSH_PERMISSION_REMARK", 1);
            new NoticeStandardDialog(this, 1062, this).showImageAndTitleDialog(true, R.drawable.notice_icon_push, R.string.push_notice_open_title,
                    R.string.push_notice_open_notice, R.string.push_notice_open_sure);
        }
    }

    /**
     * 判断是否开启通知权限
     *
     * @param context 上下文
     * @return 通知权限开关状态
     */
    private boolean isNotificationEnabled(Context context) {
        // Falls back to false if the check throws, which lets showPushDialog prompt.
        boolean isOpened = false;
        try {
            isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpened;
    }

    /**
     * 去设置界面
     */
    private void gotoSet() {
        // From Android O on, the public settings action and its package extra are used. Older
        // versions get the same action string plus app_package and app_uid extras.
        // FLAG_ACTIVITY_NEW_TASK is set on both paths.
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onDialog(Message message) {
        // Only results with what equal to 1046 are handled. DIALOG_FLAG then picks the action:
        // 1062 matches the code given in showPushDialog and opens settings, 1046 matches onKeyDown
        // and exits the app, and 1026 clears the login state and returns to LoginActivity.
        if (message.what == 1046) {
            if (1062 == message.getData().getInt("DIALOG_FLAG", 0)) {
                gotoSet();
            } else if (1046 == message.getData().getInt("DIALOG_FLAG", 0)) {
                LoginOutUtil.clean();
                finish();
                ActivityManager.getInstance().exitApplication();
            } else if (1026 == message.getData().getInt("DIALOG_FLAG", 0)) {
                LoginOutUtil.clean();
                startActivity(new Intent().setClass(this, LoginActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
            }
        }
    }
}
