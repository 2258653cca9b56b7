/*
 * Runs a face check for the flow chosen by the DATA_TYPE extra and, once the server confirms it,
 * moves on to that flow's next screen. A button click either starts capture directly (type 1) or
 * first asks the server for a face id, and the reply to that request starts capture through
 * goFace. goFace picks the capture channel from faceType, and FaceActivity and the liveness screen
 * both report back under request code 1040. Their result is uploaded as a token or an image. An
 * image upload's callback triggers checkFaceSafe, whose reply shows success or failure and calls
 * done.
 */
package com.brirotix.cash.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.aliyun.PictureUpdateUtil;
import com.brirotix.cash.aliyun.UpdateCallback;
import com.brirotix.cash.data.OpenAccountInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.BranchUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.SumsubUtil;
import com.brirotix.cash.utils.Util;
import com.brirotix.cash.works.BackWork;
import com.brirotix.cash.works.GoToNext;
import com.sensetime.library.finance.liveness.MotionLivenessApi;
import com.sensetime.sample.core.LivenessActivity;
import com.sensetime.sample.core.util.Settings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps state across the asynchronous steps. faceType decides both which capture screen goFace
 * opens and how the 1040 result is read, faceStatus records what initView last showed, and isShow
 * lets only the first failure callback act. Network replies arrive in onPostGet keyed by the
 * request code given to HttpConnect (1024, 1025, 1026, 1035), and notice dialogs report back
 * through onDialog.
 */
public class FaceSafeVerifyActivity extends BaseActivity implements OnHttpConnectListener, UpdateCallback, OnDialogListener {


    ImageView img_picture;
    TextView tv_notice;
    Button btn_next;



    /**
     * Flow selector read from DATA_TYPE: 1 skips the face id request, 2 to 6 choose where done
     * goes, 6 also changes the SumsubUtil call, and 2 with no user id uses the offline upload.
     */
    int type = 0;
    /**
     * Capture channel: 1 is the default liveness screen, and 2 or 3 come from server replies or
     * from result code 1. The button path in onClick resets it to 1 before each attempt.
     */
    int faceType = 1;
    /**
     * Last status passed to initView. A value of 3 makes the button finish with RESULT_OK instead
     * of starting another attempt.
     */
    int faceStatus = 0;
    /**
     * Trade id from DATA_id, sent with getFaceId and with the picture upload.
     */
    String tradeId = "";
    /**
     * Guards the 1082 and 1083 upload callbacks so that only the first one closes the dialog and
     * shows the failure view. goFace and onClick clear it.
     */
    boolean isShow = false;

    List<Integer> mList = new ArrayList<>();

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_safe_verify);
        setTitle(R.string.face_safe_verify_title);
        showActionRightImg(R.drawable.live_chat_icon_right);


        // getExtras() must not be null here, so the starting intent has to carry at least one
        // extra.
        type = getIntent().getExtras().getInt("DATA_TYPE", 0);
        tradeId = getIntent().getExtras().getString("DATA_id", "");

        img_picture = (ImageView) findViewById(R.id.img_face_safe_picture);
        tv_notice = (TextView) findViewById(R.id.tv_face_safe_notice);
        btn_next = (Button) findViewById(R.id.btn_face_safe_verify_sure);
        btn_next.setOnClickListener(this);
    }

    /**
     * Checks the camera first, then storage only below API 33 (TIRAMISU). Returns false while a
     * request is pending so the caller does nothing, and onRequestPermissionsResult calls goFace
     * again on grant. Example below API 33 with nothing granted: the camera is requested as 1106.
     * Once it is granted, goFace re-enters here, finds storage missing and requests 1104. After
     * that grant both checks pass and capture starts.
     */
    private boolean checkPermissions (){
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1106);
            return false;
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            return true;
        }
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1104);
            return false;
        }
        return true;

    }

    @Override
    public void onRequestPermissionsResult (int requestCode, String permissions[], int[] grantResults) {
        // Both cases re-enable the button first, so after a denial the user can tap again. On
        // grant, goFace restarts the attempt with the current faceType.
        switch (requestCode) {
            case 1104:
                btn_next.setEnabled(true);
                btn_next.setClickable(true);
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    //同意申请后自动调用扫描
                    goFace();
                }
                break;
            case 1106:
                btn_next.setEnabled(true);
                btn_next.setClickable(true);
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    //同意申请后自动调用扫描
                    goFace();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onClick (View v) {
        // Disabling the tapped view blocks double taps while a request or capture runs. onResume,
        // the permission result and the 1025 reply turn btn_next back on.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.btn_face_safe_verify_sure:
                // After a passed check (status 3) the button only closes the screen with
                // RESULT_OK. That is the state left for type 1, which done does not route
                // anywhere.
                if(faceStatus == 3){
                    setResult(RESULT_OK);
                    finish();
                }else{
                    isShow = false;
                    // Each new attempt starts on the default channel; the 1025 reply then calls
                    // goFace, which branches on this value.
                    faceType = 1;
                    if (type == 1) {
                        goFace();
                    } else {
                        // The flow type goes as a string, and step "1" marks the first request.
                        // Its reply under 1025 stores the face id and calls goFace.
                        getFaceId("" + type, "1",tradeId);
                    }
                }
                break;
            case R.id.img_action_right:
                GoToNext.goToServiceTalk(this,v);
                break;
            default:
                super.onClick(v);
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Turned back on when returning from capture or another screen, since onClick disabled it.
        btn_next.setEnabled(true);
        btn_next.setClickable(true);
    }

    /**
     * Channel dispatch: 2 opens FaceActivity, 3 hands off to SumsubUtil (with an extra 6 argument
     * for flow 6), and any other value opens the liveness screen. isShow is cleared so the next
     * failure callback is shown.
     */
    private void goFace () {
        isShow = false;
        if (faceType == 2) {
            start163Face();
        } else if (faceType == 3) {
            if (type == 6) {
                new SumsubUtil(this, this).updatePicture(6, 3);
            } else {
                new SumsubUtil(this, this).updatePicture(3);
            }
        } else {
            startLivenessActivity();
        }

    }

    /**
     * Maps a status to the image, text and button. 1 shows an animated GIF and hides the button
     * during upload, 2 shows failure, 3 shows success, and any other value shows the initial
     * prompt. The status is stored in faceStatus for onClick.
     */
    private void initView (int status) {
        faceStatus = status;
        switch (status) {
            case 1:
                Glide.with(this).asGif().load(R.drawable.face_safe_wait).into(img_picture);
                tv_notice.setText(R.string.face_safe_verify_wait);
                btn_next.setVisibility(View.INVISIBLE);
                break;
            case 2:
                img_picture.setImageResource(R.drawable.face_safe_fail);
                tv_notice.setText(R.string.face_safe_verify_fail);
                btn_next.setVisibility(View.VISIBLE);
                break;
            case 3:
                img_picture.setImageResource(R.drawable.face_safe_success);
                tv_notice.setText(R.string.face_safe_verify_success);
                btn_next.setVisibility(View.VISIBLE);
                break;
            default:
                img_picture.setImageResource(R.drawable.face_safe_verify);
                tv_notice.setText(R.string.face_safe_verify_notice);
                btn_next.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void start163Face () {
        if (checkPermissions()) {
            // The result returns under 1040, the same code the liveness screen uses;
            // onActivityResult tells them apart by faceType 2.
            startActivityForResult(new Intent(this, FaceActivity.class), 1040);
        }
    }

    private void startLivenessActivity () {
        if (checkPermissions()) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            boolean notice = sp.getBoolean("notice", true);
            Intent intent = new Intent(this, LivenessActivity.class);
            // Difficulty and motion sequence come from the liveness library's Settings, and voice
            // prompts are turned off.
            int difficultyInt = Settings.INSTANCE.getDifficulty(getApplicationContext());
            intent.putExtra("extra_difficulty", difficultyInt);
            intent.putExtra("extra_voice", false);
            intent.putExtra("extra_sequences", Settings.INSTANCE.getSequencesInt(getApplicationContext()));
            startActivityForResult(intent, 1040);
        }
    }

    @Override
    public void onUpdateCallback (int type, Message handleMessage) {
        if (type == 8) {
            if (handleMessage.what == 1084) {
                // The reply arrives as 1035 in onPostGet, which closes the loading dialog shown
                // before the upload.
                HttpConnect.checkFaceSafe(UserInfo.getInfo().getMobileWithCountryCode(), OpenAccountInfo.getInfo().getFaceId(), this, 1035);
            } else if (handleMessage.what == 1082) {
                // isShow ensures that repeated failure callbacks close the dialog and redraw the
                // view only once per attempt.
                if (!isShow) {
                    isShow = true;
                    LoadingDialog.closeDialog();
                    String token = (String) handleMessage.obj;
                    initView(2);
                }
            } else if (handleMessage.what == 1083) {
                if (!isShow) {
                    isShow = true;
                    LoadingDialog.closeDialog();
                    initView(2);
                }
            }

        }
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        LogUtil.log("resultCode =" + resultCode);
        switch (requestCode) {
            case 1040:
                //如果返回值为1，本次人机识别完全结束
                if (resultCode == 1) {
                    // data must be non-null for result code 1. A non-empty DATA_notice is reported
                    // to the backend under "liveness_face" before the channel switches.
                    String resString = data.getExtras().getString("DATA_notice", "");
                    if (!StringUtil.isEmpty(resString)) {
                        BackWork.updateError(this, "liveness_face", resString);
                    }
                    faceType = 3;
                    //把faceType 变成3 再获取faceId，成功后走上传照片
                    getFaceId("" + type, "2", tradeId);

                } else if (resultCode == RESULT_CANCELED) {
                    // The user left capture, so only the loading dialog is
                    // dropped and the screen stays as it was.
                    LoadingDialog.closeDialog();
                } else if (resultCode == RESULT_OK) {
                    //如果返回RESULT_OK 代表本次识别正常返回，但是人脸识别结果未知，需要把上传过去，并且根据上传的结果来确定是否通过
                    if (faceType == 2) {
                        // FaceActivity returns a token in DATA_data. The token is sent with
                        // updatePhotosToken, and the 1026 reply decides the outcome.
                        String token = data.getExtras().getString("DATA_data");
                        updateToken(token);
                    } else {
                        LogUtil.log("resultCode = Activity.RESULT_OK");
                        // The liveness library keeps the frames from its last run. Exactly three
                        // are required; otherwise the attempt fails at once with no upload.
                        List<byte[]> images = MotionLivenessApi.getInstance().getLastDetectImages();
                        if (images == null || images.size() != 3) {
                            LogUtil.log("lastDetectImages == null || lastDetectImages.size() != 3");
                            LoadingDialog.closeDialog();
                            initView(2);
                        } else {
                            // The dialog cannot be cancelled (false); it is closed by the 1082 or
                            // 1083 callback or by the 1035 reply.
                            LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait, false);
                            upLoadPicture();

                        }
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private void getFaceType () {
        LoadingDialog.showDialog(this);
        HttpConnect.getFaceType(UserInfo.getInfo().getMobileWithCountryCode(), this, 1024);
    }

    private void updateToken (String token) {
        LoadingDialog.showDialog(this);
        HttpConnect.updatePhotosToken(UserInfo.getInfo().getMobileWithCountryCode(), token, this, 1026);
    }

    private void upLoadPicture () {
        // Switches to the waiting view, which hides the button until a result arrives.
        initView(1);
        List<byte[]> images = MotionLivenessApi.getInstance().getLastDetectImages();
        LogUtil.log("UserInfo.getInfo().getUserId()="+UserInfo.getInfo().getUserId());
        // Flow 2 with an empty user id takes the offline upload; all other cases take the normal
        // one. Both send only the first of the three frames, as jpeg, tagged with tradeId and the
        // stored face id, and report back through onUpdateCallback with type 8.
        if(type==2&& StringUtil.isEmpty(UserInfo.getInfo().getUserId())){
            LogUtil.log("uploadPictureOffLine");
            PictureUpdateUtil.uploadPictureOffLine(8, images.get(0), "jpeg", tradeId, OpenAccountInfo.getInfo().getFaceId(), this);
        }else{
            LogUtil.log("uploadPicture");
            PictureUpdateUtil.uploadPicture(8, images.get(0), "jpeg", tradeId, OpenAccountInfo.getInfo().getFaceId(), this);
        }
    }

    @Override
    public void onPostGet (Message msg) {
        Map map;
        // Each case matches the request code handed to HttpConnect. respCode 98 or 99 shows a
        // notice dialog only if the app-wide MyApplication flag is not yet set. The dialog's flag,
        // 1111 or 1026, is later handled in onDialog's 1046 case.
        switch (msg.what) {
            // Reply to getFaceType; only an HTTP 200 body is parsed.
            case 1024:
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (map != null && "00".equals(map.get("respCode"))) {
                            // faceChannel is kept only when it is 2 or 3. Any other value, for
                            // example "5", falls back to 1, the liveness screen.
                            faceType = Util.getStringInt(((String) map.get("faceChannel")));
                            if (faceType == 2 || faceType == 3) {
                                //保留服务端返回的人脸渠道
                            } else {
                                faceType = 1;
                            }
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
                        }
                    }
                }
                break;
            case 1025:
                // Re-enabled before parsing so the user can retry whatever the reply turns out to
                // be.
                btn_next.setEnabled(true);
                btn_next.setClickable(true);
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    map = HttpConnectResult.getResult(msg.getData());
                    if (map == null) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else {
                        if ("00".equals(map.get("respCode"))) {
                            // The face id is stored before goFace so that the later upload and
                            // checkFaceSafe use it.
                            OpenAccountInfo.getInfo().setFaceId((String) map.get("faceId"));
                            goFace();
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
                            // Shows the server's msg if it is present, otherwise the generic
                            // connection error.
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                        }
                    }
                }
                break;
            case 1026:
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    map = HttpConnectResult.getResult(msg.getData());
                    if (map == null) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else {
                        // Reply to the token upload. On success, a tracking event is chosen by
                        // whether the user is a company (isCorp "1"), then the completion screen
                        // opens.
                        if ("00".equals(map.get("respCode"))) {
                            if("1".equals(UserInfo.getInfo().getIsCorp())){
                                BranchUtil.setEvent(this,"Company_face_verified");
                            }else{
                                BranchUtil.setEvent(this,"Personal_face_verified");
                            }
                            startActivity(new Intent().setClass(this, OpenAccountCompleteActivity.class));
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
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                        }
                    }
                }
                break;
            // Reply to checkFaceSafe.
            case 1035:
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    map = HttpConnectResult.getResult(msg.getData());
                    // A null map is shown as a connection error, as for replies 1025 and 1026.
                    if (map == null) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if ("00".equals(map.get("respCode"))) {
                        //authStatus 为 1 表示人脸验证通过
                        if ("1".equals(map.get("authStatus"))) {
                            initView(3);
                            done();
                        } else {
                            // On a failed check, the server's returned face id replaces the stored
                            // one, so the next check uses it.
                            OpenAccountInfo.getInfo().setFaceId((String) map.get("faceId"));
                            initView(2);
                        }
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
                        // Any other respCode is treated as a failed check.
                        initView(2);
                    }
                }
                break;

        }

    }

    /**
     * Routes by flow type after a passed check and closes this screen. Flow 3 forwards DATA_CODE
     * with an empty DATA_NUMBER, and flow 2 opens the password screen with DATA_TYPE 2. For type 1
     * nothing happens and the success view stays, whose button returns RESULT_OK.
     */
    private void done () {
        if (type == 6) {
            setResult(RESULT_OK);
            finish();
        } else if (type == 5) {
            startActivity(new Intent().setClass(this, ChangeEmailActivity.class));
            finish();
        } else if (type == 4) {
            startActivity(new Intent().setClass(this, ChangeMobileActivity.class));
            finish();
        } else if (type == 3) {
            startActivity(new Intent().setClass(this, SetTradePasswordActivity.class)
                    .putExtra("DATA_CODE", getIntent().getExtras().getString("DATA_CODE", ""))
                    .putExtra("DATA_NUMBER", ""));
            finish();
        } else if (type == 2) {
            startActivity(new Intent().setClass(this, RegisterPassWordActivity.class)
                    .putExtra("DATA_TYPE", 2));
            finish();
        }
    }

    @Override
    public void onDialog (Message handleMessage) {
        // 1060 carries a follow-up instruction in DIALOG_FLAG. 1046 reports that a NoticeDialog
        // closed, and its flag says where to go. 1047 only re-enables the back icon.
        switch (handleMessage.what) {
            case 1060://处理后续的dialog 展示信息
                if (handleMessage.getData() != null) {
                    // A flag of -1 means nothing to do, and 2 shows http_message in another
                    // dialog. 1 re-runs checkFaceSafe with the DATA_id content, answered as 1035.
                    // Any other value shows the failure view.
                    if (-1 != handleMessage.getData().getInt("DIALOG_FLAG", 0)) {
                        if (2 == handleMessage.getData().getInt("DIALOG_FLAG", 0)) {
                            new NoticeDialog(this, 1060, this).showDialog(handleMessage.getData().getString("http_message"));
                        } else if (1 == handleMessage.getData().getInt("DIALOG_FLAG", 0)) {
                            String contentMessage = handleMessage.getData().getString("DATA_id", "");
                            LoadingDialog.showDialog(this);
                            HttpConnect.checkFaceSafe(UserInfo.getInfo().getMobileWithCountryCode(), OpenAccountInfo.getInfo().getFaceId(), contentMessage, this, 1035);
                        } else {
                            initView(2);
                        }
                    }
                }
                break;
            case 1047:
                // The back icon becomes clickable again once the dialog closes.
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                break;
            case 1046:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                // Flag 1026 goes to login, 1029 to the login-or-register choice, and 1111 to the
                // start screen after LoginOutUtil.clean. Each of the last three also closes the
                // activities tracked by ActivityManager.
                if (1060 == handleMessage.getData().getInt("DIALOG_FLAG", 0)) {
                    finish();
                } else if (1026 == handleMessage.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (handleMessage.getData().getInt("DIALOG_FLAG", 0) == 1029) {
                    startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == handleMessage.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
        }
    }


    /**
     * The loading dialog shown here is closed by the 1025 reply.
     */
    private void getFaceId (String type, String step, String tradeId) {
        LoadingDialog.showDialog(this);
        HttpConnect.getFaceId(UserInfo.getInfo().getMobileWithCountryCode(), type, step, tradeId, this, 1025);

    }


}
