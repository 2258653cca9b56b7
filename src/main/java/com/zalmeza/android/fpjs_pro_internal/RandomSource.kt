/*
 * Returns the SIM country ISO code from the owner's TelephonyManager as a zero-argument function,
 * advancing private companion counters modulo 128 on each call. The companion's nextRandomOffset
 * keeps one random value and redraws it only periodically.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.Random

class RandomSource internal constructor(
    private val owner: TelephonyProvider
) : Function0<String> {

    override fun invoke(): String {
        val next = sequenceSeedA + 67
        stateCounter = next % 128
        if (next % 2 != 0) {
            getSimCountryIso()
            throw NullPointerException()
        }
        val simCountryIso = getSimCountryIso()
        stateCounter = (sequenceSeedA + 0x1f) % 128
        return simCountryIso
    }

    fun getSimCountryIso(): String {
        val next = sequenceSeedA + 0x6b
        stateCounter = next % 128
        val parity = next % 2
        // Both !! operators throw if the manager or its ISO value is null, and this read happens
        // before the parity check.
        val simCountryIso = owner.telephonyManager!!.simCountryIso!!
        if (parity != 0) {
            throw ArithmeticException("/ by zero")
        }
        return simCountryIso
    }

    companion object {
        @JvmField
        var counter: Int = 0

        private var sequenceSeedA: Int = 1

        private var stateCounter: Int = 0

        @JvmField
        var cachedValue: Int = 0

        @JvmStatic
        fun nextRandomOffset(): Int {
            // counter is read before it is incremented. The first call (counter 0) draws a value
            // in 0 until 250422488, and the next 5397922 calls return cachedValue.
            if (counter++ % 5397923 != 0) return cachedValue

            cachedValue = Random().nextInt(250422488)
            return cachedValue
        }
    }
}
