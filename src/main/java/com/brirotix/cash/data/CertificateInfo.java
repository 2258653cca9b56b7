/*
 * Singleton that tracks whether the user's certificate is about to expire or has expired, and
 * shows the matching notice dialog. setExpire publishes the expiry type to a LiveData and
 * remembers type "1" in showFlag. showDialog shows the "expires soon" notice only while that flag
 * is "1", or when called with "3", and then sets the flag to "2". showExpiredDialog shows the
 * "expired" notice with no such gate. In both dialogs, message 1046 opens the passport re-upload
 * screen, and the texts depend on whether UserInfo marks the user as corporate.
 */
package com.brirotix.cash.data;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.activities.OpenAccountSelectPassportActivity;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.StringUtil;

/**
 *
 * 有效证件 是否即将过期 或者已经过期
 */

public class CertificateInfo {

    private static CertificateInfo info;

    private CertificateInfo(){};

    public static CertificateInfo getInfo(){
        if (null == info){
            info = new CertificateInfo();
        }
        return info;
    }

    MutableLiveData<String> expire = new MutableLiveData<>();

    private String showFlag;

    /**
     * Only type "1" updates showFlag. Any other type leaves the previous flag in place, so an
     * earlier "1" still lets showDialog run once.
     */
    public void setExpire(String type) {
        if ("1".equals(type)){
            showFlag = type;
        }
        // setValue updates the value at once, which under LiveData rules requires the main thread.
        // postValue then queues the same value again, so observers may receive it twice.
        expire.setValue(type);
        expire.postValue(type);

    }

    public MutableLiveData<String> getExpireLive(){
        return expire;
    }

    public String getExpire(){
        return expire.getValue();
    }

    private String certificateType;
    public void setCertificateType(String t){
        this.certificateType = t;
    }

    public String getCertificateType() {
        return certificateType;
    }

    /**
     * Passes an empty string, so this overload can show the dialog only when the show flag is "1".
     */
    public void showDialog(Context context) {
        showDialog(context,"");

    }

    public void showExpiredDialog(Context context){
        new NoticeDialog(context, new OnDialogListener() {
            @Override
            public void onDialog(Message msg) {
                // Message 1046 opens the re-upload screen with DATA_TYPE_1 = 2 and DATA_TYPE = 4.
                // All other messages are ignored.
                if(msg.what == 1046){
                    // 跳转证件重传界面
                    context.startActivity(new Intent().setClass(context, OpenAccountSelectPassportActivity.class)
                            .putExtra("DATA_TYPE_1",2).putExtra("DATA_TYPE",4));

                }
            }
        }).showTitleDialog("1".equals(UserInfo.getInfo().getIsCorp())? R.string.certificate_crop_expired_title:R.string.certificate_expired_title,
                "1".equals(UserInfo.getInfo().getIsCorp())? R.string.certificate_crop_expired:R.string.certificate_expired,R.string.certificate_upload_again);
    }

    public void showDialog(Context context,String certificateExpire) {
        
        // The empty branch means: continue if the flag is "1" or the caller passes "3". Any other
        // combination returns without showing anything.
        if ("1".equals(getInfo().getShowFlag()) || "3".equals(certificateExpire)) {

        }else {
            return;
        }
        // The flag is set to "2" before the dialog opens. Calls without "3" then do nothing until
        // setExpire("1") runs again.
        getInfo().setShowFlag("2");

        new NoticeDialog(context, new OnDialogListener() {
            @Override
            public void onDialog(Message msg) {
                if(msg.what == 1046){
                    // 跳转证件重传界面
                    context.startActivity(new Intent().setClass(context, OpenAccountSelectPassportActivity.class)
                            .putExtra("DATA_TYPE_1",2).putExtra("DATA_TYPE",4));

                }
            }
        }).showTitleDialog("1".equals(UserInfo.getInfo().getIsCorp())? R.string.certificate_crop_expires_soon_title:R.string.certificate_expires_soon_title,
            "1".equals(UserInfo.getInfo().getIsCorp())? R.string.certificate_crop_expires_soon:R.string.certificate_expires_soon,
            R.string.dialog_risk_know,R.string.certificate_upload_again);
    }




    public void setShowFlag(String showFlag) {
        this.showFlag = showFlag;
    }

    public String getShowFlag() {
        // An empty or null flag is stored as "-1", so getShowFlag never returns null.
        if (StringUtil.isEmpty(showFlag)){
            showFlag = "-1";
        }
        return showFlag;
    }
}
