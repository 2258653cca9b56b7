/*
 * Reads an identifier by querying a content provider with the selection argument "android_id" and
 * turning column 1 of the first row from a decimal long into hex. getAndroidId does not call the
 * query directly: it hands a lambda to a method resolved through ReflectionCache, and that lambda
 * goes through readAndroidId and then queryAndroidId. The companion keeps two pairs of counters,
 * guardIndex/guardCounter and sequenceIndex/sequenceCounter. Each update adds a constant to one
 * counter of a pair and stores the sum mod 128 in the other, so every call depends on the order of
 * earlier calls. recordValue combines two longs, boxes the result and stores it in a map taken
 * from TimingRegistry, under a key built by decodeString.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.graphics.Color
import android.net.Uri
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

/**
 * The resolver is used only by queryAndroidId.
 */
class AndroidIdReader(private val resolver: ContentResolver) {

    // Runs the read through a reflectively resolved runner; a failed run yields an empty string.
    fun getAndroidId(): String? {
        // The lambda passes this reader to the companion's readAndroidId, so the query runs inside
        // whatever the reflective runner does with it.
        val task: () -> String? = { readAndroidId(this) }
        val result: Any? = try {
            // The Method comes from ReflectionCache by integer key, or is loaded when the lookup
            // gives null; the invocation below passes arguments matching the declared parameter
            // types (long, boolean, boolean, Function0, int, Object) in order, with a null
            // receiver.
            val method = (ReflectionCache.lookup(-308176489)
                ?: ReflectionCache.load(
                    1526 - Color.alpha(0),
                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                    50 - TextUtils.indexOf("", '0', 0),
                    1678066931,
                    false,
                    "",
                    arrayOf<Class<*>>(
                        Long::class.java,
                        Boolean::class.java,
                        Boolean::class.java,
                        Function0::class.java,
                        Int::class.java,
                        Any::class.java
                    )
                )) as Method
            method.invoke(null, 0L, false, false, task, 7, null)
        } catch (t: Throwable) {
            // unwrap never returns, so this catch yields no value; a failure inside the invoked
            // method or the lambda surfaces as its own exception rather than the reflective
            // wrapper.
            unwrap(t)
        }

        // Result.Failure is internal to the Kotlin standard library, so the suppression is needed
        // to test against it.
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        val failed = result is Result.Failure
        var value: Any? = ""
        if (failed) {
            val failStep = guardCounter + 63
            guardIndex = failStep % 128
        } else {
            value = result
        }
        // The runner's result must be a String or null; any other type throws ClassCastException
        // here.
        val androidId = value as String?
        val endStep = guardCounter + 35
        guardIndex = endStep % 128
        // With guardCounter at its initial 1, endStep is 36, which is even, so androidId is
        // returned; an odd sum throws instead.
        if (endStep % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return androidId
    }

    /**
     * Returns null when the cursor is null or empty, has fewer than two columns, or column 1 is
     * not a decimal long, and also on any other exception.
     */
    private fun queryAndroidId(): String? {
        val uri = Uri.parse(ProviderUris.contentUri())
        val selectionArgs = arrayOf("android_id")

        val androidId = try {
            // This early return leaves the function at once, so the guardIndex update at the end
            // is skipped on this path.
            val cursor = resolver.query(uri, null, null, selectionArgs, null) ?: return null
            if (!cursor.moveToFirst() || cursor.columnCount < 2) {
                cursor.close()
                return null
            }
            try {
                // Example: "255" parses to 255 and becomes "ff"; "-1" becomes "ffffffffffffffff",
                // because toHexString prints the two's-complement bits unsigned; a null string
                // makes parseLong throw NumberFormatException.
                val hex = java.lang.Long.toHexString(java.lang.Long.parseLong(cursor.getString(1)))
                cursor.close()
                val step = guardIndex + 13
                guardCounter = step % 128
                hex
            } catch (e: NumberFormatException) {
                cursor.close()
                null
            }
        } catch (e: Exception) {
            // Exceptions from query itself, such as a SecurityException, end here and yield null.
            null
        }
        val endStep = guardCounter + 21
        guardIndex = endStep % 128
        return androidId
    }

    companion object {
        /**
         * Source bytes for buildDecodedString; each output byte after the first subtracts one of
         * these from the previous value.
         */
        private var encodedBytes: ByteArray? = byteArrayOf()
        private var keyOffset = 90
        private var sequenceIndex = 0
        private var sequenceCounter = 1
        private var guardIndex = 0
        private var guardCounter = 1
        /**
         * These four chars act as round keys in decodeString.
         */
        private var charKeyA: Char = '\uff98'
        private var charKeyB: Char = '\ued88'
        private var longKey: Char = '\u3651'
        private var charKeyD: Char = '\u7b46'

        /**
         * Writes 1 - 2*s1 bytes, starting from the value s*2+65 and reading encodedBytes from
         * index b*3+4; the loop stops once idx reaches the last output index.
         */
        private fun buildDecodedString(b: Byte, s: Short, s1: Short): String {
            var keyIndex = b * 3 + 4
            var keyIdx = s * 2 + 65
            val offset = s1 * 2
            val src = encodedBytes
            val out = ByteArray(1 - offset)
            val outIndex = 0 - offset
            var idx = 0
            if (src == null) {
                keyIdx = -keyIdx + outIndex
                keyIndex++
            }

            while (true) {
                out[idx] = keyIdx.toByte()
                if (idx == outIndex) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    return String(out, Charsets.ISO_8859_1)
                }
                idx++
                keyIdx = -src!![keyIndex] + keyIdx
                keyIndex++
            }
        }

        @JvmStatic
        fun readAndroidId(listener: AndroidIdReader): String? {
            val first = guardIndex + 97
            guardCounter = first % 128
            if (first % 2 == 0) {
                listener.queryAndroidId()
                throw NullPointerException()
            }
            val androidId = listener.queryAndroidId()
            val second = guardCounter + 95
            guardIndex = second % 128
            if (second % 2 != 0) {
                throw NullPointerException()
            }
            return androidId
        }

        @JvmStatic
        fun recordValue(a: Long, b: Long) {
            val start = guardIndex + 113
            guardCounter = start % 128
            val combined: Long
            if (start % 2 == 0) {
                combined = a and (b ushr 90)
                StaticHolder::class.java.getField("component5").get(null)
            } else {
                combined = a xor (b shl 32)
                StaticHolder::class.java.getField("component5").get(null)
            }

            val boxed = try {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                // complexToFraction of data 0 returns 0, so the sign term is 0 and nameLength is
                // 7.
                val nameLength = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 7
                val name = arrayOfNulls<Any>(1)
                decodeString("", nameLength, name)
                // A static method of the Long wrapper class takes the primitive long. Its name
                // comes from decodeString, and it is invoked with a null receiver to produce
                // boxed.
                val method = Long::class.javaObjectType.getMethod(name[0] as String, Long::class.java)
                method.isAccessible = true
                method.invoke(null, combined)
            } catch (t: Throwable) {
                unwrap(t)
            }

            val registry = TimingRegistry::class.java.getField("INSTANCE").get(null)
            val target = try {
                val method = TimingRegistry::class.java.getMethod("component5")
                method.isAccessible = true
                method.invoke(registry)
            } catch (t: Throwable) {
                unwrap(t)
            }

            val elapsed = SystemClock.elapsedRealtimeNanos()
            // elapsedRealtimeNanos counts time since boot and is positive on a running device, so
            // keyLength is 3.
            val keyLength = 4 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
            val keyHolder = arrayOfNulls<Any>(1)
            decodeString("", keyLength, keyHolder)
            val key = keyHolder[0] as String
            try {
                // The tap timeout is far below 65536, so the shift gives 0 and putLength is 3.
                val putLength = (ViewConfiguration.getTapTimeout() shr 16) + 3
                val putName = arrayOfNulls<Any>(1)
                decodeString("", putLength, putName)
                // target is used as a Map, and a two-Object method named by decodeString receives
                // key and then boxed.
                val method = Map::class.java.getMethod(putName[0] as String, Any::class.java, Any::class.java)
                method.isAccessible = true
                method.invoke(target, key, boxed)
            } catch (t: Throwable) {
                unwrap(t)
            }

            val end = guardCounter + 27
            guardIndex = end % 128
            if (end % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Rethrows the cause when one exists, such as the one wrapped by
         * InvocationTargetException, and otherwise e itself; the Nothing type lets callers use it
         * as a catch expression.
         */
        private fun unwrap(e: Throwable): Nothing {
            throw e.cause ?: e
        }

        /**
         * The result goes back through os[0]; i is the number of output chars kept. A null s
         * leaves input null, and input!! then throws NullPointerException.
         */
        private fun decodeString(s: String?, i: Int, os: Array<Any?>) {
            val entry = sequenceCounter + 31
            sequenceIndex = entry % 128
            val input: CharArray?
            if (s != null) {
                val branch = sequenceCounter + 67
                sequenceIndex = branch % 128
                input = s.toCharArray()
                if (branch % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
            } else {
                input = null
            }
            val index = Counter()
            val output = CharArray(input!!.size)
            val pair = CharArray(2)
            index.index = 0
            // Each pair of chars goes through 16 rounds; every half round is computed by a reflectively resolved method.
            while (index.index < input.size) {
                pair[0] = input[index.index]
                // Reads two chars at a time, so the input length must be even; an odd length makes
                // this index overflow.
                pair[1] = input[index.index + 1]
                // state starts at 58224 and drops by 40503 each round: 17721 after round one,
                // -22782 after round two.
                var state = 58224
                var round = 0
                while (round < 16) {
                    val left = pair[1]
                    val right = pair[0]
                    // The long constant is XORed with the key and truncated to int and then to
                    // char, so only its low 16 bits mix into the value.
                    val keySchedule = (right.code + state) xor
                        ((right.code shl 4) + (longKey.code.toLong() xor 0x5c9116dfb7e189acL).toInt().toChar().code)
                    val rightShift = right.code ushr 5
                    val firstKey = charKeyD
                    val firstResult = try {
                        val method = (ReflectionCache.lookup(13315690)
                            ?: ReflectionCache.load(
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 5633,
                                (Process.myTid() shr 22).toChar(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 52,
                                -1989151986,
                                false,
                                buildDecodedString(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )) as Method
                        method.invoke(null, left.code, keySchedule, rightShift, firstKey.code) as Char
                    } catch (t: Throwable) {
                        unwrap(t)
                    }
                    // The updated pair[1] feeds the second half-round, so these two halves must
                    // stay in this order.
                    pair[1] = firstResult

                    val other = pair[0]
                    val f = (firstResult.code + state) xor
                        ((firstResult.code shl 4) + (charKeyA.code.toLong() xor 0x5c9116dfb7e189acL).toInt().toChar().code)
                    val firstShift = firstResult.code ushr 5
                    val secondKey = charKeyB
                    val secondResult = try {
                        val method = (ReflectionCache.lookup(13315690)
                            ?: ReflectionCache.load(
                                Gravity.getAbsoluteGravity(0, 0) + 5633,
                                (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                52 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                -1989151986,
                                false,
                                buildDecodedString(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )) as Method
                        method.invoke(null, other.code, f, firstShift, secondKey.code) as Char
                    } catch (t: Throwable) {
                        unwrap(t)
                    }
                    pair[0] = secondResult
                    state -= 40503
                    round++
                }
                // After 16 rounds the pair is written back to the same two positions it was read
                // from.
                output[index.index] = pair[0]
                output[index.index + 1] = pair[1]
                try {
                    val method = (ReflectionCache.lookup(1265007788)
                        ?: ReflectionCache.load(
                            View.getDefaultSize(0, 0) + 2041,
                            (9856 - KeyEvent.getDeadChar(0, 0)).toChar(),
                            (Process.myTid() shr 22) + 51,
                            -1027431992,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )) as Method
                    // The loop has no other increment, so it ends only if this call advances
                    // index.index.
                    method.invoke(null, index, index)
                } catch (t: Throwable) {
                    unwrap(t)
                }
                val step = sequenceCounter + 99
                sequenceIndex = step % 128
            }
            // Keeps the first i chars, so i must not exceed the input length.
            os[0] = String(output, 0, i)
        }
    }
}
