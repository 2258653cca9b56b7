/*
 * Lazily created singleton that holds a code string and a raw map of extra data. Both stay null
 * until they are set, and nothing in this class resets them.
 */
package com.brirotix.cash.data;

import java.util.Map;

public class GlobalFastAddInfo {

    private static GlobalFastAddInfo mInfo;

    String code;
    Map mAddInfo;

    private GlobalFastAddInfo(){}

    public static GlobalFastAddInfo getInfo() {
        if (null == mInfo){
            mInfo = new GlobalFastAddInfo();
        }
        return mInfo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setAddInfo(Map info) {
        this.mAddInfo = info;
    }

    public Map getAddInfo() {
        return mAddInfo;
    }

}
