/*
 * Reads the device's Android ID from secure settings and returns it, or an empty string when the
 * read fails. androidId builds a private function object, AndroidIdSupplier, runs its invoke
 * inside catchNonCriticalExceptions and unwraps the result. Both companions also hold text
 * decoders that build strings from a character table, and static helpers that fold two longs into
 * one. Those helpers box the long through a java.lang.Long method found by a decoded name and
 * store it under a decoded key in the map returned by ValueRegistry's component5. Counter fields
 * shared by these methods are stepped on each call and kept between 0 and 127 by taking the
 * remainder by 128.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Keeps the ContentResolver and hands it to a new AndroidIdSupplier on every androidId call.
 */
class DeviceIdReader(
    private val contentResolver: ContentResolver
) {
    /**
     * Returns the supplier's value on success and an empty string when the wrapped read reports a
     * failure.
     */
    fun androidId(): String {
        val i = 2 % 2
        // The supplier runs inside catchNonCriticalExceptions, whose result is tested with
        // isFailure below, so a failed read takes the empty-string branch instead of giving a
        // value.
        val result = catchNonCriticalExceptions {
            AndroidIdSupplier(contentResolver).invoke()
        }
        val id: String
        if (result.isFailure) {
            // Counter step: adding and then taking the remainder by 128 keeps callCounterA between
            // 0 and 127; with callCounterB at its initial 1 this gives 98.
            val i1 = callCounterB + 97
            callCounterA = i1 % 128
            val i2 = i1 % 2
            id = ""
        } else {
            val i1 = callCounterA + 1
            callCounterB = i1 % 128
            if (i1 % 2 == 0) {
                val i2 = 3 % 2
            }
            // Reached only when the result is not a failure, so the value here comes from the
            // supplier.
            id = result.getOrDefault("")
        }
        val i1 = callCounterB + 11
        callCounterA = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return id
    }

    /**
     * Function object that reads android_id from secure settings each time it is invoked; its only
     * own state is the resolver, while the counters in its companion are shared by all instances.
     */
    private class AndroidIdSupplier(
        private val contentResolver: ContentResolver
    ) : () -> String {

        companion object {

            /**
             * This field and stringOffset are set by initEncoded from the init block below. That
             * block must stay after both declarations, because companion initializers run top to
             * bottom and would otherwise overwrite its values with null and zero.
             */
            private var encodedBytes: ByteArray? = null
            private var stringOffset: Int = 0

            init {
                initEncoded()
            }

            /**
             * counterA and counterB are stepped by decodeText; counterC and counterD by invoke,
             * readAndroidId and putReflectively; every update is taken modulo 128.
             */
            private var counterA = 0
            private var counterB = 1
            private var counterC = 0
            private var counterD = 1
            /**
             * Source table for decodeText; each character is mapped through a helper before use,
             * and a null table skips that mapping.
             */
            private var encodedChars: CharArray? = charArrayOf()
            private var seedValue = -1996121706
            /**
             * decodeText tests flagB before flagA, so when flagB is set the key path is used and
             * text and codes are ignored.
             */
            private var flagA = true
            private var flagB = true

            private fun initEncoded() {
                encodedBytes = byteArrayOf()
                stringOffset = 95
            }

            /**
             * Writes its result into out[0] instead of returning it. It maps the table, gets a
             * mask from seedValue, then builds the string back to front from key bytes when flagB
             * is set, from text when only flagA is set, or else from codes. Each source value,
             * shifted by offset, indexes the mapped table, and the mask is subtracted from the
             * character found.
             */
            private fun decodeText(codes: IntArray?, offset: Int, text: String?, key: String?, out: Array<Any?>) {
                val i1 = 2 % 2
                // ISO_8859_1 gives one byte per character, so callCount equals the key length;
                // bytes are signed, so values above 127 turn negative before offset is added.
                val keyBytes = key?.toByteArray(Charsets.ISO_8859_1)
                val textChars = text?.toCharArray()
                val state = ByteDecodeState()
                var table: CharArray? = encodedChars
                // Each table character is transformed by a helper method resolved through the method cache.
                if (table != null) {
                    val mapped = CharArray(table.size)
                    for (index in 0 until table.size) {
                        val c = table[index]
                        val charValue = try {
                            val args = arrayOf<Any?>(c.code)
                            // The helper is first looked up by a fixed id and is built through
                            // MethodCache.load only when that lookup returns null; the values
                            // computed below are load's arguments.
                            var method = MethodCache.find(-1231974710)
                            if (method == null) {
                                val a = ((Process.getThreadPriority(0) + 20) shr 6) + 4455
                                val c1 = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 55064).toChar()
                                val b2 = (ViewConfiguration.getTapTimeout() shr 16) + 52
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                method = MethodCache.load(
                                    a, c1, b2, 1060459438, false,
                                    decodeMethodName(b.toInt(), b1.toInt(), b1),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps a helper's exception in
                            // InvocationTargetException; rethrowing the cause passes on the
                            // helper's own exception, or the caught one when it has no cause.
                            throw e.cause ?: e
                        }
                        mapped[index] = charValue
                    }
                    // From here on table holds the mapped characters; mapped is a new array, so
                    // encodedChars itself is not changed.
                    table = mapped
                }
                val seed = seedValue
                // The mask is computed once per call and subtracted from every output character,
                // so a mask of 3 turns a table character 'd' into 'a'.
                val mask = try {
                    val args = arrayOf<Any?>(seed)
                    var method = MethodCache.find(910422024)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        // compareTo returns -1, 0 or 1, so a differs from its constant by at most
                        // one.
                        val a = packedPositionForChild.compareTo(0L) + 6409
                        val c = (Color.red(0) + 41548).toChar()
                        val b2 = 51 - View.resolveSize(0, 0)
                        val b = encodedBytes!!.size.toByte()
                        method = MethodCache.load(
                            a, c, b2, -1075368596, false,
                            decodeMethodName(-1, b.toInt(), (b - 4).toByte()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (flagB) {
                    val i2 = counterA + 75
                    counterB = i2 % 128
                    val i3 = i2 % 2
                    // keyBytes!! means this path needs a non-null key.
                    state.callCount = keyBytes!!.size
                    val result = CharArray(state.callCount)
                    state.value = 0
                    // state.value is never incremented in this loop itself, so it ends only when
                    // the helper invoked below with the state object advances it.
                    while (state.value < state.callCount) {
                        val i4 = counterB + 89
                        counterA = i4 % 128
                        val i5 = i4 % 2
                        // Fills result from the front while reading the key from the back: key
                        // bytes 10, 20, 30 with offset 5 index the table at 35, 25, 15 in that
                        // order.
                        result[state.value] =
                            table!![keyBytes[state.callCount - 1 - state.value] + offset] - mask
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = state
                            args[0] = state
                            var method = MethodCache.find(1050500938)
                            if (method == null) {
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val a = packedPositionForGroup.compareTo(0L) + 6511
                                val c = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                                val b2 = (ViewConfiguration.getScrollBarSize() shr 8) + 52
                                val b: Byte = -1
                                val b1 = (-b).toByte()
                                method = MethodCache.load(
                                    a, c, b2, -1220967890, false,
                                    decodeMethodName(b.toInt(), b1.toInt(), (b1 - 1).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(result)
                    return
                }
                if (flagA) {
                    val i2 = counterB + 17
                    counterA = i2 % 128
                    val result: CharArray
                    // An odd counter sum starts filling at index 1 and an even sum at index 0;
                    // both read text from the back.
                    if (i2 % 2 != 0) {
                        state.callCount = textChars!!.size
                        result = CharArray(state.callCount)
                        state.value = 1
                    } else {
                        state.callCount = textChars!!.size
                        result = CharArray(state.callCount)
                        state.value = 0
                    }
                    while (state.value < state.callCount) {
                        // Here offset is subtracted from the character code, so text character 'f'
                        // (code 102) with offset 100 indexes the table at 2.
                        result[state.value] =
                            table!![textChars[state.callCount - 1 - state.value].code - offset] - mask
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = state
                            args[0] = state
                            var method = MethodCache.find(1050500938)
                            if (method == null) {
                                val a = ImageFormat.getBitsPerPixel(0) + 6512
                                val c = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val b2 = 53 - zoomControlsTimeout.compareTo(0L)
                                val b: Byte = -1
                                val b1 = (-b).toByte()
                                method = MethodCache.load(
                                    a, c, b2, -1220967890, false,
                                    decodeMethodName(b.toInt(), b1.toInt(), (b1 - 1).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(result)
                    return
                }
                // Used only when neither flag is set; codes must be non-null, and state.value is
                // incremented directly instead of through a helper.
                state.callCount = codes!!.size
                val result = CharArray(state.callCount)
                state.value = 0
                while (state.value < state.callCount) {
                    val i2 = counterB + 109
                    counterA = i2 % 128
                    val i3 = i2 % 2
                    result[state.value] = table!![codes[state.callCount - 1 - state.value] - offset] - mask
                    state.value++
                }
                out[0] = String(result)
            }

            /**
             * Folds low and high into one long and boxes it through a static java.lang.Long method
             * whose name comes from decodeText. It then stores the boxed value in the map from
             * ValueRegistry.INSTANCE.component5() under a decoded key, calling a Map method that
             * is also found by a decoded name.
             */
            @JvmStatic
            fun putReflectively(low: Long, high: Long) {
                val i = 2 % 2
                val i1 = counterD + 31
                counterC = i1 % 128
                val combined: Long
                // An odd counter sum multiplies low by the top 29 bits of high; an even sum moves
                // high's low 32 bits into the upper half and XORs in low, so low 5 and high 1 give
                // 4294967301.
                if (i1 % 2 != 0) {
                    combined = low * (high ushr 35)
                    // The value read is discarded, but Field.get on a static field initializes
                    // ConstantHolder, and getField throws NoSuchFieldException if no public
                    // component5 field exists.
                    ConstantHolder::class.java.getField("component5").get(null)
                } else {
                    combined = low xor (high shl 32)
                    ConstantHolder::class.java.getField("component5").get(null)
                }
                val i2 = counterC + 109
                counterD = i2 % 128
                val i3 = i2 % 2
                val boxed = try {
                    val args = arrayOf<Any?>(combined)
                    val index = 126 - MotionEvent.axisFromString("")
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeText(null, index, null, "", nameOut)
                    // javaObjectType is java.lang.Long, so this finds a public method there taking
                    // a primitive long; it is invoked with a null receiver, so it must be static.
                    val method = Long::class.javaObjectType.getMethod(nameOut[0] as String, Long::class.java)
                    method.isAccessible = true
                    method.invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // INSTANCE is read as a static field, and component5 is then called on that
                // object; its result is used as a Map below.
                val registry = ValueRegistry::class.java.getField("INSTANCE").get(null)
                val values = try {
                    val method = ValueRegistry::class.java.getMethod("component5")
                    method.isAccessible = true
                    method.invoke(registry)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // keyIndex and putIndex are only offsets into decodeText's table; the decoded
                // strings become the map key and the name of the Map method.
                val keyIndex = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 127
                val keyOut = arrayOfNulls<Any>(1)
                decodeText(null, keyIndex, null, "", keyOut)
                val key = keyOut[0] as String
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = boxed
                    args[0] = key
                    val putIndex = TextUtils.indexOf("", '0', 0) + 128
                    val putOut = arrayOfNulls<Any>(1)
                    decodeText(null, putIndex, null, "", putOut)
                    // The method is looked up on the Map interface, so invoke dispatches to
                    // whatever Map implementation values actually is.
                    val method = Map::class.java.getMethod(putOut[0] as String, Any::class.java, Any::class.java)
                    method.isAccessible = true
                    method.invoke(values, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            /**
             * Builds count*2+1 bytes as a running sum: the first byte is seed plus a fixed base,
             * and each later byte adds the next encodedBytes entry, read from index start+5
             * onward. java.lang.String(bytes, 0) sets each character's high byte to zero, so each
             * byte becomes one character between 0 and 255.
             */
            private fun decodeMethodName(start: Int, seed: Int, count: Byte): String {
                var value = seed + 107
                val bytes = encodedBytes
                var index = start + 4
                // count 3 gives a 7-byte name; a negative count makes the size negative and throws
                // NegativeArraySizeException.
                val size = count * 2 + 1
                val result = ByteArray(size)
                var position = 0
                // With a null table the start index is folded into the first value; then only a
                // one-byte name can be built before bytes!! is reached.
                if (bytes == null) {
                    value = index + value
                }
                while (true) {
                    result[position] = value.toByte()
                    // Returns as soon as the array is full, so it never reads past the last entry
                    // it needs.
                    if (++position == size) {
                        return java.lang.String(result, 0).toString()
                    }
                    index++
                    value = bytes!![index] + value
                }
            }
        }

        /**
         * Called through the () -> String interface; it steps counterC and counterD and returns
         * readAndroidId's value unchanged.
         */
        override fun invoke(): String {
            val i = 2 % 2
            val i1 = counterC + 27
            counterD = i1 % 128
            val i2 = i1 % 2
            val id = readAndroidId()
            val i3 = counterD + 57
            counterC = i3 % 128
            if (i3 % 2 != 0) {
                val i4 = 1 / 0
            }
            return id
        }

        /**
         * Reads android_id from Settings.Secure on each call, with no caching.
         */
        fun readAndroidId(): String {
            val i = 2 % 2
            val i1 = counterD + 17
            counterC = i1 % 128
            val i2 = i1 % 2
            val resolver = contentResolver
            // getString returns null for a missing entry, and !! turns that into a
            // NullPointerException that reaches androidId through invoke.
            val string = Settings.Secure.getString(resolver, "android_id")!!
            val i3 = counterD + 109
            counterC = i3 % 128
            if (i3 % 2 != 0) {
                throw NullPointerException()
            }
            return string
        }
    }

    /**
     * Same layout as the supplier's companion: a table, an offset set in init, counters, a
     * decoder, a decoder of method names and a reflective storing helper.
     */
    companion object {

        /**
         * tableBytes and tableOffset are set by initTable; the init block must stay after these
         * declarations, or their initializers would reset the values.
         */
        private var tableBytes: ByteArray? = null
        private var tableOffset: Int = 0

        init {
            initTable()
        }

        /**
         * stepA and stepB are stepped by decode; callCounterA and callCounterB by androidId and
         * storeReflectively.
         */
        private var stepA = 0
        private var stepB = 1
        private var callCounterA = 0
        private var callCounterB = 1
        private var tableChars: CharArray? = charArrayOf()

        private fun initTable() {
            tableBytes = byteArrayOf()
            tableOffset = 202
        }

        /**
         * Decodes a slice of the mapped table into out[0]. params holds offset, length, shift and
         * rotation in that order, so it needs at least four entries. The steps run in a fixed
         * order: map the table, copy the slice, chain it through helpers chosen by the key, rotate
         * left, optionally reverse, then subtract shift; reordering them changes the output.
         */
        private fun decode(key: String?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            val i = 2 % 2
            val keyBytes = key?.toByteArray(Charsets.ISO_8859_1)
            val cursor = DecodeCursor()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table: CharArray? = tableChars
            // Each table character is transformed by a helper method resolved through the method cache.
            if (table != null) {
                val mapped = CharArray(table.size)
                var index = 0
                while (index < table.size) {
                    val c = table[index]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = MethodCache.find(1048659596)
                        if (method == null) {
                            val a = MotionEvent.axisFromString("") + 5943
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val c1 = (13919 - uptimeMillis.compareTo(0L)).toChar()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val b2 = elapsedRealtime.compareTo(0L) + 51
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodCache.load(
                                a, c1, b2, -1222272024, false,
                                decodeName(b.toShort(), b1.toShort(), b1.toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                    index++
                    val i6 = stepB + 29
                    stepA = i6 % 128
                    if (i6 % 2 != 0) {
                        val i7 = 2 / 3
                    }
                }
                table = mapped
            }
            // arraycopy throws IndexOutOfBoundsException unless offset plus length fits in the
            // mapped table.
            var chars = CharArray(length)
            System.arraycopy(table, offset, chars, 0, length)
            // Without a key the slice goes unchanged to the rotation step; with one, the key needs
            // at least length bytes.
            if (keyBytes != null) {
                val result = CharArray(length)
                cursor.value = 0
                // previous starts as the zero character, so the first position is combined with
                // code 0.
                var previous = '\u0000'
                // cursor.value is not incremented in this loop; it depends on the helper called at
                // the end of each pass to advance it.
                while (cursor.value < length) {
                    // A key byte of 1 selects one helper and any other value the second; both take
                    // the current character and the previous output character.
                    if (keyBytes[cursor.value].toInt() == 1) {
                        val position = cursor.value
                        val current = chars[cursor.value]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = MethodCache.find(787141208)
                            if (method == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val a = 4634 - globalActionKeyTimeout.compareTo(0L)
                                val c2 = (39355 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val b2 = currentThreadTimeMillis.compareTo(-1L) + 50
                                val b: Byte = 0
                                val b1 = (b + 1).toByte()
                                val name = decodeName(b.toShort(), b1.toShort(), b1 - 1)
                                method = MethodCache.load(
                                    a, c2, b2, -1488056516, false, name,
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[position] = charValue
                    } else {
                        val position = cursor.value
                        val current = chars[cursor.value]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = MethodCache.find(1357192195)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val a = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 6510
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val c2 = (1 - elapsedRealtime.compareTo(0L)).toChar()
                                val b2 = ((Process.getThreadPriority(0) + 20) shr 6) + 52
                                val b: Byte = 0
                                val b1 = (b + 2).toByte()
                                val name = decodeName(b.toShort(), b1.toShort(), b1 - 2)
                                method = MethodCache.load(
                                    a, c2, b2, -650002073, false, name,
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[position] = charValue
                    }
                    // previous comes from the output, not the input slice, so each result feeds
                    // into the next position and depends on all earlier ones.
                    previous = result[cursor.value]
                    // Advances the cursor through a helper method resolved through the method cache.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var method = MethodCache.find(-440389350)
                        if (method == null) {
                            val a = (ViewConfiguration.getPressedStateDuration() shr 16) + 959
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            method = MethodCache.load(
                                a,
                                (1 - elapsedCpuTime.compareTo(0L)).toChar(),
                                60 - Color.argb(0, 0, 0, 0), 1818553470, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = result
            }
            // Rotates left by rotation: "abcde" with rotation 2 gives split 3 and becomes "cdeab";
            // a rotation above length makes split negative and arraycopy throws.
            if (rotation > 0) {
                val i5 = stepA + 37
                stepB = i5 % 128
                val i6 = i5 % 2
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
                val i8 = stepA + 45
                stepB = i8 % 128
                val i9 = i8 % 2
            }
            // Reverses the whole buffer, so "cdeab" becomes "baedc".
            if (reverse) {
                val i5 = stepA + 53
                stepB = i5 % 128
                val i6 = i5 % 2
                val reversed = CharArray(length)
                cursor.value = 0
                while (cursor.value < length) {
                    val i7 = stepA + 51
                    stepB = i7 % 128
                    val i8 = i7 % 2
                    reversed[cursor.value] = chars[length - cursor.value - 1]
                    cursor.value++
                    val i9 = stepB + 107
                    stepA = i9 % 128
                    val i10 = i9 % 2
                }
                chars = reversed
            }
            // Subtracts params[2], the same value as shift, from every character, so shift 1 turns
            // "bcd" into "abc".
            if (shift > 0) {
                val i5 = stepA + 19
                stepB = i5 % 128
                val i6 = i5 % 2
                var next = 0
                while (true) {
                    cursor.value = next
                    if (cursor.value >= length) {
                        break
                    }
                    chars[cursor.value] = chars[cursor.value] - params[2]
                    next = cursor.value + 1
                }
            }
            out[0] = String(chars)
        }

        /**
         * Same flow as putReflectively, except that the names and the key come from decode and
         * that the odd branch folds the longs differently.
         */
        @JvmStatic
        fun storeReflectively(low: Long, high: Long) {
            val i = 2 % 2
            val i1 = callCounterB + 3
            callCounterA = i1 % 128
            val combined: Long
            // An odd sum XORs low with high shifted right by 7, so low 0 and high 256 give 2; the
            // even branch matches putReflectively.
            if (i1 % 2 != 0) {
                combined = low xor (high ushr 7)
                ConstantHolder::class.java.getField("component5").get(null)
            } else {
                combined = low xor (high shl 32)
                ConstantHolder::class.java.getField("component5").get(null)
            }
            val i2 = callCounterB + 53
            callCounterA = i2 % 128
            val i3 = i2 % 2
            val boxed = try {
                val args = arrayOf<Any?>(combined)
                val nameOut = arrayOfNulls<Any>(1)
                // reverse is true when decoding the Long method name and the key, and false for
                // the Map method name.
                decode("", true, intArrayOf(), nameOut)
                val method = Long::class.javaObjectType.getMethod(nameOut[0] as String, Long::class.java)
                method.isAccessible = true
                method.invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val registry = ValueRegistry::class.java.getField("INSTANCE").get(null)
            val values = try {
                val method = ValueRegistry::class.java.getMethod("component5")
                method.isAccessible = true
                method.invoke(registry)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val keyOut = arrayOfNulls<Any>(1)
            decode("", true, intArrayOf(), keyOut)
            val key = keyOut[0] as String
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = boxed
                args[0] = key
                val putOut = arrayOfNulls<Any>(1)
                decode("", false, intArrayOf(), putOut)
                val method = Map::class.java.getMethod(putOut[0] as String, Any::class.java, Any::class.java)
                method.isAccessible = true
                method.invoke(values, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Builds 1 - 4*start bytes as a running difference: the first byte is seed plus a fixed
         * base, and each later byte subtracts the next tableBytes entry, read from index 4 -
         * 2*count onward. start 0 gives one byte and start -1 gives five, while a positive start
         * makes the size negative and throws.
         */
        private fun decodeName(start: Short, seed: Short, count: Int): String {
            var value = seed + 99
            val bytes = tableBytes
            val scaled = start * 4
            var index = 3 - count * 2
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            // With a null table the first value becomes index minus last instead of the seed-based
            // value.
            if (bytes == null) {
                value = index + -last
            }
            while (true) {
                result[position] = value.toByte()
                index++
                if (position == last) {
                    return java.lang.String(result, 0).toString()
                }
                position++
                value += -bytes!![index]
            }
        }
    }
}
