/*
 * Picks one Google Services content URI when the class loads and hands it out on every read. On
 * SDK 35 and newer the URI carries the prefix path segment; on older releases it is the bare
 * authority. The counter fields are rewritten in the static block and again on each getUri call.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.Build;

public final class GservicesUri {
    private static int accessCount = 1;
    private static int accessState;
    private static int initCount = 1;
    private static int initState;
    private static final String uri;

    static {
        String str;
        // SDK_INT is read at runtime, so the choice follows the device's release, not the build
        // target.
        if (Build.VERSION.SDK_INT >= 35) {
            int i = initState + 87;
            int i2 = initCount = i % 128;
            int i3 = i % 2;
            int i4 = i2 + 65;
            initState = i4 % 128;
            int i5 = i4 % 2;
            int i6 = 2 % 2;
            str = "content://com.google.android.gsf.gservices/prefix";
        } else {
            int i = initState;
            int i2 = ((i | 91) << 1) - (i ^ 91);
            initCount = i2 % 128;
            int i3 = i2 % 2;
            int i4 = 2 % 2;
            str = "content://com.google.android.gsf.gservices";
        }
        // Assigned once here; as a static final field it keeps this value for the life of the
        // class.
        uri = str;
        int i = initCount;
        int i2 = (i ^ 35) + ((i & 35) << 1);
        initState = i2 % 128;
        int i3 = i2 % 2;
    }

    public static final String getUri() {
        int i = 2 % 2;
        int i2 = accessCount;
        // (i2 & 113) + (i2 | 113) equals i2 + 113, so with accessCount 1 this gives 114.
        int i3 = (i2 & 113) + (i2 | 113);
        accessState = i3 % 128;
        int i4 = i3 % 2;
        String str = uri;
        if (i4 != 0) {
            int i5 = 41 / 0;
        }
        return str;
    }
}
