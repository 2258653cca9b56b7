/*
 * Shows the user's currency sell orders in three tabs of ExchangeCurrencyOrderFragment, which
 * receive DATA_TYPE 0, 1 and 2. DATA_TYPE 1 in the intent opens the trading tab. The
 * records-refresh value in XgPushInfo is set to false and then observed for this activity's
 * lifecycle, and a true value switches to the trading tab. The notification prompt and settings
 * jump work as on the buy-order screen. The right title button opens the sale screen, and change
 * message 1073 opens an order's detail.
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
import androidx.lifecycle.Observer;

import com.brirotix.cash.R;
import com.brirotix.cash.data.XgPushInfo;
import com.brirotix.cash.ui.dialogs.NoticeStandardDialog;
import com.brirotix.cash.ui.fragments.ExchangeCurrencyOrderFragment;

public class ExchangeCurrencyOrderActivity extends BaseChatActivity {

    FragmentTabHost myTabhost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_payment);

        // 设置标题
        setTitle(R.string.exchange_currency_str_sell_center);

        // 设置标题左按钮文字
        showActionLeft();

        // 设置标题右按钮文字
        showActionRightTv(R.string.exchange_currency_str_sale_eur_right);

        initTabHost();

        // Only DATA_TYPE 1 changes the start tab, to tag "1"; a missing extra or any other value
        // leaves tab "0".
        if (getIntent() != null && getIntent().getExtras() != null && 1 == getIntent().getExtras().getInt("DATA_TYPE", 0)) {
            myTabhost.setCurrentTabByTag(String.valueOf(1));
        }

        // The flag is set false before gotoCenter registers its observer, so the switch follows a
        // later true value.
        XgPushInfo.getInfo().setRecordsRefresh(false);

        gotoCenter();

        showPushDialog();

    }

    private void showPushDialog() {

        if (!isNotificationEnabled(this)) {

            // Dialog flag 1062 marks this prompt for onDialog.
            new NoticeStandardDialog(this, 1062, this).showImageAndTitleDialog(true,R.drawable.notice_icon_push, R.string.push_notice_open_title, R.string.push_notice_open_notice, R.string.push_notice_open_sure);
        }

    }

    /**
     * A thrown exception counts as disabled, so the prompt is shown.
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

    private void gotoSet() {
        Intent intent = new Intent();
        // From Android O the package goes in EXTRA_APP_PACKAGE; earlier versions get "app_package"
        // and "app_uid" extras.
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
                startActivity(new Intent(ExchangeCurrencyOrderActivity.this,ExchangeCurrencySaleActivity.class));
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onDialog(Message msg) {
        // Only message 1046 from the 1062 prompt opens settings; all messages reach
        // super.onDialog.
        if(msg.what == 1046 && 1062 == msg.getData().getInt("DIALOG_FLAG",0) ){
            //这里写去跳转到设置页面
            gotoSet();
        }

        super.onDialog(msg);
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();

    }
    
    /**
     * 初始化tab页面
     */
    private void initTabHost() {
        myTabhost = findViewById(android.R.id.tabhost);
        myTabhost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        // Three of the array's slots are filled; tags "0" to "2" match the tab indexes, which the
        // listener parses.
        TabHost.TabSpec[] tabSpecs = new TabHost.TabSpec[4];
        tabSpecs[0] = myTabhost.newTabSpec(String.valueOf(0));
        View tab_lable_1 = prepareTabView(this, R.string.exchange_currency_able_sale, 0);
        tabSpecs[0].setIndicator(tab_lable_1);
        Bundle myBundle_1 = new Bundle();
        myBundle_1.putInt("DATA_TYPE", 0);
        myTabhost.addTab(tabSpecs[0], ExchangeCurrencyOrderFragment.class, myBundle_1);
        tabSpecs[1] = myTabhost.newTabSpec(String.valueOf(1));
        View tab_lable_2 = prepareTabView(this, R.string.exchange_currency_str_my_order_trading, 1);
        tabSpecs[1].setIndicator(tab_lable_2);
        Bundle myBundle_2 = new Bundle();
        myBundle_2.putInt("DATA_TYPE", 1);
        myTabhost.addTab(tabSpecs[1], ExchangeCurrencyOrderFragment.class, myBundle_2);

        tabSpecs[2] = myTabhost.newTabSpec(String.valueOf(2));
        View tab_lable_3 = prepareTabView(this, R.string.exchange_currency_str_my_order_finish, 2);
        tabSpecs[2].setIndicator(tab_lable_3);
        Bundle myBundle_3 = new Bundle();
        myBundle_3.putInt("DATA_TYPE", 2);
        myTabhost.addTab(tabSpecs[2], ExchangeCurrencyOrderFragment.class, myBundle_3);
        myTabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Every label is restyled on change: the one whose index equals the numeric tag
                // gets 16sp bold, the others 14sp plain. A non-numeric tag would throw
                // NumberFormatException.
                for (int i = 0; i < myTabhost.getTabWidget().getChildCount(); i++) {

                    TextView tv_tab_payment_label_name = myTabhost.getTabWidget().getChildTabViewAt(i).findViewById(R.id.tv_tab_payment_label_name);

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

    private void gotoCenter() {

        // A null Boolean would fail to unbox at the if test; only true switches tabs.
        Observer<Boolean> observer = new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean boo) {

                if (boo) {
                    myTabhost.setCurrentTabByTag(String.valueOf(1));
                }
            }
        };

        // The observer is tied to this activity's lifecycle, so LiveData drops it when the
        // activity is destroyed.
        XgPushInfo.getInfo().getRecordsRefresh().observe(this, observer);
    }

    private View prepareTabView(Context context, int resourceName, int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.tab_payment_label, null);

        TextView tv_tab_payment_label_name = view.findViewById(R.id.tv_tab_payment_label_name);

        tv_tab_payment_label_name.setText(resourceName);

        // Position 0 starts selected because it is the tab shown first; later tab changes are
        // handled by the listener.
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
            case 1073:
                // Passes DATA_NUMBER and DATA_TYPE "1" as a string, with no amount, unlike the
                // buy-order screen.
                startActivity(new Intent().setClass(ExchangeCurrencyOrderActivity.this, ExchangeCurrencyOrderDetailActivity.class).putExtra("DATA_NUMBER", msg.getData().getString("DATA_NUMBER")).putExtra("DATA_TYPE", "1"));
                break;
            default:
                super.onChange(msg);
                break;
        }
    }
}
