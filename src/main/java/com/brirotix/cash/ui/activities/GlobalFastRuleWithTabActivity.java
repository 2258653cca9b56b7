/*
 * Shows the global fast rule screen. It opens a loading dialog and requests the rules for the
 * user's mobile number with country code, tagged 1024. When the reply has respCode "00", onPostGet
 * builds one or two FragmentTabHost tabs, each a GlobalFastRuleFragment given the whole response
 * plus a DATA_TYPE_1 value. Other codes show a notice. The "98" and "99" notices carry flags that
 * onDialog later uses to send the user to another screen and clear the activity list kept by
 * ActivityManager.
 */
package com.brirotix.cash.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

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
import com.brirotix.cash.ui.fragments.GlobalFastRuleFragment;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;
import java.util.Map;

public class GlobalFastRuleWithTabActivity extends BaseActivity implements OnDialogListener, OnHttpConnectListener {
    FragmentTabHost myTabhost;
    List<Map> mapList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_fast_rules);

        setTitle(R.string.main_card_str_rule);
        showActionLeft();

        checkSwift();
    }

    private void checkSwift() {
        LoadingDialog.showDialog(GlobalFastRuleWithTabActivity.this);
        // The last argument tags the reply, and onPostGet ignores any message whose what is not
        // 1024.
        HttpConnect.getGlobalFastRule(UserInfo.getInfo().getMobileWithCountryCode(), this, 1024);
    }

    /**
     * 初始化FragmentTabHost
     */
    private void initTabHost(Bundle data) {
        myTabhost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup binds the host to this activity's fragment manager and the tabcontent container,
        // and it must run before any addTab call below.
        myTabhost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);

        Map map = HttpConnectResult.getResult(data);
        mapList = (List<Map>) map.get("limitList");
        List<Map> walletList = (List<Map>) map.get("walletLimitList");

        // There are two tabs only when both limitList and walletLimitList have entries, otherwise
        // one. Example: limitList with entries and walletLimitList empty gives length 1, with the
        // limitList tab.
        int length = 1;
        if (null != walletList && !walletList.isEmpty() && null != mapList && !mapList.isEmpty())
            length = 2;

        Bundle b;
        View tabView;
        TabHost.TabSpec tabs[] = new TabHost.TabSpec[length];

        for (int i = 0; i < length; i++) {
            tabs[i] = myTabhost.newTabSpec(String.valueOf(i));
            b = new Bundle();
            // Each fragment gets its own copy of the full response, so both tabs parse the same
            // data and use DATA_TYPE_1 to pick their part.
            b.putAll(data);
            tabView = null;
            // Tab 0 takes the name of the first limitList entry and DATA_TYPE_1 0 when that list
            // has entries. Any other tab, including a lone tab when limitList is null or empty, is
            // labelled as wallet with DATA_TYPE_1 1.
            if (null != mapList && !mapList.isEmpty() && i == 0) {
                tabView = prepareTabView(GlobalFastRuleWithTabActivity.this, (String) mapList.get(i).get("name"), i);
                b.putInt("DATA_TYPE_1", i);
            } else {
                tabView = prepareTabView(GlobalFastRuleWithTabActivity.this, getResources().getString(R.string.global_fast_add_type_wallet), i);
                b.putInt("DATA_TYPE_1", 1);
            }
            tabs[i].setIndicator(tabView);
            myTabhost.addTab(tabs[i], GlobalFastRuleFragment.class, b);

            // The listener is set again on each pass, and the last one replaces the others. Tab
            // ids are "0" and "1", so the parsed id equals the child index, and the chosen label
            // becomes 16 and bold while the rest become 14.
            myTabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
                @Override
                public void onTabChanged(String tabId) {
                    for (int i = 0; i < myTabhost.getTabWidget().getChildCount(); i++) {
                        TextView tv = (TextView) myTabhost.getTabWidget().getChildTabViewAt(i).findViewById(R.id.tv_tab_trade_records_label_name);
                        if (i == Integer.valueOf(tabId)) {
                            tv.setTextSize(16);
                            tv.getPaint().setFakeBoldText(true);
                        } else {
                            tv.setTextSize(14);
                            tv.getPaint().setFakeBoldText(false);
                        }
                    }
                }
            });
        }

        // With a single tab the tab strip is hidden, so only the fragment shows.
        if (1 == length)
            myTabhost.getTabWidget().setVisibility(View.GONE);
    }

    /**
     * 选项卡
     */
    private View prepareTabView(Context context, String text, int position) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.tab_trade_records_label, null);
        TextView tv = (TextView) tabView.findViewById(R.id.tv_tab_trade_records_label_name);
        tv.setText(text);
        // Position 0 starts in the same 16 and bold style that onTabChanged gives a chosen tab.
        if (0 == position) {
            tv.setTextSize(16);
            tv.getPaint().setFakeBoldText(true);
        } else {
            tv.setTextSize(14);
            tv.getPaint().setFakeBoldText(false);
        }
        return tabView;
    }

    @Override
    public void onDialog(Message msg) {
        // Only what 1046 is handled. The DIALOG_FLAG set when the notice was built picks the
        // screen: 1026 goes to login, 1029 to login-or-register, and 1111 to the start screen
        // after LoginOutUtil.clean. Each case then closes the listed activities and finishes.
        if (msg.what == 1046) {
            if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                startActivity(new Intent().setClass(GlobalFastRuleWithTabActivity.this, LoginActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
            } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1029) {
                startActivity(new Intent().setClass(GlobalFastRuleWithTabActivity.this, SelectLoginOrRegisterActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
            } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                startActivity(new Intent().setClass(GlobalFastRuleWithTabActivity.this, BeginActivity.class));
                LoginOutUtil.clean();
                ActivityManager.getInstance().closeList();
                finish();
            }
        }
    }

    @Override
    public void onPostGet(Message msg) {
        if (msg.what == 1024) {
            LoadingDialog.closeDialog();
            Map map = HttpConnectResult.getResult(msg.getData());
            // A null map means the reply could not be read, so only the generic connect error is
            // shown.
            if (null == map) {
                new NoticeDialog(GlobalFastRuleWithTabActivity.this).showDialog(R.string.http_connect_str_connect_error);
            } else {
                if ("00".equals(map.get("respCode"))) {
                    initTabHost(msg.getData());
                } else if ("98".equals(map.get("respCode"))) {
                    // The MyApplication flag is checked and set before the notice opens, so while
                    // it stays set no second login notice opens from here.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(GlobalFastRuleWithTabActivity.this, 1111, GlobalFastRuleWithTabActivity.this).showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(map.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(GlobalFastRuleWithTabActivity.this, 1026, GlobalFastRuleWithTabActivity.this).showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    // For any other code the server's msg is shown, or the generic error when msg
                    // is empty.
                    new NoticeDialog(GlobalFastRuleWithTabActivity.this).showDialog(StringUtil.isEmpty((String)map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String)map.get("msg"));
                }
            }
        }
    }
}
