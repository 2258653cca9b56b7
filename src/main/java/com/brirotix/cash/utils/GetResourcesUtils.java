package com.brirotix.cash.utils;

import android.content.Context;

/**
 * Looks resources up by name, e.g. "national_flag_" + country code. Callers test for -1 when no
 * such resource exists.
 */
public class GetResourcesUtils {

    public static int getDrawableId(Context context, String name) {
        return getId(context, name, "drawable");
    }

    public static int getStringId(Context context, String name) {
        return getId(context, name, "string");
    }

    private static int getId(Context context, String name, String type) {
        if (context == null || StringUtil.isEmpty(name)) {
            return -1;
        }
        int id = context.getResources().getIdentifier(name, type, context.getPackageName());
        return id == 0 ? -1 : id;
    }
}
