/*
 * Supplies a text token for TokenSource by calling a static method that MethodLoader resolves by
 * reflection, and offers a companion dispatch entry that returns the app context, a second token
 * or a status word. getCurrentToken and dispatch's second branch take the same path: fill a
 * six-slot argument array, reuse the Method cached under one key or load it with six parameter
 * types, invoke it with no receiver, and turn a Result.Failure into an empty string. The companion
 * counters callIndex and stateIndex are shared by all instances and are rewritten, modulo 128,
 * along these paths. The file-level suppression is what lets the code name Result.Failure, which
 * the Kotlin standard library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.Result
import kotlin.jvm.functions.Function0

/**
 * Holds only the application Context, and all other state lives in the companion, so every
 * instance shares the same counters and tables.
 */
class FingerprintCollector(private val appContext: Context) : TokenSource {

    /**
     * Returns whatever string the reflected method yields, with NonceSource(this) passed as its
     * Function0 argument; a Result.Failure becomes "", and any throwable leaves through rethrow.
     */
    override fun getCurrentToken(): String {
        try {
            val i = 2 % 2
            val function = NonceSource(this) as Function0<String>
            var o: Any? = null
            try {
                // Slot order must match the parameter types built below (long, boolean, boolean,
                // Function0, int, Object), because Method.invoke checks arity and types and
                // rejects a mismatched array.
                val os = arrayOfNulls<Any?>(6)
                os[5] = null
                os[4] = 7
                os[3] = function
                os[2] = false
                os[1] = false
                os[0] = 0L
                // A cached Method skips the loader entirely; only on a miss are the three leading
                // loader arguments computed from framework values.
                var o1 = MethodLoader.getCachedMethod(-308176489)
                if (o1 == null) {
                    val i1 = 1525 - KeyEvent.getModifierMetaStateMask().toByte()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    // The sign of the scroll friction is subtracted from 1: a positive friction
                    // gives 1 - 1 = 0, so the char is U+0000, and zero friction would give U+0001.
                    val c =
                        (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                    // A touch slop below 256 shifts to 0 and leaves 51; only a slop of 256 or more
                    // lowers the value.
                    val i2 = 51 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                    val cs = arrayOfNulls<Class<*>>(6)
                    cs[0] = Long::class.javaPrimitiveType
                    cs[1] = Boolean::class.javaPrimitiveType
                    cs[2] = cs[1]
                    cs[3] = Function0::class.java
                    cs[4] = Int::class.javaPrimitiveType
                    cs[5] = Any::class.java
                    o1 = MethodLoader.loadMethod(i1, c, i2, 1678066931, false, "D8871", *cs)
                }
                // The target is static, so the receiver is null; Method.invoke wraps what the
                // target throws, so the handler below rethrows the cause to surface the target's
                // own exception.
                o = (o1 as Method).invoke(null, *os)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // A failure is replaced by "" so the cast to String below succeeds; either branch
            // moves callIndex by a fixed step, e.g. stateIndex 1 gives (1 + 83) % 128 = 84 or (1 +
            // 73) % 128 = 74.
            if (o is Result.Failure) {
                val i1 = stateIndex + 83
                callIndex = i1 % 128
                val i2 = i1 % 2
                o = ""
            } else {
                val i1 = stateIndex + 73
                callIndex = i1 % 128
                val i2 = i1 % 2
            }
            // A success value must already be a String, since any other type fails this cast.
            return o as String
        } catch (e: Throwable) {
            // Every error, including one unwrapped above, is passed to rethrow and whatever it
            // returns is thrown here.
            throw rethrow(e)
        }
    }

    /**
     * These fields belong to the class rather than to an instance and are read and written without
     * synchronization, so all callers update the same counters.
     */
    companion object {
        private var byteTable: ByteArray? = null
        private var byteTableOffset: Int = 0
        private var secondByteTable: ByteArray? = null
        private var secondByteTableOffset: Int = 0
        private var shortTable: ShortArray? = null
        private var auxCallIndex: Int = 0
        private var auxStateIndex: Int = 0
        private var callIndex: Int = 0
        private var stateIndex: Int = 0
        private var longSeed: Long = 0L
        private var intSeed: Int = 0
        private var charSeed: Char = '\u0000'
        private var secondSeed: Int = 0
        private var thirdSeed: Int = 0
        private var fourthSeed: Int = 0
        private var encodedBytes: ByteArray? = null

        /**
         * Runs once, on first use of the companion: the table builders run before the counters are
         * set, so the first call sees callIndex 0 and stateIndex 1.
         */
        init {
            initByteTables()
            auxCallIndex = 0
            auxStateIndex = 1
            initShortTable()
            callIndex = 0
            stateIndex = 1
            longSeed = 543169457660631834L
            intSeed = 1419927672
            charSeed = '\u1b1a'
            secondSeed = 199813026
            thirdSeed = 1463008173
            fourthSeed = -697348160
            encodedBytes = byteArrayOf(91, -122, -98, -114, -122, 120, 89, -104, -75, -50, -51, -125, -128, -77, 74, -9, 105,
                103, -5, 11, -8, 97, 107, -3, -9, 110, 37, -96, 11, 84, 11, 111, 103, -8, -72, -91, 103, 53, -53, 16,
                -109, -61, -46, -37, -62, -36, -54, -23, -57, -37, 13, -109, -61, -59, -36, 7, -127, -47, -63, -33, 2,
                -88, -75, -43, 14, 68, -39, 8, -15, -40, -14, -64, -17, -59, -15, 12, -125, -59, 89, -91, -33, -91, -41,
                -72, -71, -18, 68, -46, 69, -40, -45, -12, -34, 2, 40, -102, 12, -36, 6, 95, -50, 71, -122, -21, 97,
                -110, -83, -126, -94, -97, -88, 69, -93, -62, -91, -70, -77, -90, -73, -90, -84, -90, -79, 67, 65, -8,
                94, -8, 79, 64, 9, 76, -3, 76, 70, 76, 11, 90, 84, -113, 41, -125, -103, -124, 91, -44, -44, 55, 88,
                -47, 95, 54, 65, -28, -123, 119, -15, -123, 92, 47, -111, -1, 117, -23, -97, -17, -111, -12, 71, -12,
                -22, 55, -43, 63, 56, 56, -45, -28, 70, 57, 25, 23, 110, 21, 101, 106, 106, 7, 22, 66, 103, 72, 99, 122,
                72, 98, 49, 81, 73, 54, 99, 50, 103, 55, 67, 10, 32, -16, 56, 39, 9, 7, 38, 57, 8, 61, -12, 36, 69, 111,
                35, 33, 93, 110, 40, -97, 47, -122, 34, -28, 74, -102, 109, -101, -107, 100, -107, -82, 47, -101, -97,
                -111, 121, -97, 106, -48, 56, -87, -81, 56, 98, -98, -48, 64, -125, -24, -26, 116, -24, 45, -112, -113,
                -22, -121, 45, -107, -99, -124, -41, 40, 93, 34, 50, 6, 90, -49, -106, -58, -99, -63, 3, 69, -64, -62,
                58, -127, 7, -35, 52, -60, 79, -61, -127, 68, -66, -79, -80, -61, -13, 5, -68, 1, -84, -63, 88, 26, 70,
                87, 126, 97, 115, 98, 100, 123, 127, 84, -118, 79, -18, 51, 57, 53, -20, 52, -37, 51, 116, -6, -36, 50,
                116, -85, 58, -22, 52, 90, -18, 82, -32, 87, -18, 104, 69, -47, -87, -2, -28, -111, -69, -18, 11, -127,
                -5, -93, 65, 92, -104, -102, 110, 94, -122, 19, 41, -98, 80, 67, 32, -114, 16, 104, 64, -9, 51, 49, 44,
                -113, -11, 77, 24, 2, 53, 91, 8, 43, 37, 27, 67, 91, 83, 23, 21, 77, -42, 72, 31, -75, -56, -35, 117, 1,
                -37, -56, -61, -119, 0, -22, -128, 29, -37, -38, 114, -10, -64, -39, -55, -34, -78, 116, 89, 93, 25, 27,
                47, -106, 30, -40, 64, 70, 109, 64, 109, 105, -123, 16, 65, 110, 89, -85, 19, 91, 68, 105, -88, 91, -12,
                110, 54, 7, -1, 91, 98, -102, -111, 44, -19, 75, -111, 53, 54, 54, 72, -22, -16, -84, -96, -82, 54, -96,
                61, -17, -9, -90, 112, -9, 53, -95, -17, 70, 114, 0, 8, 100, 115, -49, -79, 25, 9, 61, 65, -60, -89,
                -76, -51, -33, -31, -128, -70, -74, -66, -7, 118, -84, -34, -80, 92, -50, -35, -111, -51)
        }

        // Routes a call to one of the members below by a selector computed from the arguments.
        @JvmStatic
        fun dispatch(i: Int, i1: Int, i2: Int, i3: Int, os: Array<Any?>, i4: Int, i5: Int): Any? {
            try {
                // By De Morgan, i8 is i3 and i5, i9 is (i1 and i3) or i8, i10 is (not i1 and i3)
                // or i8, and i11 is i5 and not i3.
                val i6 = i3.inv()
                val i7 = i5.inv()
                val i8 = (i6 or i7).inv()
                val i9 = (i1.inv() or i6).inv() or i8
                val i10 = (i1 or i6).inv() or i8
                val i11 = (i7 or i3).inv()
                // The selector is plain Int arithmetic that wraps on overflow, so a caller must
                // pass the exact seven values that make it 1 or 2 to reach those branches.
                val sumFrames = i3 + i5 + i2 + 104229478 * i4 + -1414784667 * i
                val i13 = sumFrames * sumFrames
                val counterValue =
                    i3 * 256725217 - 1927268364 + i5 * 256725217 + i9 * 872 + i10 * 872 + i11 * 872 + 256726089 * i2 + -1692676330 * i4 + -87465523 * i + i13 * 964034560
                val compareValue =
                    i3 * -393484327 - 513802240 + -393484327 * i5 + i9 * 23337000 + i10 * 23337000 + 23337000 * i11 + -370147328 * i2 + -1784676352 * i4 + -1146093568 * i + -1043988480 * i13 + counterValue * counterValue * -1055260672
                // Branch 1 reads the context, branch 2 fetches a token, and every other result
                // treats os[0] as a number for statusText.
                return when (compareValue) {
                    1 -> getContext(os)
                    2 -> {
                        val b = os[0] as FingerprintCollector
                        val i16 = 2 % 2
                        // Follows the same reflective path as getCurrentToken, with
                        // CollectorTextSource(b) as the supplier and differently derived loader
                        // arguments; both paths look up the same cache key.
                        val function = CollectorTextSource(b) as Function0<String>
                        var o1: Any?
                        var o2: Any?
                        try {
                            val os1 = arrayOfNulls<Any?>(6)
                            os1[5] = null
                            os1[4] = 7
                            os1[3] = function
                            os1[2] = false
                            os1[1] = false
                            os1[0] = 0L
                            var o3 = MethodLoader.getCachedMethod(-308176489)
                            // Starting o1 at "" means a Failure result leaves the empty string as
                            // the answer.
                            o1 = ""
                            if (o3 == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                // The sign of the clock reading is subtracted, so a positive
                                // reading gives 1527 - 1 = 1526.
                                val i17 = 1527 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                                val c = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                                // A scroll bar size below 256 shifts to 0 and leaves 51.
                                val i18 = 51 - (ViewConfiguration.getScrollBarSize() shr 8)
                                val cs = arrayOfNulls<Class<*>>(6)
                                cs[0] = Long::class.javaPrimitiveType
                                cs[1] = Boolean::class.javaPrimitiveType
                                cs[2] = cs[1]
                                cs[3] = Function0::class.java
                                cs[4] = Int::class.javaPrimitiveType
                                cs[5] = Any::class.java
                                o3 = MethodLoader.loadMethod(i17, c, i18, 1678066931, false, "D8871", *cs)
                            }
                            o2 = (o3 as Method).invoke(null, *os1)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        if (o2 is Result.Failure) {
                            val stateIndex = FingerprintCollector.stateIndex
                            // (a and b) + (a or b) equals a + b, so this is stateIndex + 97; the
                            // next step overwrites callIndex with (stateIndex + 35) % 128, so only
                            // that value stays.
                            val i17 = (stateIndex and 0x61) + (stateIndex or 0x61)
                            callIndex = i17 % 128
                            val i18 = i17 % 2
                            val i19 = stateIndex + 35
                            callIndex = i19 % 128
                            val i20 = i19 % 2
                        } else {
                            o1 = o2
                        }
                        val o = o1 as String
                        val stateIndex = FingerprintCollector.stateIndex
                        // The same a + b identity: after either branch callIndex becomes
                        // (stateIndex + 71) % 128, e.g. 72 for stateIndex 1.
                        val i17 = (stateIndex and 0x47) + (stateIndex or 0x47)
                        callIndex = i17 % 128
                        val i18 = i17 % 2
                        o
                    }
                    else -> statusTextFromArgs(os)
                }
            } catch (e: Throwable) {
                throw rethrow(e)
            }
        }

        /**
         * Takes the collector from os[0]; the return depends on the parity of stateIndex + 51, and
         * for the starting stateIndex of 1 the sum 52 is even and the context comes back.
         */
        private fun getContext(os: Array<Any?>): Any? {
            val b = os[0] as FingerprintCollector
            val i = 2 % 2
            val i1 = FingerprintCollector.stateIndex + 51
            FingerprintCollector.callIndex = i1 % 128
            val i2 = i1 % 2
            val appContext = b.appContext
            if (i2 != 0) {
                throw NullPointerException()
            }
            return appContext
        }

        private fun statusTextFromArgs(os: Array<Any?>): Any? {
            // os[0] may be any Number; toInt truncates, e.g. a Double 2.9 becomes 2 and so maps to
            // "good".
            val intValue = (os[0] as Number).toInt()
            val i = 2 % 2
            val callIndex = FingerprintCollector.callIndex
            // The a + b identity again: stateIndex becomes (callIndex + 13) % 128, then is
            // recomputed as (callIndex + 87) % 128 after statusText has changed callIndex.
            val i1 = (callIndex and 0xD) + (callIndex or 0xD)
            stateIndex = i1 % 128
            val i2 = i1 % 2
            val s = statusText(intValue)
            val latestCallIndex = FingerprintCollector.callIndex
            val i3 = (latestCallIndex and 0x57) + (latestCallIndex or 0x57)
            stateIndex = i3 % 128
            if (i3 % 2 == 0) {
                throw NullPointerException()
            }
            return s
        }

        // Maps a health code to its text.
        private fun statusText(i: Int): String {
            val i1 = 2 % 2
            var callIndex = FingerprintCollector.callIndex
            // stateIndex takes (callIndex + 41) % 128 on entry, e.g. 41 for callIndex 0, and each
            // case below derives its own step from that value.
            val i2 = callIndex + 41
            val i3 = i2 % 128
            stateIndex = i3
            val i4 = i2 % 2
            when (i) {
                2 -> {
                    // ((a or b) shl 1) - (a xor b) equals a + b: for i3 = 41, (121 shl 1) - 80 =
                    // 162, so callIndex becomes 34 and the even result lets "good" return.
                    val i5 = ((i3 or 121) shl 1) - (i3 xor 121)
                    FingerprintCollector.callIndex = i5 % 128
                    if (i5 % 2 != 0) {
                        throw NullPointerException()
                    }
                    return "good"
                }
                3 -> {
                    // The same identity gives i3 + 47, e.g. 88 for i3 = 41.
                    val i5 = ((i3 or 47) shl 1) - (i3 xor 47)
                    FingerprintCollector.callIndex = i5 % 128
                    if (i5 % 2 != 0) throw NullPointerException()
                    return "overheat"
                }
                // Codes 4 and 7 return at once and leave callIndex unchanged, keeping only the
                // stateIndex set on entry.
                4 -> return "dead"
                5 -> {
                    // (a xor b) + ((a and b) shl 1) is again a + b, so callIndex becomes (i3 + 19)
                    // % 128.
                    val i5 = (i3 xor 19) + ((i3 and 19) shl 1)
                    FingerprintCollector.callIndex = i5 % 128
                    if (i5 % 2 != 0) {
                        val i6 = 37 / 0
                    }
                    return "over voltage"
                }
                6 -> {
                    // callIndex becomes (i3 + 53) % 128, e.g. 94 for i3 = 41.
                    val i5 = (i3 and 53) + (i3 or 53)
                    FingerprintCollector.callIndex = i5 % 128
                    if (i5 % 2 != 0) {
                        throw NullPointerException()
                    }
                    return "unspecified failure"
                }
                7 -> {
                    return "cold"
                }
                else -> {
                    // Any code outside 2 to 7, including 0 and negatives, lands here; the local
                    // copy is advanced, so stateIndex ends as (callIndex + 103) % 128, replacing
                    // the value set on entry, e.g. 103 for callIndex 0.
                    callIndex += 103
                    FingerprintCollector.stateIndex = callIndex % 128
                    if (callIndex % 2 == 0) {
                        var i5: Int = 44
                        var i6: Int = 0
                        i5 = (i5 / i6)
                    }
                    return "unknown"
                }
            }
        }
    }
}
