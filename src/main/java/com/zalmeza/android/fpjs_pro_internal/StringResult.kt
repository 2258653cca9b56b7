/*
 * Wraps a Result2 of a String into an Attribute, and also carries the string builder that
 * registerMapping relies on. callMethod turns a key and seed into a string by sending each
 * character through a method fetched from ReflectionCache, with a shared DecodeState stepped
 * between characters. registerMapping calls callMethod three times to get a Long method name, a
 * map key and a Map method name. It then stores a packed long in the map that MappingStore
 * returns. decodeSegment builds the string argument for ReflectionCache.load from tableBytes,
 * which initTables sets when the companion loads.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Instances come only from fromResult, which passes the value and kind to Attribute under the
 * Defaults default id.
 */
internal class StringResult private constructor(
    thisRef: String?, empty: Attribute.AttributeKind
) : Attribute(
    AttributeId.Defaults.defaultValue(),
    thisRef, empty
) {
    companion object {
        private var stateSlot: Int = 0
        private var tickCounter: Int = 1

        /**
         * Set by initTables during companion init and read by decodeSegment.
         */
        private var tableBytes: ByteArray? = null
        private var tableSize: Int = 0

        private var counterA: Int = 0
        private var counterB: Int = 1
        private var seedC: Int = 0

        private var pivotState: Int = 1
        /**
         * Mixed into every per-character value in the first pass of callMethod.
         */
        private var mixKey: Long = 3372170045361892101L

        init {
            // Runs first so that tableBytes is non-null before decodeSegment can be reached.
            initTables()
            val tmp: Int = ((stateSlot or 0x3b) shl 1) - (stateSlot xor 0x3b)
            tickCounter = tmp % 128
            if (tmp % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Ok gives a StringResult holding the string with kind Empty, and Err gives null with kind
         * Missing. Any other subtype ends in NoWhenBranchMatchedException.
         */
        fun fromResult(d: Result2<String, Throwable>): StringResult {
            var local2: Int = 2 % 2
            var tmp: Int = seedC + 37
            pivotState = tmp % 128
            local2 = tmp % 2
            return if (d is Ok) {
                val (data: String) = d
                StringResult(data, Attribute.AttributeKind.Empty)
            } else {
                if (d is Err) {
                    val (error: Throwable) = d

                    return StringResult(null, Attribute.AttributeKind.Missing).also {
                        tmp = seedC + 19
                        pivotState = tmp % 128
                        if (tmp % 2 == 0)
                            local2 = 48 / 0
                    }
                }

                throw NoWhenBranchMatchedException()
            }
        }

        // Decodes key with the seed in id and stores the resulting string in args[0].
        private fun callMethod(key: String?, id: Int, args: Array<Any?>) {
            // Works in two passes over the key's characters, both indexed by ctx.index. The first
            // pass stores one transformed Long per character in temp. The second narrows each Long
            // to a Char.
            var local: Int = 2 % 2
            var tmp: Int = counterA + 17
            var next: Int = tmp % 128
            counterB = next
            local = tmp % 2
            val chars: CharArray?
            if (key != null) {
                next += 27
                counterA = next % 128
                if (next % 2 != 0) {
                    key.toCharArray()
                    throw NullPointerException()
                }
                chars = key.toCharArray()
            } else {
                chars = null
            }
            // ctx carries the seed as key and the current position as index. Both reflected calls
            // receive ctx, and nothing in this function moves ctx.index past the reset to 0.
            val ctx = DecodeState()
            ctx.key = id
            // The key must be non-null: a null key leaves chars null, and this !! throws
            // NullPointerException. An empty key gives total 0, so both loops are skipped and
            // args[0] becomes an empty string.
            val total = chars!!.size
            val temp = LongArray(total)
            ctx.index = 0
            while (ctx.index < chars.size) {
                tmp = counterB + 29
                counterA = tmp % 128
                // odd comes from counterB + 29. It picks which argument set goes to
                // ReflectionCache.load on a cache miss, and which mix is applied to the value.
                val odd = tmp % 2 != 0
                val position = ctx.index
                val c = chars[ctx.index]
                val value: Long
                try {
                    val callArgs = arrayOfNulls<Any>(3)
                    callArgs[2] = ctx
                    callArgs[1] = ctx
                    callArgs[0] = c.code
                    // The per-character method is looked up by id and loaded only on a miss, with
                    // parameter types (Int, Object, Object). It is then invoked statically with
                    // the char code and ctx twice.
                    var method = ReflectionCache.find(2123814354)
                    if (method == null) {
                        if (odd) {
                            val base = (Process.myTid() shr 22) + 4130
                            val key2 = View.resolveSizeAndState(0, 0, 0).toChar()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val offset = 59 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                            val salt: Byte = -1
                            val saltNext = (salt + 1).toByte()
                            method = ReflectionCache.load(
                                base, key2, offset, -147715914, false,
                                decodeSegment(salt.toShort(), saltNext.toInt(), saltNext.toShort()),
                                arrayOf(Int::class.java, Any::class.java, Any::class.java)
                            )
                        } else {
                            val base = View.MeasureSpec.getMode(0) + 4130
                            val key2 = ExpandableListView.getPackedPositionGroup(0L).toChar()
                            val offset = 59 - (ViewConfiguration.getScrollBarSize() shr 8)
                            val salt: Byte = -1
                            val saltNext = (salt + 1).toByte()
                            method = ReflectionCache.load(
                                base, key2, offset, -147715914, false,
                                decodeSegment(salt.toShort(), saltNext.toInt(), saltNext.toShort()),
                                arrayOf(Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                    }
                    // The invoked method must return a boxed Long, otherwise this cast throws
                    // ClassCastException.
                    value = (method as Method).invoke(null, *callArgs) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                    // cause lets callers see the original exception.
                    throw e.cause ?: e
                }
                // Odd passes OR the value with mixKey plus a constant, and even passes XOR it with
                // mixKey XOR another constant. The same character can therefore give different
                // Longs depending on parity.
                temp[position] = if (odd) {
                    value or (mixKey + -7526550383224563086L)
                } else {
                    value xor (mixKey xor 0x978c524dc7d1da72uL.toLong())
                }
                try {
                    val stepArgs = arrayOfNulls<Any>(2)
                    stepArgs[1] = ctx
                    stepArgs[0] = ctx
                    // This step method takes ctx twice and its return value is ignored. Both loops
                    // can only end through its effect on ctx.index.
                    var method = ReflectionCache.find(1846919219)
                    if (method == null) {
                        if (odd) {
                            method = ReflectionCache.load(
                                KeyEvent.normalizeMetaState(0) + 298, Color.red(0).toChar(),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 63, -407823017, false, "",
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        } else {
                            val base = 298 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            val key2 = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            method = ReflectionCache.load(
                                base, key2,
                                63 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                                -407823017, false, "", arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                    }
                    (method as Method).invoke(null, *stepArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Second pass: index is reset to 0 so ctx is stepped over the same positions again.
            // toInt().toChar() keeps the low 16 bits, so 0x10041L becomes 65601 and then char code
            // 65.
            val outChars = CharArray(total)
            ctx.index = 0
            while (ctx.index < chars.size) {
                tmp = counterA + 9
                counterB = tmp % 128
                local = tmp % 2
                outChars[ctx.index] = temp[ctx.index].toInt().toChar()
                try {
                    val stepArgs = arrayOfNulls<Any>(2)
                    stepArgs[1] = ctx
                    stepArgs[0] = ctx
                    var method = ReflectionCache.find(1846919219)
                    if (method == null) {
                        val base = 298 - Color.blue(0)
                        val elapsed = SystemClock.elapsedRealtime()
                        method = ReflectionCache.load(
                            base, (1 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar(),
                            Color.green(0) + 63, -407823017, false, "",
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *stepArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // The result is passed out through args[0] because the function returns Unit.
            args[0] = String(outChars)
        }

        // Stores the value built from l and r in the shared map under a decoded key.
        fun registerMapping(l: Long, r: Long) {
            var local2: Int = 2 % 2
            // r fills the upper 32 bits by XOR, so l = 5 and r = 1 give 4294967301. Any upper bits
            // already set in l, as with a negative l, are flipped by r rather than replaced.
            val packed = l xor (r shl 32)
            // The value read is discarded. The call still throws if the field is absent, and it
            // initializes ConstantHolder if needed.
            ConstantHolder::class.java.getField("component5").get(null)
            var tmp: Int = pivotState + 27
            seedC = tmp % 128
            local2 = tmp % 2
            val boxed: Any?
            try {
                val callArgs = arrayOf<Any?>(packed)
                val group = ExpandableListView.getPackedPositionForGroup(0)
                // The seed is 43889 adjusted by the sign (-1, 0 or 1) of the packed group
                // position, and callMethod's output is used as the method name.
                val seed = (if (group < 0L) -1 else if (group == 0L) 0 else 1) + 43889
                val nameOut = arrayOfNulls<Any>(1)
                callMethod("", seed, nameOut)
                // javaObjectType is java.lang.Long while Long::class.java is the primitive long,
                // so the method found must be a static one on java.lang.Long taking a primitive
                // long.
                val method = Long::class.javaObjectType.getMethod(nameOut[0] as String, Long::class.java)
                method.isAccessible = true
                boxed = method.invoke(null, *callArgs)
            } catch (e: Throwable) {
                // Unwraps InvocationTargetException so the reflected method's own exception
                // reaches the caller.
                throw e.cause ?: e
            }
            // MappingStore's INSTANCE field supplies the receiver on which component5 is invoked
            // to get the target map.
            val store = MappingStore::class.java.getField("INSTANCE").get(null)
            val map: Any?
            try {
                val method = MappingStore::class.java.getMethod("component5")
                method.isAccessible = true
                map = method.invoke(store)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // callMethod's output for this seed becomes the key the boxed value is stored under.
            val keySeed = 59497 - TextUtils.indexOf("", "")
            val keyOut = arrayOfNulls<Any>(1)
            callMethod("", keySeed, keyOut)
            val mapKey = keyOut[0] as String
            try {
                // A two-argument method of Map, named by callMethod's output for a seed adjusted
                // by the sign of uptimeMillis, is invoked on map with (mapKey, boxed).
                val putArgs = arrayOfNulls<Any>(2)
                putArgs[1] = boxed
                putArgs[0] = mapKey
                val uptime = SystemClock.uptimeMillis()
                val putSeed = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 11938
                val putOut = arrayOfNulls<Any>(1)
                callMethod("", putSeed, putOut)
                val method = Map::class.java.getMethod(putOut[0] as String, Any::class.java, Any::class.java)
                method.isAccessible = true
                method.invoke(map, *putArgs)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            tmp = seedC + 63
            pivotState = tmp % 128
            if (tmp % 2 == 0)
                throw NullPointerException()
        }

        /**
         * Builds 1 - start*4 bytes. The first byte is length*4 + 97, or key + arrSize when
         * tableBytes is null, and each later byte adds the table byte at the next key position to
         * a running sum. ISO-8859-1 maps each byte to one char. With start 0, as callMethod
         * passes, one byte is written and the table is never read. A positive start gives a
         * negative size, and ByteArray throws NegativeArraySizeException.
         */
        private fun decodeSegment(initialKey: Short, start: Int, length: Short): String {
            val table = tableBytes
            var value: Int = length * 4 + 97
            var key: Int = initialKey + 4
            val arrSize: Int = 1 - start * 4
            val byteArr = ByteArray(arrSize)
            var index = 0
            if (table == null) {
                value = key + arrSize
            }
            while (true) {
                key += 1
                val next = index + 1
                // toByte keeps only the low 8 bits of the running sum, so the sum may grow past
                // 127 without failing.
                byteArr[index] = value.toByte()
                if (next == arrSize) {
                    // each byte becomes one char
                    return String(byteArr, Charsets.ISO_8859_1)
                }
                val b = table!![key]
                index = next
                value += b
            }
        }

        private fun initTables() {
            // Called from the companion init before any other step there.
            tableBytes = byteArrayOf()
            tableSize = 81
        }
    }
}
