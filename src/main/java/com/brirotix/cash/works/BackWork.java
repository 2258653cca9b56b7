/*
 * Starts background work for the app; here, sending error reports to UpdateErrorService.
 */
package com.brirotix.cash.works;

import android.content.Context;
import android.content.Intent;

import com.brirotix.cash.services.UpdateErrorService;
import com.brirotix.cash.utils.StringUtil;

/**
 * 现将所有需要后台执行的逻辑添加到这里
 * 统一管理
 */
public class BackWork {

    /**
     * Nothing is sent without a context and a message. An empty type falls back to Android_Error,
     * and type and message travel as the DATA_TYPE and DATA_notice extras.
     */
    public static void updateError(Context context, String type, String msg) {
        if (context == null || StringUtil.isEmpty(msg)) {
            return;
        }
        context.startService(new Intent(context, UpdateErrorService.class).putExtra("DATA_TYPE", StringUtil.isEmpty(type) ? "Android_Error" : type).putExtra("DATA_notice", msg));
    }

}
