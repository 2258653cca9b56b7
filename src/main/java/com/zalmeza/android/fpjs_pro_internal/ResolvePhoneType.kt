/*
 * Maps the phone radio type from the owner's TelephonyManager to a ScanState, exposed as a
 * zero-argument function. resolvePhoneType first compares two expressions, one built from this
 * instance's identity hash and one from SampleGuard.sampleCount(). Only when the first does not
 * exceed the second does it map the phone type; otherwise it reads phoneType and throws. invoke
 * wraps that call and advances the companion counters modulo 128, which all instances share.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.telephony.TelephonyManager

internal class ResolvePhoneType(
    private val owner: TelephonyProvider
) : Function0<ScanState> {

    override fun invoke(): ScanState {
        stateFlag = (stateCounter + 121) % 128
        val state = resolvePhoneType()
        val next = stateCounter + 0x4f
        stateFlag = next % 128
        // The counters keep a fixed parity, so this branch is never taken
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return state
    }

    fun resolvePhoneType(): ScanState {
        val identityHash = System.identityHashCode(this)
        val notHash = identityHash.inv()
        // Every product and sum here is Int arithmetic that wraps silently on overflow, so the
        // comparison below works on wrapped values.
        val left = ((notHash or 0xc08efc67.toInt()).inv() or (0x9d1477cf.toInt() or identityHash).inv()) * 959 - 1546266321
        val right = ((notHash or 0x9d1477cf.toInt()).inv() or (0xc08efc67.toInt() or identityHash).inv()) * 959
        val sampleCount = SampleGuard.sampleCount()
        val notSample = sampleCount.inv()
        val masked = (0xe3189eab.toInt() or notSample).inv()
        val scaled = -2046136489 - (((notSample or 0xc18f4f70.toInt()).inv() or (masked or 0x1c602004)) * -397).inv()
        val shifted = scaled + 0xfeee59cc.toInt()
        val combined = sampleCount or 0x1c602004
        val weighted = (combined or 0xc1080e20.toInt()) * 397

        if (left + right <= shifted + weighted) {
            val manager = owner.telephonyManager!!
            // GSM maps to Scanning and SIP to Complete. NONE and CDMA also update stateCounter
            // before returning, and any other phone type throws.
            when (manager.phoneType) {
                TelephonyManager.PHONE_TYPE_NONE -> {
                    stateCounter = (stateFlag + 0x15) % 128
                    return ScanState.Errored
                }
                TelephonyManager.PHONE_TYPE_GSM -> return ScanState.Scanning
                TelephonyManager.PHONE_TYPE_CDMA -> {
                    stateCounter = (stateFlag + 75) % 128
                    return ScanState.Partial
                }
                TelephonyManager.PHONE_TYPE_SIP -> return ScanState.Complete
                else -> throw Exception()
            }
        }

        owner.telephonyManager!!.phoneType
        throw NullPointerException()
    }

    companion object {
        private var stateFlag: Int = 0

        private var stateCounter: Int = 1
    }
}
