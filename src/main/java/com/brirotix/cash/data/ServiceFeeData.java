/*
 * Holds the service fee list as LiveData plus a check flag in a lazily created singleton; clear
 * drops the instance so the next getData starts with no list and the flag false.
 */
package com.brirotix.cash.data;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Map;

/***
 *   服务费数据
 ***/
public class ServiceFeeData {

    private static ServiceFeeData  mData;
    MutableLiveData<List<Map>> serviceFeeList = new MutableLiveData<>();
    public static void clear(){
        mData = null;
    }

    public static ServiceFeeData getData() {
        if (mData == null) {
            mData = new ServiceFeeData();
        }
        return mData;
    }
    boolean  isCheck = false;

    private ServiceFeeData(){

    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public MutableLiveData<List<Map>> getServiceFeeListLive(){
        return serviceFeeList;
    }

    public List<Map> getServiceFeeList() {
        return serviceFeeList.getValue();
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setServiceFeeList(List<Map> serviceFeeList) {
        // postValue may run on any thread and applies on the main thread later, so an immediate
        // getServiceFeeList can still return the old list.
        this.serviceFeeList.postValue(serviceFeeList);
    }

}
