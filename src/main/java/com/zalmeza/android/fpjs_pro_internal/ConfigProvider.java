/*
 * Interface supplying a CommonInfo configuration, a key string and an integer timeout.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface ConfigProvider {
    CommonInfo getConfig();

    String getKey();

    int getTimeout();
}
