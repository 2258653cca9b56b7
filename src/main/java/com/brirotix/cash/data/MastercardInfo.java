/*
 * Holds card-screen state in one lazily created shared instance: LiveData flags for password
 * input, a check state, a binding check and front display, plus a card list and a list of card
 * records, each held as raw Maps. Writers use postValue, so observers of the Live getters see
 * changes on the main thread, and the plain getters read the latest delivered value. clear() drops
 * the instance so the next getInfo() starts empty.
 */
package com.brirotix.cash.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MastercardInfo {

    /**
     * Shared instance; null until the first getInfo() and again after clear().
     */
    private static MastercardInfo mInfo;
    private MastercardInfo() {}

    MutableLiveData<Integer> isInputPassword= new MutableLiveData<>();
    public void setIsInputPassword(int isInputPassword){
        this.isInputPassword.postValue(isInputPassword);
    }
    public int getIsInputPassword(){
        // Falls back to 0 when nothing has been delivered yet; a value posted with
        // setIsInputPassword shows here only after the main thread has run the post.
        if (null == this.isInputPassword || this.isInputPassword.getValue() == null) return 0;
        return this.isInputPassword.getValue();
    }
    public MutableLiveData<Integer> getPassword(){
        return isInputPassword;
    }

    public static MastercardInfo getInfo(){
        if (mInfo == null){
            mInfo = new MastercardInfo();
        }
        return mInfo;
    }

    /**
     * Indexes the current card list with the index last given to setItemSelect, so the list must
     * have been delivered and the index must be in range, otherwise this throws.
     */
    public Map getSelectItem(){
        return mPersonList.getValue().get(itemSelect);
    }
    MutableLiveData<Integer>  isCheck = new MutableLiveData<>();

    public int isCheck(){
        // Returns -1 when no check state has been delivered, unlike getIsInputPassword, which uses
        // 0.
        if (isCheck == null || isCheck.getValue() == null) return -1;
        return isCheck.getValue();
    }

    public MutableLiveData<Integer> isCheckLive(){
        return isCheck;
    }

    MutableLiveData<Integer>  isGooglePayCheck = new MutableLiveData<>();

    public MutableLiveData<Integer> isGooglePayCheck(){ return  isGooglePayCheck; }

    public void setIsGooglePayCheck(int isGooglePayCheck){
        this.isGooglePayCheck.postValue(isGooglePayCheck);
    }

    public void setCheck(int isCheck){
        this.isCheck.postValue(isCheck);
    }

    /**
     * Index into the card list used by getSelectItem; defaults to 0.
     */
    int itemSelect;
    public void setItemSelect(int itemSelect){
        this.itemSelect = itemSelect;
    }

    /**
     * Marks the first card whose intactCardNo equals the argument and sets the binding-check flag
     * to 1; nothing is posted when no card matches. The Map is changed in place, so holders of the
     * same list see the new DATA_STATUS without a new list being posted.
     */
    public void setGooglePayBindingStatus(String intactCardNo, String status){
        List<Map> mPersonList = getList();
        if (mPersonList != null) {
            for (Map temp : mPersonList){
                // Every card map must carry intactCardNo, since equals is called on its value.
                if (temp.get("intactCardNo").equals(intactCardNo)){
                    temp.put("DATA_STATUS", status);
                    setIsGooglePayCheck(1);
                    break;
                }
            }
        }
    }

    MutableLiveData<List<Map>> mPersonList = new MutableLiveData<>();

    /**
     * Before posting, sets showFront to false on the first card whose intactCardNo matches each
     * stored back-card number. Example: with back-card list ["A"] and cards A and B, only A gets
     * showFront=false, and B is left without the key.
     */
    public void setList(List<Map> list){
        if (list != null && list.size() > 0 && mBackCardAsn != null && mBackCardAsn.size() > 0){
            for (String temp : mBackCardAsn){
                if (!StringUtil.isEmpty(temp)) {
                    for (Map data : list) {
                        // Empty back-card entries are skipped above; the break stops at the first
                        // matching card, so later cards with the same number are not marked.
                        if (temp.equals(data.get("intactCardNo"))) {
                            LogUtil.log("showFront", temp);
                            data.put("showFront", false);
                            break;
                        }
                    }
                }
            }
        }
        this.mPersonList.postValue(list);
    }
    public List<Map> getList(){
        return mPersonList.getValue();
    }
    public LiveData<List<Map>> getLiveList(){
        return mPersonList;
    }
    /**
     * Static reset; later getInfo() calls build a new instance with empty LiveData and an empty
     * back-card list.
     */
    public static void clear(){
        mInfo = null;
    }
    /**
     * Card numbers recorded by addBackCardAsn and read by setList to hide the front of those
     * cards; empty strings are never added.
     */
    List<String> mBackCardAsn = new ArrayList<>();
    public void addBackCardAsn(String cardAsn){
        if (!StringUtil.isEmpty(cardAsn)) {
            if (mBackCardAsn == null){
                mBackCardAsn = new ArrayList<>();
            }
            mBackCardAsn.add(cardAsn);
        }
    }
    /**
     * Removes one occurrence by equals, so a number added twice needs two calls.
     */
    public void removeBackCardAsn(String cardAsn){
        if (!StringUtil.isEmpty(cardAsn)) {
            if (mBackCardAsn != null && mBackCardAsn.size() > 0) {
                mBackCardAsn.remove(cardAsn);
            }
        }
    }

    MutableLiveData<Integer> showFront = new MutableLiveData<>();
    public void setShowFront(int showFront){
        this.showFront.postValue(showFront);
    }
    public MutableLiveData<Integer> getShowFrontLive(){
       return showFront;
    }
    public int getShowFront(){
        // -1 stands for no value delivered yet.
        if(null == showFront || null == showFront.getValue()) return -1;
        return showFront.getValue().intValue();
    }

    MutableLiveData<List<Map>> mCardRecords = new MutableLiveData<>();
    public MutableLiveData<List<Map>> getCardRecordsLive(){
        return mCardRecords;
    }
    public List<Map> getCardRecords(){
        return mCardRecords.getValue();
    }
    /**
     * Returns the first record whose DATA_NUMBER equals the argument, or null when there are no
     * records or none match; each record must have DATA_NUMBER set.
     */
    public Map getCardRecordsWithNumber(String DATA_NUMBER){
        List<Map> value = mCardRecords.getValue();
        List<Map> records = value == null ? new ArrayList<>() : value;
        for (Map temp : records) {
            if (temp.get("DATA_NUMBER").equals(DATA_NUMBER)) {
                LogUtil.log("records=" + new Gson().toJson(temp));
                return temp;
            }
        }
        return  null;
    }
    public void setCardRecords(List<Map> records){
        mCardRecords.postValue(records);
    }
    /**
     * Merges by DATA_NUMBER: a record with the same number gets the item's entries copied over it
     * with putAll, otherwise the item is appended. The list read from getValue is changed in place
     * and the same list is posted again so observers are notified.
     */
    public void addCardRecords(Map item){
        List<Map> value = mCardRecords.getValue();
        List<Map> records = value == null ? new ArrayList<>() : value;
        boolean isHave = false;
        for (Map temp : records ) {
            if (temp.get("DATA_NUMBER").equals(item.get("DATA_NUMBER"))) {
                temp.putAll(item);
                LogUtil.log("addCardRecords=" + new Gson().toJson(temp));
                isHave = true;
                break;
            }
        }
        if (!isHave) {
            LogUtil.log("records.add");
            records.add(item);
        }
        mCardRecords.postValue(records);
    }
}
