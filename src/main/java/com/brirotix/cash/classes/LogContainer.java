package com.brirotix.cash.classes;

import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.Util;

/**
 * Holds one log entry under a key that starts with a number. Entries sort by that number, and
 * toString prints the matching system time followed by the content.
 */
public class LogContainer implements Comparable<LogContainer>{
    String key;
    String logContent;

    public void setKey(String key){
        this.key = key;
    }

    public void setLogContent(String logContent){
        this.logContent = logContent;
    }

    public int compareTo(LogContainer log){
        // The last three characters of each key are dropped before parsing. For example,
        // "12345678" becomes "12345". Keys must be non-null and at least three characters long,
        // otherwise substring throws.
        return (Util.getStringInt(key.substring(0, key.length() - 3)) - Util.getStringInt(log.key.substring(0, log.key.length() - 3)));
    }

    @Override
    public String toString(){
        return DateUtil.getSystemTime(Util.getStringLong(key.substring(0, key.length() - 3))) + ":\n" + logContent + "\n";
    }
}
