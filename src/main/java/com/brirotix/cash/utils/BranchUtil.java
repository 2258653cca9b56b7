package com.brirotix.cash.utils;

import android.content.Context;

import io.branch.referral.util.BranchEvent;

/**
 * Branch 事件统计
 */
public class BranchUtil {

    /**
     * Logs eventName (a custom name such as "Personal_face_verified", or a standard event name)
     * with the Branch session MyApplication started.
     */
    public static void setEvent(Context context, String eventName) {
        if (context == null || StringUtil.isEmpty(eventName)) {
            return;
        }
        try {
            new BranchEvent(eventName).logEvent(context.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
