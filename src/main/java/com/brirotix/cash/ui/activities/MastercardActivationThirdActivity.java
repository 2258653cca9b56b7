/*
 * Runs one step of card activation: the user shoots or picks a photo, uploads it, reports its type
 * and then triggers activation, or skips straight to activation. A tap on the picture area first
 * checks the camera permission and then opens a SelectUpdateTypeDialog. The chosen image comes
 * back through onReceiveValue, which sets isSure. The Next button uploads through
 * PictureUpdateUtil, and onUpdateCallback then reports the photo (request 1035), fetches fresh
 * storage parameters (1031) and retries, or shows an error. A successful report starts activation
 * request 1107, and respCode 98 or 99 in any response raises a re-login dialog that onDialog
 * resolves.
 */
package com.brirotix.cash.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.aliyun.AliCloudInfo;
import com.brirotix.cash.aliyun.PictureUpdateUtil;
import com.brirotix.cash.aliyun.UpdateCallback;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.SelectUpdateTypeDialog;
import com.brirotix.cash.utils.DES;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenCameraOrPictureUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * The activity is its own dialog, HTTP, upload and image-picker callback, so every asynchronous
 * result returns to one of the methods below. The request code or message.what value passed when
 * the call was made tells the results apart.
 */
public class MastercardActivationThirdActivity extends BaseDealActivity implements OnDialogListener,OnHttpConnectListener,UpdateCallback, ValueCallback<Uri> {
    RelativeLayout rl_pic;
    /**
     * iv_default is visible until an image arrives; iv_pic then shows it, and its Drawable is
     * exactly what gets uploaded.
     */
    ImageView iv_default,iv_pic;
    /**
     * Starts the upload; onUpdateCallback re-enables it after any upload outcome.
     */
    Button btn_next;
    /**
     * Only onReceiveValue with a non-null Uri sets it, and the Next button refuses to upload while
     * it is false.
     */
    boolean isSure = false ;//判断是拍照还是取消

    /**
     * Held per activity instance, so a recreated screen starts silent again.
     */
    boolean isFirst = true ;//发送请求上传图片时只有第一次不提示 后边都提示

    /**
     * Created lazily on first use and then kept, so onActivityResult hands the camera result to
     * the same instance; while null, results are ignored.
     */
    OpenCameraOrPictureUtil openCameraOrPictureUtil;

    /**
     * Intent extra keys: IS_JUMP true hides the skip action, and MASTER_CARD carries the card
     * value sent with activation.
     */
    public static String IS_JUMP = "is_jump";
    public static String MASTER_CARD = "master_card";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mastercard_activation_third);
        showActionLeft();
        // The skip action appears when there is no intent or IS_JUMP is absent or false.
        if (getIntent()==null || !getIntent().getBooleanExtra(IS_JUMP,false)){
            showActionRightTv(R.string.open_account_quick_login_str_jump);
            setActionRightTvClick();
        }
        setTitle(R.string.mastercard_str_activation_address_title2);
        rl_pic = (RelativeLayout) findViewById(R.id.rl_activity_mastercard_activation_third);
        rl_pic.setOnClickListener(this);
        iv_default = (ImageView) findViewById(R.id.iv_activity_mastercard_activation_third_default);
        iv_pic = (ImageView) findViewById(R.id.iv_activity_mastercard_activation_third_pic);
        btn_next = (Button) findViewById(R.id.btn_activity_mastercard_activation_third_next);
        btn_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_activity_mastercard_activation_third:
                // When the permission is missing, the request is made here and the dialog opens
                // later from onRequestPermissionsResult after a grant.
                if (checkPermissions()) {
                    if (openCameraOrPictureUtil == null) {
                        openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
                    }
                    new SelectUpdateTypeDialog(this, this).showChooseNumDialogNew(MastercardActivationThirdActivity.this, openCameraOrPictureUtil,6);
                }
                break;
            // Skip action: calls activation directly with the MASTER_CARD and DATA_ISSUE extras,
            // bypassing the upload; the 1107 response closes the loading dialog.
            case R.id.tv_action_right:
                LoadingDialog.showDialog(this);
                HttpConnect.activationMasterCard(UserInfo.getInfo().getMobileWithCountryCode(),getIntent().getStringExtra(MASTER_CARD),getIntent().getStringExtra("DATA_ISSUE"),this,1107);
                break;
            case R.id.btn_activity_mastercard_activation_third_next:
                if (isSure) {
                    LoadingDialog.showDialog(this);
                    // The outcome returns through onUpdateCallback as message 1084, 1082 or 1083.
                    PictureUpdateUtil.uploadPicture(5, iv_pic.getDrawable(), "jpeg", "", this);
                }else{
                    new NoticeDialog(this).showDialog(getResources().getString(R.string.mastercard_str_activation_need_pic));
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Returns true only if CAMERA is already granted; otherwise it fires request 1106 and returns
     * false, so the caller does nothing yet.
     */
    private boolean checkPermissions(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //第二个参数是一个字符串数组，里面是需要申请的权限 可以设置多个权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1106);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            case 1106:
                // An empty result array (the platform can deliver one when the request is
                // interrupted) or a denial leaves the screen unchanged.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    break;
                }
                if (openCameraOrPictureUtil==null){
                    openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
                }
                new SelectUpdateTypeDialog(this, this).showChooseNumDialogNew(MastercardActivationThirdActivity.this, openCameraOrPictureUtil,6);
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onDialog(Message message) {
        // Only message 1046 is acted on; the flag values match the 1026 and 1111 flags given to
        // NoticeDialog in onPostGet for respCode 99 and 98.
        if (message.what == 1046) {
            //重新登录提示
            int what = message.getData().getInt("DIALOG_FLAG",0);
            if (1026 == what) {
                startActivity(new Intent().setClass(this, LoginActivity.class));
                // Both branches open the new screen first, then close the tracked activities and
                // this one.
                ActivityManager.getInstance().closeList();
                finish();
            }else if (what==1111){
                startActivity(new Intent().setClass(this, BeginActivity.class));
                // Only the 1111 path clears stored login state before returning to BeginActivity.
                LoginOutUtil.clean();
                ActivityManager.getInstance().closeList();
                finish();
            }
        }
    }
    @Override
    public void onPostGet(Message message) {
        switch (message.what){
            case 1031://请求后台OSS上传参数
                LoadingDialog.closeDialog();
                // The loading dialog is closed here and shown again before the retry below; the
                // first response is silent, later ones warn the user.
                if (!isFirst) {
                    new NoticeDialog(this).showDialog(R.string.open_account_str_upload_again);
                } else {
                    isFirst = false;
                }
                if (message.getData() != null) {
                    if (200 == message.getData().getInt("http_flag")) {
                        //成功:
                        Map<String, String> map = HttpConnectResult.getResultMap(message.getData().getString("http_message"));
                        LogUtil.SystemLog4Debug("返回<=====>" + new Gson().toJson(map));
                        // Only respCode 00 retries the upload; a null map or any code other than
                        // 98 or 99 ends here with the dialog closed and no message.
                        if (map != null && "00".equals(map.get("respCode"))) {
                            //00:成功
                            JSONObject object = HttpConnectResult.getJSONObject(DES.aliphotoDecryptMode(map.get("uploadParam"), "DES_KEY_PLACEHOLDER"));
                            if (object != null) {
                                AliCloudInfo.getALiInfo().setEndpoint(object.optString("endpoint"));
                                AliCloudInfo.getALiInfo().setBucketName(object.optString("bucketName"));
                                AliCloudInfo.getALiInfo().setAccessKeyId(object.optString("accessKeyId"));
                                AliCloudInfo.getALiInfo().setAccessKeySecret(object.optString("accessKeySecret"));
                                AliCloudInfo.getALiInfo().setUserId(object.optString("userId"));
                                AliCloudInfo.getALiInfo().setNonce_str(object.optString("nonce_str"));
                            }
                            LoadingDialog.showDialog(this);
                            // The retry reports back through onUpdateCallback just as the first
                            // attempt did.
                            PictureUpdateUtil.uploadPicture(5, iv_pic.getDrawable(), "jpeg", "", this);
                        } else if (map != null && "98".equals(map.get("respCode"))) {//98：未登录
                            // The app-wide flag stops a second re-login dialog from stacking when
                            // several responses report the same state.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if (map != null && "99".equals(map.get("respCode"))) {//99：账号在其他地方登录
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        }
                    }
                }
                break;
            case 1035:
                if (message.getData() != null) {
                    if (200 == message.getData().getInt("http_flag")) {
                        //成功:
                        Map<String, String> map = HttpConnectResult.getResultMap(message.getData().getString("http_message"));
                        LogUtil.SystemLog4Debug("返回<=====>" + new Gson().toJson(map));
                        // Unlike 1031, a null map here is reported to the user.
                        if (map == null) {
                            LoadingDialog.closeDialog();
                            new NoticeDialog(this).showDialog(R.string.open_account_str_upload_again);
                        } else if ("00".equals(map.get("respCode"))) {
                            //成功:
                            HttpConnect.activationMasterCard(UserInfo.getInfo().getMobileWithCountryCode(),getIntent().getStringExtra(MASTER_CARD), getIntent().getStringExtra("DATA_ISSUE"),this,1107);
                        } else if ("98".equals(map.get("respCode"))) {//98：未登录
                            LoadingDialog.closeDialog();
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(map.get("respCode"))) {//99：账号在其他地方登录
                            LoadingDialog.closeDialog();
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            LoadingDialog.closeDialog();
                            // Falls back to the generic retry text when the server's msg is empty.
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty(map.get("msg")) ? getResources().getString(R.string.open_account_str_upload_again) : map.get("msg"));
                        }
                    } else if (405 == message.getData().getInt("http_flag")) {
                        LoadingDialog.closeDialog();
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    }else if (404 == message.getData().getInt("http_flag")) {
                        LoadingDialog.closeDialog();
                        // A 404 shows the raw http_message text.
                        new NoticeDialog(this).showDialog(message.getData().getString("http_message"));
                    } else {
                        // Any other status just closes the dialog without a message.
                        LoadingDialog.closeDialog();
                    }
                }
                break;
            case 1107:
                LoadingDialog.closeDialog();
                if (message.getData() != null) {
                    if (200 == message.getData().getInt("http_flag")) {
                        //成功:
                        Map<String, String> map = HttpConnectResult.getResultMap(message.getData().getString("http_message"));
                        LogUtil.SystemLog4Debug("返回<=====>" + new Gson().toJson(map));
                        if (map == null) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        } else if ("00".equals(map.get("respCode"))) {
                            // cardStatus "1" is the only value that moves on; any other value with
                            // respCode 00 shows msg or the connection-error text.
                            if (map.get("cardStatus")!=null && "1".equals(map.get("cardStatus"))){
                                //活化成功
                                Intent intent = new Intent(this,MastercardBindingCompleteActivity.class);
                                intent.putExtra(MastercardBindingCompleteActivity.ACTIVATION,true);
                                // DATA_ISSUE is copied from the starting intent's extras, with "0"
                                // when that key is absent.
                                intent.putExtra("DATA_ISSUE",getIntent().getExtras().getString("DATA_ISSUE","0"));
                                startActivity(intent);
                            }else{
                                //已经活化或其他状态
                                new NoticeDialog(this).showDialog(StringUtil.isEmpty(map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : map.get("msg"));
                            }
                        } else if ("98".equals(map.get("respCode"))) {//98：未登录
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(map.get("respCode"))) {//99：账号在其他地方登录
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty(map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : map.get("msg"));
                        }
                    } else if (405 == message.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == message.getData().getInt("http_flag")) {
                        String msg = message.getData().getString("http_message");
                        // Transport failures recognised by these substrings get the network-error
                        // message; any other 404 text is shown as is.
                        if (!StringUtil.isEmpty(msg) && (msg.contains("Failed to connect")||msg.contains("Time_out"))){
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        }else{
                            new NoticeDialog(this).showDialog(msg);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onUpdateCallback(int type,Message message) {
        // The button is re-enabled on all three outcomes, including the 1083 path that leads to
        // another upload.
        btn_next.setClickable(true);
        btn_next.setEnabled(true);
        if (message.what == 1084) {
            updatePhotos(type);
        } else if (message.what == 1082) {
            LoadingDialog.closeDialog();
            String msg = (String) message.obj;
            NoticeDialog dialog = new NoticeDialog(this);
            if (StringUtil.isEmpty(msg)) {
                msg = getResources().getString(R.string.open_account_str_upload_again);
            } else if(msg.contains("Failed to connect")||msg.contains("Time_out")){
                msg = getResources().getString(R.string.http_connect_str_net_error);
            }
            dialog.showDialog(msg);
        } else if (message.what == 1083) {
            // The 1031 response refreshes AliCloudInfo and repeats the upload.
            HttpConnect.getAliYunInfo(UserInfo.getInfo().getMobileWithCountryCode(), this, 1031);
        }
    }

    /**
     * 上报已上传图片的类型
     */
    private void updatePhotos(int type) {
        // The type is sent as a decimal string (type 5 becomes "5"), and the reply arrives as
        // 1035.
        HttpConnect.updatePhotosTypes(UserInfo.getInfo().getMobileWithCountryCode(), type + "", this, 1035);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode)
        {
            case 1088: {
                // Only OK results for request 1088 reach openCameraOrPictureUtil; cancels, and
                // results arriving before the util exists, are dropped.
                if (resultCode == Activity.RESULT_OK && openCameraOrPictureUtil != null) {
                    openCameraOrPictureUtil.onResult(resultCode, data, "0");
                }
                break;
            }
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onReceiveValue(Uri uri) {
        // A null Uri restores the placeholder but leaves isSure as it was, so an earlier pick
        // still counts.
        if (uri != null) {
            iv_pic.setVisibility(View.VISIBLE);
            iv_default.setVisibility(View.GONE);
            isSure = true;
            // Shows the image in iv_pic, whose Drawable the Next button later uploads.
            Glide.with(this).load(uri).into(iv_pic);
        }else{
            iv_pic.setVisibility(View.GONE);
            iv_default.setVisibility(View.VISIBLE);
        }
    }
}
