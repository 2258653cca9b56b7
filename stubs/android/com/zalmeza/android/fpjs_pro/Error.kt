// Stand-in for the device-fingerprint SDK's Error base class (SDK not served): an error of one identification request.
package com.zalmeza.android.fpjs_pro

open class Error(val requestId: String?, val description: String?, val cause: Throwable?)
