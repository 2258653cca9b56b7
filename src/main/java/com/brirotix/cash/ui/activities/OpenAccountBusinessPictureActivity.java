/*
 * Lets a company applicant pick one business document, check its file type, upload it, and then
 * move on to the next onboarding screen. The document kind comes from the DATA_TYPE extra (0 to
 * 3). A picked file arrives through onActivityResult or onReceiveValue, which set path and
 * sometimes pathUri and then call setFileType; that call validates the extension and shows the
 * confirm button. Confirm calls updatePicture, and the upload helper answers in onUpdateCallback.
 * On success the file type is sent to the server, and its reply in onPostGet case 1035 chooses the
 * next screen. The fields type, path, pathUri and extensionName carry state between these
 * callbacks.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.aliyun.AliCloudInfo;
import com.brirotix.cash.aliyun.PictureUpdateUtil;
import com.brirotix.cash.aliyun.UpdateCallback;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.SelectUpdateFileDialog;
import com.brirotix.cash.utils.BranchUtil;
import com.brirotix.cash.utils.DES;
import com.brirotix.cash.utils.FileUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenAccountNextStepUtil;
import com.brirotix.cash.utils.OpenCameraOrFileUtil;
import com.brirotix.cash.utils.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Map;

import org.json.JSONObject;

/**
 * 本类用于营业执照等认证上传
 */
public class OpenAccountBusinessPictureActivity extends BaseOpenAccountActivity implements OnHttpConnectListener, UpdateCallback, ValueCallback<Uri> {

    RelativeLayout layout_picture;  //用于点击上传图片
    ImageView img_picture;   //展示文件缩略图
    TextView tv_notice;  //文件上传说明
    Button btn_sure;    //确认按钮
    /**
     * Created lazily in openCamera and then reused, so onActivityResult case 1088 can pass the
     * camera result back to the same instance; if it was never created, that result is dropped.
     */
    OpenCameraOrFileUtil openCameraOrPictureUtil;   //打开相机或选择相册工具类


    /**
     * 本类数据类型：0-营业执照或注册文件，1-公司章程，2-证明文件，3-注册证书
     */
    int type = 0;

    /**
     * Read from UserInfo once in onCreate; jump and onPostGet case 1035 pass it to the refuse
     * next-step helper when the account is in the refused state.
     */
    String refuseStep = "-1"; //由于拒绝而回到开户时的步骤
    /**
     * Lower-cased by setFileType and emptied when a file is rejected; it is sent with both the
     * upload call and the file-type request.
     */
    String extensionName;//文件扩展名
    /**
     * Set only in onActivityResult case 1098, for non-file URIs on Android 11 and above. Each new
     * pick clears it first, so updatePicture never uploads a stale URI. When non-null it takes
     * precedence over path.
     */
    private Uri pathUri = null;  //Android 11 使用该类变量

    /**
     * Lets the first 1031 reply after onCreate pass silently; any later 1031 reply shows an
     * upload-again notice.
     */
    boolean isFirst = false;

    /**
     * 绘制页面
     *
     * @param savedInstanceState 保存的消息指针
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_account_business_picture);

        //读取页面数据类型
        if (getIntent().getExtras() != null)
            type = getIntent().getExtras().getInt("DATA_TYPE", 0);
        //判断拒单之后返回的步骤
        refuseStep = UserInfo.getInfo().getStep();
        //先绘制左侧标题
        showActionLeft();
        // Views are looked up only after setContentView; the picture area and the confirm button
        // both send their clicks to this activity's onClick.
        tv_notice = findViewById(R.id.tv_activity_open_account_business_picture_notice);
        img_picture = findViewById(R.id.img_activity_open_account_business_picture_show);
        layout_picture = findViewById(R.id.layout_activity_open_account_business_picture_show);
        layout_picture.setOnClickListener(this);
        btn_sure = findViewById(R.id.btn_activity_open_account_business_picture_sure);
        btn_sure.setOnClickListener(this);
        isFirst = true;
        LogUtil.log("type=" + type);

        //根据不同的类型绘制页面
        if (type == 0) { //营业执照或企业注册文件
            if ("HK".equals(UserInfo.getInfo().getBusinessCountry())) { //香港企业，绘制企业注册文件
                setTitle(R.string.open_account_business_picture_str_registration);
                showActionRightTv(R.string.open_account_str_business_picture_unable_upload);
                tv_notice.setText(R.string.open_account_business_picture_str_registration_notice);
            } else { //其他地区企业，绘制营业执照
                setTitle(R.string.open_account_business_picture_str_license);
                showActionRightTv(R.string.open_account_str_business_picture_unable_upload);
                tv_notice.setText(R.string.open_account_business_picture_str_license_notice);
            }
        } else if (2 == type) { //证明文件
            setTitle(R.string.open_account_business_picture_str_proof);
            // Only the proof-document page labels the right action as a jump; every other type
            // offers the unable-to-upload action, which onClick sends to the email screen.
            showActionRightTv(R.string.open_account_eu_residence_permit_str_jump);
            tv_notice.setText(R.string.open_account_business_picture_str_proof_notice);
        } else if (1 == type) { //公司章程
            setTitle(R.string.open_account_business_picture_str_articles);
            showActionRightTv(R.string.open_account_str_business_picture_unable_upload);
            tv_notice.setText(R.string.open_account_business_picture_str_articles_notice);
        } else if (3 == type) { //注册证书
            setTitle(R.string.open_account_business_picture_str_registration_certificate);
            showActionRightTv(R.string.open_account_str_business_picture_unable_upload);
            tv_notice.setText(R.string.open_account_business_picture_str_certificate_notice);
        } else {
            // Any other DATA_TYPE value is forced to 0 so that the later arithmetic stays in
            // range. For example, an extra of 7 shows the licence page and uploads as code 11.
            type = 0;
            setTitle(R.string.open_account_business_picture_str_license);
            showActionRightTv(R.string.open_account_str_business_picture_unable_upload);
            tv_notice.setText(R.string.open_account_business_picture_str_license_notice);
        }
    }

    /**
     * 打开系统相机或图片列表，选择图片
     */
    private void openCamera() {
        if (openCameraOrPictureUtil == null)
            openCameraOrPictureUtil = new OpenCameraOrFileUtil(OpenAccountBusinessPictureActivity.this);

        // A new dialog is built on each tap, but it shares the one helper instance, so camera
        // results can be routed back through it.
        new SelectUpdateFileDialog(this, this).showChooseNumDialog(this, openCameraOrPictureUtil);
    }

    /**
     * 标题栏展示界面刷新
     */
    @Override
    protected void onResume() {
        //增加顶部右边标题栏点击事件
        setActionRightTvClick();
        super.onResume();
    }

    /**
     * 点击事件
     *
     * @param v 被点击控件
     */
    @Override
    public void onClick(View v) {
        // The tapped view stays disabled until something re-enables it. onUpdateCallback
        // re-enables the confirm button, and onDialog case 1047 re-enables the picture area.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.btn_activity_open_account_business_picture_sure:  //点击确认上传文件，上传类型由页面类型决定
                // Maps the page type to an upload code: 0 becomes 11, 1 becomes 12, 2 becomes 13,
                // and 3 becomes 15 rather than 14.
                if (type < 3) {
                    updatePicture(type + 11);
                } else if (type == 3) {
                    updatePicture(15);
                }
                break;
            case R.id.layout_activity_open_account_business_picture_show:  //用于点击上传图片，打开选择文件弹框
                openCamera();
                break;
            case R.id.tv_action_right: //跳过
                if (type == 2) {//证明文件，直接进入下一步
                    jump();
                } else { //其他类型，跳入邮箱发送界面
                    // The email screen gets the same DATA_TYPE, so it knows which document is
                    // being sent another way.
                    startActivity(new Intent(this, OpenAccountBusinessSendEmailActivity.class).putExtra("DATA_TYPE", type));
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        goBack();
        super.onDestroy();
    }

    /**
     * 根据文件扩展名设置预览图标
     *
     * @param path 文件路径
     */
    private void setFileType(String path) {
        try {
            if (!StringUtil.isEmpty(path)) {
                // The extension is whatever follows the last dot. For example,
                // "/sdcard/doc/licence.JPG" gives "JPG", which becomes "jpg" and shows the jpg
                // icon. A dot earlier in the path, as in "a.b/c", yields "b/c", which is rejected.
                String[] front = path.split("\\.");
                if (front.length > 1) {
                    extensionName = front[front.length - 1];
                    LogUtil.log(extensionName);

                    //根据文件类型，设置预览图标
                    if (!StringUtil.isEmpty(extensionName)) {
                        // Lower-casing here makes the match case-insensitive. Only png, jpg, jpeg,
                        // pdf, doc and docx are accepted; each shows its icon and reveals the
                        // confirm button.
                        extensionName = extensionName.toLowerCase();
                        if ("png".equals(extensionName.toLowerCase())) { //png文件
                            img_picture.setImageResource(R.drawable.open_account_business_picture_icon_png);
                            btn_sure.setVisibility(View.VISIBLE);
                        } else if ("jpg".equals(extensionName.toLowerCase()) || "jpeg".equals(extensionName.toLowerCase())) {
                            img_picture.setImageResource(R.drawable.open_account_business_picture_icon_jpg);
                            btn_sure.setVisibility(View.VISIBLE);
                        } else if ("pdf".equals(extensionName.toLowerCase())) {
                            img_picture.setImageResource(R.drawable.open_account_business_picture_icon_pdf);
                            btn_sure.setVisibility(View.VISIBLE);
                        } else if ("doc".equals(extensionName.toLowerCase()) || "docx".equals(extensionName.toLowerCase())) {
                            img_picture.setImageResource(R.drawable.open_account_business_picture_icon_word);
                            btn_sure.setVisibility(View.VISIBLE);
                        } else {
                            // An unsupported extension clears the preview, hides confirm and
                            // empties both extensionName and path, so no upload can start with the
                            // rejected file. A notice lists the supported formats.
                            img_picture.setImageDrawable(null);
                            btn_sure.setVisibility(View.GONE);
                            extensionName = "";
                            this.path = "";
                            new NoticeDialog(OpenAccountBusinessPictureActivity.this).showDialog(R.string.open_account_business_picture_str_support);
                        }
                    } else {
                        img_picture.setImageDrawable(null);
                        btn_sure.setVisibility(View.GONE);
                        extensionName = "";
                        this.path = "";
                        new NoticeDialog(OpenAccountBusinessPictureActivity.this).showDialog(R.string.open_account_business_picture_str_support);
                    }
                } else {
                    // A path with no dot at all, such as "/a/b", splits into one element and is
                    // rejected the same way.
                    img_picture.setImageDrawable(null);
                    btn_sure.setVisibility(View.GONE);
                    extensionName = "";
                    this.path = "";
                    new NoticeDialog(OpenAccountBusinessPictureActivity.this).showDialog(R.string.open_account_business_picture_str_support);
                }
            } else {
                // An empty or null path, for example when FileUtil could not resolve the URI,
                // takes the same rejection path.
                img_picture.setImageDrawable(null);
                btn_sure.setVisibility(View.GONE);
                extensionName = "";
                this.path = "";
                new NoticeDialog(OpenAccountBusinessPictureActivity.this).showDialog(R.string.open_account_business_picture_str_support);
            }
        } catch (Exception e) {
            // Any exception while parsing is also treated as an unsupported file rather than being
            // thrown on to the caller.
            img_picture.setImageDrawable(null);
            btn_sure.setVisibility(View.GONE);
            extensionName = "";
            this.path = "";
            new NoticeDialog(OpenAccountBusinessPictureActivity.this).showDialog(R.string.open_account_business_picture_str_support);
        }
    }

    @Override
    public void onReceiveValue(Uri uri) {
        if (uri != null) {
            // A value delivered here always uploads by path, so any URI from an earlier pick is
            // dropped. A null URI is ignored and leaves the previous selection in place.
            pathUri = null;
            path = uri.getPath();
            LogUtil.log(path);
            setFileType(path);
        }
    }

    /**
     * Set by the pick callbacks, and reset to empty whenever setFileType rejects the file.
     */
    String path; //文件路径

    /**
     * 上传图片
     *
     * @param type 类型
     */
    private void updatePicture(int type) {
        // The loading dialog stays open across the whole chain. It is closed in onUpdateCallback
        // on failure, or in onPostGet once the 1031 or 1035 reply arrives.
        LoadingDialog.showDialog(OpenAccountBusinessPictureActivity.this);
        LogUtil.log("businessPicture:", "extensionName=" + extensionName);
        // The URI route is used only when onActivityResult stored pathUri (Android 11 and above,
        // non-file scheme); otherwise the resolved file path is uploaded.
        if (pathUri != null) {
            LogUtil.log("pathUri:" + pathUri.getSchemeSpecificPart());
            PictureUpdateUtil.uploadPictureWithUri(OpenAccountBusinessPictureActivity.this, type, pathUri, extensionName, "", OpenAccountBusinessPictureActivity.this);
        } else {
            LogUtil.log("path:" + path);
            PictureUpdateUtil.uploadPicture(type, path, extensionName, "", OpenAccountBusinessPictureActivity.this);
        }
    }

    /**
     * 文件转字节流
     *
     * @param in 输入流
     * @return 字节流
     * @throws Exception 异常
     */
    private byte[] inputToByte(InputStream in) throws Exception {
        // Reads the stream in 100-byte chunks until read returns zero or less. For example, a
        // 250-byte stream is copied as 100, 100 and 50 bytes. The stream is not closed here.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] temp = new byte[100];
        int length = 0;
        while ((length = in.read(temp, 0, temp.length)) > 0) {
            output.write(temp, 0, length);
        }
        return output.toByteArray();
    }

    @Override
    public void onUpdateCallback(int type, Message msg) {
        // The confirm button is re-enabled on every result, so the user can retry after a failure.
        btn_sure.setClickable(true);
        btn_sure.setEnabled(true);
        // The type parameter here is the upload code handed back by the helper, not the page type.
        // For articles it is 12, which is sent to the server as the string "12"; the reply arrives
        // in onPostGet case 1035.
        if (1084 == msg.what) { //阿里云图片上传成功消息，上传图片类型至服务器
            HttpConnect.updatePhotosTypes(UserInfo.getInfo().getMobileWithCountryCode(), type + "", extensionName, OpenAccountBusinessPictureActivity.this, 1035);
        } else if (1082 == msg.what) { //阿里云图片上传失败消息
            LoadingDialog.closeDialog();
            // Message choice: an empty error text shows the upload-again string, text containing
            // "Failed to connect" or "Time_out" shows the network-error string, and anything else
            // is shown as it is.
            new NoticeDialog(OpenAccountBusinessPictureActivity.this).showDialog(StringUtil.isEmpty((String) msg.obj) ? getResources().getString(R.string.open_account_str_upload_file_again) : (((String) msg.obj).contains("Failed to connect") || ((String) msg.obj).contains("Time_out")) ? getResources().getString(R.string.http_connect_str_net_error) : (String) msg.obj);
        } else if (1083 == msg.what) { //阿里云图片上传重新获取上传token消息
            // Requests fresh upload credentials tagged 1031. That reply refreshes the shared cloud
            // settings and, once isFirst has been cleared, asks the user to upload again.
            HttpConnect.getAliYunInfo(UserInfo.getInfo().getMobileWithCountryCode(), OpenAccountBusinessPictureActivity.this, 1031);
        }
    }

    /**
     * 拍照或选择文件后的回调
     * 选择文件时，scheme为"file"直接使用uri.getPath()，否则通过FileUtil获取路径；
     * Android 11及以上同时保存uri，用于按uri上传
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        intent 请求
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1088:
                // The camera result is forwarded only on success and only if the helper exists;
                // the literal "0" is passed through to the helper unchanged.
                if (resultCode == RESULT_OK && openCameraOrPictureUtil != null) {
                    openCameraOrPictureUtil.onResult(resultCode, data, "0");
                }
                break;
            case 1098: {//选择文件后返回
                // A cancelled pick, or one without data, leaves the previous selection untouched.
                if (resultCode == RESULT_OK && data != null) {
                    // Cleared before the new URI is examined, so a file-scheme pick or an older
                    // Android version falls back to uploading by path.
                    pathUri = null;
                    LogUtil.log(data.getDataString());
                    final Uri uri = data.getData();
                    // A file URI already holds a usable filesystem path; other schemes need
                    // FileUtil to resolve one.
                    if ("file".equalsIgnoreCase(uri.getScheme())) {
                        path = uri.getPath();
                        setFileType(path);
                    } else {
                        path = FileUtil.getPath(this, uri);
                        LogUtil.log("path1:" + path);
                        //Android 11 处理逻辑
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // On Android 11 and above, the URI's own path is preferred if
                            // FileUtil.isMath accepts it; otherwise the name from
                            // getFileRealNameFromUri is tried. If neither is accepted, the
                            // FileUtil.getPath result is kept.
                            String temp_path = uri.getPath();
                            if (FileUtil.isMath(temp_path))
                                path = temp_path;
                            else {
                                String realPath = FileUtil.getFileRealNameFromUri(this, uri);
                                if (FileUtil.isMath(realPath))
                                    path = realPath;
                            }
                            LogUtil.log("path2:" + path);
                            LogUtil.log("uri:" + uri.toString());
                            // Kept so that updatePicture uploads through the URI. The path is
                            // still used for the extension check in setFileType.
                            pathUri = uri;
                        }
                        LogUtil.log("path3:" + path);
                        setFileType(path);
                    }
                }
                break;
            }
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * 用于跳转至对应界面
     */
    private void jump() {
        // A refused account (status 2) resumes at the step saved in refuseStep; this takes
        // priority over the normal type-based order.
        if (UserInfo.getInfo().getFengkongStatus() == 2) {//已拒绝
            startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(OpenAccountBusinessPictureActivity.this, refuseStep));
        } else {
            // Normal order: proof documents (type 2) go to the resident-address screen. Articles
            // (type 1) also go there when the corp type is "1". Any other type opens the files
            // screen for the next type, for example 0 leads to 1.
            if (2 == type) {
                BranchUtil.setEvent(this, "Company_documents_submitted");
                startActivity(new Intent().setClass(this, OpenAccountResidentAddressActivity.class));
            } else {
                if (1 == type && "1".equals(UserInfo.getInfo().getCropType())) {
                    BranchUtil.setEvent(this, "Company_documents_submitted");
                    startActivity(new Intent().setClass(this, OpenAccountResidentAddressActivity.class));
                } else
                    startActivity(new Intent().setClass(this, OpenAccountBusinessFilesActivity.class).putExtra("DATA_TYPE", (type + 1)));
            }
        }
    }

    /**
     * Dialog回调
     *
     * @param msg Message消息
     */
    @Override
    public void onDialog(Message msg) {
        // Only the 1046 and 1047 dialog results are handled; any other value is ignored.
        switch (msg.what) {
            case 1046:
                // The action-bar back image is re-enabled before the flag is checked, so it works
                // again whatever the dialog was.
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                //根据弹框标记跳转对应界面
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // Flag 1026 is the one used for the respCode "99" dialogs. Each flag branch
                    // starts its screen, closes the managed activity list and finishes this one,
                    // which leaves the new screen on its own.
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1029) {
                    startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // Flag 1111, used for the respCode "98" dialogs, also calls LoginOutUtil.clean
                    // before returning to the start screen.
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1047:
                // Re-enables the picture area that onClick disabled, so another file can be
                // chosen.
                layout_picture.setEnabled(true);
                layout_picture.setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                break;
        }
    }

    /**
     * 网络访问数据回调
     *
     * @param msg Message消息
     */
    @Override
    public void onPostGet(Message msg) {
        // Each handled case closes the loading dialog first, whatever the result; unknown tags are
        // ignored.
        switch (msg.what) {
            case 1024:
                //成功后进入邮箱验证码界面
                LoadingDialog.closeDialog();
                // Within each case the http_flag decides the outcome: 200 means a body that needs
                // parsing, 405 shows a connection error, and 404 carries an error text in
                // http_message.
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (map != null) {
                            if ("00".equals(map.get("respCode"))) {
                                startActivity(new Intent().setClass(OpenAccountBusinessPictureActivity.this, OpenAccountEmailCodeActivity.class));
                            } else if ("98".equals(map.get("respCode"))) { //token失效重新登录
                                // The application-wide flag stops a second re-login dialog from
                                // stacking when several replies report an expired session. It is
                                // set here; this activity never clears it.
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(OpenAccountBusinessPictureActivity.this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(map.get("respCode"))) { //账号在其他设备登录重新登录
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(OpenAccountBusinessPictureActivity.this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                                }
                            } else {
                                // Any other respCode shows the server's msg, or a generic
                                // connection error if that is empty.
                                new NoticeDialog(OpenAccountBusinessPictureActivity.this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                            }
                        } else {
                            new NoticeDialog(OpenAccountBusinessPictureActivity.this).showDialog(R.string.http_connect_str_connect_error);
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(OpenAccountBusinessPictureActivity.this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String httpInfo = msg.getData().getString("http_message");
                        // Connection failures and timeouts get the localized network-error text;
                        // other 404 texts are shown as received.
                        if (!StringUtil.isEmpty(httpInfo) && (httpInfo.contains("Failed to connect") || httpInfo.contains("Time_out"))) {
                            new NoticeDialog(OpenAccountBusinessPictureActivity.this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(OpenAccountBusinessPictureActivity.this).showDialog(httpInfo);
                        }
                    }
                }
                break;
            case 1031:
                LoadingDialog.closeDialog();
                // Because onCreate sets isFirst to true, the first credentials reply refreshes the
                // settings without a notice.
                if (!isFirst) {
                    new NoticeDialog(OpenAccountBusinessPictureActivity.this).showDialog(R.string.open_account_str_upload_again);
                } else {
                    isFirst = false;
                }
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (map != null) {
                            if ("00".equals(map.get("respCode"))) {
                                // The uploadParam value is decrypted with the DES helper and then
                                // parsed as JSON. A null result, from bad input or a failed parse,
                                // leaves the stored settings unchanged.
                                JSONObject object = HttpConnectResult.getJSONObject(DES.aliphotoDecryptMode((String) map.get("uploadParam"), "DES_KEY_PLACEHOLDER"));
                                if (object != null) {
                                    // Fills the shared AliCloudInfo instance that later uploads
                                    // use. optString turns any missing key into an empty string
                                    // rather than failing.
                                    AliCloudInfo.getALiInfo().setEndpoint(object.optString("endpoint"));
                                    AliCloudInfo.getALiInfo().setBucketName(object.optString("bucketName"));
                                    AliCloudInfo.getALiInfo().setAccessKeyId(object.optString("accessKeyId"));
                                    AliCloudInfo.getALiInfo().setAccessKeySecret(object.optString("accessKeySecret"));
                                    AliCloudInfo.getALiInfo().setUserId(object.optString("userId"));
                                    AliCloudInfo.getALiInfo().setNonce_str(object.optString("nonce_str"));
                                }
                            } else if ("98".equals(map.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(OpenAccountBusinessPictureActivity.this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(map.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(OpenAccountBusinessPictureActivity.this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                                }
                            }
                        }
                    }
                }
                break;
            case 1035:
                //上传文件类型结果，成功后进入下一步
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        // A 200 reply whose body cannot be parsed is treated as a failed upload,
                        // and the user is asked to try again.
                        if (map == null) {
                            new NoticeDialog(OpenAccountBusinessPictureActivity.this).showDialog(R.string.open_account_str_upload_again);
                        } else {
                            if ("00".equals(map.get("respCode"))) {
                                // This follows the same routing as jump, with one difference: a
                                // registration certificate (type 3) restarts the files screen at
                                // type 0.
                                if (UserInfo.getInfo().getFengkongStatus() == 2) {//已拒绝
                                    startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(OpenAccountBusinessPictureActivity.this, refuseStep));
                                } else {
                                    if (2 == type) {
                                        BranchUtil.setEvent(this, "Company_documents_submitted");
                                        startActivity(new Intent().setClass(this, OpenAccountResidentAddressActivity.class));
                                    } else if (3 == type) {
                                        startActivity(new Intent().setClass(OpenAccountBusinessPictureActivity.this, OpenAccountBusinessFilesActivity.class).putExtra("DATA_TYPE", 0));
                                    } else {
                                        if (1 == type && "1".equals(UserInfo.getInfo().getCropType())) {
                                            BranchUtil.setEvent(this, "Company_documents_submitted");
                                            startActivity(new Intent().setClass(this, OpenAccountResidentAddressActivity.class));
                                        } else
                                            startActivity(new Intent().setClass(OpenAccountBusinessPictureActivity.this, OpenAccountBusinessFilesActivity.class).putExtra("DATA_TYPE", (type + 1)));
                                    }
                                }
                            } else if ("98".equals(map.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(OpenAccountBusinessPictureActivity.this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(map.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(OpenAccountBusinessPictureActivity.this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                                }
                            } else {
                                // Any other respCode shows the server's msg, or the upload-again
                                // string if that is empty.
                                new NoticeDialog(OpenAccountBusinessPictureActivity.this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.open_account_str_upload_again) : (String) map.get("msg"));
                            }
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(OpenAccountBusinessPictureActivity.this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        // For this request, every 404 text is shown as received, with no check for
                        // network errors.
                        new NoticeDialog(OpenAccountBusinessPictureActivity.this).showDialog(msg.getData().getString("http_message"));
                    }
                }
                break;
            default:
                break;
        }
    }
}
