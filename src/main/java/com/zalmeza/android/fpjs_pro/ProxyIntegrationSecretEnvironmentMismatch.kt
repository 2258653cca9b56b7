package com.zalmeza.android.fpjs_pro

import android.os.Process

/**
 * An error which may occur if the proxy integration secret does not match the environment.
 *
 * @param requestId Identifier of the request.
 * @param errorDescription Error description.
 */
public class ProxyIntegrationSecretEnvironmentMismatch internal constructor(
    requestId: String?,
    errorDescription: String?,
) : Error(requestId, errorDescription, null) {
    companion object {
        @JvmField
        var callCounter = 0

        @JvmField
        var cachedPid = 0

        @JvmStatic
        fun getProcessId(): Int {
            val x = callCounter
            val r = x % 5747825
            callCounter = x + 1
            if (r != 0) return cachedPid
            cachedPid = Process.myPid()
            return cachedPid
        }
    }
}
