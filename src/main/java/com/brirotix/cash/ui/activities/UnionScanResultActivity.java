/*
 * Resolves a scanned or pushed code with one server request and then hands off to the next screen,
 * showing only a loading overlay meanwhile. onCreate, or onNewIntent when the activity is reused,
 * picks a request builder from the DATA_TYPE_1 extra. Each builder sets type and sends with tag
 * 1024, and onPostGet branches on the response code and type. Success opens passport selection or
 * face capture for type 4, otherwise the payment screen. Failures open a result screen or a
 * dialog, and onDialog turns the dialog's answer into login, restart or just closing. The activity
 * joins the ActivityManager deal list so each outcome can close the whole related group.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.data.XgPushInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.Map;

public class UnionScanResultActivity extends BaseAppCompatActivity implements OnHttpConnectListener, OnDialogListener {
    /**
     * For type 3 a newly generated id, for type 2 the pushed message; type 4 leaves it unchanged.
     * It is passed to the payment screen as DATA_id.
     */
    String orderNo = "";
    /**
     * Each builder sets this before sending, so onPostGet branches on the latest request: 2 pushed
     * order, 3 scan to pay, 4 register code.
     */
    int type = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent);
        ActivityManager.getInstance().addDealActivityToList(this);
        findViewById(R.id.layout_loading_dialog).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(R.string.dialog_str_progress_wait);
        // DATA_TYPE_1 of 1 loads a pushed order and 4 a register code; any other value, or no
        // extras, falls through to the scan request.
        if (null != getIntent() && null != getIntent().getExtras() && 1 == getIntent().getExtras().getInt("DATA_TYPE_1", 0)) {
            getJumpOrderInfo();
        } else if (null != getIntent() && null != getIntent().getExtras() && 4 == getIntent().getExtras().getInt("DATA_TYPE_1", 0)) {
            getJumpRegisterInfo();
        } else {
            getScanOrderInfo();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeDealActivity(this);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        // The builders read extras through getIntent(), so the new intent must be stored before
        // dispatch.
        setIntent(intent);
        if (null != intent && null != intent.getExtras()) {
            int scanResultType = intent.getExtras().getInt("DATA_TYPE_1", 0);
            // Here only 1 selects the pushed-order path; every other value, 4 included, sends the
            // scan request.
            if (1 == scanResultType) {
                getJumpOrderInfo();
            } else {
                getScanOrderInfo();
            }
        } else {
            ActivityManager.getInstance().closeDealList();
            finish();
        }
        super.onNewIntent(intent);
    }

    private void getScanOrderInfo() {
        type = 3;
        // The id is the formatted system time followed by four random characters.
        orderNo = DateUtil.getSystemFormatTime() + RandomUtil.getRandomStr(4);
        String scanCode = getIntent().getExtras().getString("SCAN_CODE_RESULT", "");
        // Tag 1024 comes back as msg.what in onPostGet.
        HttpConnect.unionPayScan(UserInfo.getInfo().getMobileWithCountryCode(), scanCode, orderNo, this, 1024);
    }

    private void getJumpRegisterInfo() {
        type = 4;
        LogUtil.log("type=" + type);
        String scanCode = getIntent().getExtras().getString("SCAN_CODE_RESULT", "");
        HttpConnect.getRegisterScanCodeInfo(UserInfo.getInfo().getMobileWithCountryCode(), scanCode, this, 1024);
    }

    private void getJumpOrderInfo() {
        type = 2;
        orderNo = XgPushInfo.getInfo().getPrintMsg();
        LogUtil.log("orderId=" + orderNo);
        HttpConnect.getJumpOrderInfo(UserInfo.getInfo().getMobileWithCountryCode(), orderNo, this, 1024);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPostGet(Message msg) {
        // Only the 1024 tag is handled; any other reply is ignored.
        if (msg.what == 1024) {
            Map<String, Object> map = HttpConnectResult.getResult(msg.getData());
            if ("00".equals(map.get("respCode"))) {
                if (type == 4) {
                    //扫条码--跳转选择护照，拍照页面
                    UserInfo.getInfo().setUserId(null == map.get("userId") ? UserInfo.getInfo().getUserId() : (((Double) map.get("userId")).intValue()) + "");
                    UserInfo.getInfo().setAuthChannel((String) map.get("authChannel"));
                    UserInfo.getInfo().setMd5Key((String) map.get("md5Key"));
                    UserInfo.getInfo().setUserRange((String) map.get("userRange"));
                    UserInfo.getInfo().setIsCorp((String) map.get("isCorp"));
                    UserInfo.getInfo().setQrType((String) map.get("qrType"));
                    //1 跳转到选择护照图片选择页面  2 跳转到拍摄照片页面
                    if ("1".equals(UserInfo.getInfo().getQrType())) {
                        startActivity(new Intent(this, OpenAccountSelectPassportActivity.class));
                        ActivityManager.getInstance().closeDealList();
                        finish();
                    } else if ("2".equals(UserInfo.getInfo().getQrType())) {
                        UserInfo.getInfo().setNeedFaceAuth("1");
                        startActivity(new Intent(this, OpenAccountFaceActivity.class));
                        ActivityManager.getInstance().closeDealList();
                        finish();
                    }
                } else {
                    //扫码成功跳转到支付页面，则关闭所有相关页面
                    startActivity(new Intent(this, UnionScanPayActivity.class).putExtras(getIntent().getExtras()).putExtra("DATA_id", orderNo).putExtra("DATA_data", msg.getData().getString("http_message")));
                    ActivityManager.getInstance().closeDealList();
                    finish();
                }
            } else if ("98".equals(map.get("respCode"))) {
                // The shared application flag lets only one re-login dialog show; code 98 builds
                // it with tag 1111 and 99 with tag 1026.
                if (!MyApplication.isIsLoginOtherShow()) {
                    MyApplication.setIsLoginOtherShow(true);
                    NoticeDialog dialog = new NoticeDialog(this, 1111, this);
                    dialog.showDialog(R.string.http_connect_str_login_again);
                }

            } else if ("99".equals(map.get("respCode"))) {
                if (!MyApplication.isIsLoginOtherShow()) {
                    MyApplication.setIsLoginOtherShow(true);
                    NoticeDialog dialog = new NoticeDialog(this, 1026, this);
                    dialog.showDialog(R.string.http_connect_str_login_other);
                }
            } else {
                // For other codes, a register request shows an error dialog with tag 1024 and
                // keeps this screen open. Other types open the result screen, using the generic
                // error text when msg is empty.
                if (type == 4) {
                    NoticeDialog dialog = new NoticeDialog(this, 1024, this);
                    dialog.showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                } else {
                    startActivity(new Intent(this, UnionPayResultActivity.class).putExtra("DATA_notice", StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg")).putExtra("DATA_TYPE", type));
                    ActivityManager.getInstance().closeDealList();
                    finish();
                }
            }
        }
    }

    @Override
    public void onDialog(Message msg) {
        if (msg.what == 1046) {
            // DIALOG_FLAG holds the tag the dialog was built with: 1026 goes to login and 1111 to
            // the start screen with login data cleared. Both close the full activity list, while
            // any other tag closes only the deal group.
            if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                startActivity(new Intent().setClass(this, LoginActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
            } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                startActivity(new Intent().setClass(this, BeginActivity.class));
                LoginOutUtil.clean();
                ActivityManager.getInstance().closeList();
                finish();
            } else {
                ActivityManager.getInstance().closeDealList();
                finish();
            }
        }

    }
}
