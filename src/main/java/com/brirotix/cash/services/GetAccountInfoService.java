/*
 * Fetches the account list for the stored mobile number, picks which account becomes current in
 * the UserInfo singleton, then stops itself. Each start sends request 1030 through
 * HttpConnect.getAccount with this service as listener, and onPostGet handles only that request
 * code. On a 00 response with a non-empty accountList it stores the high-risk-country flag and the
 * full list, then setSelectAccount tries up to three successively looser matches. The service
 * stops after any 1030 response, successful or not.
 */
package com.brirotix.cash.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.Nullable;

import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.List;
import java.util.Map;

public class GetAccountInfoService extends Service implements OnHttpConnectListener {

	/**
	 * Set once an account matches; cleared before the search so setSelectAccount can decide
	 * whether to try the next, looser pass.
	 */
	boolean setAccount = false;

	@Nullable
    @Override
    public IBinder onBind(@Nullable Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        login();
        return super.onStartCommand(intent, flags, startId);
    }

	private void login() {
		HttpConnect.getAccount(UserInfo.getInfo().getMobile(),this, 1030);
	}

	@Override
	public void onPostGet(Message msg) {
		if (msg.what == 1030){
			LogUtil.log("GET_ACCOUNT", "GetAccountInfoService");
			Map<String, Object> lists = HttpConnectResult.getResult(msg.getData());
			if ("00".equals(lists.get("respCode"))&&(List<Map<String,Object>>)lists.get("accountList") !=null
					&&((List<Map<String,Object>>)lists.get("accountList")).size()>0) {
				// A missing or empty isHighRiskCountry value is stored as "-1".
				UserInfo.getInfo().setIsHighRiskCountry(lists.get("isHighRiskCountry")!=null&&!StringUtil.isEmpty((String)lists.get("isHighRiskCountry"))?(String)lists.get("isHighRiskCountry"):"-1");
				UserInfo.getInfo().setAccountTotalList((List<Map<String,Object>>)lists.get("accountList"));
				setAccount =false;
				setSelectAccount(0);
			}
			stopSelf();
		}
	}

	/**
	 * Pass 0 needs the saved account type and account number to both match an account with a
	 * non-empty info list. Pass 1 matches the type alone and copies that account's number, card
	 * type, channel and currency into UserInfo. Pass 2 takes the first account with any non-empty
	 * info list and adopts its type. Each pass stops at its first match. accountType must be a
	 * Double, and any exception is logged and ends the search.
	 */
	private void setSelectAccount(int type){
		try {
			for (Map<String,Object> account:UserInfo.getInfo().getAccountTotalList()
			) {
				LogUtil.log("setSelectAccountType",""+UserInfo.getInfo().getSelectAccountType());
				if(type ==0){
						if(account!=null
						&&(List<Map<String,Object>>)account.get("info")!=null&&((List<Map<String,Object>>)account.get("info")).size()>0&&
								(UserInfo.getInfo().getSelectAccountType()==((Double)account.get("accountType")).intValue())
								&& UserInfo.getInfo().getAccountNum().equals((String)account.get("accountNum"))){
							UserInfo.getInfo().setAccountList((List<Map<String,Object>>)account.get("info"));
							UserInfo.getInfo().setName(Util.decodeSpecialStr((String)account.get("enAccountName")));
							UserInfo.getInfo().setSelectAccountItem(UserInfo.getInfo().getSelectAccountItem());
							setAccount =true;
							break;
						}
				}else if(type ==1){
					if(account!=null&&UserInfo.getInfo().getSelectAccountType()==((Double)account.get("accountType")).intValue()
							&&(List<Map<String, Object>>)account.get("info")!=null&&((List<Map<String, Object>>)account.get("info")).size()>0){
						UserInfo.getInfo().setAccountList((List<Map<String,Object>>)account.get("info"));
						UserInfo.getInfo().setName(Util.decodeSpecialStr((String)account.get("enAccountName")));
						UserInfo.getInfo().setAccountNum((String)account.get("accountNum"));
						UserInfo.getInfo().setCardType((String)account.get("cardType"));
						UserInfo.getInfo().setCardChannel(account.get("cardChannel")!=null?(String)account.get("cardChannel"):"-1");
						// Currency comes from the first entry of the chosen info list, which the
						// guard above ensured is non-empty.
						UserInfo.getInfo().setCurrencyType((String)((Map<String,Object>)UserInfo.getInfo().getAccountList().get(0)).get("currency"));
						UserInfo.getInfo().setSelectAccountItem(0);
						setAccount =true;
						break;
					}
				}else{
					if(account!=null&&(List<Map<String,Object>>)account.get("info")!=null&&((List<Map<String,Object>>)account.get("info")).size()>0){
						UserInfo.getInfo().setAccountList((List<Map<String,Object>>)account.get("info"));
						UserInfo.getInfo().setSelectAccountType(((Double)account.get("accountType")).intValue());
						UserInfo.getInfo().setName(Util.decodeSpecialStr((String)account.get("enAccountName")));
						UserInfo.getInfo().setAccountNum((String)account.get("accountNum"));
						UserInfo.getInfo().setCardType((String)account.get("cardType"));
						// A missing cardChannel is stored as "-1".
						UserInfo.getInfo().setCardChannel(account.get("cardChannel")!=null?(String)account.get("cardChannel"):"-1");
						UserInfo.getInfo().setCurrencyType((String)((Map<String,Object>)UserInfo.getInfo().getAccountList().get(0)).get("currency"));
						UserInfo.getInfo().setSelectAccountItem(0);
						setAccount =true;
						break;
					}
				}

			}
			// The type < 2 check caps the search at three passes, 0, 1 and 2; each further pass
			// runs only when the previous one matched nothing.
			if(!setAccount&&type<2){
				setSelectAccount(type+1);
			}
		}catch (Exception e){
			LogUtil.log("GetAccountInfoService:setSelectAccount"+e.getMessage());
		}
	}
}
