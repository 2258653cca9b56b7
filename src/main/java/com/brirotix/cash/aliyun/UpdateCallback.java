/*
 * Callback that receives an int message type together with an android.os.Message.
 */
package com.brirotix.cash.aliyun;

import android.os.Message;

public interface UpdateCallback {
    void onUpdateCallback(int msgType, Message message);

}
