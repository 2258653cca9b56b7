/*
 * Lazily created singleton that holds three string settings for an event: status, version and URL.
 * They start as "1", "0" and an empty string, and the setters store whatever they are given.
 */
package com.brirotix.cash.data;

import com.brirotix.cash.utils.StringUtil;

public class AdPictureInfo {

    private static AdPictureInfo mInfo;
    private AdPictureInfo(){}

    public static AdPictureInfo getInfo() {
        if (null == mInfo){
            mInfo = new AdPictureInfo();
        }
        return mInfo;
    }

    private String eventStatus = "1";
    private String version = "0";
    private String eventUrl = "";

    public void setEventStatus(String eventStatus) {
        this.eventStatus = eventStatus;
    }

    public String getEventStatus() {
        // An empty or null status is replaced by "-1" and written back to the field, so every
        // later read also returns "-1" until the setter is called again.
        if (StringUtil.isEmpty(eventStatus)){
            eventStatus = "-1";
        }
        return eventStatus;
    }

    public void setEventUrl(String eventUrl) {
        this.eventUrl = eventUrl;
    }

    public String getEventUrl() {
        return eventUrl;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
