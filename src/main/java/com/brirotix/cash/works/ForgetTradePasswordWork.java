/*
 * Runs the forgot-trade-password flow as two chained HTTP requests, with this object acting as
 * both HTTP and dialog listener. forget asks whether SMS verification is needed (request 1030).
 * onPostGet then either hands off to the verification-code screen or requests a face ID (request
 * 1025), stores it in OpenAccountInfo and opens face verification. Each request shows the loading
 * dialog and each callback closes it first. Server errors appear in a notice dialog, which falls
 * back to a generic connection error when the message is empty.
 */
package com.brirotix.cash.works;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.data.OpenAccountInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.activities.BeginActivity;
import com.brirotix.cash.ui.activities.FaceSafeVerifyActivity;
import com.brirotix.cash.ui.activities.LoginActivity;
import com.brirotix.cash.ui.activities.RegisterVerificationCodeActivity;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.Map;

/**
 * 忘记交易密码
 */
public class ForgetTradePasswordWork implements OnHttpConnectListener, OnDialogListener {

    Activity mContext;
    /**
     * Holds the needBlock value of the last face-ID request so the 1025 callback can pick the
     * verification mode; it starts as "0".
     */
    String faceIdType;

    public ForgetTradePasswordWork(Activity mContext) {
        this.mContext = mContext;
        faceIdType = "0";
    }

    public void forget() {
        getNeedMsg();
    }


    /**
     * 查询是否需要短信验证
     */
    private void getNeedMsg() {
        LoadingDialog.showDialog(mContext);
        HttpConnect.getNeedMsg(UserInfo.getInfo().getMobile(), "3", this, 1030);
    }


    /**
     * 获取FaceId
     */
    private void getFaceId(String phone, String needBlock) {
        // Stored before sending, so that the 1025 callback, which reads this field, sees this
        // request's value.
        this.faceIdType = needBlock;
        LoadingDialog.showDialog(mContext);
        HttpConnect.getFaceId(phone, needBlock, this, 1025);
    }

    @Override
    public void onDialog(Message msg) {
        // Only dialog callbacks with what 1046 act. Flag 1026 returns to login, and 1111 clears
        // the session via LoginOutUtil and returns to the start screen. Both close the tracked
        // activities and finish this one.
        if (msg.what == 1046) {
            if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                mContext.startActivity(new Intent().setClass(mContext, LoginActivity.class));
                ActivityManager.getInstance().closeList();
                mContext.finish();
            } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                mContext.startActivity(new Intent().setClass(mContext, BeginActivity.class));
                LoginOutUtil.clean();
                ActivityManager.getInstance().closeList();
                mContext.finish();
            }
        }
    }


    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            case 1025:
                LoadingDialog.closeDialog();
                Map<String, Object> resultGetFaceId = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(resultGetFaceId.get("respCode"))) {
                    OpenAccountInfo.getInfo().setFaceId((String) resultGetFaceId.get("faceId"));
                    // Type "3" opens verification with DATA_TYPE 3, and any other stored type
                    // opens it with DATA_TYPE 5.
                    if ("3".equals(faceIdType)) {
                        mContext.startActivity(new Intent().setClass(mContext, FaceSafeVerifyActivity.class).putExtra("DATA_TYPE", 3));
                    } else {
                        mContext.startActivity(new Intent().setClass(mContext, FaceSafeVerifyActivity.class).putExtra("DATA_TYPE", 5));
                    }
                    mContext.finish();
                } else {
                    new NoticeDialog(mContext).showDialog(StringUtil.isEmpty((String) resultGetFaceId.get("msg")) ? mContext.getResources().getString(R.string.http_connect_str_connect_error) : (String) resultGetFaceId.get("msg"));
                }
                break;
            case 1030:
                LoadingDialog.closeDialog();
                Map<String, Object> resultNeedMsg = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(resultNeedMsg.get("respCode"))) {
                    // A needMsg of "1" sends the user to SMS verification with DATA_TYPE 7. Any
                    // other value goes straight to the face-ID request, using the country-coded
                    // mobile number and type "3".
                    if ("1".equals(resultNeedMsg.get("needMsg"))) {
                        mContext.startActivity(new Intent().setClass(mContext, RegisterVerificationCodeActivity.class).putExtra("DATA_TYPE", 7));
                        mContext.finish();
                    } else {
                        getFaceId(UserInfo.getInfo().getMobileWithCountryCode(), "3");
                    }
                } else {
                    new NoticeDialog(mContext).showDialog(StringUtil.isEmpty((String) resultNeedMsg.get("msg")) ? mContext.getResources().getString(R.string.http_connect_str_connect_error) : (String) resultNeedMsg.get("msg"));
                }
                break;
        }
    }


}
