/*
 * Shows the personal account-opening instructions screen and sends the user on to passport
 * selection or a KYC screen, chosen by the integer "DATA_NUMBER" extra. onCreate picks the
 * right-hand action-bar control from the managed activity list and the user range, and it jumps
 * straight to goNext when "DATA_TYPE" is 1. Each click disables its view, and onResume turns the
 * next button and right image back on. Scan and chooser results come in through onActivityResult,
 * HTTP replies through onPostGet and dialog replies through onDialog. The UserInfo,
 * OpenAccountInfo and AliCloudInfo singletons carry state between these steps and the next
 * screens.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Button;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.aliyun.AliCloudInfo;
import com.brirotix.cash.data.OpenAccountInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.DES;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenAccountNextStepUtil;
import com.brirotix.cash.utils.OpenCameraOrPictureUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.works.GoToNext;

import java.util.Map;

import org.json.JSONObject;

public class OpenAccountInstructionsPersonActivity extends BaseOpenAccountActivity implements OnHttpConnectListener, ValueCallback<Uri> {
    Button btn_next;
    OpenCameraOrPictureUtil openCameraOrPictureUtil;
    /**
     * Set true in onCreate. The first 1024 reply clears it without a dialog, and any later 1024
     * reply shows the upload-again notice.
     */
    boolean isFirst =false;
    /**
     * Read from "DATA_NUMBER" with a default of 0. It picks the goNext target and whether the skip
     * link appears. Values 0, 5, 6 and 7 are routed, and any other value makes goNext do nothing.
     */
    int number =0;
    /**
     * Starts as "-1" and is replaced in onCreate by the user's current step. It is passed to
     * OpenAccountNextStepUtil only when the scanner returns 1038 and the risk status is 2.
     */
    String refuseStep = "-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_account_instructions_person);
        // getExtras() is null when the activity starts without extras, and number then stays 0.
        if (getIntent().getExtras() != null) {
            number = getIntent().getExtras().getInt("DATA_NUMBER", 0);
        }
        LogUtil.log("UserRange="+ UserInfo.getInfo().getUserRange());
        LogUtil.log("getIdno="+ UserInfo.getInfo().getIdno());
        LogUtil.log("OpenAccountInfo="+ OpenAccountInfo.getInfo().getIdno());
        // Picks the right-hand control. If MainActivity is in the managed list, the live-chat icon
        // shows. Otherwise, user range "1" shows the chat icon for number 0 or 5 and the skip link
        // for any other number. Any other range shows the skip link and leaves the right image as
        // the base class set it.
        if (ActivityManager.getInstance().containActivityFromList("com.brirotix.cash.ui.activities.MainActivity")) {
            LogUtil.log("showActionRightImg=MainActivity");
            showActionRightImg(R.drawable.live_chat_icon_right);
            hideActionRightTv();
        } else {
            if ("1".equals(UserInfo.getInfo().getUserRange())) {
                if (number != 0 && number != 5) {
                    LogUtil.log("showActionRightImg=getUserRange");
                    hideActionRightImg();
                    // Taps on the skip link are handled by the tv_instructions_jump case in
                    // onClick.
                    findViewById(R.id.tv_instructions_jump).setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_instructions_jump).setOnClickListener(this);
                } else {
                    LogUtil.log("showActionRightImg=getIdno");
                    showActionRightImg(R.drawable.live_chat_icon_right);
                    hideActionRightTv();
                }
            } else {
                LogUtil.log("showActionRightImg=else");
                findViewById(R.id.tv_instructions_jump).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_instructions_jump).setOnClickListener(this);
            }
        }
        showActionLeft();
        // Stored once here, so onActivityResult later uses the step as it was when the screen
        // opened.
        refuseStep = UserInfo.getInfo().getStep();
        isFirst = true;
        btn_next = (Button) findViewById(R.id.btn_activity_open_account_instructions_person_next);
        btn_next.setOnClickListener(this);
        // With DATA_TYPE 1 the instructions are skipped. goNext runs right after the button is
        // wired, and with number 7 this activity finishes during onCreate.
        if(getIntent().getExtras() != null){
            if(1==getIntent().getExtras().getInt("DATA_TYPE", 0)){
                goNext();
            }
        }
    }


    /**
     * Maps number to the next screen. 0 and 5 both open passport selection with DATA_TYPE 0, and 6
     * opens it with no extra. Only 7 finishes this activity, so back navigation from passport
     * selection returns here.
     */
    private void goNext() {
        if (number==0) {
            startActivity(new Intent().setClass(OpenAccountInstructionsPersonActivity.this, OpenAccountSelectPassportActivity.class).putExtra("DATA_TYPE", 0));
        }else if(number==5){
            startActivity(new Intent().setClass(OpenAccountInstructionsPersonActivity.this, OpenAccountSelectPassportActivity.class).putExtra("DATA_TYPE", 0));
        }else if(number==6){
            startActivity(new Intent().setClass(OpenAccountInstructionsPersonActivity.this, OpenAccountSelectPassportActivity.class));
        }else if(number==7){
            // isCorp "1" opens the business KYC screen, and any other value, including null, opens
            // the person KYC screen.
            if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                startActivity(new Intent().setClass(OpenAccountInstructionsPersonActivity.this, OpenAccountKycBusinessActivity.class));
            }else{
                startActivity(new Intent().setClass(OpenAccountInstructionsPersonActivity.this, OpenAccountKycPersonActivity.class));
            }
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Disabling the view before dispatch blocks repeat taps while the next screen starts.
        // onResume re-enables only btn_next and the right image. The skip link is not re-enabled,
        // but its branch finishes this activity anyway.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.btn_activity_open_account_instructions_person_next:
                goNext();
                break;
            case R.id.img_action_right:
                GoToNext.goToServiceTalk(this,v);
                break;
            case R.id.tv_instructions_jump:
                startActivity(new Intent().setClass(this, MainActivity.class));
                // Closes the deal screens held by the ActivityManager and then this one, so
                // MainActivity is left on top.
                ActivityManager.getInstance().closeDealParentList();
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        btn_next.setEnabled(true);
        btn_next.setClickable(true);
        // The action-bar right image was disabled by its click in onClick, and it is turned back
        // on here when the user returns.
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
    }

    /**
     * Opens the ID scanner with DATA_TYPE 1 under request 1039. Its custom result codes are
     * handled in onActivityResult.
     */
    private void scanIdCard() {
        Intent mIntent = new Intent();
        mIntent.setClass(this, ScanIdCardActivity.class);
        mIntent.putExtra("DATA_TYPE", 1);
        startActivityForResult(mIntent, 1039);
    }

    /**
     * Acts as the Uri callback. A non-null Uri opens the picture preview with DATA_TYPE 1, and a
     * null Uri is ignored.
     */
    @Override
    public void onReceiveValue(Uri uri) {
        if (uri != null) {
            startActivity(new Intent().setClass(this, OpenAccountPictureShowActivity.class).putExtra("DATA_PATH", uri).putExtra("DATA_TYPE", 1));
        }
    }

    /**
     * Creates the chooser helper lazily and reuses it for later calls. This form passes 0 as the
     * middle argument, so openCamera(0) calls openFileChooser(this, 0, 0).
     */
    private void openCamera(int index) {
        if (openCameraOrPictureUtil == null) {
            openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
        }
        openCameraOrPictureUtil.openFileChooser(this, 0, index);
    }

    /**
     * Same lazy helper as above, with both arguments passed through. For example, openCamera(1, 0)
     * calls openFileChooser(this, 1, 0).
     */
    private void openCamera(int index, int active) {
        if(openCameraOrPictureUtil == null){
            openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
        }
        openCameraOrPictureUtil.openFileChooser(this, index, active);
    }

    /**
     * Created as a field with no Looper argument, so it binds to the thread that builds the
     * activity. Message 1 opens the chooser. Message 2 first closes the loading dialog that the
     * 1089 scan result opened, then opens the chooser.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    openCamera(0);
                    break;
                case 2:
                    LoadingDialog.closeDialog();
                    openCamera(1,0);
                    break;
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1039 comes back with the scanner's own result codes: 1039, 1088, 1089 and 1038,
        // plus RESULT_OK.
        switch (requestCode) {
            case 1039:
                if (resultCode == 1039) {
                    if (data != null) {
                        // Result 1039 carries a message under "DATA_data", and that message is
                        // shown in a notice dialog.
                        new NoticeDialog(this).showDialog(data.getExtras().getString("DATA_data"));
                    }
                } else if (resultCode == RESULT_OK) {
                    // On RESULT_OK the scanned ID number and name are saved to OpenAccountInfo,
                    // with "" used when absent, before the preview opens. The image path is passed
                    // on under "DATA_PATH_1".
                    if(data!=null){
                        Intent mIntent = new Intent();
                        mIntent.setClass(this, OpenAccountPictureShowActivity.class);
                        mIntent.putExtra("DATA_PATH_1", data.getExtras().getString("DATA_PATH"));
                        mIntent.putExtra("DATA_TYPE", 1);
                        OpenAccountInfo.getInfo().setIdno(data.getExtras().getString("DATA_NUMBER", ""));
                        OpenAccountInfo.getInfo().setIdName(data.getExtras().getString("DATA_NAME", ""));
                        startActivity(mIntent);
                    }
                }else if (resultCode == 1088) {
                    startActivity(new Intent().setClass(this, OpenAccountSelectPassportActivity.class).putExtra("DATA_TYPE", 0));
                }else if (resultCode == 1089) {
                    LoadingDialog.showDialog(this);
                    // Shows the loading dialog, then opens the chooser one second later through
                    // handler message 2, which also closes the dialog.
                    mHandler.sendEmptyMessageDelayed(2,1000);
                }else if (resultCode == 1038) {
                    // A risk status of 2 sends the user to the step chosen from refuseStep. Any
                    // other status opens passport selection without a DATA_TYPE extra.
                    if(2 == UserInfo.getInfo().getFengkongStatus()){
                        startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, refuseStep));
                    } else {
                        startActivity(new Intent().setClass(this, OpenAccountSelectPassportActivity.class));
                    }
                }
                break;
            case 1088:
                // Only RESULT_OK is handed to the chooser helper, and only if the helper was
                // already created by openCamera. Cancelled picks are dropped.
                if (resultCode == RESULT_OK) {
                    if (openCameraOrPictureUtil != null) {
                        openCameraOrPictureUtil.onResult(resultCode, data,"0");
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onPostGet(Message msg) {
        // Replies that arrive after the activity is finishing or destroyed are ignored, so no
        // dialog is shown on a window that is gone.
        if (isFinishing()||isDestroyed()) {
            return;
        }
        switch (msg.what) {
            // Reply 1024 carries the upload settings. A loading dialog is closed for every reply,
            // whatever its outcome.
            case 1024:
                LoadingDialog.closeDialog();
                if(!isFirst){
                    new NoticeDialog(this).showDialog(R.string.open_account_str_upload_again);
                }else{
                    isFirst = false;
                }
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map<String, Object> map =HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (map != null) {
                            // On "00" the encrypted uploadParam is decrypted with DES and parsed.
                            // Its fields are copied into the AliCloudInfo singleton, and nothing
                            // is stored if parsing gives null. Other codes apart from 98 and 99
                            // are ignored here.
                            if ("00".equals(map.get("respCode"))) {
                                String params = (String) map.get("uploadParam");
                                String params_un = DES.aliphotoDecryptMode(params, "DES_KEY_PLACEHOLDER");
                                JSONObject job = HttpConnectResult.getJSONObject(params_un);
                                if(job != null){
                                    AliCloudInfo.getALiInfo().setEndpoint(job.optString("endpoint"));
                                    AliCloudInfo.getALiInfo().setBucketName(job.optString("bucketName"));
                                    AliCloudInfo.getALiInfo().setAccessKeyId(job.optString("accessKeyId"));
                                    AliCloudInfo.getALiInfo().setAccessKeySecret(job.optString("accessKeySecret"));
                                    AliCloudInfo.getALiInfo().setUserId(job.optString("userId"));
                                    AliCloudInfo.getALiInfo().setNonce_str(job.optString("nonce_str"));
                                }
                            } else if ("98".equals(map.get("respCode"))) {
                                // The application-wide flag lets only one re-login dialog show
                                // across screens. Code 98 tags its dialog 1111 and code 99 tags it
                                // 1026, and onDialog acts on these tags.
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(map.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                                }
                            }
                        }
                    }
                }
                break;
            // Reply 1031: on success the KYC screen is chosen by isCorp, the same way as in
            // goNext, and this activity finishes.
            case 1031:
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map<String, Object> map =HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (map == null) {
                            new NoticeDialog(OpenAccountInstructionsPersonActivity.this).showDialog(R.string.http_connect_str_connect_error);
                        } else {
                            if ("00".equals(map.get("respCode"))) {//成功
                                if("1".equals(UserInfo.getInfo().getIsCorp())){//企业
                                    startActivity(new Intent().setClass(this, OpenAccountKycBusinessActivity.class));
                                }else{//个人
                                    startActivity(new Intent().setClass(this, OpenAccountKycPersonActivity.class));
                                }
                                finish();
                            } else if ("98".equals(map.get("respCode"))) {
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
                                // Shows the server's "msg" text, or the generic connection error
                                // when that text is empty.
                                new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                            }
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 ==  msg.getData().getInt("http_flag")) {
                        String message = msg.getData().getString("http_message");
                        // connection failures and timeouts get the generic network error text
                        if (!StringUtil.isEmpty(message) && (message.contains("Failed to connect") || message.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(message);
                        }
                    }
                }
                break;
            // Reply 1035: a successful upload opens the completion screen and finishes this one. A
            // null result map asks the user to upload again.
            case 1035://上传
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map<String, Object> map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (map == null) {
                            new NoticeDialog(OpenAccountInstructionsPersonActivity.this).showDialog(R.string.open_account_str_upload_again);
                        } else {
                            if ("00".equals(map.get("respCode"))) {
                                startActivity(new Intent().setClass(this, OpenAccountCompleteActivity.class));
                                finish();
                            } else if ("98".equals(map.get("respCode"))) {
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
                                // Same message fallback as for 1031, but the default text is the
                                // upload-again notice.
                                new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ?  getResources().getString(R.string.open_account_str_upload_again) : (String) map.get("msg"));
                            }
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(OpenAccountInstructionsPersonActivity.this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        // Unlike 1031, the raw 404 text is shown as it is, without mapping to the
                        // network-error message.
                        new NoticeDialog(OpenAccountInstructionsPersonActivity.this).showDialog(msg.getData().getString("http_message"));
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears queued handler messages so a delayed message 2 cannot open the chooser after this
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        goBack();
        super.onDestroy();
    }

    /**
     * Both 1046 and 1047 re-enable the left action image. Only 1046 also reads DIALOG_FLAG: 1026
     * opens login, 1029 opens login-or-register selection, and 1111 opens the begin screen. Each
     * of these closes the managed list and finishes, and any other flag just returns.
     */
    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1046:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1029) {
                    startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    // Login state is cleared before the managed activities are closed, so the
                    // begin screen starts logged out.
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1047:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                break;
        }
    }
}
