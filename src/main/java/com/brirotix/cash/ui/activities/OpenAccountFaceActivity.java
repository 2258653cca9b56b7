/*
 * Runs the face-verification step of account opening. On create it either skips straight to the
 * completion screen, when the user needs no face check, or asks the server which capture channel
 * to use and keeps the answer in faceType. The continue button goes through goFace into one of
 * three flows: a Sumsub upload, FaceActivity returning a token, or the liveness SDK, whose three
 * frames and protobuf data are uploaded as slots 8, 9 and 10. Upload callbacks gather in mList
 * until all three slots report back, then the slot types are posted to the server. Server replies
 * in onPostGet lead to OpenAccountCompleteActivity, an error dialog or the re-login flows in
 * onDialog.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appsflyer.AppsFlyerLib;
import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.aliyun.PictureUpdateUtil;
import com.brirotix.cash.aliyun.UpdateCallback;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.services.UpdateErrorService;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.BranchUtil;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.ImageUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.SumsubUtil;
import com.brirotix.cash.utils.Util;
import com.brirotix.cash.works.GoToNext;
import com.sensetime.library.finance.liveness.MotionLivenessApi;
import com.sensetime.sample.core.LivenessActivity;
import com.sensetime.sample.core.util.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenAccountFaceActivity extends BaseOpenAccountActivity implements
        OnHttpConnectListener, UpdateCallback {
    /**
     * onClick disables the tapped view, so this button is enabled again in onResume, after
     * permission results and in the 1060 dialog branch.
     */
    Button btn_next;
    // 1:原算法 2:163 3:sumsub
    int faceType = 1;

    /**
     * Set by the first 1082 or 1083 upload callback of an attempt so that later callbacks of the
     * same batch show no second dialog; onClick and goFace reset it before each new attempt.
     */
    boolean isShow = false;

    /**
     * Slot ids (8, 9, 10) whose upload reported 1084; upLoadPicture clears it before each batch so
     * results from an earlier attempt cannot complete a new one.
     */
    List<Integer> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_account_face);
        // An isCorp of "1" selects the business title; any other value, null included, gets the
        // personal title.
        if ("1".equals(UserInfo.getInfo().getIsCorp()))
            setTitle(R.string.open_account_instructions_str_business_face);
        else
            setTitle(R.string.open_account_instructions_str_face);
        showActionRightImg(R.drawable.live_chat_icon_right);
        btn_next = (Button) findViewById(R.id.btn_activity_open_account_continue_sure);
        btn_next.setOnClickListener(this);

        // With needFaceAuth not "1" the step is skipped: the completion event is sent, the
        // completion screen opens and finish() keeps Back from returning here.
        if ("1".equals(UserInfo.getInfo().getNeedFaceAuth())) {
            getFaceType();
        } else {
            sendCompleteInfoToBack();
            startActivity(new Intent().setClass(this,
                    OpenAccountCompleteActivity.class));
            finish();
        }
    }

    /**
     * Returns true only when every permission needed for this API level is held; otherwise it
     * requests the first missing one and returns false, so the caller starts nothing and
     * onRequestPermissionsResult resumes the flow. Camera is checked first, and on TIRAMISU (API
     * 33) or newer storage is not checked. Example: camera granted, storage denied on API 30 gives
     * a request with code 1104 and false.
     */
    private boolean checkPermissions() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 1106);
            return false;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return true;
            } else {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1104);
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both request codes re-enable the button that onClick disabled, then retry goFace only if
        // the permission asked for is now held. Because goFace calls checkPermissions again, a
        // grant of camera (1106) followed by missing storage leads to a second request (1104)
        // before capture starts.
        switch (requestCode) {
            case 1104:
                btn_next.setEnabled(true);
                btn_next.setClickable(true);
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    goFace();
                }
                break;
            case 1106:
                btn_next.setEnabled(true);
                btn_next.setClickable(true);
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    goFace();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }

    @Override
    public void onClick(View view) {
        // Disabling the tapped view blocks double taps while a flow is starting or a dialog is
        // pending.
        view.setClickable(false);
        view.setEnabled(false);
        switch (view.getId()) {
            case R.id.btn_activity_open_account_continue_sure:
                isShow = false;
                goFace();
                break;
            case R.id.img_action_right:
                GoToNext.goToServiceTalk(this, view);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        goBack();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        btn_next.setEnabled(true);
        btn_next.setClickable(true);
    }

    private void goFace() {
        isShow = false;
        // Only 3 and 2 have their own flows; every other value, including the default 1, uses the
        // liveness SDK.
        if (faceType == 3) {
            startSumsub();
        } else if (faceType == 2) {
            start163Face();
        } else {
            startLivenessActivity();
        }
    }

    private void startSumsub() {
        new SumsubUtil(this, this).updatePicture(
                1,
                3
        );
    }

    private void start163Face() {
        if (checkPermissions()) {
            // Shares request code 1040 with the liveness flow; onActivityResult tells the two
            // apart on success by checking faceType, not the request code.
            startActivityForResult(new Intent(this, FaceActivity.class), 1040);
        }
    }

    private void startLivenessActivity() {
        if (checkPermissions()) {
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                    .getBoolean("notice", true);
            // Difficulty and action sequence come from the SDK's saved Settings, and voice prompts
            // are always turned off.
            Intent intent = new Intent(this, LivenessActivity.class);
            intent.putExtra("extra_difficulty", Settings.INSTANCE.getDifficulty(getApplicationContext()));
            intent.putExtra("extra_voice", false);
            intent.putExtra("extra_sequences", Settings.INSTANCE.getSequencesInt(getApplicationContext()));
            startActivityForResult(intent, 1040);
        }
    }

    @Override
    public void onUpdateCallback(int what, Message message) {
        switch (what) {
            case 8:
            case 9:
            case 10:
                if (message.what == 1084) {
                    mList.add(what);
                    if (mList.contains(8) && mList.contains(9) && mList.contains(10)) {
                        HttpConnect.updatePhotosTypes(UserInfo.getInfo()
                                        .getMobileWithCountryCode(), "8,9,10",
                                this, 1035);
                    }
                } else if (message.what == 1082) {
                    // Only the first 1082 of an attempt shows a dialog. An empty message becomes
                    // the face-again prompt, and texts containing "Failed to connect" or
                    // "Time_out" become the network error string.
                    if (!isShow) {
                        isShow = true;
                        LoadingDialog.closeDialog();
                        String msg = (String) message.obj;
                        NoticeDialog dialog = new NoticeDialog(this);
                        if (StringUtil.isEmpty(msg))
                            msg = getResources().getString(R.string.open_account_str_face_again);
                        else if (msg.contains("Failed to connect") || msg.contains("Time_out"))
                            msg = getResources().getString(R.string.http_connect_str_net_error);
                        dialog.showDialog(msg);
                    }
                } else if (message.what == 1083) {
                    // A 1083 shows nothing, but setting isShow silences any later 1082 dialog in
                    // the same attempt.
                    if (!isShow) {
                        isShow = true;
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1040:
                // Result code 0 only closes the loading dialog. Code 1 reports any non-empty
                // "DATA_notice" through UpdateErrorService and then falls back to the Sumsub flow
                // whatever faceType is. Code -1 means the capture finished.
                switch (resultCode) {
                    case 0:
                        LoadingDialog.closeDialog();
                        break;
                    case 1:
                        if (data != null) {
                            String notice = data.getExtras().getString("DATA_notice", "");
                            if (!StringUtil.isEmpty(notice))
                                startService(new Intent(this, UpdateErrorService.class).putExtra("DATA_TYPE", "liveness_face").putExtra("DATA_notice", notice));
                        }
                        startSumsub();
                        break;
                    case -1:
                        // For faceType 2 the token in FaceActivity's "DATA_data" extra goes to the
                        // server with request 1026. Otherwise the SDK must hold exactly three
                        // frames, because upLoadPicture reads indexes 0 to 2.
                        if (faceType == 2) {
                            String token = data.getExtras().getString(
                                    "DATA_data");
                            updateToken(token);
                        } else {
                            List<byte[]> images = MotionLivenessApi.getInstance().getLastDetectImages();
                            if (images != null && images.size() == 3) {
                                LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait, false);
                                upLoadPicture();
                            } else {
                                LoadingDialog.closeDialog();
                                new NoticeDialog(this).showDialog(R.string.open_account_face_str_error);
                            }
                        }
                        break;
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void getFaceType() {
        // The loading dialog shown here is closed when reply 1024 reaches onPostGet, whatever the
        // outcome.
        LoadingDialog.showDialog(this);
        HttpConnect.getFaceType(UserInfo.getInfo().getMobileWithCountryCode(), this, 1024);
    }

    private void updateToken(String token) {
        LoadingDialog.showDialog(this);
        HttpConnect.updatePhotosToken(UserInfo.getInfo().getMobileWithCountryCode(), token, this, 1026);
    }

    /**
     * Sends three uploads that report back through onUpdateCallback: slot 8 is the first frame as
     * captured, slot 9 is the three frames merged by toConformBitmap and then compressed, and slot
     * 10 is the SDK's protobuf detection data. The caller must first check that three frames
     * exist. mList is cleared first so that only this batch's callbacks count toward the final
     * request.
     */
    private void upLoadPicture() {
        mList.clear();
        List<byte[]> images = MotionLivenessApi.getInstance().getLastDetectImages();
        PictureUpdateUtil.uploadPicture(8,
                images.get(0),
                "jpeg", "", OpenAccountFaceActivity.this);
        Bitmap bitmap = ImageUtil.toConformBitmap(
                BitmapFactory.decodeByteArray(images.get(0), 0,
                        images.get(0).length),
                BitmapFactory.decodeByteArray(images.get(1), 0,
                        images.get(1).length),
                BitmapFactory.decodeByteArray(images.get(2), 0,
                        images.get(2).length));
        // 压缩bitmap
        bitmap = ImageUtil.compressImage(bitmap);
        byte[] imgByte = ImageUtil.bitmapToByte(bitmap);
        PictureUpdateUtil.uploadPicture(9, imgByte, "jpeg", "", OpenAccountFaceActivity.this);

        PictureUpdateUtil.uploadPicture(10,
                MotionLivenessApi.getInstance().getLastDetectProtoBufData(),
                "jpeg", "", OpenAccountFaceActivity.this);
    }

    @Override
    public void onPostGet(Message message) {
        // Each reply closes the loading dialog first. Each branch acts only when "http_flag" is
        // 200 and respCode is "00", and treats "98" and "99" as session errors that lead to a
        // re-login dialog.
        switch (message.what) {
            case 1024://查询token
                LoadingDialog.closeDialog();
                if (message.getData() != null) {
                    // Any flag other than 200 is ignored here, so faceType keeps its earlier value
                    // (1 by default) and the liveness SDK is used.
                    int flag = message.getData().getInt("http_flag");
                    if (200 == flag) {
                        String ret = message.getData().getString(
                                "http_message");
                        Map<String, Object> map = HttpConnectResult
                                .getResultMap(ret);

                        if (map != null
                                && "00".equals((String) map
                                .get("respCode"))) {
                            // The channel string becomes an int, and any result other than 2 or 3
                            // is forced to 1, so goFace always gets a value it knows. Example: "2"
                            // keeps the token flow, and "7" falls back to the liveness SDK.
                            faceType = Util.getStringInt(
                                    (String) map.get("faceChannel")
                            );
                            if (faceType != 2
                                    && faceType != 3) {
                                faceType = 1;
                            }
                        } else if (map != null && "98".equals((String) map
                                .get("respCode"))) {
                            // The global flag allows only one re-login dialog at a time across the
                            // app. Dialog flag 1111 is later matched in onDialog's 1046 branch,
                            // which clears login state and opens BeginActivity.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this)
                                        .showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if (map != null && "99".equals(map.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                // Dialog flag 1026 is matched in onDialog's 1046 branch, which
                                // opens LoginActivity.
                                new NoticeDialog(this, 1026, this)
                                        .showDialog(R.string.http_connect_str_login_other);
                            }
                        }
                    }
                }
                break;
            case 1026:
                LoadingDialog.closeDialog();
                if (message.getData() != null) {
                    int flag = message.getData().getInt("http_flag");
                    if (200 == flag) {
                        String ret = message.getData().getString(
                                "http_message");
                        Map<String, Object> map = HttpConnectResult
                                .getResultMap(ret);
                        if (map != null) {
                            if ("00".equals((String) map
                                    .get("respCode"))) {
                                // The analytics event name depends on whether the account is
                                // corporate before the completion event is recorded and the
                                // completion screen opens; this activity stays open.
                                if ("1".equals(UserInfo.getInfo().getIsCorp()))
                                    BranchUtil.setEvent(this,
                                            "Company_face_verified");
                                else
                                    BranchUtil.setEvent(this,
                                            "Personal_face_verified");
                                sendCompleteInfoToBack();
                                startActivity(new Intent().setClass(this,
                                        OpenAccountCompleteActivity.class));
                            } else if ("98".equals((String) map
                                    .get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1111, this)
                                            .showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(map.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1026, this)
                                            .showDialog(R.string.http_connect_str_login_other);
                                }
                            } else {
                                // Shows the server's "msg" when it is present, otherwise the
                                // generic connection error.
                                new NoticeDialog(this)
                                        .showDialog(StringUtil.isEmpty((String) map
                                                .get("msg")) ? getResources().getString(
                                                R.string.http_connect_str_connect_error)
                                                : (String) map.get("msg"));
                            }
                        } else {
                            new NoticeDialog(this)
                                    .showDialog(R.string.http_connect_str_connect_error);
                        }
                    } else if (405 == flag) {
                        new NoticeDialog(this)
                                .showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == flag) {
                        String msg = message.getData().getString(
                                "http_message");
                        if (!StringUtil.isEmpty(msg) && (msg.contains("Failed to connect") || msg.contains("Time_out")))
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        else
                            new NoticeDialog(this).showDialog(msg);
                    }
                }
                break;
            // Reply to posting the slot types after all three uploads; on failure it prompts the
            // user to upload again instead of showing a connection error.
            case 1035:
                LoadingDialog.closeDialog();
                if (message.getData() != null) {
                    int flag = message.getData().getInt("http_flag");
                    if (200 == flag) {
                        String ret = message.getData().getString(
                                "http_message");
                        Map<String, Object> map = HttpConnectResult
                                .getResultMap(ret);
                        if (map != null) {
                            if ("00".equals((String) map
                                    .get("respCode"))) {
                                sendCompleteInfoToBack();
                                startActivity(new Intent().setClass(this,
                                        OpenAccountCompleteActivity.class));
                            } else if ("98".equals((String) map
                                    .get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1111, this)
                                            .showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(map.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1026, this)
                                            .showDialog(R.string.http_connect_str_login_other);
                                }
                            } else {
                                new NoticeDialog(this)
                                        .showDialog(StringUtil.isEmpty((String) map
                                                .get("msg")) ? getResources().getString(
                                                R.string.open_account_str_upload_again)
                                                : (String) map.get("msg"));
                            }
                        } else {
                            new NoticeDialog(this)
                                    .showDialog(R.string.open_account_str_upload_again);
                        }
                    } else if (405 == flag) {
                        new NoticeDialog(this)
                                .showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == flag) {
                        String msg = message.getData().getString(
                                "http_message");
                        // Unlike the 1026 branch, this 404 text is shown without mapping
                        // connection failures to the network error string.
                        new NoticeDialog(this).showDialog(msg);
                    }
                }
                break;
        }
    }

    @Override
    public void onDialog(Message message) {
        // In branch 1060 a DIALOG_FLAG of -1 does nothing more, 1 runs the same success path as
        // reply 1026, and any other value shows the dialog's "http_message".
        switch (message.what) {
            case 1060:
                btn_next.setEnabled(true);
                btn_next.setClickable(true);
                if (message.getData() != null
                        && -1 != message.getData().getInt("DIALOG_FLAG", 0)) {
                    if (1 == message.getData().getInt("DIALOG_FLAG", 0)) {
                        if ("1".equals(UserInfo.getInfo().getIsCorp()))
                            BranchUtil.setEvent(this,
                                    "Company_face_verified");
                        else
                            BranchUtil.setEvent(this,
                                    "Personal_face_verified");
                        sendCompleteInfoToBack();
                        startActivity(new Intent().setClass(this,
                                OpenAccountCompleteActivity.class));
                    } else
                        new NoticeDialog(this)
                                .showDialog(message.getData().getString("http_message"));
                }
                break;
            // Branch 1046 re-enables the back icon and then picks a destination by flag: 1026
            // opens LoginActivity, 1029 opens SelectLoginOrRegisterActivity, and 1111 clears login
            // data and opens BeginActivity. In each case the tracked activity list is closed and
            // this activity finishes.
            case 1046:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                if (1026 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    this.finish();
                } else if (message.getData().getInt("DIALOG_FLAG", 0) == 1029) {
                    startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
                    ActivityManager.getInstance().closeList();
                    this.finish();
                } else if (1111 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    this.finish();
                }
                break;
            case 1047:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                break;
        }
    }

    private void sendCompleteInfoToBack() {
        // Records the completion event in AppsFlyer with the user id and the current system time,
        // showing the loading dialog around the call.
        LoadingDialog.showDialog(this);
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_customer_user_id", UserInfo.getInfo().getUserId());
        eventValue.put("af_date_a", DateUtil.getSystemTime());
        AppsFlyerLib.getInstance().trackEvent(this, "注册完成", eventValue);
        LoadingDialog.closeDialog();
    }
}
