/*
 * Singleton that holds a list of raw maps as messages. setMessages keeps the list it is given.
 * clean discards the instance, so the next getInfo starts again with an empty list.
 */
package com.brirotix.cash.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FundSource {

    private List<java.util.Map> messages = new ArrayList<>();

    private static FundSource mInfo;

    private FundSource(){}

    public void setMessages(List<Map> messages) {
        this.messages = messages;
    }

    public List<Map> getMessages() {

        return messages;
    }

    public static FundSource getInfo() {
        if (null == mInfo){
            mInfo = new FundSource();
        }
        return mInfo;
    }

    public static void clean(){
        mInfo = null;
    }

}
