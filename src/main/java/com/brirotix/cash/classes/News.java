package com.brirotix.cash.classes;

import com.brirotix.cash.utils.Util;

/**
 * Holds a news item's id, title, content, publish time, type and read flag. The title and content
 * are passed through Util.decodeSpecialStr each time they are read.
 */
public class News {
    String id;
    String enTitle;
    String enContent;
    String publishTime;
    String type;
    String isRead;

    public String getIsRead() {
        return isRead;
    }

    public String getId(){
        return id;
    }

    public String getContent(){
        // The decoding happens on every call, so the stored enContent keeps its original form.
        return Util.decodeSpecialStr(enContent);
    }

    /**
     * The time is returned exactly as stored, with no parsing or formatting.
     */
    public String getTime(){
        return publishTime;
    }

    public String getTitle(){
        return Util.decodeSpecialStr(enTitle);
    }

    public String getType(){
        return type;
    }

    /**
     * The text is stored as given. Only getContent decodes it later.
     */
    public void setContent(String content) {
        this.enContent = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The read flag is a String rather than a boolean, so callers compare its text.
     */
    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
