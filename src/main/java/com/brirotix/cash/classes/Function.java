package com.brirotix.cash.classes;

/**
 * One entry of the home/account function grid (built by data/FunctionManage).
 */
public class Function {

    /**
     * View id from R.array, compared directly by the grid adapter.
     */
    public int id;
    String appName;
    int appIconResId;
    int positionId;
    int number;        // 角标数字
    String status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getAppIconResId() {
        return appIconResId;
    }

    public void setAppIconResId(int appIconResId) {
        this.appIconResId = appIconResId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
