// Stand-in API server: a message or notice shown in the app's message lists.
package com.brirotix.cash.stub;

public class Message {
    public long id;
    /** 0 = a notice for every user. */
    public long userId;
    public int type;
    public String title = "";
    public String content = "";
    public long time = System.currentTimeMillis();
    public boolean read;
    public boolean deleted;
}
