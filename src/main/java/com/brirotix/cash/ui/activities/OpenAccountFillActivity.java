/*
 * Dialog-styled screen that offers an account update only to users whose account level is "3". On
 * create it registers itself with ActivityManager, checks the cached level and asks the server for
 * fresh user info (request 1030). The reply is stored, the level is checked again and the
 * account-info refresh service starts. The update button hands off to CompleteInfoWork, and dialog
 * callbacks route to login, trade-password or start screens.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.services.GetAccountInfoService;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.works.CompleteInfoWork;

import java.util.Map;

public class OpenAccountFillActivity extends BaseAppCompatActivity implements
        View.OnClickListener, OnHttpConnectListener, OnDialogListener {

    /**
     * onClick disables whichever button was tapped, and onResume and reply 1031 enable btn_update
     * again.
     */
    Button btn_cancel, btn_update;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered by class name, and onDestroy removes it by the same name.
		ActivityManager.getInstance().addActivityToList(getComponentName().getClassName());
		setContentView(R.layout.dialog_open_account_fill);

        btn_cancel = (Button) findViewById(R.id.btn_dialog_notice_cancel);
        btn_cancel.setOnClickListener(this);
        btn_update = (Button) findViewById(R.id.btn_dialog_notice_sure);
        btn_update.setOnClickListener(this);

        // Checked first against cached user info, so a user below level "3" sees the screen close
        // at once; the info request is still sent.
        setTextShow();
        getUser_2();
    }

    private void getUser_2() {
        // Any exception from showing the loading dialog is ignored so that the user-info request
        // is still sent.
        try {
            LoadingDialog.showDialog(this);
        } catch (Exception ignored) {
        }
        HttpConnect.getUserInfo(UserInfo.getInfo().getMobileWithCountryCode(),
                this, 1030);
    }

    private void setTextShow() {
        // Only level "3" shows the update button; every other level, null included, finishes the
        // screen.
        if ("3".equals(UserInfo.getInfo().getAccountLevel()))
            btn_update.setVisibility(View.VISIBLE);
        else
            finish();
    }

	@Override
	public void onClick(View v) {
		v.setClickable(false);
		v.setEnabled(false);
		switch (v.getId()) {
		case R.id.btn_dialog_notice_cancel:
			finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			break;
		case R.id.btn_dialog_notice_sure:
            // Starts the complete-info flow and closes this screen with a fade instead of the
            // default transition.
            CompleteInfoWork.goToCompleteInfo(this);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			break;
		}
	}

    @Override
    protected void onDestroy() {
        ActivityManager.getInstance().removeActivityFromNameList(getComponentName().getClassName());
        super.onDestroy();
    }

	@Override
	public void onPostGet(Message message) {
		switch (message.what) {
		case 1031:
			btn_update.setEnabled(true);
			btn_update.setClickable(true);
			LoadingDialog.closeDialog();
			// A "00" response opens AccountUpdateCompleteActivity, closes the tracked deal
			// activities and finishes. "98" and "99" show a single app-wide re-login dialog, and
			// anything else shows the server's "msg" or a generic error.
			Map<String, Object> result_map = HttpConnectResult.getResult(message
					.getData());
			if ("00"
					.equals(result_map.get("respCode"))) {// 成功
				Intent intent = new Intent();
				intent.setClass(this, AccountUpdateCompleteActivity.class);
				this.startActivity(intent);
                ActivityManager.getInstance().closeDealList();
				this.finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			} else if ("98"
					.equals(result_map.get("respCode"))) {
                if (!MyApplication.isIsLoginOtherShow()) {
                    MyApplication.setIsLoginOtherShow(true);
                    new NoticeDialog(this, 1111, this)
                            .showDialog(R.string.http_connect_str_login_again);
                }
			} else if ("99".equals(result_map.get("respCode"))) {
                if (!MyApplication.isIsLoginOtherShow()) {
                    MyApplication.setIsLoginOtherShow(true);
                    new NoticeDialog(this, 1026, this)
                            .showDialog(R.string.http_connect_str_login_other);
                }
            } else {
				new NoticeDialog(this, this)
						.showDialog(StringUtil.isEmpty((String) result_map.get("msg"))?
										getResources().getString(R.string.http_connect_str_connect_error)
										:(String) result_map.get("msg"));
			}
			break;
        case 1030:// 2_userinfo
            LoadingDialog.closeDialog();
            // Stores the parsed reply in the user info before setTextShow runs again, so the level
            // check uses fresh data.
            HttpConnectResult.getLoginResult(HttpConnectResult
                    .getResult(message.getData()));
            setTextShow();
            //刷新userinfo信息
            startService(new Intent(this, GetAccountInfoService.class));
            break;
		}
	}

    @Override
    protected void onResume() {
        // Re-enables the update button that onClick disabled while leaving the screen.
        if (btn_update != null) {
            btn_update.setClickable(true);
            btn_update.setEnabled(true);
        }
        super.onResume();
    }

    @Override
    public void onDialog(Message message) {
        switch (message.what) {
            case 1048:// 账户更新
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(false);
                // Dialog flag 1099 stores 2 under a per-user key, "DATA_ACCOUNT_UPDATE" plus the
                // user id, and closes the screen.
                if (1099 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    PreferencesUtils
                            .putInt(this, "DATA_ACCOUNT_UPDATE" + UserInfo.getInfo().getUserId(), 2);
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                break;
            case 1046:
                // Dialog flag 1087 opens SetTradePasswordActivity and keeps this screen open. 1026
                // and 1111 go to login or start screens, with 1111 also clearing login data. Any
                // other flag just closes the screen.
                if (1087 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    this.startActivity(new Intent().setClass(this,
                            SetTradePasswordActivity.class));
                } else if (1026 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    this.finish();
                }
                else if (1111 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                else {
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                break;
        }
    }
}
