/*
 * Shows the success screen at the end of a payment flow. onCreate reads DATA_TYPE, DATA_CURRENCY
 * and DATA_amount from the intent. For types 1 to 3 it shows the amount with a leading "+" and its
 * currency symbol, together with the success texts. It also sets the records-refresh flag in
 * XgPushInfo. Back and the right action close both deal activity lists, while the main button
 * closes only the deal list, first starting RechargeMasterAmountActivity with DATA_TYPE 3 when the
 * type is 1.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.data.XgPushInfo;
import com.brirotix.cash.utils.CurrencyUtil;

/**
 * 付款完成
 */
public class CompleteActivity extends BaseDealActivity {

    /**
     * Flow type from DATA_TYPE. It is 0 when the key or the extras are absent, which leaves the
     * layout's default texts in place.
     */
    int type = 0;

    TextView tv_amount;


    TextView tv_notice;
    Button btn_regain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete);
        showActionRightTv(R.string.payment_complete_str_complete);

        tv_amount = (TextView) findViewById(R.id.tv_activity_complete_amount);
        tv_notice = (TextView) findViewById(R.id.tv_activity_complete_notice);
        btn_regain = (Button) findViewById(R.id.btn_activity_complete_regain);
        btn_regain.setOnClickListener(this);

        if (this.getIntent().getExtras()!=null) {
            type = this.getIntent().getExtras().getInt("DATA_TYPE", 0);
            if (type == 1) {
                tv_amount.setText("+"+ CurrencyUtil.getAmountAndCurrencySymbol(this,this.getIntent().getExtras().getString("DATA_CURRENCY"),this.getIntent().getExtras().getString("DATA_amount")));
                tv_notice.setText(R.string.mastercard_str_recharge_pay_success);
                btn_regain.setText(R.string.mastercard_str_recharge_success_sure);
            } else if(type == 2){
                tv_amount.setText("+"+ CurrencyUtil.getAmountAndCurrencySymbol(this,this.getIntent().getExtras().getString("DATA_CURRENCY"),this.getIntent().getExtras().getString("DATA_amount")));
                tv_notice.setText(R.string.mastercard_str_recharge_pay_success);
                btn_regain.setText(R.string.mastercard_str_recharge_success_sure);
            } else if(type == 3){
                tv_amount.setText("+"+ CurrencyUtil.getAmountAndCurrencySymbol(this,this.getIntent().getExtras().getString("DATA_CURRENCY"),this.getIntent().getExtras().getString("DATA_amount")));
                tv_notice.setText(R.string.mastercard_str_recharge_pay_success);
                btn_regain.setText(R.string.mastercard_str_recharge_success_sure);
            }
        }

        // Set on every open, including when no extras were passed.
        XgPushInfo.getInfo().setRecordsRefresh(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back behaves like the complete action and leaves the whole flow, instead of
            // returning to the previous deal step.
            case KeyEvent.KEYCODE_BACK:
                ActivityManager.getInstance().closeDealList();
                ActivityManager.getInstance().closeDealParentList();
                this.finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_activity_complete_regain: // 再来一笔 跳转到设置金额
                // 关闭交易流程
            	if(type == 1){
                    // Only type 1 restarts the recharge amount screen; types 2 and 3 just close
                    // the deal list.
                    this.startActivity(new Intent().setClass(this, RechargeMasterAmountActivity.class).putExtra("DATA_TYPE", 3));
            	}

            	// Unlike back and the complete action, this branch leaves the deal parent list
            	// open.
            	ActivityManager.getInstance().closeDealList();
                this.finish();
                break;
            case R.id.tv_action_right: // 完成 退出交易流程
                // 关闭交易流程
                ActivityManager.getInstance().closeDealList();
                ActivityManager.getInstance().closeDealParentList();
                this.finish();
                break;
            default:
                super.onClick(view);
                break;
        }
    }
}
