/*
 * When invoked, reads one global system setting, named by a Constants key, through the owner's
 * content resolver.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.provider.Settings

internal class SettingReader(
    private val owner: DeviceSettings
) : () -> String {
    override fun invoke(): String = readSetting()

    fun readSetting(): String {
        // Throws if the resolver is null or the setting has no value.
        return Settings.Global.getString(owner.contentResolver!!, Constants.SettingKey.settingKey)!!
    }
}
