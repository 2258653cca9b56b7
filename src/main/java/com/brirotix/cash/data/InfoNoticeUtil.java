/*
 * Singleton that carries two refresh signals through LiveData: an int for the card list and a
 * string map for the code.
 */
package com.brirotix.cash.data;

import androidx.lifecycle.MutableLiveData;

import java.util.Map;

/**
 *
 * 消息通知
 */

public class InfoNoticeUtil {
    private static InfoNoticeUtil mInfo ;

    private InfoNoticeUtil(){}
    public static InfoNoticeUtil getInfo() {
        if (null == mInfo){
            mInfo = new InfoNoticeUtil();
        }
        return mInfo;
    }

    MutableLiveData<Integer> unionCardListRefresh = new MutableLiveData<>();
    public void setUnionCardListRefresh(int x){
        // postValue can be called from any thread, and observers receive the value later.
        unionCardListRefresh.postValue(x);
    }
    public MutableLiveData<Integer> getUnionCardListRefresh(){
        return unionCardListRefresh;
    }


    MutableLiveData<Map<String,String>> unionCodeRefresh = new MutableLiveData<>();
    public void setUnionCodeRefresh(Map<String,String> map){
        unionCodeRefresh.postValue(map);
        // postValue queues the map and setValue stores it at once. getUnionCodeRefreshMap
        // therefore sees the new map immediately, and observers may receive it twice. Under
        // LiveData rules, setValue requires the main thread.
        unionCodeRefresh.setValue(map);
    }
    public Map<String ,String> getUnionCodeRefreshMap(){
        // The field is initialized at declaration, so null is returned only if it is reassigned.
        // Otherwise this returns the last delivered map, or null before any.
        if (null == unionCodeRefresh){
            return null;
        }else {
            return unionCodeRefresh.getValue();
        }
    }
    public MutableLiveData<Map<String,String>> getUnionCodeRefresh(){
        return unionCodeRefresh;
    }
}
