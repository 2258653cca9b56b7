/*
 * Drives the identity-document step of account opening for users whose range is not "1", "4" or
 * "5"; those users are forwarded to sibling instruction screens. The flow starts either from the
 * next button, which opens document selection, or from intent extras (DATA_NUMBER, DATA_TYPE) that
 * jump straight into goNext1 or goNext. The chosen path then starts a Veriff session request, a
 * Sumsub picture upload, an ID-card scan or the camera picker. Their outcomes come back through
 * onActivityResult, onDialog and the HttpConnect callback onPostGet, keyed by the request codes
 * 1024, 1025 and 1031. Shared state lives in the UserInfo and OpenAccountInfo singletons (document
 * type, Veriff URL, jumpOver markers, risk status, country), and those values choose the next
 * screen.
 */
package com.brirotix.cash.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Button;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.OpenAccountInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.SimpleDownDialog;
import com.brirotix.cash.utils.BranchUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenAccountNextStepUtil;
import com.brirotix.cash.utils.OpenCameraOrPictureUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.SumsubUtil;
import com.brirotix.cash.works.GoToNext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenAccountInstructionsActivity extends BaseOpenAccountActivity  implements OnHttpConnectListener, ValueCallback<Uri> {

    /**
     * onClick disables it on each tap so a double tap cannot open two screens; onResume and the
     * dialog callbacks 1047 and 1069 enable it again.
     */
    Button btn_next;

    boolean isFirst = false;

    /**
     * Step selector taken from the DATA_NUMBER extra; goNext acts on 0, 5, 6 and 7 and does
     * nothing for any other value.
     */
    int number = 0;

    List<String> behaviorArr;

    /**
     * Replaced in onCreate by the user's current step; it is read only when an ID-card scan
     * returns 1038 for a rejected user, to choose where that user resumes.
     */
    String refuseStep = "-1";

    /**
     * Written only by getVeriffWithType; goNext1 and goNext read it to pick the passport branch,
     * and the 1025 handler and goResultNext read it to decide whether to clear the "5" jumpOver
     * marker.
     */
    int selectVeriffType = 0;    //选中的证件类型：0身份证、1护照

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.log("open-->OpenAccountInstructionsActivity");
        setContentView(R.layout.activity_open_account_instructions_person);
        showActionLeft();
        // When MainActivity is already in the managed activity list, the right action icon opens
        // live chat; otherwise the skip link is made visible and handled in onClick.
        if(ActivityManager.getInstance().containActivityFromList("com.brirotix.cash.ui.activities.MainActivity")){
            showActionRightImg(R.drawable.live_chat_icon_right);
        }else{
            findViewById(R.id.tv_instructions_jump).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_instructions_jump).setOnClickListener(this);
        }
        // Read before any redirect, so a later scan result 1038 can resume a rejected user at this
        // step.
        refuseStep = UserInfo.getInfo().getStep();
        isFirst = true;
        btn_next = (Button)findViewById(R.id.btn_activity_open_account_instructions_person_next);

        // Ranges "1", "4" and "5" have their own instruction screens. The extras are copied so
        // that DATA_NUMBER and DATA_TYPE reach them, and this activity finishes before any
        // listener is wired.
        if("1".equals(UserInfo.getInfo().getUserRange())){
            Intent intent = new Intent();
            intent.setClass(this, OpenAccountInstructionsPersonActivity.class);
            if(getIntent().getExtras() != null){
                intent.putExtras(getIntent().getExtras());
            }
            startActivity(intent);
            finish();
            return;
        }else if("4".equals(UserInfo.getInfo().getUserRange()) ||"5".equals(UserInfo.getInfo().getUserRange())){
            Intent intent = new Intent();
            intent.setClass(this, OpenAccountInstructionsOtherActivity.class);
            if(getIntent().getExtras() != null){
                intent.putExtras(getIntent().getExtras());
            }
            startActivity(intent);
            finish();
            return;
        }

        btn_next.setOnClickListener(this);

        // DATA_TYPE 1 makes the flow continue at once from onCreate. For example, DATA_NUMBER 7
        // for a corporate user opens OpenAccountKycBusinessActivity without showing this page.
        if(getIntent().getExtras() != null){
            number = getIntent().getExtras().getInt("DATA_NUMBER", 0);
            if(1 == getIntent().getExtras().getInt("DATA_TYPE", 0)){
                goNext1();
            }
        }

    }

    /**
     * Same decision chain as goNext for number 0, except that the last fallback asks the server
     * for an ID-card Veriff session (reply 1024) instead of opening the camera. When that reply
     * succeeds, goNext runs with the refreshed type and URL, so a returned ID_CARD or PASSPORT URL
     * leads to GoToNext.goToVeriff.
     */
    private void goNext1(){
        if (number == 0) {
            // An existing Veriff session, meaning a known type plus a non-empty URL, takes
            // priority over the selected document type.
            if (("ID_CARD".equals(UserInfo.getInfo().getVeriffType()) || "PASSPORT".equals(UserInfo.getInfo().getVeriffType()))
                    && !StringUtil.isEmpty(UserInfo.getInfo().getVeriffUrl())) {
                GoToNext.goToVeriff(this);
            }else if(selectVeriffType == 1){
                //取护照信息
                if (StringUtil.isEmpty(UserInfo.getInfo().getJumpOver())
                        || !UserInfo.getInfo().getJumpOver().contains("5")) {
                    // Appends the "5" jumpOver marker; the contains check above keeps it from
                    // being added twice.
                    UserInfo.getInfo().setJumpOver(UserInfo.getInfo().getJumpOver() + ",5");
                }
                startActivity(new Intent().setClass(this, OpenAccountSelectPassportActivity.class));
            }else if ("Sumsub".equals(UserInfo.getInfo().getAuthChannel())) { //先上传图片
                // This activity is passed both as the context and as the listener;
                // updatePicture(1) is the same call the 1069 dialog path makes for DATA_NUMBER 0.
                SumsubUtil sumsubUtil = new SumsubUtil(this, this);
                sumsubUtil.updatePicture(1);
            }else{
                getVeriffWithType(0);
            }
        }else{
            goNext();
        }
    }

    /**
     * Routes by number. 0 runs the document chain, which ends in the camera picker with id type 3.
     * 5 opens passport selection with DATA_TYPE 0, 6 opens it with no extra, and 7 opens business
     * or personal KYC by the isCorp flag.
     */
    private void goNext(){
        if (number == 0) {
            if (("ID_CARD".equals(UserInfo.getInfo().getVeriffType()) || "PASSPORT".equals(UserInfo.getInfo().getVeriffType()))
                    && !StringUtil.isEmpty(UserInfo.getInfo().getVeriffUrl())) {
                GoToNext.goToVeriff(this);
            }else if(selectVeriffType == 1){
                //取护照信息
                if (StringUtil.isEmpty(UserInfo.getInfo().getJumpOver())
                        || !UserInfo.getInfo().getJumpOver().contains("5")) {
                    UserInfo.getInfo().setJumpOver(UserInfo.getInfo().getJumpOver() + ",5");
                }
                startActivity(new Intent().setClass(this, OpenAccountSelectPassportActivity.class));
            }else if ("Sumsub".equals(UserInfo.getInfo().getAuthChannel())) { //先上传图片
                SumsubUtil sumsubUtil = new SumsubUtil(this, this);
                sumsubUtil.updatePicture(1);
            }else{
                openCamera(3);
            }
        }else if(number == 5){
            startActivity(new Intent().setClass(this, OpenAccountSelectPassportActivity.class).putExtra("DATA_TYPE", 0));
        }else if(number == 6){
            startActivity(new Intent().setClass(this, OpenAccountSelectPassportActivity.class));
        }else if(number == 7){
            // isCorp "1" marks a corporate user throughout this screen; any other value, including
            // null, takes the personal path.
            if("1".equals(UserInfo.getInfo().getIsCorp())){
                startActivity(new Intent().setClass(this, OpenAccountKycBusinessActivity.class));
            }else{
                startActivity(new Intent().setClass(this, OpenAccountKycPersonActivity.class));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any camera open still queued with a delay from scan result 1089, so it cannot fire
        // on a destroyed activity.
        mHandler.removeMessages(2);
        // For range "3" the inherited goBack also runs during teardown.
        if("3".equals(UserInfo.getInfo().getUserRange())){
            goBack();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The tapped view is disabled before dispatch to block repeat taps; onResume enables only
        // the next button and the right action icon again.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()){
            case R.id.tv_instructions_jump:{
                startActivity(new Intent().setClass(this, MainActivity.class));
                ActivityManager.getInstance().closeDealParentList();
                finish();
                break;
            }
            case R.id.img_action_right:{    //打开客服在线会话接口
                GoToNext.goToServiceTalk(this, v);
                break;
            }
            case R.id.btn_activity_open_account_instructions_person_next:{
                //跳转选择证件类型
                startActivity(new Intent().setClass(this, OpenAccountSelectPassportActivity.class).putExtra("DATA_TYPE", 4));
                break;
            }
            default: {
                super.onClick(v);
                break;
            }
        }
    }

    /**
     * Builds the two option strings once (the general notice, then the passport notice) and reuses
     * them; this activity is passed as the dialog's listener.
     */
    private void showDownDialog(){
        if(behaviorArr == null || behaviorArr.isEmpty()){
            behaviorArr = new ArrayList<>();
            behaviorArr.add(getResources().getString(R.string.open_account_instructions_str_person_must_notice));
            behaviorArr.add(getResources().getString(R.string.open_account_instructions_str_person_must_notice_passport));
        }


        SimpleDownDialog downDialog = new SimpleDownDialog(this, 1, behaviorArr, this);
        downDialog.showDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        btn_next.setEnabled(true);
        btn_next.setClickable(true);
        // The right icon lives in the action bar's custom view; it is enabled again here because
        // onClick disabled it when chat was opened.
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
    }

    /**
     * Starts the ID-card scanner with request 1039; onActivityResult splits its outcome by result
     * code.
     */
    private void scanIdCard(){
        Intent intent = new Intent();
        intent.setClass(this, ScanIdCardActivity.class);
        intent.putExtra("DATA_TYPE", 1);
        startActivityForResult(intent, 1039);
    }

    @Override
    public void onReceiveValue(Uri uploadMsgs) {
        // A non-null Uri from a helper this activity was handed to opens the picture preview with
        // DATA_TYPE 1; a null Uri leaves the screen as it is.
        if(uploadMsgs != null){
            startActivity(new Intent().setClass(this, OpenAccountPictureShowActivity.class).putExtra("DATA_PATH", uploadMsgs).putExtra("DATA_TYPE", 1));
        }
    }

    /**
     * Kept between calls because the picker's activity result (request 1088) must go back to the
     * same instance through onResult.
     */
    OpenCameraOrPictureUtil openCameraOrPictureUtil;

    /**
     * Uses chooser type 0 and passes idType through, for example 3 from goNext and 0 from handler
     * message 1.
     */
    private void openCamera(int idType){
        if(openCameraOrPictureUtil == null){
            openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
        }
        openCameraOrPictureUtil.openFileChooser(this, 0, idType);
    }

    private void openCamera(int type, int idType){
        if(openCameraOrPictureUtil == null){
            openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
        }
        openCameraOrPictureUtil.openFileChooser(this, type, idType);
    }

    /**
     * Created on the activity's thread. Message 2 is the delayed path from scan result 1089: it
     * closes the loading dialog shown there, then opens the chooser with type 1 and id type 0.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what){
                case 1:{
                    openCamera(0);

                    break;
                }
                case 2:{
                    LoadingDialog.closeDialog();
                    openCamera(1, 0);
                    break;
                }
                default:{

                    break;
                }
            }
        }
    };


    /**
     * Records a Branch event whose name depends on the isCorp flag, then reports the finished face
     * check for the user's mobile with request code 1025; onPostGet closes the loading dialog.
     */
    private void updateVeriffResult(){
        LoadingDialog.showDialog(this);
        if("1".equals(UserInfo.getInfo().getIsCorp())){
            BranchUtil.setEvent(this, "Company_face_verified");
        }else{
            BranchUtil.setEvent(this, "Personal_face_verified");
        }
        HttpConnect.updateVeriffResult(UserInfo.getInfo().getMobileWithCountryCode(), this, 1025);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 1028: {
                // needFaceAuth is set to "0" before the server is told, so the flag stays cleared
                // even if the report fails.
                if (GoToNext.handleResult(data)){    //人脸识别返回
                    UserInfo.getInfo().setNeedFaceAuth("0");
                    updateVeriffResult();
                }
                break;
            }
            case 1039:{//取身份证
                // Result code 1039 carries an error text in DATA_data, which is shown in a notice
                // dialog.
                if(resultCode == 1039){ //false
                    if(data != null){
                        NoticeDialog mDialog =  new NoticeDialog(this);
                        mDialog.showDialog(data.getExtras().getString("DATA_data"));
                    }

                }else if(resultCode == Activity.RESULT_OK){ //true
                    // On success the scan's image path is forwarded as DATA_PATH_1, and the
                    // recognised number and name are stored in OpenAccountInfo, defaulting to
                    // empty strings.
                    if(data != null){
                        Intent intent = new Intent();
                        intent.setClass(this, OpenAccountPictureShowActivity.class);
                        LogUtil.log("Return:", data.getExtras().getString("DATA_PATH"));
                        intent.putExtra("DATA_PATH_1", data.getExtras().getString("DATA_PATH"));
                        intent.putExtra("DATA_TYPE", 1);
                        OpenAccountInfo.getInfo().setIdno(data.getExtras().getString("DATA_NUMBER", "")); //身份证号
                        OpenAccountInfo.getInfo().setIdName(data.getExtras().getString("DATA_NAME", ""));
                        startActivity(intent);
                    }
                }else if(resultCode == 1088){
                    startActivity(new Intent().setClass(this, OpenAccountSelectPassportActivity.class).putExtra("DATA_TYPE", 0));
                }else if (resultCode == 1089){
                    LoadingDialog.showDialog(this);
                    mHandler.sendEmptyMessageDelayed(2, 1000);
                }else if (resultCode == 1038){
                    if(2 == UserInfo.getInfo().getFengkongStatus()){//已拒绝
                        startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, refuseStep));
                    }else{
                        startActivity(new Intent().setClass(this, OpenAccountSelectPassportActivity.class));
                    }
                }
                break;
            }
            case 1088:{
                // Only a successful picker result is handed on, and only if the helper was created
                // in this instance; otherwise the result is dropped.
                if(resultCode == Activity.RESULT_OK){
                    if(openCameraOrPictureUtil != null){
                        openCameraOrPictureUtil.onResult(resultCode, data, "0");
                    }
                }
                break;
            }
            default:{
                super.onActivityResult(requestCode, resultCode, data);
                break;
            }

        }
    }

    @Override
    public void onPostGet(Message msg) {
        // Replies can arrive after the user has left; they are ignored once the activity is
        // finishing or destroyed.
        if(isFinishing() || isDestroyed()){
            return;
        }
        switch (msg.what){
            case 1024:{
                LoadingDialog.closeDialog();
                if(msg.getData() != null){
                    Map<String, String> result = HttpConnectResult.getResult(msg.getData());
                    if(result != null && ("00".equals(result.get("respCode")))){
                        // A blank or missing idType or url keeps the stored value, so a partial
                        // reply cannot erase an existing session; goNext then runs again with
                        // these values.
                        UserInfo.getInfo().setVeriffType(result.get("idType") != null && !StringUtil.isEmpty(result.get("idType")) ? result.get("idType") : UserInfo.getInfo().getVeriffType());
                        UserInfo.getInfo().setVeriffUrl(result.get("url") != null && !StringUtil.isEmpty(result.get("url")) ? result.get("url") : UserInfo.getInfo().getVeriffUrl());
                        LogUtil.log("GOTO_NEXT:" + UserInfo.getInfo().getVeriffUrl());
                        goNext();
                    }else{
                        // Code 98 asks for a new login and 99 reports a login on another device.
                        // While the app-wide MyApplication flag is set, no second such dialog is
                        // raised, and the dialog flag (1111 or 1026) later picks the screen in
                        // onDialog 1046.
                        if("98".equals(result.get("respCode"))){

                            if(!MyApplication.isIsLoginOtherShow()){
                                MyApplication.setIsLoginOtherShow(true);
                                NoticeDialog mDialog =new NoticeDialog(this, 1111, this);
                                mDialog.showDialog(R.string.http_connect_str_login_again);
                            }

                        }else if("99".equals(result.get("respCode"))){
                            if(!MyApplication.isIsLoginOtherShow()){
                                MyApplication.setIsLoginOtherShow(true);

                                NoticeDialog mDialog = new NoticeDialog(this, 1026, this);
                                mDialog.showDialog(R.string.http_connect_str_login_other);
                            }
                        }else{
                            // Any other failure shows the server's msg, or the generic connection
                            // error when msg is empty.
                            NoticeDialog mDialog =  new NoticeDialog(this);
                            mDialog.showDialog(StringUtil.isEmpty(result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : result.get("msg"));

                        }
                    }
                }
                break;
            } case 1025:{
                LoadingDialog.closeDialog();
                Map<String, String> result = HttpConnectResult.getResult(msg.getData());
                if("00".equals(result.get("respCode"))){
                    // Only an ID-card choice clears the marker, and replace removes every "5" in
                    // the jumpOver string.
                    if(selectVeriffType == 0){
                        //取身份证
                        if (!StringUtil.isEmpty(UserInfo.getInfo().getJumpOver()) && UserInfo.getInfo().getJumpOver().contains("5")) {
                            UserInfo.getInfo().setJumpOver(UserInfo.getInfo().getJumpOver().replace("5", ""));
                        }
                    }


                    // Risk status 2 sends the user to the refuse flow with steps "5" and "6".
                    // Otherwise range "3" goes to KYC, or to the EEA address page for personal GB
                    // users, and other ranges go to the camera unless the user is personal and GB.
                    // Example: range "2", personal, country "FR" opens OpenAccountCameraActivity.
                    if(2 == UserInfo.getInfo().getFengkongStatus()){//已拒绝
                        startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, "5", "6"));
                    }else {
                        //拍证件处理

                        if("3".equals(UserInfo.getInfo().getUserRange())){
                            if("1".equals(UserInfo.getInfo().getIsCorp())){
                                startActivity(new Intent().setClass(this, OpenAccountKycBusinessActivity.class));
                            }else{
                                if("GB".equals(OpenAccountInfo.getInfo().getCountryCode())){
                                    startActivity(new Intent().setClass(this, OpenAccountEEAAddressActivity.class));
                                }else{
                                    startActivity(new Intent().setClass(this, OpenAccountKycPersonActivity.class));
                                }
                            }
                        }else{
                            if(!"1".equals(UserInfo.getInfo().getIsCorp()) && "GB".equals(OpenAccountInfo.getInfo().getCountryCode())){
                                startActivity(new Intent().setClass(this, OpenAccountEEAAddressActivity.class));
                            }else{
                                startActivity(new Intent().setClass(this, OpenAccountCameraActivity.class));
                            }
                        }
                    }
                }else{
                    if("98".equals(result.get("respCode"))){
                        if(!MyApplication.isIsLoginOtherShow()){
                            MyApplication.setIsLoginOtherShow(true);
                            NoticeDialog mDialog =new NoticeDialog(this, 1111, this);
                            mDialog.showDialog(R.string.http_connect_str_login_again);
                        }
                    }else if("99".equals(result.get("respCode"))){
                        if(!MyApplication.isIsLoginOtherShow()){
                            MyApplication.setIsLoginOtherShow(true);
                            NoticeDialog mDialog = new NoticeDialog(this, 1026, this);
                            mDialog.showDialog(R.string.http_connect_str_login_other);
                        }
                    }else{
                        NoticeDialog mDialog =  new NoticeDialog(this);
                        mDialog.showDialog(StringUtil.isEmpty(result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : result.get("msg"));
                    }
                }
                break;
            } case 1031:{
                LoadingDialog.closeDialog();
                Map<String, String> result = HttpConnectResult.getResult(msg.getData());
                // The success branch and the generic-failure branch route the same way: the refuse
                // flow with "6","6", business KYC, the EEA address page for GB, or else personal
                // KYC. Only success clears the open-account activity list.
                if("00".equals(result.get("respCode"))){

                    if(2 == UserInfo.getInfo().getFengkongStatus()){//已拒绝
                        startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, "6", "6"));
                    }else if("1".equals(UserInfo.getInfo().getIsCorp())){
                        startActivity(new Intent().setClass(this, OpenAccountKycBusinessActivity.class));
                    }else{
                        if("GB".equals(OpenAccountInfo.getInfo().getCountryCode())){
                            startActivity(new Intent().setClass(this, OpenAccountEEAAddressActivity.class));
                        }else{
                            startActivity(new Intent().setClass(this, OpenAccountKycPersonActivity.class));
                        }
                    }
                    ActivityManager.getInstance().cleanOpenActivityList();
                }else{
                    if("98".equals(result.get("respCode"))){
                        if(!MyApplication.isIsLoginOtherShow()){
                            MyApplication.setIsLoginOtherShow(true);
                            NoticeDialog mDialog =new NoticeDialog(this, 1111, this);
                            mDialog.showDialog(R.string.http_connect_str_login_again);
                        }
                    }else if("99".equals(result.get("respCode"))){
                        if(!MyApplication.isIsLoginOtherShow()){
                            MyApplication.setIsLoginOtherShow(true);
                            NoticeDialog mDialog = new NoticeDialog(this, 1026, this);
                            mDialog.showDialog(R.string.http_connect_str_login_other);
                        }
                    }else {
                        if(2 == UserInfo.getInfo().getFengkongStatus()){//已拒绝
                            startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, "6", "6"));
                        }else if("1".equals(UserInfo.getInfo().getIsCorp())){
                            startActivity(new Intent().setClass(this, OpenAccountKycBusinessActivity.class));
                        }else{
                            if("GB".equals(OpenAccountInfo.getInfo().getCountryCode())){
                                startActivity(new Intent().setClass(this, OpenAccountEEAAddressActivity.class));
                            }else{
                                startActivity(new Intent().setClass(this, OpenAccountKycPersonActivity.class));
                            }
                        }
                    }
                }
                break;
            }default:{

                break;
            }
        }
    }

    /**
     * Records the choice before the request so the 1024 reply and later handlers see it; 0
     * requests an ID_CARD session and any other value requests PASSPORT.
     */
    private void getVeriffWithType(int type){
        selectVeriffType = type;
        LoadingDialog.showDialog(this);
        HttpConnect.getVeriffWithType(UserInfo.getInfo().getMobileWithCountryCode(), type == 0 ? "ID_CARD" : "PASSPORT" , this, 1024);
    }

    /**
     * Reached when dialog message 1060 carries flag 1. It handles the jumpOver marker like the
     * 1025 success path, but a user who is not rejected saves step 6 through jumpPassport instead
     * of opening a screen directly.
     */
    private void goResultNext(){
        if(selectVeriffType == 0){
            //取身份证
            if (!StringUtil.isEmpty(UserInfo.getInfo().getJumpOver()) && UserInfo.getInfo().getJumpOver().contains("5")) {
                UserInfo.getInfo().setJumpOver(UserInfo.getInfo().getJumpOver().replace("5", ""));
            }
        }


        if(2 == UserInfo.getInfo().getFengkongStatus()){//已拒绝
            startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, "5", "6"));
            // The refuse route clears the open-account activity list here, because no 1031 reply
            // follows to do it.
            ActivityManager.getInstance().cleanOpenActivityList();
        }else {
            jumpPassport();
        }
    }

    private void jumpPassport(){
        // Saves steps "6" and jumpOver "6" through openAccount; the 1031 reply in onPostGet then
        // chooses the next screen.
        LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait, false);
        Map<String, Object> data = new HashMap<String, Object>();

        data.put("steps", "6");
        data.put("jumpOver", "6");
        HttpConnect.openAccount(UserInfo.getInfo().getMobileWithCountryCode(), data, this, 1031);
    }

    @Override
    public void onDialog(Message msg) {
        // Dialog outcomes arrive keyed by message code, and the bundle's DIALOG_FLAG carries the
        // detail.
        switch (msg.what){
            case 1047:{
                // Enables the back icon and the next button again once the dialog is gone.
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                btn_next.setEnabled(true);
                btn_next.setClickable(true);
                break;
            }case 1046:{
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);

                // Flag 1026 returns to LoginActivity and 1029 to SelectLoginOrRegisterActivity.
                // 1111 clears the session through LoginOutUtil before opening BeginActivity. Each
                // of them closes the managed list and finishes this screen.
                if(1026 == msg.getData().getInt("DIALOG_FLAG", 0)){//登录其他
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                }else if(msg.getData().getInt("DIALOG_FLAG", 0) == 1029){
                    startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                }else if(1111 == msg.getData().getInt("DIALOG_FLAG", 0)){
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            }case 1060:{
                // A missing bundle or flag -1 is ignored. Flag 1 continues through goResultNext,
                // while 0 and any other flag show http_message; a bundle without DIALOG_FLAG
                // counts as 0.
                if(msg.getData() != null && (-1 != msg.getData().getInt("DIALOG_FLAG", 0))){
                    if(msg.getData().getInt("DIALOG_FLAG", 0) == 0){
                        NoticeDialog mDialog = new NoticeDialog(this);
                        mDialog.showDialog(msg.getData().getString("http_message"));
                    }else if(1 == msg.getData().getInt("DIALOG_FLAG", 0)){
                        goResultNext();
                    }else{
                        NoticeDialog mDialog = new NoticeDialog(this);
                        mDialog.showDialog(msg.getData().getString("http_message"));
                    }
                }
                break;
            } case 1069:{
                // The next button is enabled again before the empty-bundle check, so closing the
                // dialog without a choice still unlocks it.
                btn_next.setEnabled(true);
                btn_next.setClickable(true);
                if(msg.getData() == null || msg.getData().isEmpty()){
                    return;
                }
                if(1 == msg.getData().getInt("DIALOG_FLAG", 0)){
                    // This local number shadows the field and leaves goNext's routing unchanged. 0
                    // is the ID card: CN nationals scan with ScanIdCardActivity, Sumsub users
                    // upload picture 1, and others request a Veriff ID_CARD session. Any other
                    // value adds the "5" marker and opens passport selection.
                    int number = msg.getData().getInt("DATA_NUMBER", 0);
                    if(number == 0){
                        if("CN".equals(UserInfo.getInfo().getNationalityCode())){
                            scanIdCard();
                        }else if("Sumsub".equals(UserInfo.getInfo().getAuthChannel())) { //先上传图片
                            SumsubUtil sumsubUtil = new SumsubUtil(this, this);
                            sumsubUtil.updatePicture(number + 1);
                        }else{
                            getVeriffWithType(number);
                        }
                    }else{
                        //取护照信息
                        if (StringUtil.isEmpty(UserInfo.getInfo().getJumpOver())
                                || !UserInfo.getInfo().getJumpOver().contains("5")) {
                            UserInfo.getInfo().setJumpOver(UserInfo.getInfo().getJumpOver() + ",5");
                        }
                        startActivity(new Intent().setClass(this, OpenAccountSelectPassportActivity.class));
                    }
                }
                break;
            }default:{
                break;
            }
        }
    }
}
