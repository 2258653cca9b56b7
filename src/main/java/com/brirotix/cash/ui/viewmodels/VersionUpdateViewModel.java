/*
 * Carries version-update details as strings: message, download URL, version, flag and isPower.
 * updateMsg and flag start as "" while the other three start null.
 */
package com.brirotix.cash.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import com.brirotix.cash.utils.StringUtil;

public class VersionUpdateViewModel extends ViewModel {
    String updateMsg = "";
    String updateUrl;
    String version;
    String flag = "";
    String isPower;

    public void setIsPower(String isPower) {
        this.isPower = isPower;
    }

    public String getIsPower() {
        return isPower;
    }

    public void setUpdateMsg(String updateMsg) {
        this.updateMsg = updateMsg;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpdateMsg() {
        // Any value StringUtil.isEmpty reports as empty is replaced by "" and written back, so
        // callers receive "" instead of that value.
        if (StringUtil.isEmpty(updateMsg)) {
            updateMsg = "";
        }
        return updateMsg;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getVersion() {
        return version;
    }
}
