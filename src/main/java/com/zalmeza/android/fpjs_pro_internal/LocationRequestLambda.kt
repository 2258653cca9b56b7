/*
 * Requests a single high-accuracy location update for a callback, and holds static helpers that
 * build strings from stored tables and compute four-slot Int results from a Context and a few Int
 * inputs. invoke advances the shared counters and passes the callback to requestLocation, which
 * registers a LocationResultHandler with the owner's location manager on the main looper. evaluate
 * loads classes, methods and fields by reflection, taking their names from decode and
 * decodeAltString, and returns from whichever check first applies. Every method reads and writes
 * the companion's counters modulo 128, and the companion init must have filled the tables before
 * any lookup runs.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.location.Criteria
import android.location.Location
import android.os.Build
import android.os.Looper
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Random

/**
 * Implements Function1 so an instance can be passed wherever a (Callback<Location>) -> Unit is
 * expected. The owner LocationService is used only to fetch the location manager and to build each
 * LocationResultHandler.
 */
class LocationRequestLambda(private val owner: LocationService) : Function1<Callback<Location>, Unit> {

    /**
     * Advances the shared counters, then forwards the callback to requestLocation. The return type
     * is Unit, so the location arrives later through the callback and not from this call.
     */
    override fun invoke(p1: Callback<Location>) {
        val current = stateA
        // (a xor b) + ((a and b) shl 1) adds a and b, with the shift supplying the carries, so
        // step is stateA + 103. With stateA at 0, step is 103, stateB becomes 103 and parity is 1.
        val step = (current xor 0x67) + ((current and 0x67) shl 1)
        stateB = step % 128
        val parity = step % 2
        // The request is registered before parity is looked at, so every call reaches
        // requestLocation.
        requestLocation(p1)
        if (parity == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Builds the Criteria and registers a one-shot listener. The callback is handed to
     * LocationResultHandler and is never called directly here.
     */
    fun requestLocation(callback: Callback<Location>) {
        // The location manager picks the provider that best matches these settings: fine and high
        // accuracy on both axes, altitude required, bearing and speed not needed, cost allowed and
        // high power acceptable.
        val criteria = Criteria().apply {
            setAccuracy(Criteria.ACCURACY_FINE)
            setPowerRequirement(Criteria.POWER_HIGH)
            isCostAllowed = true
            isAltitudeRequired = true
            isBearingRequired = false
            isSpeedRequired = false
            horizontalAccuracy = Criteria.ACCURACY_HIGH
            verticalAccuracy = Criteria.ACCURACY_HIGH
        }

        // A fresh handler is built on each call, so each request gets its own listener object
        // holding the caller's callback and the owner.
        val locationResultHandler = LocationResultHandler(callback, owner)
        // The !! makes a null location manager throw NullPointerException before anything is
        // registered. requestSingleUpdate delivers at most one update to the listener and
        // dispatches it on the main looper's thread, whatever thread called invoke. The platform
        // throws SecurityException if location permission is missing.
        LocationService.getLocationManager(owner)!!.requestSingleUpdate(
            criteria,
            locationResultHandler,
            Looper.getMainLooper()
        )
        // stateB = (stateA + 99) % 128, so 99 when stateA is 0. This runs only if
        // requestSingleUpdate returned without throwing.
        val step = stateA + 99
        stateB = step % 128
    }

    /**
     * Static state shared by every instance: the key arrays and the table used to build strings,
     * and two pairs of counters that each method advances modulo 128. Nothing here is
     * synchronized, so each counter holds whichever write came last.
     */
    companion object {
        /**
         * Bytes read by decodeAltString. evaluate also indexes this array directly at positions 2,
         * 9, 23, 25 and 31 to pick that helper's arguments, so it must be non-null and at least 32
         * long when those paths run.
         */
        private var keyBytes: ByteArray? = null
        private var keySeed = 0
        /**
         * Bytes read by decodeKeyString. decode also passes its size as a Byte argument, so it
         * must be non-null whenever decode resolves its key function.
         */
        private var altKeyBytes: ByteArray? = null
        private var altKeySeed = 0
        /**
         * decodeStateA and decodeStateB are advanced only inside decode; stateA and stateB by
         * invoke, requestLocation and evaluate. Every assignment is a non-negative step % 128, so
         * these stay within 0..127.
         */
        private var decodeStateA = 0
        private var decodeStateB = 0
        private var stateA = 0
        private var stateB = 0
        /**
         * Character table indexed by decode. When non-null, each call first maps every entry
         * through a reflective char function and works on that mapped copy, leaving decodeTable
         * itself unchanged.
         */
        private var decodeTable: CharArray? = null
        /**
         * Not used directly as a key: decode passes it to a reflective Int function and subtracts
         * that function's result from each table character.
         */
        private var decodeKey = 0
        /**
         * decode tries the byte branch first when decodeFromBytes is set, then the char branch,
         * then the int branch. With both flags true, as init leaves them, only the byte branch is
         * reached.
         */
        private var decodeFromChars = false
        private var decodeFromBytes = false

        /**
         * Runs once when the companion is first touched, before any decode or evaluate call, so
         * the arrays assigned here are what every later helper reads. The counter pairs start at 0
         * and 1.
         */
        init {
            initAlt()
            decodeStateA = 0
            decodeStateB = 1
            initKey()
            stateA = 0
            stateB = 1
            decodeTable = charArrayOf()
            decodeKey = -1996121668
            decodeFromChars = true
            decodeFromBytes = true
        }

        // Decodes an obfuscated string from one of the three inputs and stores it in out[0].
        private fun decode(ints: IntArray?, chars: String?, offset: Int, bytesSource: String?, out: Array<Any?>) {
            // Bytes are built only when bytesSource is non-null. The byte branch below
            // dereferences them with !!, so with decodeFromBytes set, a null bytesSource throws
            // NullPointerException.
            var bytes: ByteArray? = null
            if (bytesSource != null) {
                val step = decodeStateB + 105
                decodeStateA = step % 128
                if (step % 2 != 0) {
                    bytes = bytesSource.toByteArray(charset(""))
                    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                    val unused = 93 / 0
                } else {
                    bytes = bytesSource.toByteArray(charset(""))
                }
            }
            // Only the char branch needs this array, and it dereferences it with !!.
            val charInput = chars?.toCharArray()
            // Holds index and count for the loops below. The byte and char loops never advance
            // state.index themselves. Each iteration hands this state object to a reflective
            // helper, and a loop ends only through what that helper does to index.
            val state = ByteDecodeState()
            var table = decodeTable
            // Each table char is mapped by a static method that takes an Int and returns a Char.
            // The mapped copy is local to this call, so every call repeats the mapping.
            if (table != null) {
                val step = decodeStateA + 53
                decodeStateB = step % 128
                val length = table.size
                val mapped = CharArray(length)
                var index = 0
                while (index < length) {
                    val c = table[index]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        // ReflectionRegistry.cached returns the member stored under the id, or
                        // null. Only on null are the load arguments computed and resolve called
                        // with a second fixed id, a name from decodeKeyString and the parameter
                        // types. The resolved Method is invoked as static, with a null receiver.
                        var method = ReflectionRegistry.cached(-1231974710)
                        if (method == null) {
                            // View.resolveSize(0, 0) with an unspecified spec returns 0, giving
                            // 4455. TypedValue.complexToFloat(0) is 0.0, so loadB is 52.
                            val loadA = View.resolveSize(0, 0) + 4455
                            val loadChar = ((android.os.Process.myPid() shr 22) + 55064).toChar()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val loadB = 52 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = ReflectionRegistry.resolve(
                                loadA, loadChar, loadB, 1060459438, false,
                                decodeKeyString(b, b1.toInt(), b1),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException. Rethrowing the cause lets callers see the
                        // target's own exception, falling back to the wrapper when there is no
                        // cause. The same pattern recurs below.
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                    index++
                    val next = decodeStateA + 93
                    decodeStateB = next % 128
                }
                table = mapped
            }
            // keyValue is the reflective Int function applied to decodeKey. It is subtracted from
            // every output character in the byte and char branches and in the odd-step int path.
            val key = decodeKey
            val keyValue = try {
                val args = arrayOf<Any?>(key)
                var method = ReflectionRegistry.cached(910422024)
                if (method == null) {
                    val loadA = TextUtils.lastIndexOf("", '0', 0, 0) + 6409
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val loadChar =
                        ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 41547).toChar()
                    val loadB = TextUtils.indexOf("", '0', 0) + 52
                    val b: Byte = -1
                    // altKeyBytes!!.size becomes a Byte argument to decodeKeyString, so a null
                    // altKeyBytes throws here and a size over 127 wraps when cast.
                    method = ReflectionRegistry.resolve(
                        loadA, loadChar, loadB, -1075368596, false,
                        decodeKeyString(b, (b + 1).toByte().toInt(), altKeyBytes!!.size.toByte()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The parity of decodeStateB + 1 decides whether state.index starts at 0 or 1. count
            // is the byte length.
            if (decodeFromBytes) {
                val step = decodeStateB + 1
                decodeStateA = step % 128
                val result: CharArray
                if (step % 2 != 0) {
                    state.count = bytes!!.size
                    result = CharArray(state.count)
                    state.index = 1
                } else {
                    state.count = bytes!!.size
                    result = CharArray(state.count)
                    state.index = 0
                }
                // Output runs forward while input is read from the end: with count 3, index 0
                // reads bytes[2] and index 2 reads bytes[0]. The signed byte plus offset must land
                // inside the table, or the access throws ArrayIndexOutOfBoundsException. The table
                // char's code minus keyValue becomes the output char, truncated to 16 bits.
                while (state.index < state.count) {
                    result[state.index] =
                        (table!![bytes[state.count - 1 - state.index] + offset].code - keyValue).toChar()
                    try {
                        // Both argument slots carry the same state object, matching the helper's
                        // two Object parameters.
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method = ReflectionRegistry.cached(1050500938)
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val loadA = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 6510
                            val loadChar = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val loadB =
                                52 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = ReflectionRegistry.resolve(
                                loadA, loadChar, loadB, -1220967890, false,
                                decodeKeyString(b, b1.toInt(), (b1 + 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Returning here means the char and int branches are not tried while
                // decodeFromBytes is true.
                out[0] = String(result)
                return
            }
            // Same reverse walk as the byte branch, except that offset is subtracted from the char
            // code. With offset 10, an input char of code 75 reads table[65].
            if (decodeFromChars) {
                val step = decodeStateB + 105
                decodeStateA = step % 128
                state.count = charInput!!.size
                val result = CharArray(state.count)
                state.index = 0
                while (state.index < state.count) {
                    val next = decodeStateA + 61
                    decodeStateB = next % 128
                    result[state.index] =
                        (table!![charInput[state.count - 1 - state.index].code - offset].code - keyValue).toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method = ReflectionRegistry.cached(1050500938)
                        if (method == null) {
                            val loadA = 6511 - (android.os.Process.myPid() shr 22)
                            val loadChar = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                            val loadB = 52 - (android.os.Process.myPid() shr 22)
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = ReflectionRegistry.resolve(
                                loadA, loadChar, loadB, -1220967890, false,
                                decodeKeyString(b, b1.toInt(), (b1 + 1).toByte()),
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
            // Int branch, reached only when both flags are false. ints must be non-null.
            var nextIndex = 0
            state.count = ints!!.size
            val result = CharArray(state.count)
            while (true) {
                state.index = nextIndex
                if (state.index >= state.count) {
                    break
                }
                // decodeStateA + 49 decides, for each character, which of the two forms below
                // runs.
                val step = decodeStateA + 49
                decodeStateB = step % 128
                if (step % 2 == 0) {
                    result[state.index] =
                        (table!![ints[state.count + state.index] shl offset].code / keyValue).toChar()
                    @Suppress("DIVISION_BY_ZERO")
                    nextIndex = state.index / 0
                    continue
                }
                // On odd steps each slot reads ints from the end, subtracts offset to index the
                // table, subtracts keyValue, and moves to the next index. The loop exits once
                // index reaches count.
                result[state.index] =
                    (table!![ints[state.count - 1 - state.index] - offset].code - keyValue).toChar()
                nextIndex = state.index + 1
            }
            out[0] = String(result)
        }

        // Returns four slots: int holders at 0, 2 and 3 and an always-null slot at 1.
        @JvmStatic
        fun evaluate(context: Context?, value: Int, flags: Int, seed: Int): Array<Any?> {
            // stateB = (stateA + 51) % 128 is written first, on every path.
            val start = stateA
            val first = start + 51
            stateB = first % 128
            // With no Context there is nothing to query. The result keeps value in slots 0 and 2
            // and fills slot 3 from value, seed and two SeedSource draws.
            if (context == null) {
                val result = arrayOfNulls<Any>(4)
                val out0 = IntArray(1)
                result[0] = out0
                val out2 = IntArray(1)
                result[2] = out2
                result[3] = IntArray(1)
                out2[0] = value
                out0[0] = value
                result[1] = null
                val n7 = 1459955822 + ((0xffffb7fe.toInt() or value).inv() or (0x78dbc98b or value).inv()) * 69 +
                    ((value or 0x58804989).inv() or ((0xdfa437fc.toInt() or value).inv() or 0x205b8002)) * -69 -
                    629118552
                val n8 = SeedSource.next()
                val n9 = n7.inv()
                val n10 = n7 * 246 + (n7.inv().inv() or (n8.inv() or n9).inv()) * -245 -
                    (((n9 xor n8) or (n9 and n8)).inv() * -245).inv() - 1 -
                    (((n8 and n9) or (n9 xor n8)).inv() * 245).inv() - 1
                val n11 = SeedSource.next()
                val n12 = n10 * 615
                val n13 = seed * -613
                // (x xor y) + ((x and y) shl 1), ((x or y) shl 1) - (x xor y) and (x and y) + (x
                // or y) all equal x + y in wrapping Int arithmetic, and -(-x) is x. For x = 5 and
                // y = 3 they compute 6 + 2, 14 - 6 and 1 + 7, each giving 8.
                val n14 = (n12 xor n13) + ((n12 and n13) shl 1)
                val n15 = n10.inv()
                val n16 = ((n15 xor seed) or (n15 and seed)).inv()
                val n17 = seed.inv()
                val n18 = ((n16 and n11) or (n11 xor n16) or ((n17 and n10) or (n17 xor n10)).inv()) * 614
                val n19 = (n14 xor n18) + ((n18 and n14) shl 1)
                val n20 = n11.inv()
                val n21 = ((n15 xor n20) or (n15 and n20)).inv() or (n10.inv() or seed).inv()
                val n22 = ((n20 xor seed) or (n20 and seed)).inv()
                val n23 = -(-(((n21 and n22) or (n21 xor n22)) * -1228))
                val n24 = ((n19 or n23) shl 1) - (n23 xor n19)
                val n25 = n15 or seed.inv()
                val n26 = n11.inv()
                val n27 = ((n26 and n25) or (n25 xor n26)).inv()
                val n28 = n10 or n20
                val n29 = ((seed and n28) or (n28 xor seed)).inv()
                val n30 = ((n27 and n29) or (n27 xor n29)) * 614
                val n31 = (n24 xor n30) + ((n30 and n24) shl 1)
                // The last three steps are a xorshift: x xor (x shl 13), then xor (x ushr 17),
                // then xor (x shl 5). Both (a or b) and (a and b).inv() and (a.inv() and b) or
                // (b.inv() and a) equal a xor b. The same tail ends every slot-3 computation
                // below.
                val n32 = n31 shl 13
                val n33 = (n32 or n31) and (n31 and n32).inv()
                val n34 = n33 ushr 17
                val n35 = (n33.inv() and n34) or (n34.inv() and n33)
                val n36 = n35 shl 5
                (result[3] as IntArray)[0] = (n35.inv() and n36) or (n36.inv() and n35)
                return result
            }
            // (start and 11) + (start or 11) is start + 11. With stateA 0, stateB becomes 11 and
            // then stateA 16.
            val second = (start and 0xb) + (start or 0xb)
            stateB = second % 128
            val third = stateB + 5
            stateA = third % 128
            // inverted is -value - 1, so 5 gives -6. It feeds the offsets and masks below.
            val inverted = value.inv()
            // target is what a no-argument public method returns when called on context; the
            // method is looked up by name on a class that is also loaded by name. Both names come
            // from decode with offsets computed from value and platform calls. Class.forName
            // throws ClassNotFoundException, and getMethod throws NoSuchMethodException, if a name
            // does not resolve.
            val target: Any? = try {
                val t13 = -AndroidCharacter.getMirror('0').code
                val t14 = t13 * -337 - -59325
                val t15 = t13.inv()
                val t16 = (t15 or inverted).inv()
                val t17 = ((0xffffff50.toInt() xor t13) or (0xaf.inv() and t13)).inv()
                val t18 = ((t16 xor t17) or (t17 and t16) or ((t13 xor value) or (t13 and value)).inv()) * -338
                val t19 = (t14 xor t18) + ((t18 and t14) shl 1) + (t15 or 0xaf).inv() * 338
                val t20 = t13.inv()
                val t21 = value.inv()
                val t22 = (t13 and 0xaf) or (t13 xor 0xaf)
                val t23 = -(-((((t20 and t21) or (t20 xor t21)).inv() or ((t22 and value) or (t22 xor value)).inv()) * 338))
                val classNames = arrayOfNulls<Any>(1)
                decode(null, null, (t19 and t23) + (t23 or t19), "", classNames)
                val clazz = Class.forName(classNames[0] as String)
                val t24 = -TextUtils.getTrimmedLength("")
                val t25 = t24 * 471
                val t26 = (t25 xor 0xe9a9) + ((t25 and 0xe9a9) shl 1)
                val t27 = -(-(((t24 xor 0x7f) or (t24 and 0x7f)) * -470))
                val t28 = t24.inv()
                val t29 = ((t28 xor 0xffffff80.toInt()) or (t28 and 0x7f.inv())).inv()
                val t30 = ((0xffffff80.toInt() xor value) or (0x7f.inv() and value)).inv()
                val t31 = (t29 xor t30) or (t30 and t29)
                val t32 = (t21 and t24) or (t21 xor t24)
                val t33 = ((t32 and 0x7f) or (t32 xor 0x7f)).inv()
                val t34 = ((t26 or t27) shl 1) - (t26 xor t27) + ((t31 and t33) or (t31 xor t33)) * -470
                val t35 = (0xffffff80.toInt() xor t24) or (0x7f.inv() and t24)
                val t36 = t24 or inverted
                val t37 = -(-((((t35 and value) or (t35 xor value)).inv() or ((t36 and 0x7f) or (t36 xor 0x7f)).inv()) * 470))
                val methodNames = arrayOfNulls<Any>(1)
                decode(null, null, (t34 xor t37) + ((t37 and t34) shl 1), "", methodNames)
                clazz.getMethod(methodNames[0] as String).invoke(context)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Loads a second class by name and takes a public field name from decode. That field's
            // Int value is read from target.
            val u13 = -View.resolveSize(0, 0)
            val u14 = SeedSource.next()
            val u15 = u13 * 934
            val u16 = ((u15 or 0xfffe31a4.toInt()) shl 1) - (u15 xor 0xfffe31a4.toInt())
            val u17 = u13.inv()
            val u18 = u14.inv()
            val u19 = ((u17 and u18) or (u17 xor u18)).inv()
            val u20 = -(-(((0x7f.inv() and u19) or (0xffffff80.toInt() xor u19)) * -933))
            val u21 = ((u16 or u20) shl 1) - (u20 xor u16)
            val u22 = u14.inv()
            val u23 = ((0x7f.inv() and u22) or (0xffffff80.toInt() xor u22)).inv()
            val u24 = ((0xffffff80.toInt() xor u13) or (0x7f.inv() and u13)).inv()
            val u25 = -(-(((u23 and u24) or (u23 xor u24)) * 933))
            val ownerNames = arrayOfNulls<Any>(1)
            decode(
                null, null,
                (u21 xor u25) + ((u25 and u21) shl 1) + ((u13 and 0x7f) or (u13 xor 0x7f)).inv() * 933,
                "", ownerNames
            )
            val fieldOwner = Class.forName(ownerNames[0] as String)
            val v26 = ViewConfiguration.getWindowTouchSlop() shr 8
            val v27 = SeedSource.next()
            val v28 = v26 * 284
            val v29 = v26.inv()
            val v30 = v26.inv()
            val v31 = (v30 and 0x7f.inv()) or (v30 xor 0xffffff80.toInt())
            val fieldNames = arrayOfNulls<Any>(1)
            decode(
                null, null,
                (v28 and 0x8be5.inv()) + (v28 or 0xffff741a.toInt()) +
                    (((v29 xor v27) or (v29 and v27)).inv() or ((v29 xor 0x7f) or (v29 and 0x7f)).inv()) * -283 -
                    (-(-(((0xffffff80.toInt() xor v26) or (0x7f.inv() and v26)).inv() * 283))).inv() - 1 -
                    (-(-(((v31 and v27) or (v31 xor v27)).inv() * 283))).inv() - 1,
                "", fieldNames
            )
            val flagSet: Int
            // Tests the bit worth 2 in that Int. If it is set, flagSet follows the parity of
            // stateA + 37: stateA 16 gives 53, which is odd, so flagSet is 1. If it is clear,
            // flagSet is 0 and stateB gets stateA + 115.
            if ((fieldOwner.getField(fieldNames[0] as String).getInt(target) and 2) != 0) {
                val step = stateA + 37
                stateB = step % 128
                flagSet = if (step % 2 != 0) 1 else 0
            } else {
                val current = stateA
                val step = (current and 0x73) + (current or 0x73)
                stateB = step % 128
                flagSet = 0
            }
            val result: Array<Any?>
            // The 50-versus-53 comparison reduces to flagSet != 0.
            if ((if (flagSet != 0) 50 else 53) != 53) {
                result = arrayOfNulls(4)
                val out0 = IntArray(1)
                result[0] = out0
                val out2 = IntArray(1)
                result[2] = out2
                val out3 = IntArray(1)
                result[3] = out3
                out2[0] = value
                // This branch flips the low bit of slot 0, so value 6 becomes 7. That difference
                // is what the check below reads to skip the remaining probes.
                out0[0] = value xor 1
                result[1] = null
                val w33 = 932993018 + ((inverted or 0x246f29bc).inv() or 0x8b901003.toInt()) * 529 +
                    ((0x246f29bc or value).inv() or 0xab93182f.toInt()) * 529 + 16
                val w34 = w33 * -300 + seed * 302
                val w35 = (w33 xor seed) or (w33 and seed)
                val w36 = -(-(((w35 xor value) or (w35 and value)).inv() * -301))
                val w37 = seed.inv()
                val w38 = ((w37 and value) or (w37 xor value)).inv()
                val w39 = ((inverted xor w33) or (inverted and w33)).inv()
                val w40 = (w34 and w36) + (w34 or w36) + ((w38 xor w39) or (w38 and w39)) * -301
                val w41 = seed.inv()
                val w42 = (w33.inv() or value).inv()
                val w43 = -(-(((w41 and w42) or (w41 xor w42)) * 301))
                val w44 = (w40 xor w43) + ((w40 and w43) shl 1)
                val w45 = w44 shl 13
                val w46 = (w45 and w44.inv()) or (w45.inv() and w44)
                val w47 = w46 ushr 17
                val w48 = (w46 or w47) and (w46 and w47).inv()
                val w49 = w48 shl 5
                out3[0] = (w48 or w49) and (w48 and w49).inv()
                val current = stateA
                val step = ((current or 0x77) shl 1) - (current xor 0x77)
                stateB = step % 128
            } else {
                result = arrayOfNulls(4)
                val out0 = IntArray(1)
                result[0] = out0
                val out2 = IntArray(1)
                result[2] = out2
                result[3] = IntArray(1)
                out2[0] = value
                out0[0] = value
                result[1] = null
                // Slot 3 here mixes seed with a Random draw in 0 until 1155261003, so it changes
                // between calls even for equal inputs.
                val nextInt = Random().nextInt(1155261003)
                val x33 = seed - (-(-(1919452748 + ((0xedd74bfe.toInt() or nextInt).inv() or 0x2201401) * 1504 +
                    (nextInt or 0xeff75fff.toInt()).inv() * -1504 - 1979841184))).inv() - 1
                val x34 = x33 shl 13
                val x35 = (x33 or x34) and (x33 and x34).inv()
                val x36 = x35 ushr 17
                val x37 = (x35 or x36) and (x35 and x36).inv()
                val x38 = x37 shl 5
                (result[3] as IntArray)[0] = (x37.inv() and x38) or (x38.inv() and x37)
            }
            // (slot 0 != value ? 0 : 1) != 0 is simply slot 0 == value, which is true after the
            // unflagged branch. The flagged result skips all further probes and is returned at the
            // end.
            if ((if ((result[0] as IntArray)[0] != value) 0 else 1) != 0) {
                @Suppress("UNCHECKED_CAST")
                val set = try {
                    // Resolves a static no-argument method that returns a Set. The cast is
                    // unchecked: a non-Set result throws ClassCastException, while element types
                    // are never checked.
                    var method = ReflectionRegistry.cached(-448558154)
                    if (method == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val loadA = 5252 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                        val loadChar = (37470 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                        val loadB = TextUtils.lastIndexOf("", '0') + 53
                        // keyBytes[23] is passed as both rightBound and leftBound, and that value
                        // minus 3 as targetIndex.
                        val b = keyBytes!![23]
                        val b1 = b
                        val names = arrayOfNulls<Any>(1)
                        decodeAltString(b, b1.toShort(), (b1 - 3).toByte(), names)
                        method = ReflectionRegistry.resolve(
                            loadA, loadChar, loadB, 1827100370, false, names[0] as String, arrayOf()
                        )
                    }
                    (method as Method).invoke(null) as Set<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Resolves a static field whose value is then looked up in that set.
                var field = ReflectionRegistry.cached(-1563369761)
                if (field == null) {
                    val loadA = (ViewConfiguration.getEdgeSlop() shr 16) + 5252
                    val loadChar = (37470 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                    val loadB = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 52
                    val bytes = keyBytes!!
                    val b = bytes[23]
                    val b1 = (-bytes[9]).toByte()
                    val names = arrayOfNulls<Any>(1)
                    decodeAltString(b, b.toShort(), b1, names)
                    field = ReflectionRegistry.resolve(loadA, loadChar, loadB, 729023419, false, names[0] as String, null)
                }
                // Labelled block. If neither of two static field values is in the set, it exits
                // early and the API-level test is skipped. If either value is present, control
                // falls through to that test.
                run sdkCheck@{
                    if (!set.contains((field as Field).get(null))) {
                        // The second field is consulted only when the first value is absent.
                        // stateA takes (stateB + 107) % 128, and its parity picks between two
                        // lookups of the same cached field id.
                        val step = stateB + 107
                        stateA = step % 128
                        if (step % 2 != 0) {
                            var other = ReflectionRegistry.cached(-665084816)
                            if (other == null) {
                                val loadA = 5252 - (android.os.Process.myTid() shr 22)
                                val loadChar = (37470 - View.MeasureSpec.getSize(0)).toChar()
                                val loadB = 52 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                                val b = (-keyBytes!![25]).toByte()
                                val b1: Byte = 0
                                val names = arrayOfNulls<Any>(1)
                                decodeAltString(b, b1.toShort(), (b1.toInt() or 0x11).toByte(), names)
                                other = ReflectionRegistry.resolve(
                                    loadA, loadChar, loadB, 1375682836, false, names[0] as String, null
                                )
                            }
                            set.contains((other as Field).get(null))
                            throw NullPointerException()
                        }
                        var other = ReflectionRegistry.cached(-665084816)
                        if (other == null) {
                            val loadA = TextUtils.lastIndexOf("", '0', 0) + 5253
                            val loadChar = (TextUtils.indexOf("", '0', 0) + 37471).toChar()
                            val loadB = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 52
                            val b = (-keyBytes!![25]).toByte()
                            val b1: Byte = 0
                            val names = arrayOfNulls<Any>(1)
                            decodeAltString(b, b1.toShort(), (b1.toInt() or 0x11).toByte(), names)
                            other = ReflectionRegistry.resolve(
                                loadA, loadChar, loadB, 1375682836, false, names[0] as String, null
                            )
                        }
                        // The 32-versus-41 comparison reduces to leaving the block when the second
                        // value is also missing.
                        if ((if (set.contains((other as Field).get(null))) 32 else 41) != 32) {
                            return@sdkCheck
                        }
                    }
                    // (SDK_INT == 30 ? 0 : 1) != 1 holds only on API level 30. There, slot 0 keeps
                    // value and slot 3 mixes the low 32 bits of Runtime.maxMemory() with seed and
                    // a SeedSource draw.
                    if ((if (Build.VERSION.SDK_INT == 30) 0 else 1) != 1) {
                        val step = stateB + 1
                        stateA = step % 128
                        val sdkResult = arrayOfNulls<Any>(4)
                        val out0 = IntArray(1)
                        sdkResult[0] = out0
                        val out2 = IntArray(1)
                        sdkResult[2] = out2
                        sdkResult[3] = IntArray(1)
                        out2[0] = value
                        out0[0] = value
                        sdkResult[1] = null
                        val r35 = Runtime.getRuntime().maxMemory().toInt()
                        val r36 = r35.inv()
                        val r37 = -210718710 +
                            ((0xb493de66.toInt() or r35).inv() or 0x96c2191 or (0x6f6feffb or r36).inv()) * 886 +
                            ((r36 or 0x4b6c2199).inv() or 0x2d6feff3) * -1772 + (r36 or 0x2d6feff3).inv() * 886
                        val r38 = SeedSource.next()
                        val r39 = r37 * -751
                        val r40 = seed * -751
                        val r41 = ((r39 or r40) shl 1) - (r39 xor r40)
                        val r42 = r37.inv()
                        val r43 = (seed.inv() or r42).inv()
                        val r44 = r37.inv()
                        val r45 = ((r44 and r38) or (r44 xor r38)).inv()
                        val r46 = ((r43 and r45) or (r43 xor r45)) * 1504
                        val r47 = (r41 and r46) + (r46 or r41)
                        val r48 = (r42 xor seed) or (r42 and seed)
                        val r49 = -(-(((r38 and r48) or (r48 xor r38)).inv() * -1504))
                        val r50 = ((r47 or r49) shl 1) - (r49 xor r47)
                        val r51 = (r42 or seed).inv()
                        val r52 = (seed.inv() or r37).inv()
                        val r53 = ((r51 and r52) or (r51 xor r52)) * 752
                        val r54 = (r50 xor r53) + ((r53 and r50) shl 1)
                        val r55 = r54 shl 13
                        val r56 = (r55 and r54.inv()) or (r55.inv() and r54)
                        val r57 = r56 ushr 17
                        val r58 = (r56.inv() and r57) or (r57.inv() and r56)
                        (sdkResult[3] as IntArray)[0] = r58 xor (r58 shl 5)
                        return sdkResult
                    }
                }
                // The 3-versus-41 comparison reduces to running the property checks only when bit
                // 0x20 of flags is clear. For example, flags 0x01 enters and flags 0x21 goes on to
                // the fallback.
                if ((if ((flags and 0x20) == 0) 3 else 41) != 41) {
                    // Yields true on a match. Any Exception from reflection, the casts or
                    // property!! becomes false, while Errors still propagate.
                    val matched = run check@{
                        try {
                            // Up to API 33, one string property named by decode is fetched through
                            // a static String-taking method and compared with a second string from
                            // decode.
                            if (Build.VERSION.SDK_INT <= 33) {
                                val b33 = -(-View.resolveSize(0, 0))
                                val names = arrayOfNulls<Any>(1)
                                decode(null, null, (b33 and 0x7f) + (b33 or 0x7f), "", names)
                                val name = names[0] as String
                                val property = try {
                                    var method = ReflectionRegistry.cached(-417469134)
                                    if (method == null) {
                                        val loadA = Color.blue(0) + 6202
                                        val loadChar = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                                        val loadB = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 51
                                        // rightBound is 0 and leftBound is keyBytes[31] negated,
                                        // so the name's length is 12 minus that.
                                        val b = (-keyBytes!![31]).toByte()
                                        val methodNames = arrayOfNulls<Any>(1)
                                        decodeAltString(0, b.toShort(), (b.toInt() or 0x14).toByte(), methodNames)
                                        method = ReflectionRegistry.resolve(
                                            loadA, loadChar, loadB, 1857630294, false, methodNames[0] as String,
                                            arrayOf<Class<*>>(String::class.java)
                                        )
                                    }
                                    (method as Method).invoke(null, name)
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // 126 - x.inv() is 127 + x. With a touch slop under 256 the shift
                                // gives 0, so the offset is 127.
                                val expectedOffset =
                                    126 - (-(-(ViewConfiguration.getWindowTouchSlop() shr 8))).inv()
                                val expected = arrayOfNulls<Any>(1)
                                decode(null, null, expectedOffset, "", expected)
                                return@check property!! == expected[0] as String
                            }
                            // Above API 33, the parity of stateB + 77 picks one of two tests. Each
                            // passes a name from decode to the same static String-to-Long method.
                            val current = stateB
                            val step = (current xor 0x4d) + ((current and 0x4d) shl 1)
                            stateA = step % 128
                            if (step % 2 != 0) {
                                // 81 ushr (velocity shr 10) stays 81 for minimum fling velocities
                                // under 1024.
                                val c35 = 81 ushr (ViewConfiguration.getMinimumFlingVelocity() shr 10)
                                val names = arrayOfNulls<Any>(1)
                                decode(null, null, c35, "", names)
                                val name = names[0] as String
                                var high = 0
                                var low = 0
                                try {
                                    var method = ReflectionRegistry.cached(-668483483)
                                    if (method == null) {
                                        val loadA = -16771170 - Color.rgb(0, 0, 0)
                                        val loadChar = (TextUtils.indexOf("", '0') + 1).toChar()
                                        val loadB = 52 - Drawable.resolveOpacity(0, 0)
                                        val bytes = keyBytes!!
                                        val b = bytes[23]
                                        val b1 = (-bytes[9]).toByte()
                                        val b2 = (-bytes[2]).toByte()
                                        val methodNames = arrayOfNulls<Any>(1)
                                        decodeAltString(b, b1.toShort(), b2, methodNames)
                                        method = ReflectionRegistry.resolve(
                                            loadA, loadChar, loadB, 1367547137, false, methodNames[0] as String,
                                            arrayOf<Class<*>>(String::class.java)
                                        )
                                    }
                                    // The result is cast to Long, so the method must return a
                                    // boxed Long.
                                    val longValue = (method as Method).invoke(null, name) as Long
                                    val l = 712563788L
                                    val l1 = -755L
                                    val l2 = -1L
                                    val l3 = ((l xor l2) or (longValue xor l2)) xor l2
                                    val l4 = longValue or l
                                    val l5 = value.toLong()
                                    val l6 = 1226986219 + (l1 * l + l1 * longValue + 1512 * l3 +
                                        -756 * (l3 or ((l4 or l5) xor l2)) + 756 * (l4 or (l5 xor l2)))
                                    // Long shift counts use only their low six bits, so ushr 95
                                    // acts as ushr 31.
                                    high = (l6 ushr 95).toInt() and (1559584668 +
                                        ((0x93324504.toInt() or value).inv() or 0x3d87ef59) * -465 +
                                        (0x93324504.toInt() or (0x3d87ef59 or value).inv()) * 930 +
                                        (0xbfb7ef5d.toInt() or value) * 465)
                                    low = l6.toInt()
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val myUid = android.os.Process.myUid()
                                val d38 = myUid.inv()
                                val d39 = low and (-1773614091 +
                                    ((0xdf7696e4.toInt() or d38).inv() or (0x89cc413a.toInt() or myUid).inv()) * 333 +
                                    ((myUid or 0xdf7696e4.toInt()).inv() or (d38 or 0x89cc413a.toInt()).inv()) * 333)
                                // (a and b) or (a xor b) is a or b, so this matches only when high
                                // and the uid-masked low word are both zero.
                                val d37 = if (((high and d39) or (high xor d39)) == 0) 1 else 0
                                if (d37 == 1) {
                                    return@check true
                                }
                            } else {
                                // e35 is the velocity shifted right by 16, which is 0 below 65536.
                                // ((e35 or 127) shl 1) - (e35 xor 127) is e35 + 127.
                                val e35 = -(-(ViewConfiguration.getMinimumFlingVelocity() shr 16))
                                val names = arrayOfNulls<Any>(1)
                                decode(null, null, ((e35 or 0x7f) shl 1) - (e35 xor 0x7f), "", names)
                                val name = names[0] as String
                                val flag = try {
                                    var method = ReflectionRegistry.cached(-668483483)
                                    if (method == null) {
                                        val loadA = -16771170 - Color.rgb(0, 0, 0)
                                        val loadChar = View.MeasureSpec.getMode(0).toChar()
                                        val loadB = KeyEvent.normalizeMetaState(0) + 52
                                        val bytes = keyBytes!!
                                        val b = bytes[23]
                                        val b1 = (-bytes[9]).toByte()
                                        val b2 = (-bytes[2]).toByte()
                                        val methodNames = arrayOfNulls<Any>(1)
                                        decodeAltString(b, b1.toShort(), b2, methodNames)
                                        method = ReflectionRegistry.resolve(
                                            loadA, loadChar, loadB, 1367547137, false, methodNames[0] as String,
                                            arrayOf<Class<*>>(String::class.java)
                                        )
                                    }
                                    val longValue = (method as Method).invoke(null, name) as Long
                                    val l = 1522571000L
                                    val l1 = -1L
                                    val l2 = ((longValue xor l1) or l) xor l1
                                    val l3 = l1 xor (l or value.toLong())
                                    val l4 = 658L
                                    val l5 = 659 * l + -657 * longValue +
                                        -658 * ((((l xor l1) or longValue) xor l1) or l2 or l3) + l4 * l2 +
                                        l4 * (l2 or l3) + 416979007
                                    // shr 32 keeps the sign, unlike ushr. Each half is masked with
                                    // a value-derived constant, and a match needs their bitwise or
                                    // to equal exactly 1.
                                    val hi = (l5 shr 32).toInt() and (-1978750797 +
                                        ((0xe34355f0.toInt() or value).inv() or 0x7266ffba) * 191 +
                                        ((inverted or 0xe34355f0.toInt()).inv() or 0x1024aa0a) * 191)
                                    val lo = l5.toInt() and (752413069 + (0x40ba8b3d or value).inv() * 216 +
                                        (0xd6feebff.toInt() or inverted) * -216 +
                                        ((inverted or 0x40ba8b3d).inv() or 0x699b1f18) * 216)
                                    if (((hi and lo) or (hi xor lo)) == 1) 1 else 0
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                if (flag == 1) {
                                    return@check true
                                }
                            }
                            // No match: stateA becomes (stateB + 97) % 128 and the block yields
                            // false.
                            val last = stateB
                            val lastStep = (last and 0x61) + (last or 0x61)
                            stateA = lastStep % 128
                            false
                        } catch (e: Exception) {
                            false
                        }
                    }
                    // A match returns value with the bits worth 2 and 8 flipped in slot 0, because
                    // (v and 0xa.inv()) or (v.inv() and 0xa) is v xor 0xa; value 5 gives 15. Slot
                    // 3 mixes CPU time, seed and a SeedSource draw.
                    if (matched) {
                        val step = stateA + 91
                        stateB = step % 128
                        val matchedResult = arrayOfNulls<Any>(4)
                        val out0 = IntArray(1)
                        matchedResult[0] = out0
                        val out2 = IntArray(1)
                        matchedResult[2] = out2
                        matchedResult[3] = IntArray(1)
                        out2[0] = value
                        out0[0] = (value and 0xa.inv()) or (inverted and 0xa)
                        matchedResult[1] = null
                        val f35 = android.os.Process.getElapsedCpuTime().toInt()
                        val f36 = 1919452748 + ((0xcc3873a1.toInt() or f35).inv() or 0x104840e) * 1504 +
                            (f35 or 0xcd3cf7af.toInt()).inv() * -1504 + 199997696
                        val f37 = ((f36 or 0x10) shl 1) - (f36 xor 0x10)
                        val f38 = SeedSource.next()
                        val f39 = f37 * 624
                        val f40 = seed * -622
                        val f41 = ((f39 or f40) shl 1) - (f39 xor f40)
                        val f42 = -(-((seed.inv() or f37 or f38).inv() * 623))
                        val f43 = ((f41 or f42) shl 1) - (f42 xor f41)
                        val f44 = f38.inv()
                        val f45 = f37.inv()
                        val f46 = ((f45 and seed) or (f45 xor seed)).inv()
                        val f47 = -(-(((f44 and f46) or (f44 xor f46)) * -623))
                        val f48 = (f43 and f47) + (f47 or f43)
                        val f49 = seed.inv()
                        val f50 = ((f49 and f38) or (f49 xor f38)).inv() or ((f49 xor f37) or (f49 and f37)).inv()
                        val f51 = ((f37 and f38) or (f37 xor f38)).inv()
                        val f52 = ((f51 and f50) or (f50 xor f51)) * 623
                        val f53 = (f48 and f52) + (f52 or f48)
                        val f54 = f53 shl 13
                        val f55 = (f54 or f53) and (f53 and f54).inv()
                        val f56 = f55 ushr 17
                        val f57 = (f55 or f56) and (f55 and f56).inv()
                        val f58 = f57 shl 5
                        (matchedResult[3] as IntArray)[0] = (f57 or f58) and (f57 and f58).inv()
                        return matchedResult
                    }
                }
                // Reached when no earlier branch returned. Slot 0 equals value, and slot 3 depends
                // only on value and seed, so equal inputs give equal output.
                val fallback = arrayOfNulls<Any>(4)
                val out0 = IntArray(1)
                fallback[0] = out0
                val out2 = IntArray(1)
                fallback[2] = out2
                val out3 = IntArray(1)
                fallback[3] = out3
                out2[0] = value
                out0[0] = value
                fallback[1] = null
                val g33 = -(-(1830152016 + (value or 0x321273df) * -50 +
                    ((value or 0xfdffee72.toInt()).inv() or (inverted or 0xbb3673df.toInt()).inv()) * 50 +
                    ((0xb9366252.toInt() or inverted).inv() or 0x44c98c20 or (inverted or 0x321273df).inv()) * 50))
                // By the addition identity above, g34 is seed + g33; the xorshift tail follows.
                val g34 = ((seed or g33) shl 1) - (g33 xor seed)
                val g35 = (g34 shl 13) xor g34
                val g36 = g35 ushr 17
                val g37 = (g35 or g36) and (g35 and g36).inv()
                out3[0] = g37 xor (g37 shl 5)
                return fallback
            }
            // Reached only with the flagged branch's result, whose slot 0 is value xor 1. stateB
            // gets (stateA + 125) % 128.
            val current = stateA
            val step = (current xor 0x7d) + ((current and 0x7d) shl 1)
            stateB = step % 128
            return result
        }

        /**
         * Builds length * 3 + 1 bytes and reads them as ISO-8859-1, so each byte maps to one char.
         * The first byte is fieldCount + 107. Each later byte adds the next altKeyBytes entry to
         * the running value, reading from index start + 5 upward; start -1, for example, reads
         * altKeyBytes[4], then [5], and so on. toByte truncates, so the sums wrap.
         */
        private fun decodeKeyString(start: Byte, length: Int, fieldCount: Byte): String {
            var value = fieldCount + 107
            val last = length * 3
            val source = altKeyBytes
            var position = start + 4
            val result = ByteArray(last + 1)
            var index = 0
            // When altKeyBytes is null, the starting value also adds position. With length 0 the
            // loop returns after one byte without reading source.
            if (source == null) {
                value = position + value
            }
            while (true) {
                position++
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value = source!![position] + value
            }
        }

        /**
         * Produces 12 - leftBound bytes as ISO-8859-1 and stores the string in arraySource[0]. The
         * first byte is rightBound + 97. Each later byte subtracts the next keyBytes entry and 17
         * from the running value, reading from targetIndex + 5 upward.
         */
        private fun decodeAltString(
            rightBound: Byte,
            leftBound: Short,
            targetIndex: Byte,
            arraySource: Array<Any?>
        ) {
            var value = rightBound + 97
            // length must be at least 1. A zero length makes the first store out of range, and
            // leftBound above 12 gives a negative size that throws on allocation.
            val length = 12 - leftBound
            var position = targetIndex + 4
            val source = keyBytes
            val result = ByteArray(length)
            var index = 0
            if (source == null) {
                value = length + -value - 17
            }
            while (true) {
                val next = index + 1
                position++
                result[index] = value.toByte()
                if (next == length) {
                    arraySource[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value = value + -source!![position] - 17
                index = next
            }
        }

        /**
         * Assigns the bytes that decodeAltString and evaluate read. init calls it after initAlt.
         */
        private fun initKey() {
            keyBytes = byteArrayOf()
            keySeed = 183
        }

        /**
         * Assigns the bytes that decodeKeyString reads and whose size decode passes on. init calls
         * this first.
         */
        private fun initAlt() {
            altKeyBytes = byteArrayOf()
            altKeySeed = 152
        }
    }
}
