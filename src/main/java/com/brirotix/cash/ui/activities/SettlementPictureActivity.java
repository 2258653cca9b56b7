/*
 * Lets the user attach order pictures and logistics pictures for a settlement, then uploads them
 * one at a time and reports each upload to the server. Each list holds file paths plus at most one
 * "-2" placeholder, which is skipped at upload time. Files come back from the picker or camera
 * through onActivityResult and onReceiveValue, pass the extension check in setFileType, and go
 * into the list chosen by type. Tapping the sure button starts a chain: updatePicture uploads one
 * file, onUpdateCallback reports it over HTTP, and onPostGet calls updatePicture again on success
 * until both lists are done.
 */
package com.brirotix.cash.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.GridView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.SettlementPictureAdapter;
import com.brirotix.cash.aliyun.PictureUpdateUtil;
import com.brirotix.cash.aliyun.UpdateCallback;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.SelectUpdateFileDialog;
import com.brirotix.cash.utils.FileUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenCameraOrFileUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提交结算凭证
 */
public class SettlementPictureActivity extends BaseDealActivity implements OnHttpConnectListener, UpdateCallback, ValueCallback<Uri>, OnDialogListener {
    GridView mOrderGridView, mLogisticsGridView;
    SettlementPictureAdapter mOrderAdapter, mLogisticsAdapter;
    /**
     * Real paths sit in pick order with the "-2" placeholder last while room remains; setFileType
     * never lets the order list pass three paths or the logistics list pass two.
     */
    List<String> mOrderList, mLogisticsList;
    Button btn_sure;

    OpenCameraOrFileUtil openCameraOrPictureUtil;
    /**
     * Also chooses which list setFileType fills; onDialog sets it from DIALOG_FLAG before a file
     * is picked, and during upload it tracks which list is being walked.
     */
    int type = 0;// 1-订单图片，2-物流图片
    /**
     * One running index across both lists: 0 to orderSize-1 covers the order list, then it carries
     * on into the logistics list offset by the order list size; the upload number is 40 plus this
     * index.
     */
    int updateNumber = -1;//图片上传下标
    /**
     * 1 makes the end of the upload chain close the deal screens and finish; any other value opens
     * the confirm screen.
     */
    int openType = 0;
    /**
     * Counts camera permission requests made since the last grant or notice.
     */
    int checkFlag = 0;
    /**
     * Extension of the file being uploaded, kept between starting the upload and onUpdateCallback,
     * which reports it.
     */
    String extensionNameFinal = "";
    private Uri pathUri = null;
    /**
     * Maps a list entry to the content Uri it came from; onActivityResult fills it only on Android
     * 11 and later, and updatePicture(int, String, String) reads it.
     */
    private Map<String, Uri> pathUris = new HashMap<String, Uri>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_picture);
        setTitle(R.string.settlement_picture_title);
        showActionLeft();

        // Without extras openType stays 0, so the confirm screen follows the upload.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().size() > 0) {
            openType = getIntent().getExtras().getInt("DATA_TYPE", 0);
        }

        mOrderGridView = (GridView) findViewById(R.id.grid_activity_settlement_picture_order);
        mLogisticsGridView = (GridView) findViewById(R.id.grid_activity_settlement_picture_Logistics);

        // Each list starts with only the placeholder, so the size check in onClick fails until a
        // file is added.
        mOrderList = new ArrayList<String>();
        mOrderList.add("-2");
        mLogisticsList = new ArrayList<String>();
        mLogisticsList.add("-2");

        // The third argument matches the type codes 1 and 2 used throughout this class.
        mOrderAdapter = new SettlementPictureAdapter(SettlementPictureActivity.this, mOrderList, 1, SettlementPictureActivity.this);
        mLogisticsAdapter = new SettlementPictureAdapter(SettlementPictureActivity.this, mLogisticsList, 2, SettlementPictureActivity.this);

        mOrderGridView.setAdapter(mOrderAdapter);
        mLogisticsGridView.setAdapter(mLogisticsAdapter);


        btn_sure = (Button) findViewById(R.id.btn_activity_settlement_picture_sure);
        btn_sure.setOnClickListener(SettlementPictureActivity.this);

    }

    /**
     * Returns true only when CAMERA is granted. While denied, calls alternate: the first requests
     * permission with code 1106 and bumps checkFlag, the next shows a notice and resets it.
     */
    private boolean checkPermissions() {
        //开启相机
        if (ContextCompat.checkSelfPermission(SettlementPictureActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (checkFlag < 1) {
                ActivityCompat.requestPermissions(SettlementPictureActivity.this, new String[]{Manifest.permission.CAMERA}, 1106);
                checkFlag++;
            } else {
                checkFlag = 0;
                new NoticeDialog(SettlementPictureActivity.this, 1106, SettlementPictureActivity.this).showDialog(R.string.permission_camera_notice);
            }
            return false;
        } else {
            checkFlag = 0;
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Whatever grantResults holds, openCamera re-checks; if still denied, checkFlag is 1, so
        // the notice shows instead of a second request.
        switch (requestCode) {
            case 1106:
                openCamera();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void openCamera() {
        //开启相机
        if (checkPermissions()) {
            // Created once and reused, so a camera result with code 1088 in onActivityResult
            // reaches the same instance.
            if (openCameraOrPictureUtil == null) {
                openCameraOrPictureUtil = new OpenCameraOrFileUtil(
                    SettlementPictureActivity.this);
            }
            SelectUpdateFileDialog dialog = new SelectUpdateFileDialog(
                SettlementPictureActivity.this,
                SettlementPictureActivity.this);
            dialog
                .showChooseNumWithCameraDialog(
                    SettlementPictureActivity.this,
                    openCameraOrPictureUtil);
        }
    }

    int clickFlag = 0;

    @Override
    protected void onResume() {
        // onClick disables the button, so coming back to this screen, for example from the confirm
        // screen, must make it usable again.
        clickFlag = 0;
        btn_sure.setClickable(true);
        btn_sure.setEnabled(true);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Disabled first to block double taps; it is enabled again by onUpdateCallback, by
        // onResume, or by the missing-picture branches below.
        v.setClickable(false);
        v.setEnabled(false);

        if (v.getId() == R.id.btn_activity_settlement_picture_sure) {
            // Each list holds at most one placeholder, so a size of two or more means at least one
            // real path.
            if (mOrderList.size() >= 2 && mLogisticsList.size() >= 2) {
                type = 1;
                // Starting at -1 makes the chain begin at index 0 of the order list, so every
                // retry uploads all files again.
                updateNumber = -1;
                updatePicture();

            } else {
                if (mOrderList.size() < 2) {
                    new NoticeDialog(SettlementPictureActivity.this).showDialog(R.string.settlement_picture_order_notice);
                    v.setClickable(true);
                    v.setEnabled(true);
                } else {
                    new NoticeDialog(SettlementPictureActivity.this).showDialog(R.string.settlement_picture_logistics_notice);
                    v.setClickable(true);
                    v.setEnabled(true);
                }
            }

        } else {
            super.onClick(v);
        }
    }

    /**
     * 依次上传订单图片和物流图片
     */
    private void updatePicture() {
        // Example: order [p1,"-2"], logistics [q1,"-2"]: p1 uploads as 40, index 1 is skipped,
        // type becomes 2 with updateNumber still 1, q1 at index 2 uploads as 42, index 3 is
        // skipped, then the end branch runs.
        if (type == 1) {
            if (updateNumber + 1 < mOrderList.size()) {
                updateNumber++;
                String path = mOrderList.get(updateNumber);
                LogUtil.log("SettlementPictureActivity:path=mOrderList:", path);
                // A placeholder is passed over at once by recursion; a real path starts an upload
                // and returns, and the chain resumes only when onPostGet calls back in.
                if ("-2".equals(path)) {
                    updatePicture();
                } else {
                    String[] updatePicturePathStrings = path.split("\\.");
                    // The extension is the text after the last dot; setFileType only adds paths
                    // that contain one.
                    String extensionName = updatePicturePathStrings[updatePicturePathStrings.length - 1];
                    updatePicture(40 + updateNumber, path, extensionName);

                }
            } else {
                // updateNumber is kept, so logistics numbers continue after the order list.
                type = 2;
                updatePicture();
            }
        } else if (type == 2) {
            // updateNumber + 1 minus the order list size is the next logistics index.
            if (updateNumber + 1 - mOrderList.size() < mLogisticsList.size()) {
                updateNumber++;
                String path = mLogisticsList.get(updateNumber - mOrderList.size());
                LogUtil.log("SettlementPictureActivity:path=mLogisticsList:", path);
                if ("-2".equals(path)) {
                    updatePicture();
                } else {
                    String[] updatePicturePathStrings = path.split("\\.");
                    String extensionName = updatePicturePathStrings[updatePicturePathStrings.length - 1];
                    updatePicture(40 + updateNumber, path, extensionName);

                }

            } else {
                if (openType == 1) {
                    ActivityManager.getInstance().closeDealList();
                    finish();
                } else {
                    // This screen stays open under the confirm screen, which gets the same extras.
                    startActivity(new Intent(SettlementPictureActivity.this, SettlementConfirmActivity.class).putExtras(getIntent().getExtras()));
                }

            }
        }
    }

    /**
     * Adds a path only when it has a dot and its last segment, lower-cased, is one of eight
     * accepted extensions; a null or empty path, a bad extension or any exception shows the same
     * support notice. A type other than 1 or 2 adds nothing and shows nothing.
     */
    private void setFileType(String path) {
        try {
            if (!StringUtil.isEmpty(path)) {
                String[] updatePicturePathStrings = path.split("\\.");
                // "scan.PDF" splits into two parts and passes as "pdf"; "scan" gives one part and
                // is rejected.
                if (updatePicturePathStrings.length > 1) {
                    String extensionName = updatePicturePathStrings[updatePicturePathStrings.length - 1];
                    if (!StringUtil.isEmpty(extensionName)) {
                        if ("png".equals(extensionName.toLowerCase()) || "jpg".equals(extensionName.toLowerCase()) || "jpeg".equals(extensionName.toLowerCase()) || "pdf".equals(extensionName.toLowerCase()) || "doc".equals(extensionName.toLowerCase()) || "docx".equals(extensionName.toLowerCase()) || "xls".equals(extensionName.toLowerCase()) || "xlsx".equals(extensionName.toLowerCase())) {
                            LogUtil.log("type=" + type);
                            if (1 == type) {
                                // Drops the last entry, the placeholder while there is room, then
                                // appends. Example: [p1,"-2"] becomes [p1,p2,"-2"], then
                                // [p1,p2,p3] with no placeholder; for logistics [p1,"-2"] becomes
                                // [p1,p2].
                                mOrderList.remove(mOrderList.size() - 1);
                                mOrderList.add(path);
                                if (mOrderList.size() < 3) {
                                    mOrderList.add("-2");
                                }
                                mOrderAdapter.notifyDataSetChanged();
                            } else if (2 == type) {
                                mLogisticsList.remove(mLogisticsList.size() - 1);
                                mLogisticsList.add(path);
                                if (mLogisticsList.size() < 2) {
                                    mLogisticsList.add("-2");
                                }
                                mLogisticsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            new NoticeDialog(SettlementPictureActivity.this).showDialog(R.string.settlement_picture_support);
                        }
                    } else {
                        new NoticeDialog(SettlementPictureActivity.this).showDialog(R.string.settlement_picture_support);
                    }
                } else {
                    new NoticeDialog(SettlementPictureActivity.this).showDialog(R.string.settlement_picture_support);
                }
            } else {
                new NoticeDialog(SettlementPictureActivity.this).showDialog(R.string.settlement_picture_support);
            }
        } catch (Exception e) {
            new NoticeDialog(SettlementPictureActivity.this).showDialog(R.string.settlement_picture_support);
        }
    }

    @Override
    public void onReceiveValue(Uri uri) {
        // A null Uri is ignored. The path comes from OpenCameraOrFileUtil.getRealFilePath and no
        // pathUris entry is made, so the upload reads the file by path.
        clickFlag = 0;
        if (uri != null) {
            LogUtil.log("uri=" + uri.toString());
            LogUtil.log("uri_path=" + uri.getPath());
            String path = OpenCameraOrFileUtil.getRealFilePath(SettlementPictureActivity.this, uri);
            LogUtil.log("path=" + path);
            setFileType(path);

        }
    }

    /**
     * Shows the loading dialog, which onUpdateCallback closes on failure and onPostGet closes
     * after the server reply. DATA_id is read from the extras and sent as the order number; this
     * activity receives the upload callback.
     */
    private void updatePicture(int number, final String path, String extensionName) {

        //显示加载框
        LoadingDialog.showDialog(SettlementPictureActivity.this);
        LogUtil.log("businessPicture:", "extensionName=" + extensionName);
        String orderNo = getIntent().getExtras().getString("DATA_id");
        LogUtil.log("orderNo=" + orderNo);
        this.extensionNameFinal = extensionName;
        LogUtil.log("businessPicture:", "extensionName=" + extensionNameFinal);
        // When a Uri was kept for this path, the file is read through that Uri instead of the
        // path. One is kept only for content Uris picked on Android 11 and later.
        pathUri = pathUris.get(path);
        if (pathUri != null) {
            LogUtil.log("pathUri:" + pathUri.getSchemeSpecificPart());
            PictureUpdateUtil.uploadPictureWithUri(SettlementPictureActivity.this, number, pathUri, extensionName, orderNo, this);
        } else
            PictureUpdateUtil.uploadPicture(number, path, extensionName, orderNo, this);

    }

    @Override
    public void onUpdateCallback(int number, Message msg) {

        // Enabled again on every callback, including successes in the middle of the chain.
        btn_sure.setClickable(true);
        btn_sure.setEnabled(true);
        // On success the number, extension, DATA_id and the mobile number are reported with
        // request code 1035; the reply arrives in onPostGet and the loading dialog stays up until
        // then.
        if (1084 == msg.what) {
            //刷新服务器系统信息
            HttpConnect.updatePhotosTypes(UserInfo.getInfo().getMobileWithCountryCode(), number + "", extensionNameFinal, "",
                getIntent().getExtras().getString("DATA_id"), SettlementPictureActivity.this, 1035);

        } else if (1082 == msg.what) {
            //取消加载框
            LoadingDialog.closeDialog();
            // Example: text containing "Time_out" shows the generic network error, empty text asks
            // to upload again, anything else is shown as is. The chain stops here and the next tap
            // on sure starts again from index 0.
            String message = "";
            if (StringUtil.isEmpty((String) msg.obj))
                message = getResources().getString(R.string.open_account_str_upload_file_again);
            else {
                if (((String) msg.obj).contains("Failed to connect") || ((String) msg.obj).contains("Time_out"))
                    message = getResources().getString(R.string.http_connect_str_net_error);
                else
                    message = (String) msg.obj;
            }

            //显示提示
            new NoticeDialog(SettlementPictureActivity.this).showDialog(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        clickFlag = 0;
        switch (requestCode) {
            // Result of the file picker.
            case 1098:
                if (resultCode == RESULT_OK && data != null) {
                    pathUri = null;
                    LogUtil.log(data.getDataString());

                    Uri mUri = data.getData();
                    LogUtil.log("uri=" + mUri.toString());
                    LogUtil.log("uri_path=" + mUri.getPath());
                    String path_uri = "";
                    // A file Uri gives its path directly, with no pathUris entry.
                    if ("file".equalsIgnoreCase(mUri.getScheme())) {
                        path_uri = mUri.getPath();
                        setFileType(path_uri);
                    } else {
                        // Other schemes are first resolved through FileUtil.getPath.
                        String path_first = FileUtil.getPath(this, mUri);
                        LogUtil.log("path1:" + path_first);
                        // On Android 11 and later the path is replaced by the Uri's own path, or
                        // else by the name from getFileRealNameFromUri, whichever
                        // FileUtil.isMathXLS accepts first, and the Uri is stored so the upload
                        // reads through it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            String path_second = mUri.getPath();
                            if (FileUtil.isMathXLS(path_second)) {
                                path_first = path_second;
                            } else {
                                String path_third = FileUtil.getFileRealNameFromUri(this, mUri);
                                if (FileUtil.isMathXLS(path_third)) {
                                    path_first = path_third;
                                }
                            }
                            LogUtil.log("path2:" + path_first);
                            pathUri = mUri;
                            // The key must equal the string that setFileType adds to the list,
                            // since updatePicture looks the Uri up by that list entry.
                            pathUris.put(path_first, mUri);
                        }
                        LogUtil.log(path_first);
                        setFileType(path_first);

                    }
                }
                break;
            case 1088:
                // Only a successful capture is passed on, with "0", to the shared util; a
                // cancelled one is ignored.
                if (resultCode == RESULT_OK && openCameraOrPictureUtil != null) {

                    openCameraOrPictureUtil.onResult(resultCode, data, "0");
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    @Override
    public void onDialog(Message msg) {
        // Reset on entry, so both clickFlag checks below see 0.
        clickFlag = 0;
        switch (msg.what) {
            case 1091:
                if (msg.getData() != null && msg.getData().size() > 0) {
                    if (clickFlag == 0) {
                        clickFlag = 1;
                        // DIALOG_FLAG picks the list and DATA_NUMBER is the position removed from
                        // it.
                        type = msg.getData().getInt("DIALOG_FLAG", 0);
                        int number = msg.getData().getInt("DATA_NUMBER");
                        if (1 == type) {
                            mOrderList.remove(number);
                            // The placeholder comes back only if absent: logistics [p1,p2] with
                            // position 0 removed gives [p2,"-2"], while [p1,"-2"] gives ["-2"].
                            if (!mOrderList.contains("-2")) {
                                mOrderList.add("-2");
                            }
                            mOrderAdapter.notifyDataSetChanged();
                            clickFlag = 0;
                        } else if (2 == type) {
                            mLogisticsList.remove(number);
                            if (!mLogisticsList.contains("-2")) {
                                mLogisticsList.add("-2");
                            }
                            mLogisticsAdapter.notifyDataSetChanged();
                            clickFlag = 0;
                        }
                    }

                }
                break;
            case 1076:
                if (msg.getData() != null && msg.getData().size() > 0) {
                    if (clickFlag == 0) {
                        clickFlag = 1;
                        // type is set before picking so setFileType puts the result into the list
                        // that asked for it.
                        type = msg.getData().getInt("DIALOG_FLAG", 0);
                        LogUtil.log("type=" + type);
                        //选择图片
                        openCamera();
                    }

                }
                break;
            case 1047:
                // 1047 and 1046 both make the action-bar back image usable again.
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                break;
            case 1046:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                //重新登录
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(SettlementPictureActivity.this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1029) {
                    startActivity(new Intent().setClass(SettlementPictureActivity.this, SelectLoginOrRegisterActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(SettlementPictureActivity.this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();

                }
                break;

            default:
                break;
        }

    }

    @Override
    public void onPostGet(Message msg) {

        // Only code 1035, the reply to updatePhotosTypes, is handled.
        if (msg.what == 1035) {
            //取消加载框
            LoadingDialog.closeDialog();
            //解析收到的消息
            if (msg.getData() != null) {
                if (200 == msg.getData().getInt("http_flag")) {
                    Map resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                    if (resultMap == null) {
                        //数据为空
                        new NoticeDialog(SettlementPictureActivity.this).showDialog(R.string.open_account_str_upload_again);
                    } else {
                        if ("00".equals(resultMap.get("respCode"))) {
                            // "00" moves the chain on to the next index.
                            updatePicture();
                        } else if ("98".equals(resultMap.get("respCode"))) {
                            // The flag in MyApplication is set before showing, so while it stays
                            // true later "98" or "99" replies show no second dialog; in both cases
                            // the chain stops.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(SettlementPictureActivity.this, 1111, SettlementPictureActivity.this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(resultMap.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(SettlementPictureActivity.this, 1026, SettlementPictureActivity.this).showDialog(R.string.http_connect_str_login_other);
                            }

                        } else {
                            String message = "";
                            if (StringUtil.isEmpty((String) resultMap.get("msg")))
                                message = getResources().getString(R.string.open_account_str_upload_again);
                            else
                                message = (String) resultMap.get("msg");

                            //显示提示
                            new NoticeDialog(SettlementPictureActivity.this).showDialog(message);
                        }

                    }
                } else {

                    // For non-200 replies, 405 shows a connection error and 404 shows the server
                    // text; other codes show nothing, though the loading dialog is already closed.
                    if (405 == msg.getData().getInt("http_flag")) {

                        //显示提示
                        new NoticeDialog(SettlementPictureActivity.this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(SettlementPictureActivity.this).showDialog(msg.getData().getString("http_message"));
                    }
                }
            }
        }
    }
}
