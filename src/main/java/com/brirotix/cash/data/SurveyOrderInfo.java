/*
 * Keeps an order count as LiveData in a lazily created singleton that getInfo seeds to 0 on
 * creation, so the first getInfo must run on the main thread.
 */
package com.brirotix.cash.data;

import androidx.lifecycle.MutableLiveData;

/***
 *     订单状态信息
 ***/
public class SurveyOrderInfo {

    private static SurveyOrderInfo mInfo;

    MutableLiveData<Integer> number = new MutableLiveData<>();

    private SurveyOrderInfo(){
    }

    public void setNumber(int number) {
        // setValue publishes at once and requires the main thread; the postValue after it queues
        // the same value again.
        this.number.setValue(number);;
        this.number.postValue(number);
    }

    public MutableLiveData<Integer> getNumber() {
        return number;
    }

    public static SurveyOrderInfo getInfo() {
        if (mInfo == null) {
            mInfo = new SurveyOrderInfo();
            mInfo.setNumber(0);
        }
        return mInfo;
    }

    public int getNumberValue() {
        // An unset LiveData reads as 0.
        return number.getValue() == null ? 0 : number.getValue();
    }
}
