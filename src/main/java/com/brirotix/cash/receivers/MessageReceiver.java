/*
 * Receives callbacks from the Tencent XG push SDK. Registration, tag, set-account and
 * notification-shown callbacks only log their error code and argument under XG_TAG, while the
 * delete-account, delete-attribute, set-attribute and query-tags callbacks do nothing. A clicked
 * notification's custom content is parsed into a string map and copied into the XgPushInfo
 * singleton, which also gets a records-refresh flag when the message type is 1 and a user id is
 * stored. Text messages have their custom content parsed as JSON and checked for a pushType value.
 */
package com.brirotix.cash.receivers;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.data.XgPushInfo;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.StringUtil;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.util.Map;

import org.json.JSONObject;

/**
 * 继承XGPushBaseReceiver的广播接收器，并实现和完成相应的抽象方法，
 * 其中onRegisterResult和onUnregisterResult方法在注册或反注册的时候会被调用
 * 
 */

public class MessageReceiver extends XGPushBaseReceiver {

	/**
	 * Log tag shared by every callback in this receiver.
	 */
	String XG_TAG = "XG_TAG";

	/**
	 * Bound to the looper of the thread that constructs the receiver; a message with what 0
	 * carries a Context in obj.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				Context context = (Context)msg.obj;
			}
		}
	};

	// 通知展示
	@Override
	public void onNotificationShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
		LogUtil.log(XG_TAG,"onNotificationShowedResult:arg1:" + (notifiShowedRlt!=null?notifiShowedRlt.toString():""));
	}
	// 通知点击回调
	@Override
	public void onNotificationClickedResult(Context context, XGPushClickedResult message) {
		 // Custom content is parsed into a flat string map, so msgType and printMsg are read as
		 // plain strings.
		 Map<String, String> map = HttpConnectResult.getResultMapString(message.getCustomContent());
		// An empty or unparsable payload leaves XgPushInfo untouched; otherwise the whole map and
		// its msgType and printMsg fields are stored in the shared singleton for later readers.
		if(map!=null&& !map.isEmpty()){
			XgPushInfo.getInfo().setMap(map);
			XgPushInfo.getInfo().setType(map.get("msgType"));
			XgPushInfo.getInfo().setPrintMsg(map.get("printMsg"));
			// Type "1" sets the records-refresh flag only when UserInfo holds a non-empty user id;
			// other types, or no user id, leave the flag as it was.
			if("1".equals(XgPushInfo.getInfo().getType())
					&&!StringUtil.isEmpty(UserInfo.getInfo().getUserId())){
				XgPushInfo.getInfo().setRecordsRefresh(true);
			}
		}
		LogUtil.log(XG_TAG,"onNotifactionClickedResult:arg1:" + (message!=null?message.toString():""));
	}

	@Override
	public void onDeleteTagResult(Context context, int errorCode, String tagName) {
		LogUtil.log(XG_TAG,"onDeleteTagResult:arg1:" + errorCode + ";arg2:" + tagName);
	}
	
	@Override
	public void onDeleteAccountResult(Context context, int errorCode, String account) {
	}

	@Override
	public void onDeleteAttributeResult(Context context, int errorCode, String attribute) {
	}

	@Override
	public void onQueryTagsResult(Context context, int errorCode, String data, String operateName) {
	}

	@Override
	public void onSetAccountResult(Context context, int errorCode, String account) {
		LogUtil.log(XG_TAG,"onSetAccountResult:arg1:" + errorCode + ";arg2:" + (StringUtil.isEmpty(account)?"":account));
	}

	@Override
	public void onSetAttributeResult(Context context, int errorCode, String attribute) {
	}

	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
		LogUtil.log(XG_TAG,"onSetTagResult:arg1:" + errorCode + ";arg2:" + tagName);
	}

	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
		LogUtil.log(XG_TAG,"onTextMessage:arg1:" + (message!=null?message.toString():""));
		// Custom content, when present, is parsed as JSON and its pushType compared against qrpay
		// and pushz.
		if(message.getCustomContent()!=null){
			JSONObject json = HttpConnectResult.getJSONObject(message.getCustomContent());
			if(json!=null && !json.equals("")){
				if("qrpay".equals(json.opt("pushType"))){

				}else if("pushz".equals(json.opt("pushType"))){

				}
			}
		}
	}

    /**
     * 注册结果回调
     */
	@Override
	public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
		LogUtil.log(XG_TAG,"onRegisterResult:arg1:" + errorCode + ";arg2:" + (message!=null?message.toString():""));
	}
	
	@Override
	public void onUnregisterResult(Context context, int errorCode) {
		LogUtil.log(XG_TAG,"onUnregisterResult:arg1:" + errorCode);
	}
	
}
