/*
 * Defines two singleton signal sources, Primary and Fallback, and a companion that records a
 * signal. registerSignal merges two longs into one value and boxes it through a Long method looked
 * up by a decoded name. It then takes a map from TimingRegistry's component5 and stores the boxed
 * value under a decoded key, using a Map method that takes two Object arguments. decodeString
 * feeds each input char through reflectively loaded transform and advance methods that share one
 * CipherState. decodeName builds method names from the companion's nameTable, so the companion's
 * init must fill that table before any decoding runs.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

sealed class SignalSource {

    object Primary : SignalSource() {

        private var seed = 1
        private var parity = 0

        /**
         * With seed 1 the sum is 108, which is even, so parity is 108 and init completes.
         */
        init {
            val sum = seed + 107
            parity = sum % 128
            if (sum % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

    }

    object Fallback : SignalSource() {
        private var parity = 1
        private var seed = 0

        /**
         * With seed 0: (0 or 0x67) shl 1 = 206 and 0 xor 0x67 = 103, so the sum is 103, which is
         * odd; parity becomes 103 and no exception is thrown.
         */
        init {
            val current = seed
            val sum = ((current or 0x67) shl 1) - (current xor 0x67)
            parity = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }

    }

    companion object {

        private var nameTable: ByteArray? = null
        private var nameSeed = 0
        private var decodeCounter = 0
        private var decodeParity = 0
        private var callCounter = 0
        private var callParity = 0
        private var keyMask = 0L

        init {
            // This must run first, because decodeName reads nameTable. keyMask, assigned below,
            // feeds the mask that decodeString applies to every char.
            initNameTable()
            decodeCounter = 0
            decodeParity = 1
            callCounter = 0
            callParity = 1
            keyMask = -6085486791188603163L
        }

        /**
         * Combines [low] and [high] into one value and passes it, together with a decoded key,
         * to the map returned by [TimingRegistry].
         */
        @JvmStatic
        fun registerSignal(low: Long, high: Long) {
            val m = 2 % 2
            val start = callCounter + 103
            callParity = start % 128
            val combined: Long
            // With callCounter 0, start is 103, which is odd, so the else branch runs. For
            // example, low 5 and high 2 give 5 xor (2 shl 32) = 8589934597. The even branch
            // multiplies low by high shifted right by 19 bits, without sign.
            if (start % 2 == 0) {
                combined = low * (high ushr 19)
                // Reading a static field through reflection makes the JVM initialize TimingHolder.
                // The value read is discarded.
                TimingHolder::class.java.getField("component5").get(null)
            } else {
                combined = low xor (high shl 32)
                TimingHolder::class.java.getField("component5").get(null)
            }
            val boxed: Any? = try {
                val nameOut = arrayOfNulls<Any>(1)
                decodeString("", TextUtils.indexOf("", "", 0) + 21377, nameOut)
                val method = Long::class.javaObjectType.getMethod(nameOut[0] as String, Long::class.java)
                method.isAccessible = true
                method.invoke(null, combined)
            } catch (e: Throwable) {
                // Reflective calls wrap failures in InvocationTargetException, so the cause is
                // rethrown to let the underlying exception reach the caller. The same pattern
                // appears at every reflective call below.
                throw e.cause ?: e
            }
            // INSTANCE is the Kotlin object singleton, and component5 is called on it to get the
            // map that receives the boxed value.
            val registry = TimingRegistry::class.java.getField("INSTANCE").get(null)
            val timings: Any? = try {
                val method = TimingRegistry::class.java.getMethod("component5")
                method.isAccessible = true
                method.invoke(registry)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val keyOut = arrayOfNulls<Any>(1)
            // TextUtils.indexOf returns -1 when the char is absent, so the key passed is 53591.
            // The same applies below, giving 55259.
            decodeString("", 53590 - TextUtils.indexOf("", '0'), keyOut)
            val key = keyOut[0] as String
            try {
                val methodOut = arrayOfNulls<Any>(1)
                decodeString("", TextUtils.indexOf("", '0', 0) + 55260, methodOut)
                val method = Map::class.java.getMethod(methodOut[0] as String, Any::class.java, Any::class.java)
                method.isAccessible = true
                method.invoke(timings, key, boxed)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val end = callCounter + 117
            callParity = end % 128
            if (end % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Decodes [source] with [key] through reflectively resolved cipher steps
         * and writes the result to the first slot of [out].
         */
        private fun decodeString(source: String?, key: Int, out: Array<Any?>) {
            val m = 2 % 2
            val chars: CharArray?
            if (source != null) {
                val step = decodeCounter + 75
                decodeParity = step % 128
                if (step % 2 == 0) {
                    source.toCharArray()
                    throw NullPointerException()
                }
                chars = source.toCharArray()
            } else {
                chars = null
            }
            // A null source reaches this point as null, and the !! operator throws
            // NullPointerException.
            val input = chars!!
            // The CipherState carries the key and the current index, and both reflective methods
            // receive it. The loop body never changes state.index itself, so the loop moves
            // forward only through the advance call.
            val state = CipherState()
            state.key = key
            val length = input.size
            val decoded = LongArray(length)
            state.index = 0
            val step = decodeParity + 63
            decodeCounter = step % 128
            while (state.index < input.size) {
                val position = state.index
                val c = input[state.index]
                val value = try {
                    // MethodRegistry.find returns the method cached for this id, or null. Only on
                    // null is load called, with arguments derived from platform constants.
                    val transform = MethodRegistry.find(2123814354) ?: run {
                        val modifiers = 4130 - View.getDefaultSize(0, 0)
                        val flag = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        val count = 59 - TextUtils.getOffsetAfter("", 0)
                        val first = (nameTable!![0] - 1).toByte()
                        val second = first
                        MethodRegistry.load(
                            modifiers, flag, count, -147715914, false,
                            decodeName(first, second, second.toInt()),
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (transform as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // keyMask is fixed in the companion's init, so every transformed value is XORed
                // with the same mask.
                decoded[position] = value xor (keyMask xor -0x6873adb2382e258eL)
                try {
                    val advance = MethodRegistry.find(1846919219) ?: run {
                        val modifiers = View.MeasureSpec.getMode(0) + 298
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        MethodRegistry.load(
                            modifiers,
                            (1 - zoomControlsTimeout.compareTo(0L)).toChar(),
                            threadTime.compareTo(-1L) + 62,
                            -407823017, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass truncates each long to its low 16 bits by way of toInt().toChar().
            val result = CharArray(length)
            // The first pass left the index at the end of the input, so it must be reset before
            // the second pass.
            state.index = 0
            while (state.index < input.size) {
                val loopStep = decodeParity + 113
                decodeCounter = loopStep % 128
                result[state.index] = decoded[state.index].toInt().toChar()
                try {
                    val advance = MethodRegistry.find(1846919219) ?: MethodRegistry.load(
                        298 - ExpandableListView.getPackedPositionType(0L),
                        (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                        63 - (ViewConfiguration.getTouchSlop() shr 8),
                        -407823017, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result goes back through the caller's one-slot array instead of a return value.
            out[0] = String(result)
        }

        /**
         * Builds a byte array of length 1 - shift * 3. The first byte is start * 2 + 97, and each
         * later byte subtracts the next nameTable entry, reading from offset * 4 + 4. The loop
         * stops after the byte at position last, and each byte is mapped to a char through and
         * 0xff. For example, shift 0 gives a single byte and never reads the table.
         */
        private fun decodeName(start: Byte, shift: Byte, offset: Int): String {
            var value = start * 2 + 97
            val table = nameTable
            val lengthOffset = shift * 3
            var index = offset * 4 + 4
            val bytes = ByteArray(1 - lengthOffset)
            val last = 0 - lengthOffset
            var position: Int
            if (table == null) {
                position = 0
                value += -last
                index++
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                value += -table!![index]
                index++
            }
        }

        /**
         * Called from the companion's init before any call to decodeString or decodeName.
         */
        private fun initNameTable() {
            nameTable = byteArrayOf()
            nameSeed = 225
        }

    }

}
