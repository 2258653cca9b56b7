/*
 * Lists the user's currency buy orders in three tabs, each an ExchangeCurrencyBuyOrderFragment set
 * up by its own argument bundle. Tabs are tagged "0", "1" and "2", matching their index; the
 * tab-change listener relies on this to restyle the labels. An incoming DATA_TYPE extra can open a
 * later tab at start. If notifications are off, a prompt is shown, and confirming it opens the
 * system notification settings for this app. Request result 1092 and change message 1092 both
 * switch to the trading tab and then open the buy-order detail screen.
 */
package com.brirotix.cash.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentTabHost;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.dialogs.NoticeStandardDialog;
import com.brirotix.cash.ui.fragments.ExchangeCurrencyBuyOrderFragment;

public class ExchangeCurrencyBuyOrderActivity extends BaseChatActivity {

    FragmentTabHost myTabhost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_payment);

        // 设置标题
        setTitle(R.string.exchange_currency_str_trading_center);

        // 设置标题左按钮文字
        showActionLeft();

        // 设置标题右按钮文字
        showActionRightTv(R.string.exchange_currency_str_buy_need_push);

        initTabHost();

        // DATA_TYPE 1 opens tag "2" (finished tab) and DATA_TYPE 2 opens tag "1" (trading tab).
        // With no extras, or any other value, it reads as 0 and the first tab stays selected.
        if (getIntent() != null && getIntent().getExtras() != null && 1 == getIntent().getExtras().getInt("DATA_TYPE", 0)) {
            myTabhost.setCurrentTabByTag(String.valueOf(2));
        } else if (getIntent() != null && getIntent().getExtras() != null && 2 == getIntent().getExtras().getInt("DATA_TYPE", 0)) {
            myTabhost.setCurrentTabByTag(String.valueOf(1));
        }

        showPushDialog();

    }

    private void showPushDialog() {

        if (!isNotificationEnabled(this)) {

            // Dialog flag 1062 marks this prompt so onDialog can tell its answer apart from other
            // dialogs.
            new NoticeStandardDialog(this, 1062, this).showImageAndTitleDialog(true,R.drawable.notice_icon_push, R.string.push_notice_open_title, R.string.push_notice_open_notice, R.string.push_notice_open_sure);
        }

    }

    /**
     * Returns false when the query throws, so a failed check still shows the prompt.
     */
    private boolean isNotificationEnabled(Context context) {
        boolean isOpened = false;
        try {
            isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpened;
    }

    /**
     * From Android O the package goes in EXTRA_APP_PACKAGE; on older versions the same action gets
     * "app_package" and "app_uid" extras instead.
     */
    private void gotoSet() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

   @Override
    public void onClick(View view) {

        // 分状态
        switch (view.getId()) {
            case R.id.tv_action_right:
                startActivity(new Intent(ExchangeCurrencyBuyOrderActivity.this,ExchangeCurrencyPostBuyActivity.class));
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onDialog(Message msg) {
        // Acts only on message 1046 from the 1062 notification prompt; every message still goes on
        // to super.onDialog.
        if(msg.what == 1046 && 1062 == msg.getData().getInt("DIALOG_FLAG",0) ){
            //这里写去跳转到设置页面
            gotoSet();
        }

        super.onDialog(msg);
    }

    private void selectCenter() {
        // Index 1 is the trading tab, the same tab as tag "1".
        myTabhost.setCurrentTab(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode){
            case 1092:

                // Only a RESULT_OK reply is acted on, and data must then carry extras. Missing
                // keys are passed on as null.
                if (resultCode == RESULT_OK) {
                    selectCenter();
                    startActivity(new Intent().setClass(ExchangeCurrencyBuyOrderActivity.this, ExchangeCurrencyOrderBuyDetailActivity.class).putExtra("DATA_NUMBER", data.getExtras().getString("DATA_NUMBER")).putExtra("DATA_amount",data.getExtras().getString("DATA_amount")).putExtra("DATA_TYPE","1"));
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

    }
    
    /**
     * 初始化tab页面
     */
    private void initTabHost() {
        // setup must run before any addTab, because it binds the host to this activity's fragment
        // manager and the tabcontent container.
        myTabhost = findViewById(android.R.id.tabhost);
        myTabhost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        TabHost.TabSpec[] tabSpecs = new TabHost.TabSpec[3];
        tabSpecs[0] = myTabhost.newTabSpec(String.valueOf(0));
        View tab_lable_1 = prepareTabView(this, R.string.exchange_currency_str_trading_center_buy, 0);
        tabSpecs[0].setIndicator(tab_lable_1);
        Bundle myBundle_1 = new Bundle();
        // Bundles per tab: tab 0 gets DATA_TYPE 2 with empty status, tab 1 DATA_TYPE 3 with status
        // "1", tab 2 DATA_TYPE 3 with status "2".
        myBundle_1.putInt("DATA_TYPE", 2);
        myBundle_1.putString("DATA_STATUS", "");
        myTabhost.addTab(tabSpecs[0], ExchangeCurrencyBuyOrderFragment.class, myBundle_1);

        tabSpecs[1] = myTabhost.newTabSpec(String.valueOf(1));
        View tab_lable_2 = prepareTabView(this, R.string.exchange_currency_str_trading_center_trading, 1);
        tabSpecs[1].setIndicator(tab_lable_2);
        Bundle myBundle_2 = new Bundle();
        myBundle_2.putInt("DATA_TYPE", 3);
        myBundle_2.putString("DATA_STATUS", "1");
        myTabhost.addTab(tabSpecs[1], ExchangeCurrencyBuyOrderFragment.class, myBundle_2);

        tabSpecs[2] = myTabhost.newTabSpec(String.valueOf(2));
        View tab_lable_3 = prepareTabView(this, R.string.exchange_currency_str_trading_center_finish, 2);
        tabSpecs[2].setIndicator(tab_lable_3);
        Bundle myBundle_3 = new Bundle();
        myBundle_3.putInt("DATA_TYPE", 3);
        myBundle_3.putString("DATA_STATUS", "2");
        myTabhost.addTab(tabSpecs[2], ExchangeCurrencyBuyOrderFragment.class, myBundle_3);
        myTabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Restyles every label on each change: the tab whose index equals the numeric tag
                // gets 16sp fake bold, the rest 14sp plain. For example, tag "2" bolds child 2 and
                // resets children 0 and 1.
                for (int i = 0; i < myTabhost.getTabWidget().getChildCount(); i++) {

                    TextView tv_tab_payment_label_name = myTabhost.getTabWidget().getChildTabViewAt(i).findViewById(R.id.tv_tab_payment_label_name);

                    // Integer.valueOf parses the tag, so a non-numeric tag would throw
                    // NumberFormatException here.
                    if (i == Integer.valueOf(tabId)) {

                        tv_tab_payment_label_name.setTextSize(16F);

                        tv_tab_payment_label_name.getPaint().setFakeBoldText(true);

                    } else {

                        tv_tab_payment_label_name.setTextSize(14F);

                        tv_tab_payment_label_name.getPaint().setFakeBoldText(false);

                    }

                }


            }

        });

    }

    private View prepareTabView(Context context, int resourceName, int position) {

        // Inflated without a parent; the tab widget attaches the view when it becomes the
        // indicator.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_payment_label, null);

        TextView tv_tab_payment_label_name = view.findViewById(R.id.tv_tab_payment_label_name);

        tv_tab_payment_label_name.setText(resourceName);

        // Position 0 starts selected because the first tab added is the one shown. A later
        // setCurrentTabByTag in onCreate fires the listener, which restyles all labels.
        if (position == 0) {

            tv_tab_payment_label_name.setTextSize(16F);

            tv_tab_payment_label_name.getPaint().setFakeBoldText(true);

        } else {

            tv_tab_payment_label_name.setTextSize(14F);

            tv_tab_payment_label_name.getPaint().setFakeBoldText(false);

        }

        return view;
    }

    @Override
    public void onChange(Message msg) {

        // 分状态
        switch (msg.what) {
            // 1073 opens the detail screen straight away with the message's DATA_NUMBER and
            // DATA_amount. 1092 first switches to the trading tab. DATA_TYPE is passed as the
            // string "1", not an int.
            case 1073:
                startActivity(new Intent().setClass(ExchangeCurrencyBuyOrderActivity.this, ExchangeCurrencyOrderBuyDetailActivity.class).putExtra("DATA_NUMBER", msg.getData().getString("DATA_NUMBER")).putExtra("DATA_amount",msg.getData().getString("DATA_amount")).putExtra("DATA_TYPE","1"));
                break;
            case 1092:
                selectCenter();
                startActivity(new Intent().setClass(ExchangeCurrencyBuyOrderActivity.this, ExchangeCurrencyOrderBuyDetailActivity.class).putExtra("DATA_NUMBER", msg.getData().getString("DATA_NUMBER")).putExtra("DATA_amount",msg.getData().getString("DATA_amount")).putExtra("DATA_TYPE","1"));
                break;
            default:
                super.onChange(msg);
                break;
        }
    }
}
