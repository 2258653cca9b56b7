/*
 * Holds push notification state in a lazily created singleton: LiveData for message changes and a
 * records refresh signal, plus a login flag, an untyped map, a type string starting at "0" and a
 * last message that is also logged. clean drops the instance so the next getInfo creates fresh
 * defaults. After clean, observers of the old LiveData no longer receive updates.
 */
package com.brirotix.cash.data;

import androidx.lifecycle.MutableLiveData;

import com.brirotix.cash.utils.LogUtil;

import java.util.Map;

/****
 *    信鸽推送信息
 ***/
public class XgPushInfo {

    private static XgPushInfo  mInfo;


    private MutableLiveData<Integer> messageChange = new MutableLiveData<>();

    private MutableLiveData<Boolean> recordsRefresh = new MutableLiveData<>(); // 交易记录刷新

    private XgPushInfo(){
    }

    public MutableLiveData<Boolean> getRecordsRefresh() {
        return recordsRefresh;
    }

    public MutableLiveData<Integer> getMessageChange() {
        return messageChange;
    }

    Map map;

    public void setMessageChange(int messageChange) {
        // postValue lets background threads publish; observers get the value on the main thread,
        // and rapid posts may deliver only the last.
        this.messageChange.postValue(messageChange);;
    }

    public void setRecordsRefresh(boolean recordsRefresh) {
        this.recordsRefresh.postValue(recordsRefresh);
    }

    public static XgPushInfo getInfo() {
        if (mInfo == null) {
            mInfo = new XgPushInfo();
        }
        return mInfo;
    }

    boolean xgLogin = false;

    public void setXgLogin(boolean xgLogin) {
        this.xgLogin = xgLogin;
    }

    public boolean isXgLogin() {
        return xgLogin;
    }

    public static void clean() {
        mInfo = null;
    }

    public void setMap(Map map) {
        this.map = map;
    }

    public Map getMap() {
        return map;
    }

    String type = "0";

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }


    String printMsg = "";

    public void setPrintMsg(String printMsg) {
        this.printMsg = printMsg;
        // Every message set here is also logged.
        LogUtil.log(this.printMsg);
    }

    public String getPrintMsg() {
        return printMsg;
    }
}
