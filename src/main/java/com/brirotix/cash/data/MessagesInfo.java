/*
 * Keeps the message list and two one-time display flags in a lazily created shared instance, and
 * derives a LiveData "has new" flag from whether the stored list is non-empty.
 */
package com.brirotix.cash.data;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessagesInfo {
    private static MessagesInfo mInfo;

    private MessagesInfo() {
    }

    private boolean isFirstShow = false;

    public void setFirstShow(boolean isFirstShow) {
        this.isFirstShow = isFirstShow;
    }

    public boolean isFirstShow() {
        return isFirstShow;
    }

    private boolean isSecondShow = false;

    public void setSecondShow(boolean isSecondShow) {
        this.isSecondShow = isSecondShow;
    }

    public boolean isSecondShow() {
        return isSecondShow;
    }

    private List<Map> messages = new ArrayList<>();

    /**
     * Null or empty lists post false and any other list posts true, so the flag follows only the
     * size, not which messages changed.
     */
    public void setMessages(List<Map> messages) {
        this.messages = messages;
        if (messages == null || messages.size() <= 0) {
            setHasNewFlag(false);
        } else {
            setHasNewFlag(true);
        }
    }

    public List<Map> getMessages() {
        return messages;
    }

    private MutableLiveData<Boolean> hasNewFlag = new MutableLiveData<Boolean>();

    public MutableLiveData<Boolean> getHasNewFlagLive() {
        return hasNewFlag;
    }

    public boolean getHasNewFlag() {
        // Returns false until a posted value has reached the LiveData on the main thread.
        if (hasNewFlag == null || hasNewFlag.getValue() == null) return false;
        return hasNewFlag.getValue().booleanValue();
    }

    public void setHasNewFlag(boolean hasNewFlag) {
        this.hasNewFlag.postValue(hasNewFlag);
    }

    public static MessagesInfo getInfo() {
        if (mInfo == null) {
            mInfo = new MessagesInfo();
        }
        return mInfo;
    }
}
