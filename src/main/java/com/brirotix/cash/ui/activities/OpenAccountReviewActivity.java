package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.data.CertificateInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.services.GetAccountInfoService;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.utils.StringUtil;

import java.util.Map;

/**
 * 审核中提示界面
 */
public class OpenAccountReviewActivity extends BaseActivity implements OnHttpConnectListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_account_review);
        showActionLeft();
        setTitle(R.string.open_account_review_str_reviewing);

        if (getIntent() != null && getIntent().getExtras() != null && 1 == getIntent().getExtras().getInt("DATA_TYPE", 0)) {
            setTitle(R.string.open_account_review_str_opening);
            TextView text = findViewById(R.id.tv_activity_open_account_review_one_day);
            TextView notice = findViewById(R.id.tv_activity_open_account_review_notice);
            text.setText(R.string.open_account_review_str_review_open);
            notice.setText(R.string.open_account_review_str_open_notice);
        } else if (getIntent() != null && getIntent().getExtras() != null && 2 == getIntent().getExtras().getInt("DATA_TYPE", 0)) {
            setTitle(R.string.open_account_review_str_reviewing);
            TextView text = findViewById(R.id.tv_activity_open_account_review_one_day);
            TextView notice = findViewById(R.id.tv_activity_open_account_review_notice);
            text.setText(R.string.expired_review_one_day);
            notice.setText(R.string.open_account_review_str_notice);

            CertificateInfo.getInfo().setShowFlag("0");
            if (UserInfo.getInfo().getFengkongStatus() == 2 && !StringUtil.isEmpty(UserInfo.getInfo().getOddSteps())) {
                UserInfo.getInfo().setFengkongStatus(6);
            }
            CertificateInfo.getInfo().setExpire("0");
        }
        showActionRightImg(R.drawable.live_chat_icon_right);
        findViewById(R.id.btn_activity_open_account_review_sure).setOnClickListener(this);
        getUser_2();
    }

    private void getUser_2() {
        LoadingDialog.showDialog(this);
        HttpConnect.getUserInfo(UserInfo.getInfo().getMobileWithCountryCode(), this, 1030);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityManager.getInstance().cleanOpenActivityList();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        v.setEnabled(false);
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.btn_activity_open_account_review_sure:
            case R.id.img_action_left:
                ActivityManager.getInstance().cleanOpenActivityList();
                finish();
                break;
            case R.id.tv_activity_open_account_review_other:
                Intent intent5 = new Intent();
                intent5.setClass(this, SelectLoginOrRegisterActivity.class);
                startActivity(intent5);
                ActivityManager.getInstance().closeList();
                finish();
                break;
            case R.id.img_action_right:
                startActivity(new Intent().setClass(OpenAccountReviewActivity.this, ServiceAndSupportActivity.class));
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onPostGet(Message msg) {
        if (msg.what == 1030) {
            LoadingDialog.closeDialog();
            Map resultMap = HttpConnectResult.getResult(msg.getData());
            HttpConnectResult.getLoginResult(resultMap);

            startService(new Intent(this, GetAccountInfoService.class));
        }
    }
}
