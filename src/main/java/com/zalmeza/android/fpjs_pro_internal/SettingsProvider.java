/*
 * Supplies a Settings object through its single menu() method.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface SettingsProvider {

    Settings menu();

}
