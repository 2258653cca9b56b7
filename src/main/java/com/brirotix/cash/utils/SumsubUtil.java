/*
 * Drives one identity-verification session with the SNS mobile SDK. An updatePicture overload
 * picks the document type, getToken asks the server for an access token, and onPostGet (request
 * 1024) then either launches the SDK through initSumsub or, during a refresh, hands the new token
 * to the waiting expiration handler. The SDK's state, completion and event callbacks decide
 * between success and cancellation. Success goes through setOKResult, which either reports at once
 * or first uploads the result (request 1026). Results reach the caller as a Message with what
 * 1060, whose DIALOG_FLAG is 1 for success, -1 for cancel, and 0 or 2 for errors.
 */
package com.brirotix.cash.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;

import com.brirotix.cash.R;
import com.brirotix.cash.data.OpenAccountInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.services.UpdateErrorService;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.ixrevan.sns.core.SNSActionResult;
import com.ixrevan.sns.core.SNSMobileSDK;
import com.ixrevan.sns.core.data.listener.SNSActionResultHandler;
import com.ixrevan.sns.core.data.listener.SNSCompleteHandler;
import com.ixrevan.sns.core.data.listener.SNSEvent;
import com.ixrevan.sns.core.data.listener.SNSEventHandler;
import com.ixrevan.sns.core.data.listener.SNSStateChangedHandler;
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler;
import com.ixrevan.sns.core.data.model.SNSCompletionResult;
import com.ixrevan.sns.core.data.model.SNSDocumentDefinition;
import com.ixrevan.sns.core.data.model.SNSSDKState;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class SumsubUtil implements OnHttpConnectListener {
    /**
     * Receives every what-1060 result message built in this class.
     */
    OnDialogListener listener;
    /**
     * Stays null until initSumsub builds it; the completion and event handlers call dismiss on it
     * directly.
     */
    private SNSMobileSDK.SDK snsSdk;
    /**
     * Key of the single preferred document definition, either "IDENTITY" or "SELFIE".
     */
    String identityType = "";
    /**
     * Makes setOKResult act only once per token request. Pending, Approved, ActionCompleted and
     * the complete handler can all call it, and getToken resets the flag.
     */
    boolean updateTokenFlag = false;
    /**
     * When 1, updatePicture(int) forces type "ODD" and setOKResult uploads through upExpireToken
     * instead of upToken.
     */
    int expiredFlag = 0;
    /**
     * Display name of the document type; getToken, upToken and upExpireToken map it to the server
     * code.
     */
    String type = "";
    /**
     * Replaced by countryCode3 from each successful token reply before the SDK is built.
     */
    String countryCode = "CHN";
    String accessToken = "";
    /**
     * Single-element array written by onPostGet during a refresh and read by the expiration
     * handler lambda.
     */
    final String[] newAccessToken = {""};
    /**
     * Counted down by onPostGet on every token reply (1024), so the expiration handler can wait
     * for the refresh it asked for.
     */
    CountDownLatch tokenReply = new CountDownLatch(0);
    /**
     * Taken from the token reply and sent back both as DATA_id and in the result upload.
     */
    String sumsubId = "";
    /**
     * Value 1 makes the next token reply launch the SDK; value 2 marks a refresh, so the reply
     * only stores the new token.
     */
    int docTypeIndex = 0;
    /**
     * Value 1 suppresses the face ID in requests, and value 6 sends tradeId; updatePicture(int)
     * sets -1, which matches neither.
     */
    int sumsubType = 0;
    String tradeId = "";
    /**
     * Filled from SDK event payloads; while empty, setOKResult reports success without uploading
     * anything.
     */
    String applicantId = "";
    Activity mContext;
    public SumsubUtil(Activity mContext,int expiredFlag, OnDialogListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        this.expiredFlag = expiredFlag;
    }
    public SumsubUtil(Activity mContext, OnDialogListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        this.expiredFlag = 0;
    }
    /**
     * Clears applicantId so only an event from this new session can fill it; the stored tradeId is
     * sent only when sumsubType is 6.
     */
    public void updatePicture(int sumsubType,int docType,String tradeId)
    {
        this.tradeId = tradeId;
        this.applicantId = "";
        this.updatePicture( sumsubType, docType );
    }
    /**
     * 进行sumsub
     * @param docType
     */
    public void updatePicture(int sumsubType,int docType)
    {
        this.sumsubType = sumsubType;
        // 1 maps to ID card, 3 maps to the liveness selfie, and any other value maps to passport.
        if (docType == 1){
            this.type = "ID card";
            this.identityType = "IDENTITY";
        }else if (docType== 3){
            this.type = "Advanced liveness check";
            this.identityType = "SELFIE";
        }else {
            this.type = "Passport";
            this.identityType = "IDENTITY";
        }
        docTypeIndex = 1;
        // The dialog is closed in onPostGet when the 1024 reply arrives.
        LoadingDialog.showDialog(mContext);
        getToken(this.type);
    }
    /**
     * 进行sumsub
     * @param docType
     */
    public void updatePicture(int docType)
    {
        if (docType == 1){
            this.type = "ID card";
            this.identityType = "IDENTITY";
        }else if (docType== 3){
            this.type = "Advanced liveness check";
            this.identityType = "SELFIE";
        }else if (docType== 4){
            this.type = "Passport";
            this.identityType = "IDENTITY";
        }else{
            this.type = "Passport";
            this.identityType = "IDENTITY";
        }
        // expiredFlag overrides whatever docType chose.
        if (this.expiredFlag == 1 ) {
            this.type = "ODD";
            this.identityType = "IDENTITY";
        }
        // With -1, getToken sends the face ID for selfie or ODD and sends an empty tradeId. Unlike
        // the other overload, applicantId is not cleared here.
        this.sumsubType = -1;
        docTypeIndex = 1;
        LoadingDialog.showDialog(mContext);
        getToken(this.type);
    }
    /**
     * Runs after a successful token reply and builds the SDK from the current accessToken, type,
     * identityType and countryCode. Any exception thrown while building or launching is logged
     * and, if it has a message, sent to UpdateErrorService.
     */
    public void initSumsub() {
        try
        {
            // 用于接收状态变化
            SNSStateChangedHandler stateChangedHandler = (preState, currentState) -> {
                LogUtil.log("Sumsub:stateChangedHandler");
                LogUtil.log("Sumsub:The SDK state was changed1:" + preState.getName()+ ":pre:" + preState.getMessage());
                LogUtil.log("Sumsub:The SDK state was changed2: ->current:" + currentState.getName()+ "->current:" + currentState.getMessage());

                // Only Pending, Approved and ActionCompleted lead to setOKResult; the other states
                // are just logged.
                if (currentState instanceof SNSSDKState.Ready) {
                    LogUtil.log("Sumsub:SDK is ready");
                } else if (currentState instanceof SNSSDKState.Failed.Unauthorized) {
                    LogUtil.log("Sumsub:" + ((SNSSDKState.Failed.Unauthorized) currentState).getException().getMessage() + "Invalid token or a token can't be refreshed by the SDK. Please, check your token expiration handler");
                } else if (currentState instanceof SNSSDKState.Failed.Unknown) {
                    LogUtil.log("Sumsub:"+((SNSSDKState.Failed.Unknown) currentState).getException().getMessage() + "Unknown error");
                }else if (currentState instanceof SNSSDKState.Initial) {
                    LogUtil.log("Sumsub:No verification steps are passed yet");
                }else if (currentState instanceof SNSSDKState.Incomplete) {
                    LogUtil.log("Sumsub:Some but not all verification steps are passed over");
                }else if (currentState instanceof SNSSDKState.Pending) {
                    LogUtil.log("Sumsub:Verification is in pending state");
                    setOKResult();

                }else if (currentState instanceof SNSSDKState.FinallyRejected) {
                    LogUtil.log("Sumsub:Applicant has been finally rejected");

                }else if (currentState instanceof SNSSDKState.TemporarilyDeclined) {
                    LogUtil.log("Sumsub:Applicant has been declined temporarily");

                }else if (currentState instanceof SNSSDKState.Approved) {
                    LogUtil.log("Sumsub:Applicant has been approved");
                    setOKResult();

                }else if (currentState instanceof SNSSDKState.ActionCompleted) {
                    LogUtil.log("Sumsub:Applicant has been Completed");

                    SNSSDKState.ActionCompleted state = (SNSSDKState.ActionCompleted) currentState;

                    LogUtil.log("Sumsub:actionId="+state.getActionId());
                    LogUtil.log("Sumsub:type="+state.getType().getValue());
                    LogUtil.log("Sumsub:answer="+state.getAnswer());

                    Map<String, Object> payload = state.getPayload();
                    // Map.forEach needs API level N, so on older devices the payload is not
                    // logged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        payload.forEach((key, value) -> LogUtil.log("Sumsub:SNSStateChangedHandler:key=" + key + ":value=" + value.toString()));
                    }
                    setOKResult();

                }
            };

            // 用于接收SNSCompletionResult信息
            SNSCompleteHandler completeHandler = (result, state) -> {

                LogUtil.log("Sumsub:The SDK is finished. Result: " + result + " , State: " + state.getMessage()+ " , State: " + state.getName());
                // A normal close counts as success only when the final state is Approved, Pending
                // or ActionCompleted.
                if (result instanceof SNSCompletionResult.SuccessTermination) {
                    LogUtil.log("Sumsub:completeHandler:"+result.toString());
                    // The SDK closed normally but without approval, pending review or a completed
                    // action, so the flow is reported as cancelled (-1).
                    if (SNSSDKState.Approved.INSTANCE.equals(state) || SNSSDKState.Pending.INSTANCE.equals(state) || state instanceof SNSSDKState.ActionCompleted) {
                        setOKResult();
                    }else{
                        Message myMessage = new Message();
                        myMessage.what = 1060;
                        Bundle myBundle = new Bundle();
                        myBundle.putInt("DIALOG_FLAG", -1);
                        myMessage.setData(myBundle);
                        listener.onDialog(myMessage);
                        snsSdk.dismiss();

                    }
                } else if (result instanceof SNSCompletionResult.AbnormalTermination) {
                    LogUtil.log("Sumsub:"+((SNSCompletionResult.AbnormalTermination) result).getException().getMessage());
                    Message myMessage = new Message();
                    myMessage.what = 1060;
                    Bundle myBundle = new Bundle();
                    myBundle.putInt("DIALOG_FLAG", -1);
                    myMessage.setData(myBundle);
                    listener.onDialog(myMessage);
                    snsSdk.dismiss();
                }
            };

            //回调事件
            SNSActionResultHandler actionResultHandler = (actionId, actionType, answer, actionPayload) -> {
                // Every SDK action is answered with Cancel.
                LogUtil.log("Sumsub:Action Result: actionId: " + actionId + ", answer: " + answer);
                // Return Cancel if you want to cancel SDK
                return SNSActionResult.Cancel;
            };

            SNSEventHandler eventHandler = snsEvent -> {
                Map<String, Object> payload = snsEvent.getPayload();

                // Any event whose payload has a non-empty applicantId overwrites the stored one,
                // so setOKResult will upload.
                if (payload != null&&!StringUtil.isEmpty((String) payload.get("applicantId"))) {
                    this.applicantId = (String)payload.get("applicantId");
                    LogUtil.log("Sumsub:applicantId"+this.applicantId);
                }

                if (snsEvent instanceof SNSEvent.SNSEventStepInitiated) {
                    LogUtil.log("Sumsub:onEvent: step initiated");
                } else if (snsEvent instanceof SNSEvent.SNSEventStepCompleted) {
                    LogUtil.log("Sumsub:onEvent: step completed");
                    if((Boolean)payload.get("isCancelled")){
                        Message myMessage = new Message();
                        myMessage.what = 1060;
                        Bundle myBundle = new Bundle();
                        myBundle.putInt("DIALOG_FLAG", -1);
                        myMessage.setData(myBundle);
                        listener.onDialog(myMessage);
                        snsSdk.dismiss();
                    }
                }
            };

            // Updating your access token in case of expiration. The SDK calls this off the main
            // thread and uses the returned token, so it waits for the reply, which arrives on the
            // main thread.
            TokenExpirationHandler tokenExpirationHandler = () -> {
                // Setting 2 makes onPostGet store the reply in newAccessToken instead of launching
                // a second SDK.
                this.docTypeIndex = 2;
                // A fresh latch is made before the request, so the countDown in onPostGet releases
                // this wait. If the wait is interrupted, it falls through with whatever token is
                // stored.
                tokenReply = new CountDownLatch(1);
                getToken(this.type);
                try {
                    tokenReply.await();
                } catch (InterruptedException e) {
                }
                // If no new token was stored, the last accessToken is returned instead.
                if(StringUtil.isEmpty(newAccessToken[0])){
                    newAccessToken[0] = accessToken;
                }
                return newAccessToken[0];
            };

            Map<String, SNSDocumentDefinition> preferredDocumentDefinitions = new HashMap<>();
            // The only preferred definition, for example "IDENTITY" to ("Passport", countryCode).
            preferredDocumentDefinitions.put(identityType, new SNSDocumentDefinition(type, countryCode));

            snsSdk = new SNSMobileSDK.Builder(mContext)
                    .withAccessToken(accessToken, tokenExpirationHandler)

                    // Let's specify the user's language
                    .withLocale(new Locale(LanguageUtil.getAppLocaleLanguage()))

                    // We can apply predefined document types
                    .withPreferredDocumentDefinitions(preferredDocumentDefinitions)

                    // We'll be able to track what's happening inside the SDK
                    .withStateChangedHandler(stateChangedHandler)

                    .withCompleteHandler(completeHandler)

                    // We'll be able to get desired actions
                    .withActionResultHandler(actionResultHandler)

                    // We'll be able handle events
                    .withEventHandler(eventHandler)

                    .withDebug(false)

                    // Obtaining SNSMobileSDK instance
                    .build();

            snsSdk.launch();
        }catch (Exception e){
            LogUtil.log("Sumsub:"+e.getMessage());

            // Exceptions without a message are only logged.
            if(!StringUtil.isEmpty(e.getMessage()))
            {
                this.mContext.startService( new Intent(
                        this.mContext, UpdateErrorService.class)
                        .putExtra("DATA_TYPE","SUMSUB")
                        .putExtra("DATA_notice",e.getMessage())
                );
            }
        }
    }
    /**
     * Logs one payload entry; value.toString is called, so a null value throws.
     */
    private static void logEventEntry(String key, Object value) {
        LogUtil.log("Sumsub:eventHandler:key="+key+":value="+value.toString());
    }
    /**
     * Two paths lead to a success report. With no applicantId, flag 1 and DATA_id are sent at
     * once. Otherwise the result is uploaded, and the 1026 reply reports it.
     */
    private void setOKResult() {
        if(StringUtil.isEmpty(applicantId)&&!updateTokenFlag){
            updateTokenFlag = true;
            Message myMessage = new Message();
            myMessage.what = 1060;
            Bundle myBundle = new Bundle();
            myBundle.putInt("DIALOG_FLAG", 1);
            myBundle.putString("DATA_id", sumsubId);
            myMessage.setData(myBundle);
            listener.onDialog(myMessage);
            try
            {
                // The catch keeps a failing dismiss from stopping the report.
                if(snsSdk != null){
                    snsSdk.dismiss();
                }
            }
            catch (Exception e)
            {
            }

        }else if(!updateTokenFlag){
            updateTokenFlag = true;
            if(this.expiredFlag ==1){
                upExpireToken(sumsubId,applicantId);
            }else{
                upToken(sumsubId,applicantId);
            }
            try
            {
                if(snsSdk != null){
                    snsSdk.dismiss();
                }
            }
            catch (Exception e)
            {
            }
        }
    }
    /**
     * Resets updateTokenFlag so the new session can report success again. Type maps Passport to
     * PASSPORT, ID card to ID_PASSPORT, ODD to ODD, and anything else to SELFIE. For example,
     * updatePicture(3) gives SELFIE with the face ID from OpenAccountInfo. updatePicture(1, 3)
     * gives SELFIE with an empty face ID, because sumsubType is 1.
     */
    private void getToken(String type)
    {
        this.updateTokenFlag = false;
        String userMobile = UserInfo.getInfo().getMobileWithCountryCode();
        String typeStr = "";

        if("Passport".equals(type)){
            typeStr = "PASSPORT";
        } else if("ID card".equals(type)){
            typeStr = "ID_PASSPORT";
        }else if("ODD".equals(type)){
            typeStr = "ODD";
        }
        else{
            typeStr = "SELFIE";
        }
        String faceID = "";
        if( this.sumsubType == 1|| "Passport".equals(type)|| "ID card".equals(type) )
        {
            faceID = "";
        }
        else
        {
            faceID = OpenAccountInfo.getInfo().getFaceId();
        }
        // This local tradeId shadows the field and is filled only for sumsubType 6.
        String tradeId = "";
        if(this.sumsubType == 6)
        {
            tradeId = this.tradeId;
        }
        // Code 1024 routes the reply to the token branch of onPostGet.
        HttpConnect.getVeriffWithType(userMobile,typeStr, faceID,tradeId,this,1024);
    }
    /**
     * Uses the same type mapping and face ID rule as getToken, but posts the verification result;
     * its reply comes back under 1026.
     */
    private void upToken(String id,String applicantId)
    {
        String typeStr = "";
        if("Passport".equals(type)){
            typeStr = "PASSPORT";
        } else if("ID card".equals(type)){
            typeStr = "ID_PASSPORT";
        }else if("ODD".equals(type)){
            typeStr = "ODD";
        }else{
            typeStr = "SELFIE";
        }
        LoadingDialog.showDialog(mContext);
        String faceID = "";
        if( this.sumsubType == 1 || "Passport".equals(type)|| "ID card".equals(type) )
        {
            faceID = "";
        }
        else
        {
            faceID = OpenAccountInfo.getInfo().getFaceId();
        }
        HttpConnect.updateVeriffResult(UserInfo.getInfo().getMobileWithCountryCode(),typeStr, id,applicantId,faceID,this,1026);
    }
    /**
     * The expired-document upload sends no face ID, and its local type shadows the field. Its
     * reply is also 1026.
     */
    public void upExpireToken(String id,String applicantId)
    {
        LogUtil.log("upExpireToken="+System.currentTimeMillis());
        LoadingDialog.showDialog(mContext);
        String type = "";
        if("Passport".equals(this.type)){
            type = "PASSPORT";
        } else if("ID card".equals(this.type)){
            type = "ID_PASSPORT";
        }else if("ODD".equals(this.type)){
            type = "ODD";
        }else{
            type = "SELFIE";
        }
        HttpConnect.updateExpiredResult(UserInfo.getInfo().getMobileWithCountryCode(),type, id,applicantId,this,1026);
    }
    /**
     * 接受HttpConnet的回值在文中引用
     */
    @Override
    public void onPostGet(Message paramMessage)
    {
        // Replies arrive here by request code: 1024 for tokens and 1026 for result uploads.
        switch(paramMessage.what)
        {
            case 1024:{
                LoadingDialog.closeDialog();
                Map<String, String> result = HttpConnectResult.getResult(paramMessage.getData());
                // "00" is the only success code; any other code gives flag 2 with the server's msg
                // or a default text.
                if("00".equals(result.get("respCode")))
                {
                    this.accessToken = result.get("token");
                    LogUtil.log("Sumsub:accessToken received");
                    // A success reply with an empty token is reported as flag 0.
                    if(StringUtil.isEmpty(this.accessToken)){
                        Message myMessage = new Message();
                        myMessage.what = 1060;
                        Bundle myBundle = new Bundle();
                        myBundle.putInt("DIALOG_FLAG", 0);
                        myBundle.putString("http_message",mContext.getResources().getString(R.string.http_connect_str_connect_error));
                        myMessage.setData(myBundle);
                        listener.onDialog(myMessage);
                        try
                        {
                            // snsSdk may not be built yet on a first launch; the catch keeps this
                            // from breaking the report.
                            snsSdk.dismiss();
                        }
                        catch (Exception e)
                        {
                        }
                    }else{
                        this.sumsubId = result.get("sumsubId");
                        this.countryCode = result.get("countryCode3");
                        // During a refresh the SDK already exists, so only the token is handed
                        // over.
                        if(docTypeIndex == 2)
                        {
                            this.newAccessToken[0] = result.get("token");
                        }
                        else
                        {
                            initSumsub();
                        }
                    }
                }else {
                    Message myMessage = new Message();
                    myMessage.what = 1060;
                    Bundle myBundle = new Bundle();
                    myBundle.putInt("DIALOG_FLAG", 2);
                    myBundle.putString("http_message",StringUtil.isEmpty(result.get("msg"))?mContext.getResources().getString(R.string.http_connect_str_connect_error):result.get("msg"));
                    myMessage.setData(myBundle);
                    listener.onDialog(myMessage);
                }
                // Runs after success and failure alike, so a waiting expiration handler is always
                // released. On a latch already at zero it does nothing.
                tokenReply.countDown();
                break;
            }
            case 1026:{
                LoadingDialog.closeDialog();
                Map<String, String> result = HttpConnectResult.getResult(paramMessage.getData());
                // Upload success repeats flag 1 with the sumsubId; failure gives flag 0 with the
                // server's msg or a default text.
                if("00".equals(result.get("respCode")))
                {
                    Message myMessage = new Message();
                    myMessage.what = 1060;
                    Bundle myBundle = new Bundle();
                    myBundle.putInt("DIALOG_FLAG", 1);
                    myBundle.putString("DATA_id", sumsubId);
                    myMessage.setData(myBundle);
                    listener.onDialog(myMessage);
                }else {
                    Message myMessage = new Message();
                    myMessage.what = 1060;
                    Bundle myBundle = new Bundle();
                    myBundle.putInt("DIALOG_FLAG", 0);
                    myBundle.putString("http_message",StringUtil.isEmpty(result.get("msg"))?mContext.getResources().getString(R.string.http_connect_str_connect_error):result.get("msg"));
                    myMessage.setData(myBundle);
                    listener.onDialog(myMessage);

                }
                break;
            }
        }
    }
}
