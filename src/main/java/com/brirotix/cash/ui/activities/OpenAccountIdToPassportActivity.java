/*
 * Runs the passport-capture step of account opening. On creation it either hands the upload to
 * SumsubUtil or opens the camera/picture chooser. A chosen picture goes to
 * OpenAccountPictureShowActivity, tagged with the current fileType. Dialog callbacks, HTTP replies
 * and activity results then pick the next onboarding screen from the UserInfo and OpenAccountInfo
 * singletons. The fields type and fileType carry state between the chooser calls and the callbacks
 * that come back later. Each HTTP reply is matched to its request by the integer code passed to
 * HttpConnect.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.ValueCallback;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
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
import com.brirotix.cash.utils.OpenAccountNextStepUtil;
import com.brirotix.cash.utils.OpenCameraOrPictureUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.SumsubUtil;
import com.brirotix.cash.works.GoToNext;

import java.util.HashMap;
import java.util.Map;

public class OpenAccountIdToPassportActivity extends BaseAppCompatActivity implements OnHttpConnectListener
        , OnDialogListener, ValueCallback<Uri> {

    /**
     * Created on first use by either openCamera overload and then reused; onActivityResult only
     * forwards request 1088 results to it once it exists.
     */
    OpenCameraOrPictureUtil openCameraOrPictureUtil;

    /**
     * Read by handler message 2: values 0 and 1 reopen the chooser for those sides. Any other
     * value, such as the initial 4 or the 3 set in goNext, matches neither, so message 2 then only
     * closes the loading dialog.
     */
    int type = 4;

    /**
     * Sent as DATA_TYPE with each picked image in onReceiveValue. The chooser paths set it to 1, 2
     * or 3 so the preview screen knows which picture it received.
     */
    int fileType = 0;

    /**
     * Replaced in onCreate by the user's stored step. goResultNext and the 1025 reply pass it to
     * the refuse-next-step lookup when getFengkongStatus returns 2.
     */
    String refuseStep = "-1";

    /**
     * Message 2 is posted one second after request 1088 returns result 1089, while a loading
     * dialog is showing. Message 1 opens the chooser through the one-argument overload with 0.
     */
    Handler mHandler = new Handler(){


        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){

                case 1:
                    openCamera(0);
                    break;

                // picture chooser was cancelled: reopen the camera for the current side
                case 2:
                    LoadingDialog.closeDialog();
                    if(type == 0){
                        fileType = 1;
                        openCamera(1,0);
                    }else if(type == 1) {
                        fileType = 2;
                        openCamera(1, 1);
                    }
                    break;
            }
        }
    };





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_update);

        // Read once, before any step runs, so later refuse routing uses the step the user had when
        // this screen opened.
        refuseStep = UserInfo.getInfo().getStep();

        // Capture starts at once on creation; the layout itself drives nothing here.
        gotoNext();

    }

    @Override
    protected void onDestroy() {
        // Drops a pending delayed message 2 so it cannot close dialogs or reopen the chooser after
        // the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();

    }


    @Override
    public void onReceiveValue(Uri value) {
        if(value != null){
            startActivity(new Intent().setClass(this,OpenAccountPictureShowActivity.class).putExtra("DATA_PATH",value).putExtra("DATA_TYPE",fileType));
        }
    }


    /**
     * Shortcut for the two-argument form with 0 as the first value; the shown callers pass 0, 3 or
     * 4 as the second value.
     */
    private void openCamera(int type){
        if (openCameraOrPictureUtil == null) {
            openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
        }
        openCameraOrPictureUtil.openFileChooser(this,0,type);
    }

    private void openCamera(int way,int dir){
        if (openCameraOrPictureUtil == null) {
            openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
        }
        openCameraOrPictureUtil.openFileChooser(this,way,dir);
    }

    /**
     * A Sumsub channel hands the upload to SumsubUtil, whose outcome arrives as case 1060 in
     * onDialog. Any other channel opens the chooser with 4 and tags the result as 3.
     */
    private void gotoNext(){
        if("Sumsub".equals(UserInfo.getInfo().getAuthChannel())){
            new SumsubUtil(this,this).updatePicture(2);
        }else {
            openCamera(4);
            // Setting fileType after the call still works, because the picked Uri only arrives
            // later through onActivityResult and onReceiveValue.
            fileType = 3;
        }
    }

    /**
     * Sends an open-account request with steps and jumpOver both "6"; its reply is handled under
     * code 1031 in onPostGet.
     */
    private void getVeriff(){
        LoadingDialog.showDialog(this,R.string.dialog_str_progress_wait,false);
        Map<String,Object> map = new HashMap<>();
        map.put("steps","6");
        map.put("jumpOver","6");
        HttpConnect.openAccount(UserInfo.getInfo().getMobileWithCountryCode(),map,this,1031);
    }

    /**
     * Runs after the 1024 reply. A PASSPORT type with a non-empty URL starts the Veriff flow,
     * whose result is read under request code 1028. Otherwise it falls back to Sumsub or the
     * chooser, like gotoNext.
     */
    private void goNext(){
        if("PASSPORT".equals(UserInfo.getInfo().getVeriffType())&&!StringUtil.isEmpty(UserInfo.getInfo().getVeriffUrl())){
            GoToNext.goToVeriff(this);
        }else if("Sumsub".equals(UserInfo.getInfo().getAuthChannel())){
            new SumsubUtil(this,this).updatePicture(2);
        }else {
            openCamera(4);

            type = 3;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onDialog(Message msg) {

        // Case 1046 handles NoticeDialog dismissal. Flag 1026 leads to login and 1029 to the
        // login-or-register choice. Flag 1111 clears the login data first and opens BeginActivity.
        // Any other flag, including a dialog built without one (getInt default 0), just finishes
        // the screen.
        switch (msg.what) {
            case 1046:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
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
                } else {
                    finish();
                }
                break;
            // Sumsub outcome: missing data or flag -1 closes the screen, and flag 1 moves on
            // through goResultNext. Flag 0 and every other value show the server's http_message
            // and stay on the screen.
            case 1060:
                LogUtil.log("SumsubUtil:onDialog");
                if(msg.getData() != null){
                    LogUtil.log("SumsubUtil:" + msg.getData().getInt("DIALOG_FLAG", 0));
                    if(-1 == msg.getData().getInt("DIALOG_FLAG", 0)){
                        finish();
                    }else if(msg.getData().getInt("DIALOG_FLAG", 0) == 0){
                        new NoticeDialog(this,this).showDialog(msg.getData().getString("http_message"));
                    }else if(1 == msg.getData().getInt("DIALOG_FLAG", 0)){
                        goResultNext();
                    }else {
                        new NoticeDialog(this,this).showDialog(msg.getData().getString("http_message"));
                    }
                }else {
                    finish();
                }
                break;

            case 1069:
                // Ignores the dialog unless it carries flag 1.
                if(msg.getData() == null || msg.getData().isEmpty() || 1 != msg.getData().getInt("DIALOG_FLAG",0)){
                    return;
                }
                // DATA_NUMBER 0 opens the chooser with 3 and tags the result 1. Any other number
                // opens it with 4, tagged 3.
                if(msg.getData().getInt("DATA_NUMBER",0) == 0){
                    openCamera(3);
                    fileType = 1;
                }else {
                    // Adds 5 to the comma-separated jumpOver list, so "3" becomes "3,5". The check
                    // is a substring test, so any entry containing the digit 5 counts as present.
                    if(StringUtil.isEmpty(UserInfo.getInfo().getJumpOver())||!UserInfo.getInfo().getJumpOver().contains("5")) {
                        UserInfo.getInfo().setJumpOver(UserInfo.getInfo().getJumpOver() + ",5");
                    }
                    openCamera(4);
                    fileType = 3;
                }
                break;

        }
    }

    /**
     * Routing after a successful Sumsub upload. When userRange is not "3", corporate users go to
     * OpenAccountCameraActivity and all others to the EEA address screen. When userRange is "3",
     * corporate users go to KYC business, GB users to the EEA address screen, and the rest to KYC
     * person.
     */
    private void goResultNext(){
        if(2 == UserInfo.getInfo().getFengkongStatus()){
            startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this,refuseStep));
            ActivityManager.getInstance().cleanOpenActivityList();
        }else {
            if(!"3".equals(UserInfo.getInfo().getUserRange())){
                if(!"1".equals(UserInfo.getInfo().getIsCorp())&&"GB".equals(OpenAccountInfo.getInfo().getCountryCode())){
                    startActivity(new Intent().setClass(this, OpenAccountEEAAddressActivity.class));
                }else if("1".equals(UserInfo.getInfo().getIsCorp())){
                    startActivity(new Intent().setClass(this, OpenAccountCameraActivity.class));
                }else {
                    startActivity(new Intent().setClass(this, OpenAccountEEAAddressActivity.class));
                }
            }else {
                if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                    startActivity(new Intent().setClass(this, OpenAccountKycBusinessActivity.class));
                } else {
                    if ("GB".equals(OpenAccountInfo.getInfo().getCountryCode())) {
                        startActivity(new Intent().setClass(this, OpenAccountEEAAddressActivity.class));
                    } else {
                        startActivity(new Intent().setClass(this, OpenAccountKycPersonActivity.class));
                    }
                }
            }
            // Both branches clear the open-account activity stack after starting the next screen.
            ActivityManager.getInstance().cleanOpenActivityList();

       }
    }


    /**
     * The loading dialog stays up until the 1025 reply closes it. A Branch event named by the
     * corporate flag is logged before the request is sent.
     */
    private void updateVeriffResult(){
        LoadingDialog.showDialog(this);
        if("1".equals(UserInfo.getInfo().getIsCorp())){
            BranchUtil.setEvent(this, "Company_face_verified");
        }else {
            BranchUtil.setEvent(this, "Personal_face_verified");
        }
        HttpConnect.updateVeriffResult(UserInfo.getInfo().getMobileWithCountryCode(), this, 1025);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 1028 and 1088 are handled here without calling super; every other code
        // goes to super.
        switch (requestCode) {
            case 1028:
                // Only a result that GoToNext accepts clears the face-auth flag and reports the
                // Veriff outcome to the server.
                if(GoToNext.handleResult(data)){
                    UserInfo.getInfo().setNeedFaceAuth("0");
                    updateVeriffResult();
                }
                break;

            case 1088:
                // RESULT_OK passes the data to the util, which leads to onReceiveValue. Result
                // 1089 shows a loading dialog and reopens the chooser one second later through
                // message 2. Any other result, such as a cancel, is dropped silently.
                if(resultCode == RESULT_OK && openCameraOrPictureUtil != null){
                    openCameraOrPictureUtil.onResult(resultCode, data,"0");
                }else if(resultCode == 1089){
                    LoadingDialog.showDialog(this);
                    mHandler.sendEmptyMessageDelayed(2,1000);
                }else {
                    return;
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPostGet(Message msg) {
        // Every reply uses the same codes: "00" means success. "98" and "99" show a single
        // re-login dialog app-wide, guarded by the MyApplication flag so parallel replies don't
        // stack dialogs. Any other code shows the server msg, or a generic error when msg is
        // empty.
        switch (msg.what) {
            case 1024:
                LoadingDialog.closeDialog();
                if(msg.getData() != null){
                    Map map = HttpConnectResult.getResult(msg.getData());
                    if(map == null){
                        new NoticeDialog(this, this).showDialog(R.string.http_connect_str_connect_error);
                    }else if("00".equals(map.get("respCode"))){
                        // A missing or empty idType or url keeps the value already stored, so a
                        // partial reply doesn't erase an earlier link.
                        UserInfo.getInfo().setVeriffType(map.get("idType") != null && !StringUtil.isEmpty((String)map.get("idType"))?(String)map.get("idType"):UserInfo.getInfo().getVeriffType());
                        UserInfo.getInfo().setVeriffUrl(map.get("url") != null && !StringUtil.isEmpty((String)map.get("url"))?(String)map.get("url"):UserInfo.getInfo().getVeriffUrl());
                        LogUtil.log("GOTO_NEXT:" + UserInfo.getInfo().getVeriffUrl());
                        goNext();
                    }else{
                        if("98".equals(map.get("respCode"))){
                            if(!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        }else if("99".equals(map.get("respCode"))) {
                            if(!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else{
                            new NoticeDialog(this, this).showDialog(StringUtil.isEmpty((String) map.get("msg"))? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                        }

                    }
                }
                break;

            // Reply to updateVeriffResult. The routing matches goResultNext, but this branch
            // neither clears the activity stack nor finishes the screen.
            case 1025:// 认证信息
                LoadingDialog.closeDialog();
                Map map = HttpConnectResult.getResult(msg.getData());
                if("00".equals(map.get("respCode"))){
                    if(2 == UserInfo.getInfo().getFengkongStatus()){
                        startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this,refuseStep));
                    }else if(!"3".equals(UserInfo.getInfo().getUserRange())){
                        if(!"1".equals(UserInfo.getInfo().getIsCorp())&&"GB".equals(OpenAccountInfo.getInfo().getCountryCode())){
                            startActivity(new Intent().setClass(this, OpenAccountEEAAddressActivity.class));
                        }else if("1".equals(UserInfo.getInfo().getIsCorp())){
                            startActivity(new Intent().setClass(this, OpenAccountCameraActivity.class));
                        }else {
                            startActivity(new Intent().setClass(this, OpenAccountEEAAddressActivity.class));
                        }
                    }else {
                        if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                            startActivity(new Intent().setClass(this, OpenAccountKycBusinessActivity.class));
                        } else {
                            if ("GB".equals(OpenAccountInfo.getInfo().getCountryCode())) {
                                startActivity(new Intent().setClass(this, OpenAccountEEAAddressActivity.class));
                            } else {
                                startActivity(new Intent().setClass(this, OpenAccountKycPersonActivity.class));
                            }
                        }
                    }
                }else{
                    if("98".equals(map.get("respCode"))){
                        if(!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                        }
                    }else if("99".equals(map.get("respCode"))) {
                        if(!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                        }
                    } else{
                        new NoticeDialog(this, this).showDialog(StringUtil.isEmpty((String) map.get("msg"))? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                    }
                }

                break;
            case 1031:
                LoadingDialog.closeDialog();
                // Only HTTP flag 200 goes further; any other flag just closes the loading dialog.
                if(msg.getData() != null && 200 == msg.getData().getInt("http_flag")){
                    Map map1 = HttpConnectResult.getResult(msg.getData());
                    if(map1 == null){
                        new NoticeDialog(this, this).showDialog(R.string.http_connect_str_connect_error);
                    }else if("00".equals(map1.get("respCode"))){
                        if(2 == UserInfo.getInfo().getFengkongStatus()){
                            // The refuse lookup gets the fixed step "6" twice here instead of
                            // refuseStep, matching the steps sent by getVeriff.
                            startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this,"6","6"));
                            finish();
                        }else {
                            // Unlike goResultNext, userRange is not checked: corporate users go to
                            // KYC business, GB users to the EEA address screen, and the rest to
                            // KYC person.
                            if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                                startActivity(new Intent().setClass(this, OpenAccountKycBusinessActivity.class));
                            } else {
                                if ("GB".equals(OpenAccountInfo.getInfo().getCountryCode())) {
                                    startActivity(new Intent().setClass(this, OpenAccountEEAAddressActivity.class));
                                } else {
                                    startActivity(new Intent().setClass(this, OpenAccountKycPersonActivity.class));
                                }
                            }
                            finish();
                        }
                    }else{
                        if("98".equals(map1.get("respCode"))){
                            if(!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        }else if("99".equals(map1.get("respCode"))) {
                            if(!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else{
                            new NoticeDialog(this, this).showDialog(StringUtil.isEmpty((String) map1.get("msg"))? getResources().getString(R.string.http_connect_str_connect_error) : (String) map1.get("msg"));
                        }

                    }
                }
                break;
        }
    }


    /**
     * Asks the server for a PASSPORT verification link; the 1024 reply stores the type and URL and
     * then calls goNext.
     */
    private void getVeriffWithType(){
        LoadingDialog.showDialog(this);
        HttpConnect.getVeriffWithType(UserInfo.getInfo().getMobileWithCountryCode(),"PASSPORT", this, 1024);
    }
}
