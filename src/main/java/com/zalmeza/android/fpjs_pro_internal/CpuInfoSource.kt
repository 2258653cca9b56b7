/*
 * Contract supplying parsed CpuInfo, an Int value and a description string.
 */
package com.zalmeza.android.fpjs_pro_internal

internal interface CpuInfoSource {
    fun getConfig(): CpuInfo
    fun getTimeout(): Int
    fun describe(): String
}
