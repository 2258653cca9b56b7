/*
 * Refreshes the signed-in user's profile and accounts through a fixed two-step chain. A start
 * sends the user-info request (1029). Its reply goes to HttpConnectResult.getLoginResult and then
 * triggers the account request (1030), which uses the plain mobile number rather than the
 * country-coded one. When respCode is "00", the account reply sets the high-risk-country value. If
 * accountList is also non-empty, the reply stores that list in UserInfo and lets setSelectAccount
 * choose the active account. The service stops only after the 1030 reply.
 */
package com.brirotix.cash.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.List;
import java.util.Map;

public class GetUserInfoService extends Service implements OnHttpConnectListener{
    /**
     * Records whether a pass of setSelectAccount has chosen an account. It is reset before pass 0
     * so each refresh starts from scratch.
     */
    boolean setAccount=false;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        login();
        return super.onStartCommand(intent, flags, startId);
    }

    private void login() {
        String mobileWithCountryCode = UserInfo.getInfo().getMobileWithCountryCode();
        HttpConnect.getUserInfo(mobileWithCountryCode, this, 1029);
    }

    private void getAccountInfo() {
        String mobile = UserInfo.getInfo().getMobile();
        HttpConnect.getAccount(mobile, this, 1030);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onPostGet(Message msg) {
        Map<String, Object> map;
        switch (msg.what) {
            case 1029:
                map = HttpConnectResult.getResult(msg.getData());
                HttpConnectResult.getLoginResult(map);
                // The account request goes out whatever getLoginResult made of the first reply, so
                // the second step always follows the first.
                getAccountInfo();
                break;
            case 1030:
                map = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(map.get("respCode"))){
                    //保存账号信息到UserInfo中
                    if(map.get("isHighRiskCountry")!=null&&!StringUtil.isEmpty((String)map.get("isHighRiskCountry"))) {
                        UserInfo.getInfo().setIsHighRiskCountry((String) map.get("isHighRiskCountry"));
                    }else{
                        UserInfo.getInfo().setIsHighRiskCountry("-1");
                    }

                    List mList = (List)map.get("accountList");
                    // With an empty or missing accountList, the stored accounts and the current
                    // selection stay as they were.
                    if (mList != null&&mList.size()>0){
                        UserInfo.getInfo().setAccountTotalList(mList);
                        setAccount=false;
                        setSelectAccount(0);//設置使用的賬目
                    }
                }
                // Stops whatever respCode was. If the 1029 reply never arrives, this line is never
                // reached.
                stopSelf();
                break;
        }
    }

    /**
     * Tries up to three passes over accountTotalList; each skips entries whose info list is null
     * or empty. Pass 0 keeps the stored type and number if an entry matches both. Pass 1 takes the
     * first entry of the stored type and adopts its number, card type and first item's currency.
     * Pass 2 takes the first usable entry of any type and adopts its type too. For example, with
     * stored type 2 and number "A1", and entries type 2 "B7" then type 1 "C3": pass 0 finds
     * nothing and pass 1 picks "B7".
     */
    private void setSelectAccount(int pass) {
        int selectAccountType = UserInfo.getInfo().getSelectAccountType();
        for (Map<String, Object> map : UserInfo.getInfo().getAccountTotalList()) {
            //map是一个总账户的所属
            LogUtil.log("setSelectAccountType","" + selectAccountType);
            if(pass==0){//此处多了一个过程，寻找是否有和存储的AccountNum相同的账户
                if (map != null) {
                    if (((List) map.get("info")) != null && ((List) map.get("info")).size() > 0) {
                        // Pass 0 reads accountType through its string form via Util.getStringInt.
                        // Passes 1 and 2 cast the same value to Double.
                        if (UserInfo.getInfo().getSelectAccountType() == Util.getStringInt(map.get("accountType") + "") &&
                                UserInfo.getInfo().getAccountNum().equals(((String) map.get("accountNum")))) {
                            // Only the info list and name are refreshed, because type and number
                            // already match the stored selection.
                            UserInfo.getInfo().setAccountList((List) map.get("info"));
                            UserInfo.getInfo().setName(Util.decodeSpecialStr((String) map.get("enAccountName")));
                            setAccount=true;
                            break;
                        }
                    }
                }
            }else if(pass==1){
                if (map != null) {
                    if (UserInfo.getInfo().getSelectAccountType() == ((Double) map.get("accountType")).intValue()) {
                        if (((List) map.get("info")) != null && ((List) map.get("info")).size() > 0) {
                            UserInfo.getInfo().setAccountList((List)map.get("info"));
                            UserInfo.getInfo().setName(Util.decodeSpecialStr((String) map.get("enAccountName")));
                            UserInfo.getInfo().setAccountNum((String) map.get("accountNum"));
                            UserInfo.getInfo().setCardType((String) map.get("cardType"));
                            // The currency comes from the first info item, which the size check
                            // above guarantees exists. That same item is then selected.
                            UserInfo.getInfo().setCurrencyType(((String) UserInfo.getInfo().getAccountList().get(0).get("currency")));
                            //选择第一个账户
                            UserInfo.getInfo().setSelectAccountItem(0);
                            setAccount=true;
                            break;
                        }
                    }
                }
            }else{
                if (map != null) {
                    if (((List) map.get("info")) != null && ((List) map.get("info")).size() > 0) {
                        UserInfo.getInfo().setAccountList((List) map.get("info"));
                        UserInfo.getInfo().setSelectAccountType(((Double) map.get("accountType")).intValue());
                        UserInfo.getInfo().setName(Util.decodeSpecialStr((String) map.get("enAccountName")));
                        UserInfo.getInfo().setAccountNum((String) map.get("accountNum"));
                        UserInfo.getInfo().setCardType((String) map.get("cardType"));
                        UserInfo.getInfo().setCurrencyType(((String) UserInfo.getInfo().getAccountList().get(0).get("currency")));
                        //选择第一个账户
                        UserInfo.getInfo().setSelectAccountItem(0);
                        setAccount=true;
                        break;
                    }
                }
            }
        }
        //如果没有符合的账号，则继续寻找，假如总循环也没有找到那么直接跳过
        if(!setAccount&&pass<2){
            // The guard pass<2 limits the recursion to three passes. If none of them matches,
            // UserInfo keeps its earlier selection.
            setSelectAccount(pass+1);
        }
    }
}
