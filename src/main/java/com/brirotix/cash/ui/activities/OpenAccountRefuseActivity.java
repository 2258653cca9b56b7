package com.brirotix.cash.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.aliyun.AliCloudInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.DES;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenAccountNextStepUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.Map;

import org.json.JSONObject;

public class OpenAccountRefuseActivity extends BaseOpenAccountActivity implements OnHttpConnectListener {
    TextView tv_other;
    TextView tv_notice;
    Button btn_next;
    boolean isFirst = false;
    int number = 0;

    private final static int PERMISSION_WRITE_EXTERNAL_STORAGE = 1104;
    private final static int PERMISSION_CAMERA = 1106;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_account_refuse);
        setTitle(R.string.open_account_refuse_str_title);
        showActionLeft();


        isFirst = true;
        tv_other = (TextView) findViewById(R.id.tv_activity_open_account_refuse_other);
        tv_notice = (TextView) findViewById(R.id.tv_activity_open_account_refuse_notice);
        tv_other.setOnClickListener(this);
        btn_next = (Button) findViewById(R.id.btn_activity_open_account_refuse_sure);
        btn_next.setOnClickListener(this);
        if (getIntent().getExtras() != null) {
            if (!StringUtil.isEmpty((getIntent().getExtras().getString("DATA_notice")))) {
                String notice = getIntent().getExtras().getString("DATA_notice").replace("|", "\n");
                tv_notice.setText(notice);
            }
            number = getIntent().getExtras().getInt("DATA_NUMBER", 0);
            if (1 == getIntent().getExtras().getInt("DATA_TYPE", 0)) {
                Intent intent = OpenAccountNextStepUtil.openAccountRefuseNextStep(this, number);
                startActivity(intent);
                ActivityManager.getInstance().closeDealList();
                finish();
            } else if (9 == getIntent().getExtras().getInt("DATA_TYPE", 0)) {
                btn_next.setVisibility(View.GONE);
            }
        }
    }

    private boolean checkStorePermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSION_WRITE_EXTERNAL_STORAGE);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    private boolean checkPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    PERMISSION_CAMERA);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && checkStorePermissions()) {
                    UserInfo.getInfo().setStep("-1");
                    Intent intent = OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(OpenAccountRefuseActivity.this, "-1");
                    startActivity(intent);
                }
                break;
            case PERMISSION_WRITE_EXTERNAL_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UserInfo.getInfo().setStep("-1");
                    Intent intent = OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(OpenAccountRefuseActivity.this, "-1");
                    startActivity(intent);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onClick(View v) {
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.btn_activity_open_account_refuse_sure:
                if (checkPermissions() && checkStorePermissions()) {
                    UserInfo.getInfo().setStep("-1");
                    Intent intent = OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(OpenAccountRefuseActivity.this, "-1");
                    startActivity(intent);
                } else {
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            case R.id.tv_activity_open_account_refuse_other:
                Intent intent = new Intent();
                intent.setClass(OpenAccountRefuseActivity.this, SelectLoginOrRegisterActivity.class);
                startActivity(intent);
                ActivityManager.getInstance().closeDealList();
                finish();
                break;
            case R.id.img_action_left:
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
    }

    @Override
    public void onPostGet(Message msg) {
        if (msg.what == 1024) {
            LoadingDialog.closeDialog();
            if (!isFirst) {
                new NoticeDialog(this).showDialog(R.string.open_account_str_upload_again);
            } else {
                isFirst = false;
            }

            if (msg.getData() != null && 200 == msg.getData().getInt("http_flag")) {


                Map<String, Object> map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));

                if (map != null && "00".equals(map.get("respCode"))) {
                    // upload credentials arrive DES-encrypted in "uploadParam"
                    JSONObject jsobj = HttpConnectResult.getJSONObject(DES.aliphotoDecryptMode((String) map.get("uploadParam"), "DES_KEY_PLACEHOLDER"));
                    if (jsobj != null) {
                        AliCloudInfo.getALiInfo().setEndpoint(jsobj.optString("endpoint"));
                        AliCloudInfo.getALiInfo().setBucketName(jsobj.optString("bucketName"));
                        AliCloudInfo.getALiInfo().setAccessKeyId(jsobj.optString("accessKeyId"));
                        AliCloudInfo.getALiInfo().setAccessKeySecret(jsobj.optString("accessKeySecret"));
                        AliCloudInfo.getALiInfo().setUserId(jsobj.optString("userId"));
                        AliCloudInfo.getALiInfo().setNonce_str(jsobj.optString("nonce_str"));
                    }


                } else if (map != null && "98".equals(map.get("respCode"))) {
                    if (!(MyApplication.isIsLoginOtherShow())) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(OpenAccountRefuseActivity.this, 1111, OpenAccountRefuseActivity.this).showDialog(R.string.http_connect_str_login_again);
                    }

                } else if (map != null && "99".equals(map.get("respCode"))) {
                    if (!(MyApplication.isIsLoginOtherShow())) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(OpenAccountRefuseActivity.this, 1026, OpenAccountRefuseActivity.this).showDialog(R.string.http_connect_str_login_other);
                    }

                }
            }
        }
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1046:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    Intent intent1 = new Intent();
                    intent1.setClass(OpenAccountRefuseActivity.this, LoginActivity.class);
                    startActivity(intent1);
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1029) {
                    Intent intent2 = new Intent();
                    intent2.setClass(OpenAccountRefuseActivity.this, SelectLoginOrRegisterActivity.class);
                    startActivity(intent2);
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    Intent intent2 = new Intent();
                    intent2.setClass(OpenAccountRefuseActivity.this, BeginActivity.class);
                    startActivity(intent2);
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1047:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                break;
            default:
                break;
        }
    }
}
