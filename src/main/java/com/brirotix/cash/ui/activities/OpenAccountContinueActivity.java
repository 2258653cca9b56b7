/*
 * Runs the step that resumes an unfinished account opening while a looping animation plays. On
 * entry with type 1, or when the confirm button is tapped, it checks the camera permission and
 * then, below Android 13 (TIRAMISU), the storage-write permission. Only when both pass does it
 * start the intent from OpenAccountNextStepUtil for the stored number. The two checks share
 * checkFlag, so a first denial triggers a system request and a second shows an explanatory
 * NoticeDialog. onDialog and onRequestPermissionsResult feed back into the same checks, and
 * onPostGet copies upload settings from a server reply into the AliCloudInfo singleton.
 */
package com.brirotix.cash.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.aliyun.AliCloudInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.DES;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenAccountNextStepUtil;
import com.brirotix.cash.utils.OpenCameraOrPictureUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * 开户信息状态信息修改
 */
public class OpenAccountContinueActivity extends BaseOpenAccountActivity implements OnHttpConnectListener {
    ImageView img_show;
    Button btn_next;
    OpenCameraOrPictureUtil openCameraOrPictureUtil;

    TextView tv_other;

    /**
     * True from onCreate until the first 1024 reply arrives, so that reply alone skips the
     * upload-again notice.
     */
    boolean isFirst = false;
    /**
     * Taken from the DATA_NUMBER extra and passed unchanged to OpenAccountNextStepUtil; stays 0
     * when there are no extras.
     */
    int number = 0;
    /**
     * Counts permission requests made without a grant, shared by both checks: 0 means the next
     * denial requests the permission, 1 means it shows a notice and resets to 0.
     */
    int checkFlag = 0;
    /**
     * From the DATA_TYPE extra; 1 makes onCreate try to move on at once instead of waiting for a
     * tap.
     */
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_account_continue);
        setTitle(R.string.open_account_continue_str_title);
        showActionLeft();

        img_show = (ImageView) findViewById(R.id.img_activity_open_account_continue_show);
        tv_other = (TextView) findViewById(R.id.tv_activity_open_account_continue_other);
        tv_other.setOnClickListener(this);
        img_show.setBackgroundResource(R.drawable.img_open_account_continue);
        // The cast needs img_open_account_continue to be an animation-list drawable, otherwise it
        // throws ClassCastException; start() begins the frame loop.
        AnimationDrawable animationDrawable = (AnimationDrawable) img_show.getBackground();
        animationDrawable.start();
        isFirst = true;

        btn_next = (Button) findViewById(R.id.btn_activity_open_account_continue_sure);
        btn_next.setOnClickListener(this);

        if (getIntent().getExtras() != null) {
            number = getIntent().getExtras().getInt("DATA_NUMBER", 0);
            type = getIntent().getExtras().getInt("DATA_TYPE", 0);
        }
        // With type 1 the screen can pass straight through: if both permissions are already held
        // it opens the next step before the user sees it. Otherwise the request or notice starts
        // here, and the result arrives in onRequestPermissionsResult.
        if (type == 1) {
            if (checkPermissions() && checkStorePermissions()) {
                startActivity(OpenAccountNextStepUtil.openAccountNextStep(this,number));
                goFinish();
            }
        }
    }

    /**
     * Below Android 13 it needs WRITE_EXTERNAL_STORAGE. From Android 13 up it always passes and
     * clears checkFlag. On a denial it returns false after requesting the permission with code
     * 1104 or showing a notice tagged 1104.
     */
    private boolean checkStorePermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Trace: denied with checkFlag 0 gives a request and checkFlag 1. Denied again on
                // the result gives the notice and checkFlag 0, so dismissing the notice (onDialog
                // 1046) requests once more.
                if (checkFlag < 1) {
                    ActivityCompat.requestPermissions(OpenAccountContinueActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1104);
                    checkFlag++;
                } else {
                    checkFlag = 0;
                    NoticeDialog dialog = new NoticeDialog(OpenAccountContinueActivity.this, 1104, OpenAccountContinueActivity.this);
                    dialog.showDialog(R.string.permission_store_notice);
                }
                return false;
            } else {
                checkFlag = 0;
                return true;
            }
        } else {
            checkFlag = 0;
            return true;
        }
    }

    /**
     * Same pattern as the storage check, but for CAMERA with code 1106; it applies on every
     * Android version.
     */
    private boolean checkPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            if (checkFlag < 1) {
                ActivityCompat.requestPermissions(OpenAccountContinueActivity.this,
                        new String[]{Manifest.permission.CAMERA}, 1106);
                checkFlag++;
            } else {
                checkFlag = 0;
                NoticeDialog dialog = new NoticeDialog(OpenAccountContinueActivity.this, 1106, OpenAccountContinueActivity.this);
                dialog.showDialog(R.string.permission_camera_notice);
            }
            return false;
        } else {
            checkFlag = 0;
            return true;
        }
    }

    /**
     * Request codes 1104 and 1106 match the requests in the two checks. Each re-runs its check
     * rather than reading grantResults, so a second denial shows the notice instead of looping on
     * requests.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1104:
                // The storage request is only made after the camera check has passed, so only
                // storage is checked again here.
                if (checkStorePermissions()) {
                    startActivity(OpenAccountNextStepUtil.openAccountNextStep(this,number));
                    goFinish();
                }
                break;
            case 1106:
                if (checkPermissions() && checkStorePermissions()) {
                    startActivity(OpenAccountNextStepUtil.openAccountNextStep(this,number));
                    goFinish();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Closes this screen only when MainActivity is tracked by ActivityManager; otherwise it stays
     * open under the next step. Any exception from the lookup is swallowed.
     */
    private void goFinish() {
        try {
            if (ActivityManager.getInstance().containActivityFromList(MainActivity.class.getName())) {
                finish();
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onClick(View v) {
        // Disabling the tapped view blocks repeat taps while it is handled. The confirm button is
        // turned back on in the failure branch below, in onResume, or by onDialog 1047.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {//点击事件
            case R.id.btn_activity_open_account_continue_sure:
                // The && skips the storage check until the camera check passes, so at most one
                // permission prompt is open at a time.
                if (checkPermissions() && checkStorePermissions()) {
                    startActivity(OpenAccountNextStepUtil.openAccountNextStep(this,number));
                    goFinish();
                } else {
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            case R.id.img_action_left:
                goLoginOrFinish();
                break;
            case R.id.tv_activity_open_account_continue_other:
                startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
                // After the selection screen is started, closeList is called on ActivityManager
                // before this activity finishes itself.
                ActivityManager.getInstance().closeList();
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Used by both the back key and the action-bar left icon. When MainActivity is not tracked,
     * LoginActivity is opened before this screen closes.
     */
    private void goLoginOrFinish() {
        if (!ActivityManager.getInstance().containActivityFromList(MainActivity.class.getName())) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goLoginOrFinish();
            // Returning true consumes the back press, so the default back handling does not also
            // run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the confirm button, which stays disabled after a tap that launched the next
        // step without finishing this screen.
        btn_next.setEnabled(true);
        btn_next.setClickable(true);
    }

    @Override
    public void onPostGet(final Message msg) {
        switch (msg.what) {
            // Closes the loading dialog whatever the result. Every 1024 reply after the first
            // shows the upload-again notice before the reply is parsed.
            case 1024:// 提交图片之前先请求服务器
                LoadingDialog.closeDialog();
                if (!isFirst) {
                    NoticeDialog noticeDialog = new NoticeDialog(this);
                    noticeDialog.showDialog(R.string.open_account_str_upload_again);
                } else {
                    isFirst = false;
                }
                // The reply is parsed only when http_flag is 200; other flags and a missing data
                // bundle are ignored silently.
                if (msg.getData() != null && 200 == msg.getData().getInt("http_flag")) {
                    Map<String, String> resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                    if (resultMap != null && "00".equals(resultMap.get("respCode"))) {//判断交易状态码
                        // uploadParam is decrypted with DES.aliphotoDecryptMode and parsed as
                        // JSON. Missing keys become empty strings via optString, and a null parse
                        // leaves AliCloudInfo unchanged.
                        JSONObject json = HttpConnectResult.getJSONObject(DES.aliphotoDecryptMode(resultMap.get("uploadParam"), "DES_KEY_PLACEHOLDER"));
                        if (json != null) {//解析数据
                            AliCloudInfo.getALiInfo().setEndpoint(json.optString("endpoint"));
                            AliCloudInfo.getALiInfo().setBucketName(json.optString("bucketName"));
                            AliCloudInfo.getALiInfo().setAccessKeyId(json.optString("accessKeyId"));
                            AliCloudInfo.getALiInfo().setAccessKeySecret(json.optString("accessKeySecret"));
                            AliCloudInfo.getALiInfo().setUserId(json.optString("userId"));
                            AliCloudInfo.getALiInfo().setNonce_str(json.optString("nonce_str"));
                        }
                    } else if (resultMap != null && "98".equals(resultMap.get("respCode"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            NoticeDialog dialog = new NoticeDialog(OpenAccountContinueActivity.this, 1111, OpenAccountContinueActivity.this);
                            dialog.showDialog(R.string.http_connect_str_login_again);
                        }
                    } else if (resultMap != null && "99".equals(resultMap.get("respCode"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            NoticeDialog dialog = new NoticeDialog(OpenAccountContinueActivity.this, 1026, OpenAccountContinueActivity.this);
                            dialog.showDialog(R.string.http_connect_str_login_other);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            // 1046 re-enables the left icon and then acts on DIALOG_FLAG: 1104 and 1106 re-run
            // their permission checks, 1026 and 1029 reset to a login screen, and 1111 clears
            // login data through LoginOutUtil and restarts at BeginActivity.
            case 1046:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                if (1104 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    checkStorePermissions();
                } else if (1106 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    checkPermissions();
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1029) {
                    startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(OpenAccountContinueActivity.this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            // 1047 only restores the left icon and the confirm button, so the user can try again.
            case 1047:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                btn_next.setEnabled(true);
                btn_next.setClickable(true);
                break;
            default:
                break;
        }
    }
}
