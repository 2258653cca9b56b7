/*
 * Fetches the card rule list for the logged-in user's mobile number and shows each rule as a tab
 * in a FragmentTabHost. onCreate obtains a CardRulModel and calls getAccount, which shows a
 * blocking loading dialog and sends a request tagged 1024. onPostGet closes that dialog, parses
 * the reply and, on respCode "00", builds one CardRuleFragment tab per entry of tradeRuleList.
 * Session codes "98" and "99" raise a notice dialog whose confirmation reaches onDialog, which
 * leaves for the start or login screen. prepareTabView inflates each label and setTabChangeStyle
 * restyles the labels on every tab switch.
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
import androidx.lifecycle.ViewModelProviders;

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
import com.brirotix.cash.ui.fragments.CardRuleFragment;
import com.brirotix.cash.ui.viewmodels.CardRulModel;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MastercardRuleActivity extends BaseXListActivity implements OnHttpConnectListener, OnDialogListener {

    FragmentTabHost myTabhost;
    CardRulModel viewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_fast_rules);
        setTitle(R.string.main_card_str_rule);
       showActionLeft();
       // Scoped to this activity; the two-list initTabHost stores its lists here under keys 1 and
       // 2 before adding the matching tabs.
       viewModel = ViewModelProviders.of(this).get(CardRulModel.class);
        getAccount();
    }

    /**
     * Builds one tab per title, tagged with its index as a string. Each fragment gets DATA_TYPE
     * equal to that index and DATA_data holding the whole response text, not just its own rule.
     */
    private void initTabHost(List<String> prameter,String data){
        myTabhost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before any addTab, since FragmentTabHost needs the fragment manager and
        // the content container id to attach fragments.
        myTabhost.setup(this, getSupportFragmentManager(),
                android.R.id.tabcontent);
        TabHost.TabSpec [] tabSpec = null;
        if(prameter != null){
           tabSpec = new TabHost.TabSpec[prameter.size()];
        }
        for (int i = 0; i < prameter.size(); i++) {
            tabSpec[i] = myTabhost.newTabSpec(String.valueOf(i));
            // The index is passed as the id, so only the first label starts in the selected style
            // (16sp, bold).
            View proview = prepareTabView(this, prameter.get(i),i);
            tabSpec[i].setIndicator(proview);
            Bundle fragmentData = new Bundle();
            fragmentData.putInt("DATA_TYPE", i);
            fragmentData.putString("DATA_data",data);
            myTabhost.addTab(tabSpec[i], CardRuleFragment.class, fragmentData);
        }
        setTabChangeStyle();

    }
    /**
     * Builds one or two tabs from two rule lists held in the view model. The first tab (DATA_TYPE
     * 1, list key 1) is always added. The second (DATA_TYPE 2, list key 2) is added only when
     * secondTitle is non-empty and masterfast has entries; for example an empty masterfast gives a
     * one-tab screen.
     */
    private void initTabHost(String firstTitle, String secondTitle,List<Map> globalfast, List<Map> masterfast) {

        myTabhost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        myTabhost.setup(this, getSupportFragmentManager(),
                android.R.id.tabcontent);

        TabHost.TabSpec[] tabSpec = null;
        // Sizes the array with the same test as the second-tab block below, so tabSpec[1] is only
        // written when a second slot exists.
        if(StringUtil.isEmpty(secondTitle)||masterfast == null||masterfast.isEmpty()) {
            tabSpec = new TabHost.TabSpec[1];
        }else {
            tabSpec = new TabHost.TabSpec[2];
        }
        tabSpec[0] = myTabhost.newTabSpec(String.valueOf(0));
        View proview = prepareTabView(this, firstTitle,0);
        tabSpec[0].setIndicator(proview);
        viewModel.setList(1,globalfast);
        Bundle fragmentData = new Bundle();
        fragmentData.putInt("DATA_TYPE", 1);
        myTabhost.addTab(tabSpec[0], CardRuleFragment.class, fragmentData);

        if(!StringUtil.isEmpty(secondTitle)&&masterfast != null&&!masterfast.isEmpty()) {
            viewModel.setList(2,masterfast);
            tabSpec[1] = myTabhost.newTabSpec(String.valueOf(1));
            View proview1 = prepareTabView(this, secondTitle,1);
            tabSpec[1].setIndicator(proview1);
            Bundle fragmentData1 = new Bundle();
            fragmentData1.putInt("DATA_TYPE", 2);
            myTabhost.addTab(tabSpec[1], CardRuleFragment.class, fragmentData1);
        }


        setTabChangeStyle();
    }

    /** The selected tab's label is 16sp and bold, the others 14sp and plain. */
    private void setTabChangeStyle() {
        myTabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Walks every tab label and compares its position with the new tab's tag. This
                // works because tags were assigned as "0", "1", … in the order tabs were added, so
                // the tag equals the child index.
                for (int i = 0; i < myTabhost.getTabWidget().getChildCount(); i++) {
                    TextView tv = (TextView) myTabhost
                            .getTabWidget().getChildTabViewAt(i)
                            .findViewById(R.id.tv_tab_message_records_label_name);

                    // Integer.valueOf requires the tag to be numeric; a non-numeric tag would
                    // throw NumberFormatException here.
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


    /* 准备自定义view */
    private View prepareTabView(Context context, String text, int id) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.tab_message_records_label, null);

        TextView tv = (TextView) view
                .findViewById(R.id.tv_tab_message_records_label_name);
        tv.setText(text);

        // Tab 0 is the current tab once the first tab is added, so it starts styled as selected
        // before any change event fires.
        if (id == 0) {
            tv.setTextSize(16);
            tv.getPaint().setFakeBoldText(true);
        } else {
            tv.setTextSize(14);
            tv.getPaint().setFakeBoldText(false);
        }
        return view;
    }
    private void getAccount() {
        LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait, false);
        // The request code 1024 is echoed back as msg.what, which onPostGet uses to pick out this
        // reply.
        HttpConnect.getMastercardRule(UserInfo.getInfo().getMobileWithCountryCode(), this, 1024);
    }

    @Override
    public void onPostGet(Message msg) {
        // Replies with any other code are ignored, and the loading dialog is closed only for this
        // one.
        if (msg.what == 1024) {
            LoadingDialog.closeDialog();
            if (msg.getData() != null) {
                // Status 200 is parsed, 405 shows a generic connection error, and 404 shows either
                // the network error text or the raw message. Any other status closes the dialog
                // without a notice.
                if (200 == msg.getData().getInt("http_flag")) {
                    Map<String, Object> result = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                    if (result == null) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else {
                        // With "00", a missing or empty tradeRuleList leaves the screen without
                        // tabs and without any notice. Each rule's "name" value becomes one tab
                        // title, in list order. Codes other than "00", "98" and "99" show the
                        // server's msg, or the generic error when it is empty.
                        if ("00".equals(result.get("respCode"))) {
                            List<String> title = new ArrayList<>();
                            if (result.get("tradeRuleList")!=null&& ((List) result.get("tradeRuleList")).size()>0) {
                                for (Map<String,Object> rule : (List<Map>) result.get("tradeRuleList")) {
                                    String name = (String) rule.get("name");
                                    title.add(name);
                                }
                                initTabHost(title,msg.getData().getString("http_message"));
                            }
                        } else if ("98".equals(result.get("respCode"))) {
                            // The app-wide flag is set before the dialog is shown, so a second
                            // expired-session reply shows no further dialog while it stays set.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(result.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : ((String) result.get("msg")));
                    }
                } else if (405 == msg.getData().getInt("http_flag"))
                    new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                else if (404 == msg.getData().getInt("http_flag")) {
                    String message = msg.getData().getString("http_message");
                    // Only messages containing "Failed to connect" or "Time_out" are mapped to the
                    // network error text.
                    if (!StringUtil.isEmpty(message) && (message.contains("Failed to connect") || message.contains("Time_out")))
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                    else
                        new NoticeDialog(this).showDialog(message);
                }
            }
        }
    }

    @Override
    public void onDialog(Message msg) {
        // 1046 is the confirmation message. DIALOG_FLAG carries the number given to the
        // NoticeDialog in onPostGet: 1026 for code "99", 1111 for "98".
        if (msg.what == 1046) {
            if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                // The next screen is started before ActivityManager's closeList and finish, so the
                // app still has a screen to show.
                startActivity(new Intent().setClass(this, LoginActivity.class));
                ActivityManager.getInstance().closeList();
                this.finish();
            } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                // Code "98" also calls LoginOutUtil.clean before returning to BeginActivity.
                startActivity(new Intent().setClass(this, BeginActivity.class));
                LoginOutUtil.clean();
                ActivityManager.getInstance().closeList();
                this.finish();
            }
        }
    }
}
