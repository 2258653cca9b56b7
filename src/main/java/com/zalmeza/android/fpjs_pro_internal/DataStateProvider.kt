/*
 * Translates the mobile data connection state reported by the owner's TelephonyManager into a
 * ProcessState, exposed as a zero-argument function. invoke delegates to resolveDataState. Both
 * methods advance the companion counters stateCounter and stateFlag modulo 128, and the parity of
 * those counters decides some branches. The counters are shared by every instance, and
 * owner.telephonyManager must be non-null before a call.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.telephony.TelephonyManager

internal class DataStateProvider(private val owner: TelephonyProvider) : Function0<ProcessState> {

    override fun invoke(): ProcessState {
        // Trace from the initial counters: stateCounter 1 gives next 122, so stateFlag becomes 122
        // and the even case returns. resolveDataState then sets stateCounter to (122 + 87) % 128 =
        // 81.
        val next = stateCounter + 121
        stateFlag = next % 128
        if (next % 2 != 0) {
            resolveDataState()
            throw NullPointerException()
        }
        return resolveDataState()
    }

    fun resolveDataState(): ProcessState {
        stateCounter = (stateFlag + 0x57) % 128
        // Each listed data state maps to one ProcessState, for example DATA_CONNECTED to Default
        // and DATA_SUSPENDED to Paused. Any other code reaches the else branch and throws.
        return when (owner.telephonyManager!!.dataState) {
            TelephonyManager.DATA_UNKNOWN -> {
                val next = stateFlag + 31
                stateCounter = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                ProcessState.Pending
            }

            TelephonyManager.DATA_DISCONNECTED -> {
                stateFlag = (stateCounter + 0x67) % 128
                ProcessState.Active
            }

            TelephonyManager.DATA_CONNECTING -> {
                stateFlag = (stateCounter + 13) % 128
                ProcessState.Ready
            }

            TelephonyManager.DATA_CONNECTED -> ProcessState.Default

            TelephonyManager.DATA_SUSPENDED -> ProcessState.Paused

            TelephonyManager.DATA_DISCONNECTING -> {
                val next = stateCounter + 77
                stateFlag = next % 128
                if (next % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                ProcessState.Suspended
            }

            TelephonyManager.DATA_HANDOVER_IN_PROGRESS -> {
                val next = stateFlag + 0x5f
                stateCounter = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                ProcessState.Stopped
            }

            else -> throw Exception()
        }
    }

    companion object {
        private var stateCounter: Int = 1

        private var stateFlag: Int = 0
    }
}
