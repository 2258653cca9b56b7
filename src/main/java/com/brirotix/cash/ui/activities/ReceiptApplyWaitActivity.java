/*
 * Shows a waiting notice after an account application and then leaves the deal screens. DATA_TYPE
 * 2 fills the notice with the DATA_CURRENCY extra, and any other value fills it with the user's
 * name. The confirm button, the left action image and the back key all call goBack, which closes
 * the deal activity list and then this screen.
 */
package com.brirotix.cash.ui.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.data.UserInfo;

public class ReceiptApplyWaitActivity extends BaseDealActivity {
    TextView tv_notice ;
    String type = "" ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent().getExtras()!=null){
            type = getIntent().getExtras().getString("DATA_TYPE","");
        }
        setContentView(R.layout.activity_account_detail_apply_wait);
        setTitle(R.string.open_account_review_str_opening);
        showActionLeft();
        tv_notice = (TextView) findViewById(R.id.tv_activity_account_detail_apply_wait_notice);
        findViewById(R.id.btn_activity_account_detail_apply_wait_sure).setOnClickListener(this);
        // Extras are read again here; type can only be 2 when extras exist, because it stays empty
        // without them.
        if("2".equals(type)){
            tv_notice.setText(String.format(getResources().getString(R.string.account_detail_str_apply_wait_global),getIntent().getExtras().getString("DATA_CURRENCY","")));

        }else {
            tv_notice.setText(String.format(getResources().getString(R.string.account_detail_str_apply_wait_usd),UserInfo.getInfo().getName()));

        }

    }
    private void goBack(){
        ActivityManager.getInstance().closeDealList();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through goBack, so the deal list is closed as well as this
        // screen.
        if(keyCode== KeyEvent.KEYCODE_BACK){
            goBack();
            return true ;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.btn_activity_account_detail_apply_wait_sure:
            // img_action_left is caught here rather than in the base handler, so the title-bar
            // back also closes the deal list.
            case R.id.img_action_left:
                goBack();
                break;

            default:
                super.onClick(v);
                break;
        }
    }
}
