/*
 * Singleton that shares the contact list and a check state with observers through LiveData, and
 * also keeps the index of the selected contact. Both setters use postValue, so getList and isCheck
 * may still return old values right after a set.
 */
package com.brirotix.cash.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brirotix.cash.classes.ContactUser;

import java.util.List;

/**
 *
 * 联系人列表
 */

public class ContactsInfo {
    private static ContactsInfo mInfo;

    private ContactsInfo(){}

    public static ContactsInfo getInfo() {
        if (null == mInfo){
            mInfo = new ContactsInfo();
        }
        return mInfo;
    }

    MutableLiveData<Integer> isCheck = new MutableLiveData<>();

    MutableLiveData<List<ContactUser>> mPersonList = new MutableLiveData<>();

    int itemSelect;

    public ContactUser getSelectItem(){
        // Throws NullPointerException if no list has been delivered yet. Throws
        // IndexOutOfBoundsException if itemSelect is outside the current list.
        return mPersonList.getValue().get(itemSelect);
    }

    public int isCheck(){
        // Returns -1 while no check value has been delivered.
        if (null != isCheck && null != isCheck.getValue()){
            return isCheck.getValue();
        }else {
            return -1;
        }
    }

    public MutableLiveData<Integer> isCheckLive(){
        return isCheck;
    }

    public void setCheck(int check){
        isCheck.postValue(check);
    }
    public void setItemSelect (int position){
        this.itemSelect = position;
    }

    public void setList(List<ContactUser> list){
        mPersonList.postValue(list);
    }
    public List<ContactUser> getList(){
        return mPersonList.getValue();
    }

    public LiveData<List<ContactUser>> getLiveList(){
        return mPersonList;
    }

}
