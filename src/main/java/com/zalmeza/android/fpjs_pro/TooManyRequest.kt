/*
 * Defines the rate-limit error type, and in its companion a routine that stores a value into a
 * registry map under a key produced at run time. registerSecret merges two longs and passes the
 * merged value through a static java.lang.Long method. It then fetches a map from TimingRegistry
 * and puts the result there. Each method name and the key come from decryptString. decryptString
 * relies on CipherStateA and on methods found through ReflectionCache, and decodeName supplies
 * their names from the table that the init block fills before any call.
 */
package com.zalmeza.android.fpjs_pro

import android.os.Process
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.zalmeza.android.fpjs_pro_internal.CipherStateA
import com.zalmeza.android.fpjs_pro_internal.ConstantHolder
import com.zalmeza.android.fpjs_pro_internal.ReflectionCache
import com.zalmeza.android.fpjs_pro_internal.TimingRegistry
import java.lang.reflect.Method

/**
 * An error which may happen if you have exceeded the number of allowed requests per interval.
 *
 * @param requestId Identifier of the request.
 * @param errorDescription Error description.
 */
public class TooManyRequest internal constructor(
    requestId: String?,
    errorDescription: String?,
) : Error(requestId, errorDescription, null) {
    companion object {
        /**
         * Table read by decodeName; it is set in init, so decodeName sees a non-null array.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var decryptCounter = 0
        private var decryptCounterNext = 1
        private var registerCounter = 0
        private var registerCounterNext = 1
        /**
         * Mixed with a fixed constant before CipherStateA.decode, and passed as is to each
         * per-character transform in decryptString.
         */
        private var cipherKey = 7110693954367596298L

        init {
            initNameTable()
        }

        @JvmStatic
        fun registerSecret(partA: Long, partB: Long) {
            val entry = registerCounter + 43
            registerCounterNext = entry % 128
            // partB fills the high 32 bits and partA is XORed over it, so partA 1 and partB 2 give
            // 8589934593; a negative partA also flips those high bits because its sign extends.
            val combined = partA xor (partB shl 32)
            ConstantHolder::class.java.getField("component5").get(null)
            val boxed = try {
                val name = arrayOfNulls<Any>(1)
                decryptString("", -java.lang.Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)), name)
                // Finds a one-argument static method on java.lang.Long by the decoded name and
                // invokes it with the merged value; its return value is what gets stored in the
                // map.
                val method = Long::class.javaObjectType.getMethod(name[0] as String, java.lang.Long.TYPE)
                method.isAccessible = true
                method.invoke(null, combined)
            } catch (e: Throwable) {
                // Rethrows the cause so callers see the exception the invoked method threw rather
                // than the reflection wrapper around it.
                throw e.cause ?: e
            }
            // Fetches the Kotlin object singleton through its INSTANCE field, then calls its
            // component5 accessor reflectively; the result is used as a java.util.Map below.
            val registry = TimingRegistry::class.java.getField("INSTANCE").get(null)
            val values = try {
                val method = TimingRegistry::class.java.getMethod("component5")
                method.isAccessible = true
                method.invoke(registry)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val keyName = arrayOfNulls<Any>(1)
            decryptString("", -MotionEvent.axisFromString(""), keyName)
            val key = keyName[0] as String
            try {
                val putName = arrayOfNulls<Any>(1)
                decryptString("", View.MeasureSpec.makeMeasureSpec(0, 0) + 1, putName)
                // Looks up a two-argument Map method by decoded name and calls it with the decoded
                // key and the value from the first step.
                val method = Map::class.java.getMethod(putName[0] as String, Any::class.java, Any::class.java)
                method.isAccessible = true
                method.invoke(values, key, boxed)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val exit = registerCounter + 111
            registerCounterNext = exit % 128
            if (exit % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decodes an obfuscated string and stores the result in out[0].
        private fun decryptString(s: String?, offset: Int, out: Array<Any?>) {
            val entry = decryptCounterNext + 121
            decryptCounter = entry % 128
            if (entry % 2 != 0) {
                throw NullPointerException()
            }
            val source = s?.toCharArray()
            val state = CipherStateA()
            // CipherStateA.decode turns the source and offset into a char array whose first four
            // chars form a header that keys every later char and is left out of the output.
            val chars = CipherStateA.decode(cipherKey xor 0x5b17abb07fcc13f1L, source, offset)
            state.index = 4
            while (state.index < chars.size) {
                state.keyIndex = state.index - 4
                val position = state.index
                // Each char past the header is XORed with the header char at the same position
                // modulo 4, so index 9 pairs with index 1.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val keyIndex = state.keyIndex.toLong()
                val key = cipherKey
                try {
                    // Looks the transform up by id in ReflectionCache and, if absent, resolves it
                    // from the given arguments and a name from decodeName; the mixed value, the
                    // offset past the header and the key go in, and the returned Char replaces the
                    // current one.
                    var method = ReflectionCache.find(2121983094)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                            (ViewConfiguration.getTouchSlop() shr 8) + 6098,
                            (18861 - java.lang.Long.signum(Process.getElapsedCpuTime())).toChar(),
                            52 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            -136431342,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE),
                        )
                    }
                    chars[position] = (method as Method).invoke(null, mixed, keyIndex, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Runs a second resolved method on the state; the loop counts on it to advance
                // state.index, because nothing else in the loop body changes it.
                try {
                    var method = ReflectionCache.find(-1616588279)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                            View.MeasureSpec.getMode(0) + 3265,
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            52 - java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)),
                            369102701,
                            false,
                            decodeName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val exit = decryptCounter + 51
                decryptCounterNext = exit % 128
            }
            // Leaves out the header, so a 10-char array yields a 6-char string starting at index
            // 4.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds a short name from the name table.
        private fun decodeName(start: Int, half: Short, seed: Int): String {
            // The output holds 1 - 2*half bytes, so half 0 gives one byte; the loop returns when
            // position reaches last.
            val doubled = half * 2
            val table = nameBytes
            var index = 3 - start * 3
            var value = 106 - seed * 3
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = -1
            // With a null table the start value is shifted by -last, which is zero when half is 0.
            if (table == null) {
                value += -last
            }
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, 0, result.size, Charsets.ISO_8859_1)
                }
                // Each later byte is the running value minus the next table entry, with reading
                // starting at index 4 - 3*start.
                index++
                value += -table!![index]
            }
        }

        /**
         * Runs from the companion's init block, so it completes before registerSecret or
         * decodeName can be called.
         */
        private fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 56
        }
    }
}
