/*
 * Keeps the contact list and a check value in LiveData so observers from getLiveList and
 * isCheckLive are notified, plus a plain selected index. Both setters use postValue, so the new
 * value is applied later on the main thread, and an immediate getList or isCheck may still return
 * the old one.
 */
package com.brirotix.cash.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brirotix.cash.classes.ContactUser;

import java.util.List;

public class ContactViewModel extends ViewModel {
    MutableLiveData<Integer> isCheck = new MutableLiveData<>();
    MutableLiveData<List<ContactUser>> mPersonList = new MutableLiveData<>();
    int itemSelect;

    public ContactUser getSelectItem() {
        // Needs a list already delivered and an index inside it.
        return mPersonList.getValue().get(itemSelect);
    }

    public int isCheck() {
        // Returns -1 when no check value has been delivered yet.
        if (isCheck == null || isCheck.getValue() == null) {
            return -1;
        } else {
            return isCheck.getValue();
        }
    }

    public MutableLiveData<Integer> isCheckLive() {
        return isCheck;
    }

    public void setCheck(int check) {
        isCheck.postValue(check);
    }

    public void setItemSelect(int itemSelect) {
        this.itemSelect = itemSelect;
    }

    public void setList(List<ContactUser> list) {
        mPersonList.postValue(list);
    }

    public List<ContactUser> getList() {
        return mPersonList.getValue();
    }

    public LiveData<List<ContactUser>> getLiveList() {
        return mPersonList;
    }
}
