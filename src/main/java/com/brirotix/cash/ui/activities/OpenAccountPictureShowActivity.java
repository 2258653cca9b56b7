/*
 * Shows one photo of an identity document taken during account opening and lets the user either
 * upload it or retake it. The DATA_TYPE extra picks the document side. It sets the title, the
 * upload type and the screen that follows the upload. The photo arrives as a Uri (DATA_PATH) or as
 * a path string (DATA_PATH_1). Confirming uploads the image through PictureUpdateUtil, which
 * answers in onUpdateCallback; that callback then reports the photo type over HTTP, and onPostGet
 * routes the user onward. Retaking goes through OpenCameraOrPictureUtil, and the result comes back
 * through onReceiveValue or onActivityResult. The isRegain flag tells those methods whether to
 * replace the preview in place or to open a new instance of this screen.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.aliyun.AliCloudInfo;
import com.brirotix.cash.aliyun.PictureUpdateUtil;
import com.brirotix.cash.aliyun.UpdateCallback;
import com.brirotix.cash.data.OpenAccountInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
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
import com.brirotix.cash.works.ScanIdWithPictureWork;

import java.util.Map;

import org.json.JSONObject;

/**
 * 显示开户证件照片，可重拍或确认上传
 */
public class OpenAccountPictureShowActivity extends BaseOpenAccountActivity implements OnHttpConnectListener, ValueCallback<Uri>, UpdateCallback {

    /**
     * Side taken from the DATA_TYPE extra; the code handles 0, 1, 2, 3, 61 and 7 specially, and
     * any other value is treated like 0.
     */
    int pictureType = 0; // 图片类型
    /**
     * Set only in showTitle, never read from the intent; it is the type passed to the upload and
     * later echoed back as the type argument of onUpdateCallback.
     */
    int updatePictureType = 0; // 上传图片类型
    /**
     * Set to true by the retake button and back to false only by the confirm button; it decides
     * whether a new picture replaces this preview or opens the next screen.
     */
    boolean isRegain = false; // 是否是重拍
    Button btn_regain;
    Button btn_sure;
    ImageView img_picture;
    TextView tv_notice;
    OpenCameraOrPictureUtil openCameraOrPictureUtil; // 打开摄像头或者相机的类
    /**
     * Copy of the Glide bitmap that readCard scans; it is recycled and cleared after each scan so
     * it does not hold memory between scans.
     */
    Bitmap scanBitmap;

    /**
     * Captured once in onCreate so that a refused user (risk status 2) can be sent back to the
     * step they were at, even if UserInfo changes later; it stays "-1" if the activity never
     * reaches that line.
     */
    String refuseStep = "-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_account_picture_show);
        showActionLeft();
        // Must be read before anything in this screen can change the user's step.
        refuseStep = UserInfo.getInfo().getStep();
        showActionRightImg(R.drawable.live_chat_icon_right);

        tv_notice = findViewById(R.id.tv_activity_open_account_picture_show_notice);
        // getExtras() is used without a null check, so callers must always put DATA_TYPE (or
        // another extra) in the intent.
        pictureType = getIntent().getExtras().getInt("DATA_TYPE", 0);// 类型
        showTitle();
        btn_sure = findViewById(R.id.btn_activity_open_account_picture_show_sure);
        btn_regain = findViewById(R.id.btn_activity_open_account_picture_show_regain);
        btn_sure.setOnClickListener(this);
        btn_regain.setOnClickListener(this);
        img_picture = findViewById(R.id.img_activity_open_account_picture_show);

        // Two callers, two formats: the camera path passes a Uri, while the ID-scan result passes
        // a path string under DATA_PATH_1; only the Uri form triggers text recognition below.
        Uri imageUri = getIntent().getExtras().getParcelable("DATA_PATH");

        // 第二种传递图片路径
        String imageUri_1 = getIntent().getExtras().getString("DATA_PATH_1");

        // The 1000x1000 override bounds the decoded size; RESOURCE caching stores only the
        // transformed image on disk.
        if (imageUri != null) {
            LogUtil.log("PictureShow:uri", imageUri.getPath());
            RequestOptions options = new RequestOptions().override(1000, 1000).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(this).load(imageUri).apply(options).into(img_picture);

            // 只有当国籍是中国，并且是证件照片正反面时
            if (pictureType == 1 || pictureType == 2) {
                // Recognition runs only for Chinese nationals on ID card sides 1 and 2, so for
                // example a passport (type 3) or a non-CN ID is only displayed.
                if (UserInfo.getInfo().getNationalityCode().equals("CN")) {
                    readCard(imageUri);
                }
            }

        } else if (!StringUtil.isEmpty(imageUri_1)) {
            // Images from the scan activity already had their data read there, so no readCard call
            // is made here.
            LogUtil.log("PictureShow:path", imageUri_1);
            RequestOptions options = new RequestOptions().override(1000, 1000).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(this).load(imageUri_1).apply(options).into(img_picture);
        }

    }

    /**
     * Loads the image as a bitmap, then runs ScanIdWithPictureWork.ReadPicture on it up to five
     * times, mode 1 for the front and mode 2 for the back. It stops at the first result whose
     * DIALOG_FLAG is true and copies the fields into the OpenAccountInfo singleton: the front
     * gives name and ID number, the back gives issue and expiry dates. If all five tries fail,
     * those fields are left as they were.
     */
    private void readCard(Uri imageUri) {
        if (pictureType == 1) {
            Glide.with(this).asBitmap().load(imageUri).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Scanning works on a copy, so recycling it afterwards does not touch the
                    // bitmap Glide still owns.
                    scanBitmap = Bitmap.createBitmap(resource);
                    try {
                        if (!scanBitmap.isRecycled()) {
                            // The recycled check inside the loop ends the retries at once if the
                            // copy has been released.
                            for (int i = 0; i < 5; i++) {
                                if (scanBitmap.isRecycled()) {
                                    break;
                                }
                                Bundle post = ScanIdWithPictureWork.ReadPicture(OpenAccountPictureShowActivity.this, scanBitmap, 1);
                                // Results are dropped if the activity is finishing or destroyed,
                                // so a late callback cannot write data for a screen the user has
                                // left.
                                if (!isFinishing() && !isDestroyed() && post.getBoolean("DIALOG_FLAG")) {
                                    OpenAccountInfo.getInfo()
                                            .setIdName(post.getString("DATA_NAME", ""));
                                    OpenAccountInfo.getInfo()
                                            .setIdno(post.getString("DATA_NUMBER", ""));
                                    break;
                                }
                            }
                        }
                        // Reached whether or not a read succeeded, so the copy is always released
                        // after the attempts.
                        scanBitmap.recycle();
                        scanBitmap = null;
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            Glide.with(this).asBitmap().load(imageUri).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Same as the front branch, but scans in mode 2 and keeps the issue and expiry
                    // dates.
                    scanBitmap = Bitmap.createBitmap(resource);
                    try {
                        if (!scanBitmap.isRecycled()) {
                            for (int i = 0; i < 5; i++) {
                                if (scanBitmap.isRecycled()) {
                                    LogUtil.log("resource.isRecycled");
                                    break;
                                }
                                Bundle post = ScanIdWithPictureWork.ReadPicture(OpenAccountPictureShowActivity.this, scanBitmap, 2);
                                if (!isFinishing() && !isDestroyed() && post.getBoolean("DIALOG_FLAG")) {
                                    OpenAccountInfo.getInfo()
                                            .setIssueDate(post.getString("DATA_ISSUE", ""));
                                    OpenAccountInfo.getInfo()
                                            .setExpiryDate(post.getString("DATA_TIME", ""));
                                    break;
                                }
                            }
                        }
                        scanBitmap.recycle();
                        scanBitmap = null;
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * 显示标题和提示
     */
    private void showTitle() {
        // Starts at the corporate passport title; every case below overwrites it, so this value
        // only matters if the switch is changed.
        int titleId = R.string.open_account_picture_show_str_passport_business;
        switch (pictureType) {
            case 0:
                // Each case has a personal and a business variant; isCorp "1" picks the business
                // string.
                if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                    titleId = R.string.open_account_picture_show_str_passport_business;
                } else {
                    titleId = R.string.open_account_picture_show_str_passport;
                }
                break;
            case 1:
                if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                    titleId = R.string.open_account_picture_show_str_id_card_positive_business;
                } else {
                    titleId = R.string.open_account_picture_show_str_id_card_positive;
                }
                break;
            case 2:
                if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                    titleId = R.string.open_account_picture_show_str_id_card_back_business;
                } else {
                    titleId = R.string.open_account_picture_show_str_id_card_back;
                }
                break;
            case 3:
                if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                    titleId = R.string.open_account_picture_show_str_passport_business;
                } else {
                    titleId = R.string.open_account_picture_show_str_passport;
                }
                break;
            case 61:
                if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                    titleId = R.string.open_account_picture_show_str_eu_residence_permit_business;
                } else {
                    titleId = R.string.open_account_picture_show_str_eu_residence_permit;
                }
                break;
            case 7:
                if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                    titleId = R.string.open_account_picture_show_str_eu_residence_permit_business_back;
                } else {
                    titleId = R.string.open_account_picture_show_str_eu_residence_permit_back;
                }
                break;
            default:
                if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                    titleId = R.string.open_account_picture_show_str_passport_business;
                } else {
                    titleId = R.string.open_account_picture_show_str_passport;
                }
                break;
        }
        // Maps the screen type to the upload type: for example 61 (EU residence permit front)
        // uploads as 6, 7 stays 7, 1 and 2 stay as they are, and 0, 3 and any unknown value upload
        // as 3.
        if (pictureType == 0 || pictureType == 3) {
            updatePictureType = 3;
        } else if (pictureType == 1) {
            updatePictureType = 1;
        } else if (pictureType == 2) {
            updatePictureType = 2;
        } else if (pictureType == 61) {
            updatePictureType = 6;
        } else if (pictureType == 7) {
            updatePictureType = 7;
        } else {
            updatePictureType = 3;
        }
        // The notice text is the same for every type; only the title changes.
        setTitle(titleId);
        tv_notice.setText(getResources().getString(R.string.open_account_picture_show_str_notice));
    }

    /**
     * 打开相机或相册
     */
    private void openCamera(int flag) {
        // The chooser util is created lazily and reused, because onActivityResult (request 1088)
        // must send results to the same instance that opened the chooser.
        if (openCameraOrPictureUtil == null) {
            openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
        }
        // The activity is passed as the ValueCallback, so a picked image comes back through
        // onReceiveValue.
        openCameraOrPictureUtil.openFileChooser(this, 0, flag);
    }

    /**
     * Same as above, but lets the caller set the second chooser argument, which the one-argument
     * form fixes at 0; the delayed handler path uses it.
     */
    private void openCamera(int flag, int type) {
        if (openCameraOrPictureUtil == null) {
            openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
        }
        openCameraOrPictureUtil.openFileChooser(this, flag, type);
    }

    /**
     * 恢复右侧按钮可点击
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the right-hand chat icon when returning to this screen.
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_activity_open_account_picture_show_sure:
                // The button stays disabled until onUpdateCallback re-enables it, so a second tap
                // cannot start a duplicate upload.
                v.setClickable(false);
                v.setEnabled(false);
                // 上传图片
                LoadingDialog.showDialog(this);
                isRegain = false;
                // Uploads whatever drawable is on screen, so a retaken picture that replaced the
                // preview is the one sent.
                PictureUpdateUtil.uploadPicture(updatePictureType, img_picture.getDrawable(), "jpeg", "", this);
                break;
            case R.id.btn_activity_open_account_picture_show_regain:
                // Chooser flag per side: for example, type 2 for a user with range "3" and a
                // non-CN nationality gives flag 1, so openCamera(1); type 61 gives 2, type 7 gives
                // 5, and other types give 4.
                isRegain = true;
                // 重拍 1.重新调用系统相机 ， 2.采用证件的识别
                int regainCameraFlag = -1;
                if (pictureType == 1) {
                    if ("3".equals(UserInfo.getInfo().getUserRange())) {
                        if ("CN".equals(UserInfo.getInfo().getNationalityCode())) { // 点击扫描身份证照正面
                            openCamera(0);
                        } else {
                            // Front side for range "3" outside China uses flag 3; every other
                            // front case opens the chooser directly with 0.
                            regainCameraFlag = 3;
                        }
                    } else {
                        openCamera(0);
                    }
                } else if (pictureType == 2) {

                    if ("3".equals(UserInfo.getInfo().getUserRange())) {
                        if ("CN".equals(UserInfo.getInfo().getNationalityCode())) {
                            openCamera(1);
                        } else {
                            regainCameraFlag = 1;
                        }
                    } else {
                        openCamera(1);
                    }
                } else if (pictureType == 61) {
                    regainCameraFlag = 2;
                } else if (pictureType == 7) {
                    regainCameraFlag = 5;
                } else {
                    regainCameraFlag = 4;
                }
                // -1 means a chooser was already opened in one of the branches above, so no second
                // one is started.
                if (-1 != regainCameraFlag) {
                    openCamera(regainCameraFlag);
                }
                break;
            case R.id.img_action_right:
                // The chat icon's clicks are routed here because onResume re-enables the same
                // view.
                GoToNext.goToServiceTalk(this, v);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * 网络请求返回的数据处理
     */
    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            // Reply to the photo-type report sent after an upload succeeded; it decides which
            // screen follows.
            case 1035:
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    // http_flag carries the transport result: 200 means a body was received, 405 a
                    // connection error, 404 a network failure with its text.
                    if (200 == msg.getData().getInt("http_flag")) { // 判断成功
                        Map resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message")); // 成功结果的Map表
                        if (resultMap == null) {
                            new NoticeDialog(this).showDialog(R.string.open_account_str_upload_again);
                        } else {
                            // respCode "00" is success; "98" and "99" are the session-ended codes;
                            // anything else shows the server's msg or a fallback text.
                            if ("00".equals(resultMap.get("respCode"))) { // 请求成功
                                // 根据传入的图片类型跳转到下一个界面
                                LogUtil.log("pictureType=" + pictureType);
                                LogUtil.log("getUserRange=" + UserInfo.getInfo().getUserRange());
                                // After the front (1), the camera opens for the back; the picked
                                // image then reaches onReceiveValue with isRegain false and opens
                                // a new screen of type 2. Passport, back and EU-back sides go to
                                // their input forms.
                                if (pictureType == 1) {
                                    if ("3".equals(UserInfo.getInfo().getUserRange())) {
                                        if ("CN".equals(UserInfo.getInfo().getNationalityCode())) {
                                            openCamera(1);
                                        } else {
                                            openCamera(1);
                                        }
                                    } else {
                                        openCamera(1);
                                    }
                                } else if (pictureType == 0 || pictureType == 3) {
                                    startActivity(new Intent().setClass(this, OpenAccountInputPassportActivity.class));
                                } else if (pictureType == 2) {
                                    startActivity(new Intent().setClass(this, OpenAccountInputIdCardActivity.class));
                                } else if (pictureType == 61) {
                                    // The EU permit front is followed by capturing its back;
                                    // onReceiveValue maps 61 to type 7 for the next screen.
                                    openCamera(5);
                                } else if (pictureType == 7) {
                                    startActivity(new Intent().setClass(this, OpenAccountInputEUCardActivity.class));
                                } else {// 其他类型跳到企业信息或地址界面
                                    // Any other type continues with company KYC for corporate
                                    // users or with the EEA address form for personal users.
                                    if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                                        startActivity(new Intent().setClass(this, OpenAccountKycBusinessActivity.class));
                                    } else {
                                        startActivity(new Intent().setClass(this, OpenAccountEEAAddressActivity.class));
                                    }
                                }
                            } else if ("98".equals(resultMap.get("respCode"))) {// 请求失败
                                // 当被登陆在其他设备上时显示提示
                                if (!MyApplication.isIsLoginOtherShow()) {// 当只显示一次,退出登录
                                    // The application-wide flag makes sure only the first of
                                    // several parallel replies shows this dialog; dialog id 1111
                                    // is later handled in onDialog by cleaning the login and
                                    // returning to BeginActivity.
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(resultMap.get("respCode"))) {// 请求失败
                                // 当被登陆在其他设备上时显示提示
                                if (!MyApplication.isIsLoginOtherShow()) {// 当只显示一次,退出登录
                                    // Dialog id 1026 makes onDialog send the user to LoginActivity
                                    // and close the other screens.
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                                }
                            } else {// 请求失败，提示返回提示内容
                                // An empty or missing msg from the server falls back to the
                                // generic upload-again text.
                                new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? getResources().getString(R.string.open_account_str_upload_again) : (String) resultMap.get("msg"));
                            }
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        // A 200 body that cannot be parsed into a map shows the upload-again text
                        // above; only 405 and 404 get their own handling here.
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error); // 链接错误
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        // Known connection and timeout texts are replaced by the localized network
                        // error; any other text is shown as it was received.
                        String message = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(message) && (message.contains("Failed to connect") || message.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error); // 网络异常
                        } else {
                            new NoticeDialog(this).showDialog(message);
                        }
                    }
                }
                break;
            // Reply to the request for upload settings, which onUpdateCallback sends when the
            // upload reports code 1083.
            case 1031: // 获取在阿里云的上传信息
                LoadingDialog.closeDialog();
                // This notice is shown before the response is checked, whatever it contains; the
                // settings stored below are in place for the user's next tap on confirm.
                new NoticeDialog(OpenAccountPictureShowActivity.this).showDialog(R.string.open_account_str_upload_again);
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) { // 判断成功
                        Map resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message")); // 成功结果的Map表
                        if (resultMap != null) {
                            if ("00".equals(resultMap.get("respCode"))) { // 请求成功
                                // 解密上传参数并保存
                                JSONObject uploadInfo = HttpConnectResult.getJSONObject(DES.aliphotoDecryptMode((String) resultMap.get("uploadParam"), "DES_KEY_PLACEHOLDER"));
                                // uploadParam is decrypted and parsed as JSON; if parsing returns
                                // null, the stored settings are left unchanged.
                                if (uploadInfo != null) {
                                    // Each field goes into the AliCloudInfo singleton; optString
                                    // stores an empty string for a missing key rather than
                                    // failing.
                                    AliCloudInfo.getALiInfo().setEndpoint(uploadInfo.optString("endpoint"));
                                    AliCloudInfo.getALiInfo().setBucketName(uploadInfo.optString("bucketName"));
                                    AliCloudInfo.getALiInfo().setAccessKeyId(uploadInfo.optString("accessKeyId"));
                                    AliCloudInfo.getALiInfo().setAccessKeySecret(uploadInfo.optString("accessKeySecret"));
                                    AliCloudInfo.getALiInfo().setUserId(uploadInfo.optString("userId"));
                                    AliCloudInfo.getALiInfo().setNonce_str(uploadInfo.optString("nonce_str"));
                                }
                            } else if ("98".equals(resultMap.get("respCode"))) {// 请求失败
                                // 当被登陆在其他设备上时显示提示
                                if (!MyApplication.isIsLoginOtherShow()) {// 当只显示一次,退出登录
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(resultMap.get("respCode"))) {// 请求失败
                                // 当被登陆在其他设备上时显示提示
                                if (!MyApplication.isIsLoginOtherShow()) {// 当只显示一次,退出登录
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                                }
                            }
                        }
                    }
                }
                break;
            // Same response handling as 1035, but success ends the account-opening flow.
            case 1024:
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) { // 判断成功
                        Map resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message")); // 成功结果的Map表
                        if (resultMap == null) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        } else {
                            if ("00".equals(resultMap.get("respCode"))) { // 请求成功
                                // 跳到开户完成界面
                                startActivity(new Intent().setClass(this, OpenAccountCompleteActivity.class));
                                // Finishing removes this screen, so back navigation from the
                                // completion screen does not return to the photo.
                                finish();
                            } else if ("98".equals(resultMap.get("respCode"))) {// 请求失败
                                // 当被登陆在其他设备上时显示提示
                                if (!MyApplication.isIsLoginOtherShow()) {// 当只显示一次,退出登录
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(resultMap.get("respCode"))) {// 请求失败
                                // 当被登陆在其他设备上时显示提示
                                if (!MyApplication.isIsLoginOtherShow()) {// 当只显示一次,退出登录
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                                }
                            } else {// 请求失败，提示返回提示内容
                                new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) resultMap.get("msg"));
                            }
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error); // 链接错误
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String message = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(message) && (message.contains("Failed to connect") || message.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error); // 网络异常
                        } else {
                            new NoticeDialog(this).showDialog(message);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Starts the ID-card scanner; its result arrives in onActivityResult under request code 1039,
     * where DATA_TYPE-specific handling takes place.
     */
    private void scanIdCard(int type) {
        Intent it = new Intent();
        it.setClass(this, ScanIdCardActivity.class);
        it.putExtra("DATA_TYPE", type);
        startActivityForResult(it, 1039);
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            // 1046 and 1047 both re-enable the left action icon, so the back arrow works again
            // once a notice dialog is closed.
            case 1046:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                // The DIALOG_FLAG is the id given when the NoticeDialog was built: 1026 goes to
                // login, 1029 to the login-or-register choice, and 1111 clears the login and
                // restarts at BeginActivity. Each of these closes every tracked activity and this
                // one.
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
                    // The session is cleaned before the activity list is closed and this screen
                    // finishes.
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            // Closing any other dialog only restores the back arrow and stays on this screen.
            case 1047:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                break;
        }
    }

    @Override
    public void onReceiveValue(Uri uri) {
        // A null Uri, for example from a cancelled chooser, is ignored and leaves the current
        // preview.
        if (uri != null) {
            // 重拍
            if (isRegain) {// 重拍查看是否是身份证正反面， 要读取证件信息
                // When retaking, the new image replaces the preview, and the same China-only
                // recognition as in onCreate runs again.
                RequestOptions options = new RequestOptions().override(1000, 1000).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(this).load(uri).apply(options).into(img_picture);
                // 只有当国籍是中国，并且是证件照片正反面时
                if (pictureType == 1 || pictureType == 2) {
                    if (UserInfo.getInfo().getNationalityCode().equals("CN")) {
                        readCard(uri);
                    }
                }
            } else {

                // 要判断是否是欧盟居留卡
                int iPictureType = 2;
                // After a successful upload the new picture is the next side: 61 (EU front) leads
                // to 7, and every other type leads to 2 (ID back).
                if (pictureType == 61) {// 欧盟居留卡正面
                    iPictureType = 7;
                }
                // Opens a fresh instance of this screen rather than reusing this one, so each side
                // keeps its own screen on the back stack.
                startActivity(new Intent().setClass(this, OpenAccountPictureShowActivity.class).putExtra("DATA_PATH", uri).putExtra("DATA_TYPE", iPictureType));
            }
        }
    }

    /**
     * 处理返回的图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 调用相机或相册的返回结果
        switch (requestCode) {
            // 1088 is the chooser's request code; on RESULT_OK the util processes the data, and
            // 1089 asks for the camera to be reopened.
            case 1088:
                if (resultCode == RESULT_OK) {
                    if (openCameraOrPictureUtil != null) {
                        openCameraOrPictureUtil.onResult(resultCode, data, "0");
                    }
                } else if (resultCode == 1089) {
                    LoadingDialog.showDialog(this);
                    // The reopen is delayed by one second through mHandler message 2, with the
                    // loading dialog shown meanwhile.
                    mHandler.sendEmptyMessageDelayed(2, 1000);
                }
                break;
            case 1039: // 调用识别身份证照返回
                // For the scanner, a result code of 1039 means recognition failed, and DATA_data
                // holds the text to show.
                if (resultCode == 1039) {// 识别失败时提示
                    if (data != null) {
                        new NoticeDialog(this).showDialog(data.getExtras().getString("DATA_data"));
                    }
                } else if (resultCode == RESULT_OK) {// 读取成功
                    if (data != null) {// 显示扫描到的图片
                        // When retaking, this screen is updated in place: the front takes
                        // DATA_PATH plus name and number, and the back takes DATA_PATH_1 plus the
                        // issue and expiry dates.
                        if (isRegain) {
                            if (pictureType == 1) {
                                RequestOptions options = new RequestOptions().override(1000, 1000).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                                Glide.with(this).load(data.getExtras().getString("DATA_PATH")).apply(options).into(img_picture);
                                OpenAccountInfo.getInfo().setIdno(data.getExtras().getString("DATA_NUMBER", ""));
                                OpenAccountInfo.getInfo().setIdName(data.getExtras().getString("DATA_NAME", ""));
                            } else {
                                // The dates are logged before they are stored in OpenAccountInfo.
                                LogUtil.log("DATA_ISSUE=" + data.getExtras().getString("DATA_ISSUE", ""));
                                LogUtil.log("DATA_TIME=" + data.getExtras().getString("DATA_TIME", ""));

                                OpenAccountInfo.getInfo().setIssueDate(data.getExtras().getString("DATA_ISSUE", ""));
                                OpenAccountInfo.getInfo().setExpiryDate(data.getExtras().getString("DATA_TIME", ""));
                                // 第二种传递地址
                                RequestOptions options = new RequestOptions().override(1000, 1000).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                                Glide.with(this).load(data.getExtras().getString("DATA_PATH_1")).apply(options).into(img_picture);
                            }
                        } else {// 打开新的显示界面
                            // Without a retake, the scanner's image opens the next screen through
                            // DATA_PATH_1, so onCreate only displays it and does not run readCard.
                            Intent intent = new Intent();
                            intent.setClass(this, OpenAccountPictureShowActivity.class);
                            intent.putExtra("DATA_PATH_1", data.getExtras().getString("DATA_PATH_1"));
                            LogUtil.log("DATA_ISSUE=" + data.getExtras().getString("DATA_ISSUE", ""));
                            LogUtil.log("DATA_TIME=" + data.getExtras().getString("DATA_TIME", ""));
                            OpenAccountInfo.getInfo().setIssueDate(data.getExtras().getString("DATA_ISSUE", ""));
                            OpenAccountInfo.getInfo().setExpiryDate(data.getExtras().getString("DATA_TIME", ""));
                            // Same side mapping as onReceiveValue: EU front 61 leads to 7,
                            // anything else leads to 2.
                            if (pictureType == 61) {
                                intent.putExtra("DATA_TYPE", 7);
                            } else {
                                intent.putExtra("DATA_TYPE", 2);
                            }
                            startActivity(intent);
                        }
                    }
                } else if (resultCode == 1088) {
                    // The scanner asked to fall back to the chooser: a front retake reopens it
                    // with flag 0, and every other case uses flag 1 for the back.
                    if (pictureType == 1 && isRegain) {
                        openCamera(0);
                    } else {
                        openCamera(1); // 点击扫描身份证照背面
                    }
                } else if (resultCode == 1089) {
                    LoadingDialog.showDialog(this);
                    // Same one-second delayed reopen as request 1088, handled by message 2 below.
                    mHandler.sendEmptyMessageDelayed(2, 1000);
                } else if (resultCode == 1038) {
                    // Risk status 2 sends a refused user to the step chosen by
                    // OpenAccountNextStepUtil from the step captured in onCreate; anyone else goes
                    // back to choosing the document.
                    if (UserInfo.getInfo().getFengkongStatus() == 2) {
                        startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(OpenAccountPictureShowActivity.this, refuseStep));
                    } else {
                        startActivity(new Intent().setClass(this, OpenAccountSelectPassportActivity.class));
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }

    }

    /**
     * Posts to the thread it is created on; here that is the main thread, so messages 1 and 2 can
     * touch views and open choosers.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    openCamera(0);
                    break;
                case 2:
                    // 重新打开相机
                    LoadingDialog.closeDialog();
                    // Message 2 closes the loading dialog shown before the delay. It then opens
                    // the chooser with a first argument of 1, passing 0 for a front retake and 1
                    // for anything else.
                    if (pictureType == 1 && isRegain) {
                        openCamera(1, 0);
                    } else {
                        openCamera(1, 1);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops any delayed message 2 still queued, so the chooser is not reopened for an activity
        // that has already been destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onUpdateCallback(int type, Message msg) {
        // Re-enabled for every result code, so a failed or retried upload can be confirmed again.
        btn_sure.setEnabled(true);
        btn_sure.setClickable(true);
        // 1084 means the file upload succeeded. The loading dialog stays up while the side type is
        // reported, and the reply comes back to onPostGet as 1035.
        if (msg.what == 1084) {
            // 上传成功后提交图片类型
            HttpConnect.updatePhotosTypes(UserInfo.getInfo().getMobileWithCountryCode(), "" + type, this, 1035);
        } else if (msg.what == 1082) {
            LoadingDialog.closeDialog();
            String message = (String) msg.obj;
            NoticeDialog dialog = new NoticeDialog(this);
            // An empty error gets the generic upload-again text, and connection or timeout texts
            // become the network error message.
            if (StringUtil.isEmpty(message)) {
                message = getResources().getString(R.string.open_account_str_upload_again);
            } else if (message.contains("Failed to connect") || message.contains("Time_out")) {
                message = getResources().getString(R.string.http_connect_str_net_error);
            }
            dialog.showDialog(message);
        } else if (msg.what == 1083) {
            // 1083 leads to fetching fresh upload settings; the reply is handled as 1031 in
            // onPostGet.
            HttpConnect.getAliYunInfo(UserInfo.getInfo().getMobileWithCountryCode(), this, 1031);
        }
    }

}
