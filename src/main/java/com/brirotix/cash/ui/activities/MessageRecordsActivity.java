/*
 * Hosts the message list fragment under a title bar whose right icon, once confirmed in a
 * NoticeDialog, calls readAll to send a news request with an empty id. On respCode "00", readAll
 * restarts GetMessagesService and reopens this activity with the same intent so the list is
 * rebuilt. For codes 98 and 99 it opens dialogs with this activity as listener, and onDialog sends
 * the user to BeginActivity or LoginActivity depending on the dialog flag. Leaving the screen also
 * starts GetMessagesService.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.services.GetMessagesService;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.fragments.MessageRecordsFragment;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.Map;

/**
 * 消息记录页
 *
 */

public class MessageRecordsActivity extends BaseActivity implements OnDialogListener {

    Fragment mContent;
    /**
     * A new instance is created on every onCreate, and it receives the launching intent's extras
     * as its arguments.
     */
    MessageRecordsFragment messageRecordsFragment;
    int step = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_no_scroll);
        setTitle(R.string.message_str_title);
        showActionLeft();
        showActionRightImg(R.drawable.message_all);

        messageRecordsFragment = new MessageRecordsFragment();

        // Extras are forwarded only when present, so a bare intent leaves the fragment without an
        // arguments bundle.
        if (getIntent() != null && getIntent().getExtras() != null)
            messageRecordsFragment.setArguments(getIntent().getExtras());
        mContent = messageRecordsFragment;
        // On re-creation the fragment manager restores the fragment it added earlier, so adding
        // only on a first creation avoids stacking two lists in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.layout_activity_parent_container, messageRecordsFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View view) {
        // Disabling the tapped view stops a double tap from opening two dialogs. The dialog
        // callback calls setActionRightImgClick first, whatever result the dialog reports.
        view.setClickable(false);
        switch (view.getId()) {
            case R.id.img_action_left:
                finish();
                break;
            case R.id.img_action_right:
                // Dialog id 1 with an inline listener, so this confirmation never reaches the
                // activity's own onDialog or its flag routing.
                new NoticeDialog(this, 1, new OnDialogListener() {
                    @Override
                    public void onDialog(Message message) {
                        setActionRightImgClick();
                        if (message.what == 1046) {
                            readAll();
                        }
                    }
                }).showTitleDialog(R.string.message_read_all, R.string.message_read_all_notice, R.string.dialog_str_cancel, R.string.dialog_str_sure);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The service is started on every destruction, including the finish that readAll performs
        // before reopening this screen.
        startService(new Intent(this, GetMessagesService.class));
        super.onDestroy();
    }

    private void readAll() {
        LoadingDialog.showDialog(this);
        // Sends the user's mobile with an empty id and request code 1024. The lambda receives the
        // reply and closes the loading dialog before anything else.
        HttpConnect.getNewsDetail(
                UserInfo.getInfo().getMobile(), "",
                message -> {
                    LoadingDialog.closeDialog();
                    // A null result map is reported to the user as a connection error.
                    Map map = HttpConnectResult.getResult(message.getData());
                    if (map == null) {
                        new NoticeDialog(this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
                    } else if ("00".equals(map.get("respCode"))) {
                        startService(new Intent().setClass(this, GetMessagesService.class));
                        overridePendingTransition(0, 0);
                        // Finishing and then restarting with the same intent rebuilds the fragment
                        // with the same extras. The zero transitions on both sides keep the reload
                        // from animating.
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    } else if ("98".equals(map.get("respCode"))) {
                        // The shared MyApplication flag is checked and then set before the dialog
                        // is shown, so while it stays set no screen using this check stacks a
                        // second session dialog.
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
                        // Any other code shows the server's msg, or the generic connection error
                        // when msg is empty.
                        new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg"))
                                ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                    }
                }, 1024);
    }

    /**
     * 对话框回调
     */
    @Override
    public void onDialog(Message msg) {
        // Only 1046 is acted on. The DIALOG_FLAG in the message data is compared with the flags
        // passed when readAll built the dialogs, and any other flag does nothing.
        if (msg.what == 1046) {
            if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                startActivity(new Intent().setClass(MessageRecordsActivity.this, LoginActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
            } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                // Flag 1111 (respCode 98) also clears login state through LoginOutUtil before the
                // managed activities are closed.
                startActivity(new Intent().setClass(MessageRecordsActivity.this, BeginActivity.class));
                LoginOutUtil.clean();
                ActivityManager.getInstance().closeList();
                finish();
            }
        }
    }
}
