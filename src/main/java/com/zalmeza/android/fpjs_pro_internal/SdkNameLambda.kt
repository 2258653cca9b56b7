/*
 * Exposes the SDK name as a no-argument function that queries ThreadUtils.sdkNameSource(owner) on
 * each invocation.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class SdkNameLambda(private val owner: ThreadUtils) : () -> String {

    override fun invoke(): String {
        return getSdkName()
    }

    fun getSdkName(): String {
        return ThreadUtils.sdkNameSource(owner).sdkName()
    }

}
