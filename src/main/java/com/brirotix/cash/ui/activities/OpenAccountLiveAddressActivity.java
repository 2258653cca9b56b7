/*
 * Account-opening step where the user picks a proof-of-address file, uploads it, registers it with
 * the server and then moves on to the next step. Tapping the picture area opens a chooser dialog,
 * and the chosen file comes back through onActivityResult or onReceiveValue. setFileType then
 * checks its extension and shows the confirm button only for supported types. Confirm starts an
 * upload whose result arrives in onUpdateCallback; success sends an HTTP file-type record whose
 * reply arrives in onPostGet under 1035 and leads to the next screen. The path, pathUri and
 * extensionName fields carry the selection between these callbacks, and replies tagged 1031 fill
 * the shared AliCloudInfo holder with upload parameters.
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
import com.brirotix.cash.ui.dialogs.SelectUpdateFileDialog;
import com.brirotix.cash.utils.DES;
import com.brirotix.cash.utils.FileUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenAccountNextStepUtil;
import com.brirotix.cash.utils.OpenCameraOrFileUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.works.GoToNext;

import java.util.Map;

import org.json.JSONObject;

public class OpenAccountLiveAddressActivity extends BaseOpenAccountActivity implements OnHttpConnectListener,
        UpdateCallback, ValueCallback<Uri> {

    RelativeLayout layout_picture;
    ImageView img_picture;
    Button btn_sure;

    OpenCameraOrFileUtil openCameraOrPictureUtil;
    /**
     * Set true at the end of onCreate and cleared by the first 1031 reply, so that reply alone
     * skips the upload-again notice.
     */
    boolean isFirst = false;
    String path;
    String extensionName;
    /**
     * Starts as "-1" and is replaced in onCreate with the user's step; it is passed to
     * OpenAccountNextStepUtil when the risk status is 2.
     */
    String refuseStep = "-1";
    /**
     * Non-null only for content URIs picked on Android R and later, and then the upload reads
     * through the URI instead of path; every new selection resets it to null first.
     */
    private Uri pathUri = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_account_live_address);
        setTitle(R.string.open_account_live_address_title);
        showActionLeft();
        refuseStep = UserInfo.getInfo().getStep();
        // The empty branch inverts the test: the skip link is shown when the user range is "1" or
        // "4", or jump-over is empty, or jump-over lacks "61". For example, range "2" with
        // jump-over "61,62" makes all four false, so no link is shown.
        if (!("1".equals(UserInfo.getInfo().getUserRange()) || "4".equals(UserInfo.getInfo().getUserRange()) || StringUtil.isEmpty(UserInfo.getInfo().getJumpOver()) || !UserInfo.getInfo().getJumpOver().contains("61"))) {

        } else {
            // Even when allowed above, corporate type "2" with country "GB" gets no skip link.
            if (!("2".equals(UserInfo.getInfo().getIsCorp()) && "GB".equals(OpenAccountInfo.getInfo().getCountryCode()))) {
                showActionRightTv(R.string.open_account_eu_residence_permit_str_jump);
            }
        }

        img_picture = this.findViewById(R.id.img_activity_open_account_live_address_picture);

        layout_picture = this.findViewById(R.id.layout_activity_open_account_live_address_picture);
        layout_picture.setOnClickListener(this);

        btn_sure = this.findViewById(R.id.btn_activity_open_account_live_address_sure);
        btn_sure.setOnClickListener(this);
        isFirst = true;
    }

    private void openCamera() {
        if (openCameraOrPictureUtil == null)
            openCameraOrPictureUtil = new OpenCameraOrFileUtil(this);
        SelectUpdateFileDialog dialog = new SelectUpdateFileDialog(this, this);
        dialog.showChooseNumDialog(this, openCameraOrPictureUtil);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same condition as in onCreate, so the skip link's click handler is attached again on
        // every resume.
        if (!("1".equals(UserInfo.getInfo().getUserRange()) || "4".equals(UserInfo.getInfo().getUserRange()) || StringUtil.isEmpty(UserInfo.getInfo().getJumpOver()) || !UserInfo.getInfo().getJumpOver().contains("61"))) {

        } else {
            if (!("2".equals(UserInfo.getInfo().getIsCorp()) && "GB".equals(OpenAccountInfo.getInfo().getCountryCode())))
                setActionRightTvClick();
        }

        // onClick disables the tapped view, so the picture area is re-enabled here after returning
        // from the chooser or camera.
        layout_picture.setEnabled(true);
        layout_picture.setClickable(true);

    }

    @Override
    public void onClick(View v) {
        // Each tapped view is disabled first to block double taps; onResume, onUpdateCallback,
        // onDialog and the 1035 reply turn the relevant views back on.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.img_action_right:
                GoToNext.goToServiceTalk(this, v);
                break;
            case R.id.layout_activity_open_account_live_address_picture:
                openCamera();
                break;
            case R.id.btn_activity_open_account_live_address_sure:
                updatePicture(5);
                break;
            case R.id.tv_action_right:
                // For ranges "2" and "5", skipping still posts file type 5 with "62" to the
                // server, and navigation waits for the 1035 reply; other ranges navigate at once.
                if ("2".equals(UserInfo.getInfo().getUserRange()) || "5".equals(UserInfo.getInfo().getUserRange())) {
                    LoadingDialog.showDialog(this);
                    updatePhotosTypes(5, "62");
                } else {
                    jump();
                }
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * Same routing as a successful 1035 reply: risk status 2 uses the refuse flow from refuseStep,
     * otherwise isCorp "1" goes to business KYC and anything else to personal KYC.
     */
    private void jump() {
        if (2 == UserInfo.getInfo().getFengkongStatus()) {
            this.startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, refuseStep));
        } else {
            if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                this.startActivity(new Intent().setClass(this, OpenAccountKycBusinessActivity.class));
            } else {
                this.startActivity(new Intent().setClass(this, OpenAccountKycPersonActivity.class));
            }
        }
    }

    /**
     * Takes the text after the last dot, lowercased: png, jpg/jpeg, pdf and doc/docx show a
     * matching icon and reveal confirm. Any other case (empty name, no dot, unknown extension or
     * an exception) clears path and extensionName, hides confirm and shows the supported-types
     * notice. For example, "/x/Scan.PDF" gives "pdf". "/x/file." splits to one part because split
     * drops trailing empty strings, so it is rejected.
     */
    private void setFileType(String name) {
        try {
            if (!StringUtil.isEmpty(name)) {
                String[] nameArray = name.split("\\.");
                if (nameArray.length > 1) {
                    extensionName = nameArray[nameArray.length - 1];
                    if (!StringUtil.isEmpty(extensionName)) {
                        extensionName = extensionName.toLowerCase();
                        if ("png".equals(extensionName.toLowerCase())) {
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
                            img_picture.setImageDrawable(null);
                            btn_sure.setVisibility(View.GONE);
                            extensionName = "";
                            path = "";
                            NoticeDialog dialog = new NoticeDialog(this);
                            dialog.showDialog(R.string.open_account_business_picture_str_support);
                        }
                    } else {
                        img_picture.setImageDrawable(null);
                        btn_sure.setVisibility(View.GONE);
                        extensionName = "";
                        path = "";
                        NoticeDialog dialog = new NoticeDialog(this);
                        dialog.showDialog(R.string.open_account_business_picture_str_support);
                    }
                } else {
                    img_picture.setImageDrawable(null);
                    btn_sure.setVisibility(View.GONE);
                    extensionName = "";
                    path = "";
                    NoticeDialog dialog = new NoticeDialog(this);
                    dialog.showDialog(R.string.open_account_business_picture_str_support);
                }
            } else {
                img_picture.setImageDrawable(null);
                btn_sure.setVisibility(View.GONE);
                extensionName = "";
                path = "";
                NoticeDialog dialog = new NoticeDialog(this);
                dialog.showDialog(R.string.open_account_business_picture_str_support);
            }
        } catch (Exception e) {
            img_picture.setImageDrawable(null);
            btn_sure.setVisibility(View.GONE);
            extensionName = "";
            path = "";
            NoticeDialog dialog = new NoticeDialog(this);
            dialog.showDialog(R.string.open_account_business_picture_str_support);
        }
    }

    @Override
    public void onReceiveValue(Uri uri) {
        if (uri != null) {
            pathUri = null;
            path = uri.getPath();
            LogUtil.log(path);
            setFileType(path);
        }
    }

    /**
     * The loading dialog opened here stays up until a 1082 upload failure or the 1035 reply closes
     * it.
     */
    private void updatePicture(int photoType) {
        LoadingDialog.showDialog(this);
        if (pathUri != null) {
            LogUtil.log("pathUri:" + pathUri.getSchemeSpecificPart());
            PictureUpdateUtil.uploadPictureWithUri(this, photoType, pathUri, extensionName, "", this);
        } else {
            PictureUpdateUtil.uploadPicture(photoType, path, extensionName, "", this);
        }
    }

    /**
     * Forwards "61" as the extra file type only when jump-over contains "61"; otherwise it
     * forwards an empty string.
     */
    private void updatePhotosTypes(int fileType) {
        if (!StringUtil.isEmpty(UserInfo.getInfo().getJumpOver()) && UserInfo.getInfo().getJumpOver().contains("61")) {
            updatePhotosTypes(fileType, "61");
        } else {
            updatePhotosTypes(fileType, "");
        }

    }

    /**
     * The numeric type is sent as text, for example 5 becomes "5", and the reply comes back to
     * onPostGet tagged 1035.
     */
    private void updatePhotosTypes(int fileType, String gbfiletype) {
        HttpConnect.updatePhotosTypes(UserInfo.getInfo().getMobileWithCountryCode(), fileType + "", extensionName, gbfiletype, this, 1035);
    }

    @Override
    public void onUpdateCallback(int photoType, Message result) {
        btn_sure.setClickable(true);
        btn_sure.setEnabled(true);
        if (result.what == 1084) {
            updatePhotosTypes(photoType);
        } else if (result.what == 1082) {
            LoadingDialog.closeDialog();
            String failMessage = (String) result.obj;
            NoticeDialog dialog = new NoticeDialog(this);
            if (StringUtil.isEmpty(failMessage)) {
                failMessage = this.getResources().getString(R.string.open_account_str_upload_again);
            } else {
                // Connection-failure and timeout texts are replaced by the generic network-error
                // string; an empty message falls back to the upload-again string.
                if (failMessage.contains("Failed to connect") || failMessage.contains("Time_out")) {
                    failMessage = this.getResources().getString(R.string.http_connect_str_net_error);
                }
            }
            dialog.showDialog(failMessage);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        switch (requestCode) {
            // Camera result: handed to the chooser helper with "0" only when it succeeded and the
            // helper exists.
            case 1088:
                if (resultCode == RESULT_OK && openCameraOrPictureUtil != null) {
                    openCameraOrPictureUtil.onResult(resultCode, imageReturnIntent, "0");
                }
                break;
            case 1098:
                // File-picker result: a file-scheme URI gives its path directly. Any other scheme
                // is resolved through FileUtil.getPath.
                if (resultCode == RESULT_OK && imageReturnIntent != null) {
                    pathUri = null;
                    LogUtil.log(imageReturnIntent.getDataString());
                    Uri selectedImage = imageReturnIntent.getData();
                    String uriAuthority = selectedImage.getScheme();
                    if ("file".equalsIgnoreCase(uriAuthority)) {
                        path = selectedImage.getPath();
                        setFileType(path);
                    } else {
                        path = FileUtil.getPath(this, selectedImage);
                        LogUtil.log("path1:"+path);
                        // On Android R and later the resolved path is replaced by the URI path or
                        // the file's real name when FileUtil.isMath accepts one. The URI is also
                        // kept, so the upload reads through it rather than through the path.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                            String filepath = selectedImage.getPath();
                            if (FileUtil.isMath(filepath)) {
                                path = filepath;
                            } else {
                                filepath = FileUtil.getFileRealNameFromUri(this, selectedImage);
                                if (FileUtil.isMath(filepath)) {
                                    path = filepath;
                                }
                            }
                            LogUtil.log("path2:"+path);
                            pathUri = selectedImage;
                        }

                        LogUtil.log(path);
                        setFileType(path);
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, imageReturnIntent);
        }
    }

    @Override
    protected void onDestroy() {
        // goBack runs before the platform teardown in super.onDestroy.
        goBack();
        super.onDestroy();
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            // 1047 re-enables the picture area and the back icon after a dialog closes.
            case 1047:
                layout_picture.setClickable(true);
                layout_picture.setEnabled(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                break;
            case 1046:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                // The flags come from notices created in onPostGet: 1026 (respCode "99") goes to
                // login, 1029 to the login/register choice, and 1111 (respCode "98") clears login
                // state and goes to the start screen. Each of them closes the tracked activities.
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
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
        }
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            case 1035:
                // The 1035 reply closes the loading dialog and re-enables the skip link; null data
                // shows nothing.
                LoadingDialog.closeDialog();
                getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setEnabled(true);
                getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setClickable(true);
                if (msg.getData() == null) {
                } else if (200 == msg.getData().getInt("http_flag")) {
                    Map<String, String> result = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                    if (result == null) {
                        NoticeDialog dialog = new NoticeDialog(this);
                        dialog.showDialog(R.string.open_account_str_upload_again);
                    } else if ("00".equals(result.get("respCode"))) {
                        if (2 == UserInfo.getInfo().getFengkongStatus()) {
                            this.startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, refuseStep));
                        } else {
                            if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                                this.startActivity(new Intent().setClass(this, OpenAccountKycBusinessActivity.class));
                            } else {
                                this.startActivity(new Intent().setClass(this, OpenAccountKycPersonActivity.class));
                            }
                        }
                    } else if ("98".equals(result.get("respCode"))) {
                        // The shared MyApplication flag lets only one re-login notice show while
                        // it stays set, so repeated "98" or "99" replies do not stack dialogs.
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            NoticeDialog dialog = new NoticeDialog(this, 1111, this);
                            dialog.showDialog(R.string.http_connect_str_login_again);
                        }
                    } else if ("99".equals(result.get("respCode"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            NoticeDialog dialog = new NoticeDialog(this, 1026, this);
                            dialog.showDialog(R.string.http_connect_str_login_other);
                        }
                    } else {
                        NoticeDialog dialog = new NoticeDialog(this);
                        // Any other respCode shows the server's msg, or the upload-again text when
                        // msg is empty.
                        dialog.showDialog(StringUtil.isEmpty(result.get("msg")) ? this.getResources().getString(R.string.open_account_str_upload_again) : result.get("msg"));
                    }
                } else if (405 == msg.getData().getInt("http_flag")) {
                    NoticeDialog dialog = new NoticeDialog(this);
                    dialog.showDialog(R.string.http_connect_str_connect_error);
                } else if (404 == msg.getData().getInt("http_flag")) {
                    NoticeDialog dialog = new NoticeDialog(this);
                    dialog.showDialog(msg.getData().getString("http_message"));
                }
                break;
            case 1031:
                LoadingDialog.closeDialog();
                // Every 1031 reply after the first shows the upload-again notice, whatever its
                // result.
                if (!isFirst) {
                    NoticeDialog dialog = new NoticeDialog(this);
                    dialog.showDialog(R.string.open_account_str_upload_again);
                } else {
                    isFirst = false;
                }
                if (msg.getData() == null) {

                } else if (200 == msg.getData().getInt("http_flag")) {
                    Map<String, String> result = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                    if (result == null) {

                    } else if ("00".equals(result.get("respCode"))) {
                        // uploadParam is decrypted into JSON, and its fields are copied into the
                        // AliCloudInfo singleton. optString stores "" for any missing key, and a
                        // null object leaves the earlier values in place.
                        JSONObject object = HttpConnectResult.getJSONObject(DES.aliphotoDecryptMode(result.get("uploadParam"), "DES_KEY_PLACEHOLDER"));
                        if (object != null) {
                            AliCloudInfo.getALiInfo().setEndpoint(object.optString("endpoint"));
                            AliCloudInfo.getALiInfo().setBucketName(object.optString("bucketName"));
                            AliCloudInfo.getALiInfo().setAccessKeyId(object.optString("accessKeyId"));
                            AliCloudInfo.getALiInfo().setAccessKeySecret(object.optString("accessKeySecret"));
                            AliCloudInfo.getALiInfo().setUserId(object.optString("userId"));
                            AliCloudInfo.getALiInfo().setNonce_str(object.optString("nonce_str"));
                        }
                    } else if ("98".equals(result.get("respCode"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            NoticeDialog dialog = new NoticeDialog(this, 1111, this);
                            dialog.showDialog(R.string.http_connect_str_login_again);
                        }
                    } else if ("99".equals(result.get("respCode"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            NoticeDialog dialog = new NoticeDialog(this, 1026, this);
                            dialog.showDialog(R.string.http_connect_str_login_other);
                        }
                    }
                }
                break;
        }
    }
}
