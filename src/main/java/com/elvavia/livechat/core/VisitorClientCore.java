/*
 * Keeps the chat session details and push-notification settings in one shared instance and reports
 * them to the chat server. Push configuration is posted only after both chatReady and
 * setRemoteNotificationDeviceId have run, and the second of the two to run triggers it. Each
 * request is a one-element JSON array posted through VisitorClientNetwork.post to the handler URL
 * built from the server, site id and visitor guid.
 */
package com.elvavia.livechat.core;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitorClientCore {
    private static VisitorClientCore instance;

    private String chatUrl;
    public void setChatUrl(String _chatUrl) {
        chatUrl = _chatUrl;
    }

    public String getChatUrl() {
        return chatUrl;
    }

    private boolean isChatReady;

    /**
     * Remembered push preference, false until activeRemoteNotification runs; it is replayed once
     * the session and device id are both known, since changes made before chatReady post nothing.
     */
    private boolean isNeedPush;

    private String guid;
    private String chatServer;
    private int siteId;

    private String deviceId;

    private String getUrlHandler() {
        return String.format("%s/visitor.ashx?siteId=%d&visitorGuid=%s", chatServer, siteId, guid);
    }

    /**
     * Lazily creates the shared instance on first call, checking for null again inside the class
     * lock after the unlocked check.
     */
    public static VisitorClientCore getInstance() {
        if (instance == null) {
            synchronized (VisitorClientCore.class) {
                if (instance == null) {
                    instance = new VisitorClientCore();
                }
            }
        }
        return instance;
    }

    /**
     * The session fields must be set before the posts below, because both requests build their URL
     * from them.
     */
    public void chatReady(String server, int site_id, String visitor_guid) {
        chatServer = server;
        siteId = site_id;
        guid = visitor_guid;
        isChatReady = true;

        // Push config is sent before the preference, so the device id reaches the server before
        // the on/off flag does.
        if (deviceId != null) {
            setPushConfig();
            setNeedRemoteNotification(isNeedPush);
        }
    }
    
    public void setRemoteNotificationDeviceId(String _deviceId) {
        deviceId = _deviceId;
        if (isChatReady) {
            setPushConfig();
            setNeedRemoteNotification(isNeedPush);
        }
    }

    /**
     * Saves the preference, then posts it at once; before chatReady the post is skipped and the
     * saved value is sent later.
     */
    public void activeRemoteNotification() {
        isNeedPush = true;
        setNeedRemoteNotification(true);
    }

    public void inactiveRemoteNotification() {
        isNeedPush = false;
        setNeedRemoteNotification(false);
    }

    /**
     * The parameter shadows the field; for true the body is
     * [{"type":"setIsNeedPush","isNeedPush":true}]. A JSONException is logged rather than thrown.
     */
    private void setNeedRemoteNotification(boolean isNeedPush){
        if (isChatReady) {
            try {
                String url = getUrlHandler();
                JSONObject requestParams = new JSONObject();
                requestParams.put("type", "setIsNeedPush");
                requestParams.put("isNeedPush", isNeedPush);
                JSONArray requestBody = new JSONArray();
                requestBody.put(requestParams);
                VisitorClientNetwork.post(url, requestBody.toString());
            } catch (JSONException e) {
                Log.e("VisitorClientCore", "Error when construct JSON Object");
            }
        }
    }

    /**
     * Has no isChatReady check of its own; both callers call it only after the session and device
     * id are set. isIosDebug is always sent as false.
     */
    private void setPushConfig(){
        try {
            String url = getUrlHandler();
            JSONObject requestParams = new JSONObject();
            requestParams.put("type", "setPushConfig");
            requestParams.put("device", "android");
            requestParams.put("deviceId", deviceId);
            requestParams.put("isIosDebug", false);
            JSONArray requestBody = new JSONArray();
            requestBody.put(requestParams);
            VisitorClientNetwork.post(url, requestBody.toString());
        } catch (JSONException e) {
            Log.e("VisitorClientCore", "Error when construct JSON Object");
        }

    }
}
