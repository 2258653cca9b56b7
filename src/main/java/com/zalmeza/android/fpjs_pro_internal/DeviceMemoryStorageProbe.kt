/*
 * Reports two device totals through the TimeSource methods: getTotalMemory gives the RAM total
 * from ActivityManager.MemoryInfo, and getStart gives the size in bytes of the filesystem behind
 * the internal StatFs. Each method wraps the read in a small task object and hands it to a static
 * method that MethodRegistry finds and calls by reflection. A kotlin.Result failure coming back
 * from that call becomes 0. The companion's dispatch function routes on a key pair, either to a
 * lookup of the probe's ActivityManager or to an environment check that builds a four-slot state
 * array whose result code differs from the request when a check fires. Counters and decode tables
 * live in companions, so every instance in the process shares them.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.StatFs
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.Reader
import java.lang.reflect.Method
import java.util.Random

/**
 * Holds the ActivityManager and two StatFs handles that the tasks and companion helpers read. Only
 * the internal StatFs is read by the code shown here.
 */
class DeviceMemoryStorageProbe(
    private val activityManager: ActivityManager,
    private val internalStat: StatFs,
    private val externalStat: StatFs
) : TimeSource {

    /**
     * The RAM total is read lazily by TotalMemoryTask when the reflectively loaded runner calls
     * it. A failed Result is turned into 0, so a caller sees 0 rather than an exception for a
     * reported failure.
     */
    override fun getTotalMemory(): Long {
        // The task captures this instance so that readTotalMemory can reach activityManager
        // through dispatch.
        val task: () -> Long = TotalMemoryTask(this)
        var outcome: Any? = try {
            // The runner's parameter types are listed below in this same order: Long, Boolean,
            // Boolean, Function0, Int and Any. The task sits in the fourth slot. Changing this
            // array without changing those types makes the reflective invoke fail.
            val args = arrayOf<Any?>(0L, false, false, task, 7, null)
            // The cache is checked first, so the load runs only when nothing is stored under this
            // key yet. getStart uses the same key and the same load id, so whichever method runs
            // first fills the cache for both.
            var method = MethodRegistry.cached(-308176489)
            if (method == null) {
                // Each argument comes from a platform call that gives a fixed value for these
                // inputs. For example, TextUtils.indexOf on an empty string returns -1, so the
                // third argument is -1 + 52 = 51.
                method = MethodRegistry.load(
                    1526 - View.getDefaultSize(0, 0),
                    (TextUtils.indexOf("", '0') + 1).toChar(),
                    TextUtils.indexOf("", '0') + 52,
                    1678066931, false, "",
                    arrayOf<Class<*>>(
                        Long::class.java, Boolean::class.java, Boolean::class.java,
                        Function0::class.java, Int::class.java, Any::class.java
                    )
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            // Method.invoke wraps anything the target throws in InvocationTargetException.
            // Rethrowing the cause lets callers see the runner's own exception.
            throw e.cause ?: e
        }
        val fallback = 0L
        // The runner can return a kotlin.Result value unboxed. isFailure spots the Failure class
        // by name, and the value is replaced by 0 below.
        if (isFailure(outcome)) {
            val step = counterA + 67
            counterB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            outcome = fallback
        } else {
            val current = counterB
            // Adds 0x2b to counterB, because ((a or b) shl 1) - (a xor b) equals a + b. For
            // example, with current = 1: (1 or 43) shl 1 = 86, 1 xor 43 = 42, and 86 - 42 = 44 = 1
            // + 43. The modulo keeps counterA in 0..127.
            val step = ((current or 0x2b) shl 1) - (current xor 0x2b)
            counterA = step % 128
        }
        // On success the runner hands back a boxed Long. The cast to Number also accepts the 0L
        // fallback.
        return (outcome as Number).toLong()
    }

    /**
     * Returns the total bytes of the internal filesystem through TotalStorageTask. It uses the
     * same runner, the same argument layout and the same 0-on-failure handling as getTotalMemory.
     */
    override fun getStart(): Long {
        val task: () -> Long = TotalStorageTask(this)
        var outcome: Any? = try {
            val args = arrayOf<Any?>(0L, false, false, task, 7, null)
            var method = MethodRegistry.cached(-308176489)
            if (method == null) {
                // These arguments are built from different platform calls than in getTotalMemory.
                // They go to the same cache key and load id, so only one of the two loads ever
                // runs per process.
                method = MethodRegistry.load(
                    1525 - KeyEvent.getModifierMetaStateMask().toByte(),
                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                    KeyEvent.keyCodeFromString("") + 51,
                    1678066931, false, "",
                    arrayOf<Class<*>>(
                        Long::class.java, Boolean::class.java, Boolean::class.java,
                        Function0::class.java, Int::class.java, Any::class.java
                    )
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val fallback = 0L
        if (isFailure(outcome)) {
            val current = counterB
            // (a xor b) + ((a and b) shl 1) is another way to write a + b, so this step is
            // counterB + 0x5d.
            val step = (current xor 0x5d) + ((current and 0x5d) shl 1)
            counterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            outcome = fallback
        }
        return (outcome as Number).toLong()
    }

    /**
     * This is the function object the runner calls. Its counters belong to its own companion,
     * which shadows the outer one, so updates here do not touch the probe's counterA and counterB.
     */
    private class TotalMemoryTask(private val probe: DeviceMemoryStorageProbe) : () -> Long {
        override fun invoke(): Long {
            val step = counterA + 103
            counterB = step % 128
            // The runner gets only the total. The counter updates around it affect no returned
            // value.
            val total = readTotalMemory()
            val next = counterA + 31
            counterB = next % 128
            return total
        }

        /**
         * Fills a fresh MemoryInfo from the probe's ActivityManager and returns totalMem, the
         * total RAM the system reports, in bytes.
         */
        fun readTotalMemory(): Long {
            val memoryInfo = ActivityManager.MemoryInfo()
            val args = arrayOf<Any?>(probe)
            val firstSeed = DispatchSeed.next()
            val secondSeed = DispatchSeed.next()
            // The key pair 1746269363 and -1746269362 sums to 1, which is the same pair
            // getActivityManager uses. The cast to ActivityManager holds only if dispatch routes
            // this pair to extractActivityManager. The three seeds feed only dispatch's mixing
            // arithmetic.
            val manager = dispatch(
                DispatchSeed.next(), secondSeed, args, firstSeed, 1746269363,
                DispatchSeed.next(), -1746269362
            ) as ActivityManager?
            manager!!.getMemoryInfo(memoryInfo)
            // totalMem is set by the getMemoryInfo call on the line above, so the two lines must
            // stay in this order.
            val total = memoryInfo.totalMem
            val step = counterB + 61
            counterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return total
        }

        companion object {
            /**
             * encodedBytes is the table decodeFirst reads. It is set once in init and never
             * changed afterward.
             */
            private var encodedBytes: ByteArray? = null
            private var encodedOffset = 0
            private var decodeCounterA = 0
            private var decodeCounterB = 1
            private var counterA = 0
            private var counterB = 1
            /**
             * XORed with a second fixed constant in decodeString to give the mask applied to each
             * transformed symbol.
             */
            private val keyMask = 3858374159584089304L

            /**
             * Runs on first use of this companion, so decodeFirst always sees a non-null table.
             */
            init {
                initEncodedBytes()
            }

            // Decodes a string through the reflective per-character transform keyed by `key`.
            private fun decodeString(encoded: String?, key: Int, out: Array<Any?>) {
                // The two loops below share one cursor object. Neither loop body changes
                // cursor.index itself, so each loop moves forward only through the reflective
                // advance call.
                try {
                    val step = decodeCounterA + 79
                    decodeCounterB = step % 128
                    if (step % 2 == 0) {
                        val fault = 68 / 0
                    }
                    var symbols: CharArray? = null
                    // encoded must be non-null. Otherwise symbols stays null and the size read
                    // below throws NullPointerException.
                    if (encoded != null) {
                        symbols = encoded.toCharArray()
                        val next = decodeCounterB + 95
                        decodeCounterA = next % 128
                    }
                    val cursor = KeyedDecodeCursor()
                    // The transform receives the cursor, so its key and index go along with each
                    // symbol.
                    cursor.key = key
                    val length = symbols!!.size
                    val values = LongArray(length)
                    cursor.index = 0
                    while (cursor.index < symbols.size) {
                        val position = cursor.index
                        val symbol = symbols[cursor.index]
                        var transform = MethodRegistry.cached(2123814354)
                        if (transform == null) {
                            transform = MethodRegistry.load(
                                4130 - Color.alpha(0),
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                                View.combineMeasuredStates(0, 0) + 59,
                                -147715914, false, decodeFirst(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        // The transform maps the symbol's code plus the cursor state to a Long.
                        // Only the low 16 bits of the masked value survive the conversion in the
                        // second loop.
                        val value = (transform as Method).invoke(null, symbol.code, cursor, cursor) as Long
                        // The mask is the same for every position. Only the transform output makes
                        // each symbol depend on its position and key.
                        values[position] = value xor (keyMask xor 0x978c524dc7d1da72uL.toLong())
                        var advance = MethodRegistry.cached(1846919219)
                        if (advance == null) {
                            advance = MethodRegistry.load(
                                Color.blue(0) + 298,
                                View.resolveSize(0, 0).toChar(),
                                64 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                                -407823017, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, cursor, cursor)
                    }
                    // The second pass narrows each masked Long with toInt().toChar(), keeping its
                    // low 16 bits as the output character.
                    val decoded = CharArray(length)
                    cursor.index = 0
                    while (cursor.index < symbols.size) {
                        val next = decodeCounterA + 37
                        decodeCounterB = next % 128
                        decoded[cursor.index] = values[cursor.index].toInt().toChar()
                        var advance = MethodRegistry.cached(1846919219)
                        // The parity of the decode counter decides which arguments are used to
                        // look up the same advance method. Both branches reach it through cache
                        // key 1846919219.
                        if (next % 2 == 0) {
                            if (advance == null) {
                                advance = MethodRegistry.load(
                                    298 - (Process.myPid() shr 22),
                                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                    63 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    -407823017, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (advance as Method).invoke(null, cursor, cursor)
                            val fault = 2 / 0
                        } else {
                            if (advance == null) {
                                val offset = 298 - KeyEvent.normalizeMetaState(0)
                                val tag = KeyEvent.normalizeMetaState(0).toChar()
                                // PointF.length(0, 0) is 0, so the sign expression below gives 0
                                // and the count passed is 63.
                                val pointLength = PointF.length(0.0f, 0.0f)
                                advance = MethodRegistry.load(
                                    offset, tag,
                                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 63,
                                    -407823017, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (advance as Method).invoke(null, cursor, cursor)
                        }
                    }
                    // The result goes into out[0] rather than being returned. Callers pass a
                    // one-slot array and cast the slot to String.
                    val result = String(decoded)
                    val last = decodeCounterB + 125
                    decodeCounterA = last % 128
                    out[0] = result
                } catch (e: Throwable) {
                    // Unwraps reflection exceptions here as well, so a transform that throws
                    // surfaces as its own exception type.
                    throw e.cause ?: e
                }
            }

            /**
             * Static entry point. It packs two Longs into one, boxes the result with a
             * java.lang.Long method named by a decoded string, and writes it under a decoded key
             * into a map-like registry reached through SharedStore.
             */
            @JvmStatic
            fun storeValue(low: Long, high: Long) {
                val step = counterB + 79
                counterA = step % 128
                // high is shifted into the upper 32 bits and XORed with all of low. For example,
                // low = 5 and high = 2 give 2 shl 32 xor 5 = 8589934597. A negative low has its
                // sign-extended upper bits flipped against high's bits, not replaced by them.
                val combined = low xor (high shl 32)
                StoreMarker::class.java.getField("").get(null)
                val boxed: Any? = try {
                    val args = arrayOf<Any?>(combined)
                    // getMirror returns '0' unchanged because '0' has no mirrored form, so nameKey
                    // is 48 + 36139 = 36187.
                    val nameKey = AndroidCharacter.getMirror('0').code + 36139
                    val name = arrayOfNulls<Any>(1)
                    decodeString("", nameKey, name)
                    // The decoded name has to match a static java.lang.Long method that takes one
                    // primitive long. Otherwise getMethod throws NoSuchMethodException, which the
                    // catch below rethrows.
                    val method = Long::class.javaObjectType.getMethod(name[0] as String?, Long::class.java)
                    method.isAccessible = true
                    method.invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Reads a static field of SharedStore by a name given as a string, and uses it as
                // the receiver for the accessor call below.
                val holder = SharedStore::class.java.getField("").get(null)
                val registry: Any? = try {
                    val method = SharedStore::class.java.getMethod("")
                    method.isAccessible = true
                    // The accessor's return value is used as the receiver of a two-argument Map
                    // method, so it must be a Map.
                    method.invoke(holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // compareTo(0L) is 1 once the process has used any CPU time and 0 otherwise, so
                // the key is 60913 or 60912.
                val entryKeyIndex = Process.getElapsedCpuTime().compareTo(0L) + 60912
                val entryKeyHolder = arrayOfNulls<Any>(1)
                decodeString("", entryKeyIndex, entryKeyHolder)
                val entryKey = entryKeyHolder[0] as String?
                try {
                    val args = arrayOf<Any?>(entryKey, boxed)
                    val putKey = 10369 - TextUtils.indexOf("", "", 0)
                    val putName = arrayOfNulls<Any>(1)
                    decodeString("", putKey, putName)
                    // The method is looked up on the Map interface with two Object parameters.
                    // Invoking it on the registry runs the registry's own implementation with
                    // (entryKey, boxed).
                    val method = Map::class.java.getMethod(putName[0] as String?, Any::class.java, Any::class.java)
                    method.isAccessible = true
                    method.invoke(registry, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = counterB + 95
                counterA = next % 128
                if (next % 2 != 0) {
                    val fault = 26 / 0
                }
            }

            // Decodes a short string from the byte table.
            private fun decodeFirst(first: Int, second: Int, third: Int): String {
                // Builds a string of size = 1 - 4 * third bytes. The first byte is value, and each
                // later byte is the previous one minus the table byte at the next index. With
                // third = 0 the size is 1, so it returns after the first byte and never indexes
                // the table.
                val table = encodedBytes
                // Start index and starting value depend only on the arguments. For example, first
                // = 0 gives index 4.
                var index = first * 3 + 4
                var value = 97 - second * 4
                val size = 1 - third * 4
                val bytes = ByteArray(size)
                var step: Int
                var written: Int
                // When the table is missing, the loop below reuses index as the first subtrahend.
                if (table == null) {
                    step = index
                    value = size
                    written = 0
                } else {
                    written = 1
                    bytes[0] = value.toByte()
                    if (written == size) {
                        // ISO_8859_1 maps each byte to the char with the same code, so the string
                        // has exactly size characters.
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    step = table[index].toInt()
                }
                while (true) {
                    index++
                    value += -step
                    // The post-increment fills positions 0..size-1 in order, and the break stops
                    // exactly when the buffer is full.
                    bytes[written++] = value.toByte()
                    if (written == size) {
                        break
                    }
                    step = table!![index].toInt()
                }
                return String(bytes, Charsets.ISO_8859_1)
            }

            /**
             * Called only from the companion init, before any decode can run.
             */
            private fun initEncodedBytes() {
                encodedBytes = byteArrayOf()
                encodedOffset = 226
            }
        }
    }

    /**
     * The function object behind getStart. Like TotalMemoryTask, it keeps its own counters in its
     * own companion.
     */
    private class TotalStorageTask(private val probe: DeviceMemoryStorageProbe) : () -> Long {
        override fun invoke(): Long {
            val step = counterA + 115
            counterB = step % 128
            if (step % 2 == 0) {
                getTotalBytes()
                throw NullPointerException()
            }
            // The storage total comes from the internal StatFs, reached through the outer
            // companion's getInternalStat.
            val total = getTotalBytes()
            val next = counterA + 33
            counterB = next % 128
            return total
        }

        /**
         * Returns StatFs.getTotalBytes, the full size of the filesystem the StatFs was built on,
         * not the free space.
         */
        fun getTotalBytes(): Long {
            val current = counterA
            // Adds 0x4f to this task's counterA through the same or/xor identity for addition used
            // elsewhere.
            val step = ((current or 0x4f) shl 1) - (current xor 0x4f)
            counterB = step % 128
            val stat = getInternalStat(probe)
            val total = stat.totalBytes
            val latest = counterA
            val next = (latest xor 0x51) + ((latest and 0x51) shl 1)
            counterB = next % 128
            return total
        }

        companion object {
            private var counterB = 1
            private var counterA = 0
        }
    }

    /**
     * State here is shared by every DeviceMemoryStorageProbe and by all static helpers: the decode
     * tables, charBuffer for decryptString, and the counters the public methods update.
     */
    companion object {
        private var encodedBytes: ByteArray? = null
        private var encodedOffset = 0
        private var encodedDataBytes: ByteArray? = null
        private var encodedDataOffset = 0
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var counterA = 0
        private var counterB = 1
        /**
         * decryptString's base character table. It is set in init to a non-null array, so its
         * optional remapping pass always runs.
         */
        private var charBuffer: CharArray? = null

        init {
            // The tables are filled before any decode helper can run, because the companion init
            // finishes before any member is used.
            initEncodedData()
            decodeCounterA = 0
            decodeCounterB = 1
            initEncodedBytes()
            counterA = 0
            counterB = 1
            charBuffer = charArrayOf()
        }

        // Routes to the handler selected by the mixed key arguments.
        @JvmStatic
        fun dispatch(
            seed1: Int, seed2: Int, args: Array<Any?>, seed3: Int, key: Int, seed4: Int, keyComplement: Int
        ): Any? {
            // All of this is 32-bit Int arithmetic that wraps on overflow. The result is a fixed
            // function of the seven numeric arguments, and args is passed through without being
            // read here.
            val notKeyComplement = keyComplement.inv()
            val notSeed3 = seed3.inv()
            val mixA = (key.inv() or notSeed3).inv() or notKeyComplement
            val mixB = (seed3 or key).inv() or (notKeyComplement or notSeed3).inv()
            val mixC = (notSeed3 or keyComplement or key).inv()
            // The seeds come in through sum, and square folds sum into both expressions below.
            val sum = keyComplement + key + seed2 + -194346734 * seed1 + 9035316 * seed4
            val square = sum * sum
            val folded = keyComplement * 1174986172 + 1294669563 + key * 1174986598 + mixA * -213 + mixB * 213 +
                mixC * 213 + seed2 * 1174986385 + seed1 * -1060063438 + seed4 * 107475828 + square * 168099840
            val result = -787818500 * keyComplement - 443744256 + -1492047866 * key + 352114683 * mixA +
                mixB * -352114683 + -352114683 * mixC + -1139933184 * seed2 + 1190920192 * seed1 +
                1456996352 * seed4 + -1774911488 * square + folded * folded * 40566784
            // Only a result of exactly 1 selects the ActivityManager lookup. Every other value
            // runs the environment checks. Callers pass key pairs that sum to 1
            // (getActivityManager) or 0 (checkEnvironment).
            return if (result != 1) evaluateEnvironment(args) else extractActivityManager(args)
        }

        /**
         * Static access to the private internalStat, so nested task classes can reach it.
         */
        @JvmStatic
        fun getInternalStat(probe: DeviceMemoryStorageProbe): StatFs {
            val step = counterA + 69
            counterB = step % 128
            val parity = step % 2
            val stat = probe.internalStat
            if (parity == 0) {
                val fault = 28 / 0
            }
            return stat
        }

        /**
         * args[0] must be a DeviceMemoryStorageProbe, otherwise the cast throws
         * ClassCastException. The instance's ActivityManager is returned as Any? for dispatch.
         */
        private fun extractActivityManager(args: Array<Any?>): Any? {
            val probe = args[0] as DeviceMemoryStorageProbe
            val current = counterB
            // counterB + 3 by the same addition identity. For example, current = 1: (1 or 3) shl 1
            // = 6, 1 xor 3 = 2, and 6 - 2 = 4.
            val step = ((current or 3) shl 1) - (current xor 3)
            val next = step % 128
            counterA = next
            val manager = probe.activityManager
            val following = (next xor 0x51) + ((next and 0x51) shl 1)
            counterB = following % 128
            if (following % 2 == 0) {
                throw NullPointerException()
            }
            return manager
        }

        // Decodes a string from the shared character table.
        private fun decryptString(
            reverse: Boolean,
            encoded: String?,
            headerIds: IntArray,
            destBuffer: Array<Any?>
        ) {
            // headerIds is read as [start offset into charBuffer, length, amount subtracted from
            // each char, rotation]. The steps run in a fixed order: remap the table, slice it,
            // chain-transform by flag, rotate, optionally reverse, then subtract the base.
            try {
                var flagBytes: ByteArray? = null
                val step = decodeCounterA + 45
                decodeCounterB = step % 128
                if (step % 2 == 0) {
                    val fault = 10 / 0
                }
                if (encoded != null) {
                    // Each byte of the encoded text is a per-position flag. A byte equal to 1
                    // selects one transform and any other byte selects the other.
                    flagBytes = encoded.toByteArray(charset(""))
                    val next = decodeCounterB + 37
                    decodeCounterA = next % 128
                }
                val cursor = DecodeCursor()
                val headerId = headerIds[0]
                val tableLength = headerIds[1]
                val base = headerIds[2]
                val lengthXor = headerIds[3]
                var table = charBuffer
                // Each character of the shared table is remapped by a reflective one-argument
                // method. The result goes into a new array, so charBuffer itself is never changed.
                if (table != null) {
                    val length = table.size
                    val decodedTable = CharArray(length)
                    for (position in 0 until length) {
                        val symbol = table[position]
                        var method = MethodRegistry.cached(1048659596)
                        if (method == null) {
                            val offset = View.getDefaultSize(0, 0) + 5942
                            val tag = (13918 - Drawable.resolveOpacity(0, 0)).toChar()
                            val count = 53 - SystemClock.uptimeMillis().compareTo(0L)
                            method = MethodRegistry.load(
                                offset, tag, count, -1222272024, false, decodeSecond(-1, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        decodedTable[position] = (method as Method).invoke(null, symbol.code) as Char
                    }
                    table = decodedTable
                }
                var zippedTable = CharArray(tableLength)
                // Copies tableLength chars starting at headerId. If the range passes the end of
                // the table, System.arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(table, headerId, zippedTable, 0, tableLength)
                if (flagBytes != null) {
                    val resultBytes = CharArray(tableLength)
                    cursor.index = 0
                    // Holds the previous output character, which each transform receives, so each
                    // output depends on the one before it. It starts at code 0 for the first
                    // position.
                    var previous = '\u0000'
                    while (cursor.index < tableLength) {
                        // Flags are read for positions 0..tableLength-1, so the flag bytes must be
                        // at least tableLength long.
                        if (flagBytes[cursor.index].toInt() == 1) {
                            val next = decodeCounterB + 71
                            decodeCounterA = next % 128
                            val position = cursor.index
                            val symbol = zippedTable[cursor.index]
                            var method = MethodRegistry.cached(787141208)
                            if (method == null) {
                                val offset = 4632 - TextUtils.lastIndexOf("", '0')
                                val tag = (TextUtils.getTrimmedLength("") + 39355).toChar()
                                val count = 51 - (ViewConfiguration.getLongPressTimeout() shr 16)
                                method = MethodRegistry.load(
                                    offset, tag, count, -1488056516, false, decodeSecond(-1, 0, 1),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            resultBytes[position] = (method as Method).invoke(null, symbol.code, previous.code) as Char
                        } else {
                            val position = cursor.index
                            val symbol = zippedTable[cursor.index]
                            var method = MethodRegistry.cached(1357192195)
                            if (method == null) {
                                val offset = TextUtils.getCapsMode("", 0, 0) + 6511
                                val tag = Drawable.resolveOpacity(0, 0).toChar()
                                val count = 52 - (Process.myTid() shr 22)
                                method = MethodRegistry.load(
                                    offset, tag, count, -650002073, false, decodeSecond(-1, 0, 2),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            resultBytes[position] = (method as Method).invoke(null, symbol.code, previous.code) as Char
                        }
                        // The output character, not the input, is carried forward as the chaining
                        // value.
                        previous = resultBytes[cursor.index]
                        var advance = MethodRegistry.cached(-440389350)
                        if (advance == null) {
                            val offset = 959 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            advance = MethodRegistry.load(
                                offset,
                                (Process.getElapsedCpuTime().compareTo(0L) - 1).toChar(),
                                Color.blue(0) + 60, 1818553470, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, cursor, cursor)
                    }
                    // The chained output replaces the slice only when flags were supplied.
                    // Otherwise the slice continues unchanged.
                    zippedTable = resultBytes
                }
                var index: Int
                // A positive fourth header value rotates the slice. Zero or a negative value
                // leaves it as is.
                if (lengthXor > 0) {
                    val next = decodeCounterB + 17
                    decodeCounterA = next % 128
                    if (next % 2 != 0) {
                        val src = CharArray(tableLength)
                        index = 0
                        System.arraycopy(zippedTable, 0, src, 0, tableLength)
                        System.arraycopy(src, 1, zippedTable, tableLength shr lengthXor, lengthXor)
                        System.arraycopy(src, lengthXor, zippedTable, 0, tableLength shl lengthXor)
                    } else {
                        index = 0
                        val src = CharArray(tableLength)
                        System.arraycopy(zippedTable, 0, src, 0, tableLength)
                        // Rotates left by lengthXor. For example, tableLength 5 and lengthXor 2
                        // turn "abcde" into "cdeab": src[2..4] moves to the front and src[0..1]
                        // goes to the end.
                        val rightLen = tableLength - lengthXor
                        System.arraycopy(src, 0, zippedTable, rightLen, lengthXor)
                        System.arraycopy(src, lengthXor, zippedTable, 0, rightLen)
                    }
                } else {
                    index = 0
                }
                // reverse flips the whole slice, so the last character comes first.
                if (reverse) {
                    val reversed = CharArray(tableLength)
                    while (true) {
                        cursor.index = index
                        if (cursor.index >= tableLength) {
                            break
                        }
                        val next = decodeCounterA + 61
                        decodeCounterB = next % 128
                        if (next % 2 == 0) {
                            reversed[cursor.index] = zippedTable[cursor.index + tableLength]
                            index = cursor.index
                            continue
                        }
                        // Maps position i to tableLength - 1 - i. With a length of 4, position 0
                        // takes index 3 and position 3 takes index 0.
                        reversed[cursor.index] = zippedTable[tableLength - cursor.index - 1]
                        index = cursor.index + 1
                    }
                    zippedTable = reversed
                }
                // A positive third header value is subtracted from every char code. For example,
                // base 3 turns code 100 into 97.
                if (base > 0) {
                    cursor.index = 0
                    val next = decodeCounterA + 119
                    decodeCounterB = next % 128
                    while (cursor.index < tableLength) {
                        val following = decodeCounterB + 1
                        decodeCounterA = following % 128
                        zippedTable[cursor.index] = (zippedTable[cursor.index].code - headerIds[2]).toChar()
                        cursor.index++
                    }
                }
                // The decoded text goes into destBuffer[0]. Callers then cast that slot to String.
                destBuffer[0] = String(zippedTable)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds the {result code, payload, request, token} state array.
        private fun newState(result: Int, request: Int, payload: Any?, token: Int): Array<Any?> {
            // Each int is stored in its own one-element IntArray, so callers read a code as
            // (state[i] as IntArray)[0].
            val state = arrayOfNulls<Any>(4)
            state[0] = intArrayOf(result)
            state[1] = payload
            state[2] = intArrayOf(request)
            state[3] = intArrayOf(token)
            return state
        }

        // Runs the runtime, reflective and file checks; a result code differing from the request reports a finding.
        private fun evaluateEnvironment(args: Array<Any?>): Array<Any?> {
            // args holds the request code and a nonce that is mixed into every token. Both must be
            // Numbers.
            val request = (args[0] as Number).toInt()
            val nonce = (args[1] as Number).toInt()
            val initialState: Array<Any?> = try {
                val names = arrayOfNulls<String>(2)
                val firstName = arrayOfNulls<Any>(1)
                // The two decoded names are names of static no-argument methods on the decoded
                // owner class. Each is expected to return Boolean.
                decryptString(true, "", intArrayOf(), firstName)
                names[0] = firstName[0] as String?
                val secondName = arrayOfNulls<Any>(1)
                decryptString(false, "", intArrayOf(), secondName)
                names[1] = secondName[0] as String?
                var index = 0
                var matchedState: Array<Any?>? = null
                // The loop stops at the first method that returns true, or after both names have
                // been tried.
                while (matchedState == null && index < 2) {
                    val current = counterB
                    val step = (current xor 0x45) + ((current and 0x45) shl 1)
                    counterA = step % 128
                    val name = names[index]
                    val ownerName = arrayOfNulls<Any>(1)
                    decryptString(false, "", intArrayOf(), ownerName)
                    val owner = Class.forName(ownerName[0] as String?)
                    // For a static method, Method.invoke ignores the receiver, so passing the
                    // Class object as the receiver has no effect on the call.
                    if (!(owner.getMethod(name).invoke(owner) as Boolean)) {
                        index++
                        continue
                    }
                    val next = counterB + 99
                    counterA = next % 128
                    // A true check yields result code request xor 1, so the check at the end of
                    // this block returns this state at once.
                    val flipped = request xor 1
                    val uidInverse = Process.myUid().inv()
                    // Folds the process uid into a salt through constant masks. All of it is
                    // wrapping 32-bit arithmetic.
                    val uidMix = -1858810466 + ((0xd050e3a4.toInt() or uidInverse).inv() or 0xb6d30ace.toInt()) * -933 +
                        ((uidInverse or 0xb6d30ace.toInt()).inv() or 0x4000e120) * 933 - 208065772
                    val salted = (uidMix xor 0x10) + ((uidMix and 0x10) shl 1)
                    val seed = DispatchSeed.next()
                    val scaledSalt = salted * -665
                    // The double negation leaves nonce * 334 unchanged.
                    val scaledNonce = -(-(nonce * 334))
                    // (a and b) + (a or b) is a + b, so sumA = scaledSalt + scaledNonce.
                    val sumA = (scaledSalt and scaledNonce) + (scaledSalt or scaledNonce)
                    val notSalted = salted.inv()
                    val scaledNot = notSalted * -333
                    val sumB = ((sumA or scaledNot) shl 1) - (scaledNot xor sumA)
                    val notSeed = seed.inv()
                    val maskA = ((notSeed and notSalted) or (notSalted xor notSeed)).inv()
                    val maskB = (nonce or seed).inv()
                    val scaledAB = ((maskA and maskB) or (maskA xor maskB)) * 333
                    val maskC = (notSalted or seed).inv()
                    val invertedSeed = seed.inv()
                    val maskD = ((invertedSeed and nonce) or (invertedSeed xor nonce)).inv()
                    val total = (sumB xor scaledAB) + ((scaledAB and sumB) shl 1) +
                        ((maskC and maskD) or (maskC xor maskD)) * 333
                    // These lines are a 32-bit xorshift round with shifts 13, 17 and 5. x xor (x
                    // shl 13), then xor (x ushr 17), then xor (x shl 5). For example, x = 1 gives
                    // 8193, then 8193, then 8193 xor 262176 = 270369.
                    val left = total shl 13
                    val mixedLeft = (left or total) and (total and left).inv()
                    val right = mixedLeft ushr 17
                    val mixedRight = (mixedLeft or right) and (mixedLeft and right).inv()
                    val spread = mixedRight shl 5
                    matchedState = newState(flipped, request, null, (mixedRight or spread) and (mixedRight and spread).inv())
                    val latest = counterA
                    val following = (latest xor 0x2f) + ((latest and 0x2f) shl 1)
                    counterB = following % 128
                }
                // When no check returned true, the state carries the request unchanged as its
                // result, and the token is seeded from the runtime's current heap total plus the
                // nonce.
                matchedState ?: run {
                    val memory = Runtime.getRuntime().totalMemory().toInt()
                    val blended = 33051189 + ((memory or 0x51717f1b).inv() or 0xd8956d8e.toInt()) * -465 +
                        (0x51717f1b or (0xd8956d8e.toInt() or memory).inv()) * 930 +
                        (memory or 0xd9f57f9f.toInt()) * 465 + nonce
                    // The same xorshift round as above, written with xor, or and and forms.
                    val shifted = (blended shl 13) xor blended
                    val folded = shifted ushr 17
                    val mixed = (shifted or folded) and (shifted and folded).inv()
                    val spread = mixed shl 5
                    newState(request, request, null, (mixed.inv() and spread) or (spread.inv() and mixed))
                }
            } catch (e: Exception) {
                // Any exception in the method checks leads here. The result becomes request xor 2,
                // written below as (request and 2).inv() and (request or 2). For request 0 that
                // gives 2.
                val clock = SystemClock.elapsedRealtime().toInt()
                val blended = -1594255648 + ((0xb32e0b19.toInt() or clock).inv() or 0x2c0a1ca6) * -366 +
                    ((clock or 0xbf2e1fbf.toInt()).inv() or 0x200a0800) * 366
                // (a and b) + (a or b) equals a + b, so adjusted = blended + 0x10.
                val adjusted = (blended and 0x10) + (blended or 0x10)
                val linear = adjusted * 868 + nonce * 868
                val notAdjusted = adjusted.inv()
                val notRequest = request.inv()
                val bothA = ((notRequest and notAdjusted) or (notAdjusted xor notRequest)).inv()
                val notNonce = nonce.inv()
                val invertedRequest = request.inv()
                val bothB = ((notNonce xor invertedRequest) or (notNonce and invertedRequest)).inv()
                val scaledBoth = -(-(((bothA xor bothB) or (bothB and bothA)) * -867))
                val sumA = (linear xor scaledBoth) + ((scaledBoth and linear) shl 1)
                val invertedAdjusted = adjusted.inv()
                val invertedNonce = nonce.inv()
                val pairA = ((invertedAdjusted xor invertedNonce) or (invertedNonce and invertedAdjusted)).inv()
                val pairB = ((invertedAdjusted xor request) or (invertedAdjusted and request)).inv()
                val pairs = (pairA xor pairB) or (pairB and pairA)
                val pairC = ((notNonce xor request) or (notNonce and request)).inv()
                val scaledPairs = -(-(((pairs xor pairC) or (pairs and pairC)) * -1734))
                val sumB = (sumA and scaledPairs) + (scaledPairs or sumA)
                val eitherInverted = (invertedAdjusted xor notNonce) or (invertedAdjusted and notNonce)
                val maskA = ((eitherInverted and invertedRequest) or (eitherInverted xor invertedRequest)).inv()
                val maskB = ((notAdjusted xor nonce) or (notAdjusted and nonce) or request).inv()
                val masks = (maskA and maskB) or (maskA xor maskB)
                val maskC = ((adjusted and notNonce) or (notNonce xor adjusted) or request).inv()
                val scaledMasks = ((maskC and masks) or (masks xor maskC)) * 867
                val total = (sumB xor scaledMasks) + ((scaledMasks and sumB) shl 1)
                val left = total shl 13
                val mixedLeft = (left or total) and (total and left).inv()
                val right = mixedLeft ushr 17
                val mixedRight = (mixedLeft or right) and (mixedLeft and right).inv()
                val spread = mixedRight shl 5
                newState(
                    (request and 2).inv() and (request or 2), request, null,
                    (mixedRight.inv() and spread) or (spread.inv() and mixedRight)
                )
            }
            // Any result code other than the request counts as a finding, and the checks stop at
            // the first one. The remaining checks run only while the code still equals the
            // request.
            if (request != (initialState[0] as IntArray)[0]) {
                return initialState
            }
            // A static no-argument method, named by decodeThird and returning a Long, supplies the
            // value mixed below. Its exceptions are rethrown unwrapped.
            val probeValue: Long = try {
                var method = MethodRegistry.cached(1793141623)
                if (method == null) {
                    val offset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6357
                    val tag = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                    val count = (Process.myTid() shr 22) + 51
                    val name = arrayOfNulls<Any>(1)
                    decodeThird(0, 0, 0, name)
                    method = MethodRegistry.load(offset, tag, count, -481954285, false, name[0] as String?, arrayOf<Class<*>>())
                }
                (method as Method).invoke(null) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Combines the fetched value, a constant and the elapsed-realtime clock in 64-bit
            // arithmetic that wraps on overflow.
            val constant = 469151629L
            val clock = SystemClock.elapsedRealtime().toInt()
            val factor = -751L
            val allOnes = -1L
            // XOR with -1 flips every bit, so notConstant and notValue are the bitwise NOTs.
            val notConstant = constant xor allOnes
            val notValue = probeValue xor allOnes
            val clockLong = clock.toLong()
            val merged = notConstant or probeValue
            val combined = factor * constant + factor * probeValue +
                1504 * (((notConstant or notValue) xor allOnes) or ((notConstant or clockLong) xor allOnes)) +
                -1504 * ((clockLong or merged) xor allOnes) +
                752 * ((allOnes xor (notValue or constant)) or (merged xor allOnes)) + -717163190
            val uid = Process.myUid()
            val notUid = uid.inv()
            // The upper 32 bits of combined are masked by a value derived from the uid.
            val high = (combined shr 32).toInt() and (1729132138 +
                ((notUid or 0x9978dd13.toInt()).inv() or ((0x43ce8768 or notUid).inv() or 0x24012084)) * 464 +
                (0x67cfa7ec or uid) * -464 + ((uid or 0x9978dd13.toInt()).inv() or 0x24012084) * 464)
            val maxMemory = Runtime.getRuntime().maxMemory().toInt()
            // The lower 32 bits of combined are masked by a value derived from the runtime's max
            // heap.
            val low = combined.toInt() and (((0x876de875.toInt() or maxMemory).inv() or 0x48100500) * -283 +
                1410019669 + (maxMemory or 0xcf7ded75.toInt()).inv() * 283)
            val secondState: Array<Any?>
            // (a and b) or (a xor b) equals a or b, so the branch is taken only when the OR of the
            // two masked halves is exactly 1.
            if (((high and low) or (high xor low)) == 1) {
                val current = counterB
                val step = ((current or 0xf) shl 1) - (current xor 0xf)
                counterA = step % 128
                // A fresh Random seeds this token, so two calls that take this branch normally get
                // different tokens.
                val random = Random().nextInt()
                val mixedRandom = -1399555304 + ((random.inv() or 0xfff3ebdf.toInt()).inv() or 0x87300293.toInt()) * -591 +
                    (random or 0xfff3ebdf.toInt()) * 591
                val seed = DispatchSeed.next()
                val scaled = mixedRandom * -55
                val notSeed = seed.inv()
                val both = ((notSeed and mixedRandom) or (notSeed xor mixedRandom)).inv()
                val adjusted = -(-((0xfffffc90.toInt() xor scaled) + ((scaled and 0x36f.inv()) shl 1) -
                    (((seed or 0x10).inv() or mixedRandom) * 56).inv() - 1 +
                    ((mixedRandom xor 0x10) or (mixedRandom and 0x10)).inv() * -56 -
                    (-(-(((both and 0x10) or (both xor 0x10)) * 56))).inv() - 1))
                // (a xor b) + ((a and b) shl 1) is a + b, so sum = nonce + adjusted.
                val sum = (nonce xor adjusted) + ((adjusted and nonce) shl 1)
                val shifted = (sum shl 13) xor sum
                val folded = shifted ushr 17
                val mixed = (shifted or folded) and (shifted and folded).inv()
                val spread = mixed shl 5
                // (request and 0xa.inv()) or (request.inv() and 0xa) is request xor 0xa. For
                // example, request 0 gives 10.
                secondState = newState(
                    (request and 0xa.inv()) or (request.inv() and 0xa), request, null,
                    (mixed or spread) and (mixed and spread).inv()
                )
                val next = counterB + 59
                counterA = next % 128
            } else {
                // When the condition is not met, the result stays equal to the request and only
                // the token changes.
                val memory = Runtime.getRuntime().totalMemory().toInt()
                val notMemory = memory.inv()
                val blended = 1675314712 + ((notMemory or 0x733ca730).inv() or 0x59f6a5c) * -1042 +
                    (0x733ca730 or memory) * 521 +
                    ((memory or 0xfa6095a3.toInt()).inv() or 0x11c2210 or (notMemory or 0x77bfef7c).inv()) * 521
                val scaledBlend = -(-(blended * -448))
                // (~b) or b is always -1, so its NOT, zeroMask, is always 0. The zeroMask * -1347
                // term below therefore becomes -1 after inv(), and the trailing - 1 cancels it.
                val zeroMask = ((0xffffffff.toInt() xor blended) or blended).inv()
                val notBlended = blended.inv()
                val scaledMask = -(-(((notBlended or request).inv() or zeroMask) * 449))
                val zeroMaskAgain = ((0xffffffff.toInt() xor blended) or blended).inv()
                val notRequest = request.inv()
                val both = ((notRequest and notBlended) or (notBlended xor notRequest)).inv()
                val adjusted = -(-((scaledBlend and scaledMask) + (scaledBlend or scaledMask) -
                    (zeroMask * -1347).inv() - 1 -
                    (-(-(((zeroMaskAgain and both) or (zeroMaskAgain xor both)) * 449))).inv() - 1))
                // (a and b) + (a or b) is a + b again, so sum = nonce + adjusted.
                val sum = (nonce and adjusted) + (adjusted or nonce)
                val left = sum shl 13
                val mixedLeft = (left or sum) and (sum and left).inv()
                val right = mixedLeft ushr 17
                val mixedRight = (mixedLeft or right) and (mixedLeft and right).inv()
                val spread = mixedRight shl 5
                secondState = newState(request, request, null, (mixedRight.inv() and spread) or (spread.inv() and mixedRight))
            }
            // Returns early as soon as this check has changed the result code.
            if (request != (secondState[0] as IntArray)[0]) {
                val next = counterA + 29
                counterB = next % 128
                return secondState
            }
            // firstLine is kept only when the first file is readable and its first line differs
            // from the decoded expected text. Otherwise it is cleared below.
            var firstLine: String? = null
            var keepLine = false
            var readable = true
            try {
                val pathHolder = arrayOfNulls<Any>(1)
                decryptString(true, "", intArrayOf(), pathHolder)
                val file = File(pathHolder[0] as String?)
                if (!file.canRead()) {
                    readable = false
                } else {
                    val reader: Reader = FileReader(file)
                    val bufferedReader = BufferedReader(reader)
                    // readLine returns null on an empty file, so line!! throws. That exception and
                    // any read error land in the outer catch, which leaves keepLine false.
                    val matches = try {
                        val line = bufferedReader.readLine()
                        firstLine = line
                        val expected = arrayOfNulls<Any>(1)
                        decryptString(false, "", intArrayOf(), expected)
                        line!! == expected[0]
                    } catch (e: Throwable) {
                        reader.close()
                        bufferedReader.close()
                        throw e
                    }
                    reader.close()
                    bufferedReader.close()
                    if (!matches) {
                        keepLine = true
                    } else {
                        val current = counterA
                        val step = ((current or 0x2d) shl 1) - (current xor 0x2d)
                        counterB = step % 128
                    }
                }
            } catch (e: Exception) {
                // A failed read counts like a matching line: the line is dropped below.
            }
            // An unreadable file, a failed read or a line that matches the expected text all clear
            // firstLine here. The readable flag changes only the counter step.
            if (!keepLine) {
                val current = counterA
                val sum: Int
                val carry: Int
                if (readable) {
                    sum = current xor 0x59
                    carry = current and 0x59
                } else {
                    sum = current xor 0xf
                    carry = current and 0xf
                }
                val step = sum + (carry shl 1)
                counterB = step % 128
                firstLine = null
            }
            // The second file counts only when it can be read and its first line equals the
            // decoded expected text. An empty file, an unreadable file or any exception gives
            // false.
            val secondMatches = try {
                val pathHolder = arrayOfNulls<Any>(1)
                decryptString(true, "", intArrayOf(), pathHolder)
                val file = File(pathHolder[0] as String?)
                if (file.canRead()) {
                    val reader: Reader = FileReader(file)
                    val bufferedReader = BufferedReader(reader)
                    try {
                        val line = bufferedReader.readLine()
                        val expected = arrayOfNulls<Any>(1)
                        decryptString(false, "", intArrayOf(), expected)
                        line!! == expected[0]
                    } finally {
                        reader.close()
                        bufferedReader.close()
                    }
                } else {
                    false
                }
            } catch (e: Exception) {
                false
            }
            if (secondMatches) {
                // The third file is checked only after the second one matched, and it follows the
                // same rule: readable, with a first line equal to the decoded text.
                val thirdMatches = try {
                    val pathHolder = arrayOfNulls<Any>(1)
                    decryptString(false, "", intArrayOf(), pathHolder)
                    val file = File(pathHolder[0] as String?)
                    // The 22/48 choice is just file.canRead(): 48 is produced only when the file
                    // can be read.
                    if ((if (!file.canRead()) 22 else 48) == 48) {
                        val reader: Reader = FileReader(file)
                        val bufferedReader = BufferedReader(reader)
                        try {
                            val line = bufferedReader.readLine()
                            val expected = arrayOfNulls<Any>(1)
                            decryptString(false, "", intArrayOf(), expected)
                            line!! == expected[0]
                        } finally {
                            reader.close()
                            bufferedReader.close()
                        }
                    } else {
                        val current = counterB
                        val step = (current and 0x1b) + (current or 0x1b)
                        counterA = step % 128
                        val next = current + 107
                        counterA = next % 128
                        false
                    }
                } catch (e: Exception) {
                    false
                }
                if (thirdMatches) {
                    val step = counterB + 35
                    val next = step % 128
                    counterA = next
                    // All three conditions must hold for the finding: second file matched, third
                    // file matched, and firstLine survived. Only then does a state with a payload
                    // come back.
                    if ((if (firstLine != null) 1 else 0) != 0) {
                        val following = ((next or 0x57) shl 1) - (next xor 0x57)
                        counterB = following % 128
                        // nextInt(bound) returns a value in 0 until 1594892160. Its bitwise NOT
                        // seeds the token for this finding.
                        val randomInverse = Random().nextInt(1594892160).inv()
                        val blended = -1699777300 +
                            ((randomInverse or 0xbbfc53fd.toInt()).inv() or (0xff67bf8f.toInt() or randomInverse).inv()) * -184 +
                            (0x1a20128d or (0xe547ad02.toInt() or randomInverse).inv() or
                                (0xa1dc4170.toInt() or randomInverse).inv()) * 184 + 387925832
                        val seed = DispatchSeed.next()
                        val scaledBlend = -(-(blended * 53))
                        val notSeed = seed.inv()
                        val partial = (0x32f.inv() and scaledBlend) + (scaledBlend or 0xfffffcd0.toInt()) +
                            ((notSeed xor 0x10) or (notSeed and 0x10) or blended).inv() * 52
                        val notBlended = blended.inv()
                        val neither = (notBlended or notSeed).inv()
                        val blendedBit = ((notBlended and 0x10) or (notBlended xor 0x10)).inv()
                        val eitherBit = (blendedBit and neither) or (neither xor blendedBit)
                        val invertedSeed = seed.inv()
                        val seedBit = ((invertedSeed and 0x10) or (invertedSeed xor 0x10)).inv()
                        val scaledBits = -(-(((seedBit and eitherBit) or (eitherBit xor seedBit)) * -52))
                        val seedOnlyBit = ((0x10.inv() and notSeed) or (0xffffffef.toInt() xor notSeed)).inv()
                        val blendOnlyBit = ((0x10.inv() and blended) or (0xffffffef.toInt() xor blended)).inv()
                        val sum = (partial xor scaledBits) + ((scaledBits and partial) shl 1) +
                            ((seedOnlyBit and blendOnlyBit) or (seedOnlyBit xor blendOnlyBit)) * 52
                        val scaledSum = sum * 567
                        // The double negation leaves the product unchanged: scaledNonce = nonce *
                        // -565.
                        val scaledNonce = -(-(nonce * -565))
                        val sumA = (scaledSum and scaledNonce) + (scaledSum or scaledNonce)
                        val notSum = sum.inv()
                        val scaledPairs = -(-((((notSum xor nonce) or (notSum and nonce)).inv() or
                            ((notSum xor request) or (notSum and request)).inv()) * -566))
                        val notNonce = nonce.inv()
                        val eitherNot = (notSum and notNonce) or (notSum xor notNonce)
                        // ((a or b) shl 1) - (a xor b) is a + b, so this begins with sumA +
                        // scaledPairs.
                        val total = ((sumA or scaledPairs) shl 1) - (scaledPairs xor sumA) -
                            (-(-(((notNonce xor sum) or (notNonce and sum)).inv() * 566))).inv() - 1 +
                            ((eitherNot and request) or (eitherNot xor request)).inv() * 566
                        val left = total shl 13
                        val mixedLeft = (left and total.inv()) or (left.inv() and total)
                        val right = mixedLeft ushr 17
                        val mixedRight = (mixedLeft or right) and (mixedLeft and right).inv()
                        val spread = mixedRight shl 5
                        // Result code request xor 0x14 (request 0 gives 20). The kept first line
                        // of the first file goes in the payload slot, so callers read the line
                        // from state[1].
                        return newState(
                            request xor 0x14, request, firstLine,
                            (mixedRight or spread) and (mixedRight and spread).inv()
                        )
                    }
                }
            }
            // Reached when no check changed the result. The token is seeded from the pid, request
            // and nonce.
            val pidMask = Process.myPid().inv() or 0x390695fd
            val blended = 972956632 + pidMask * 495 + (pidMask.inv() or 0x3904118d) * 495
            val notBlended = blended.inv()
            val notRequest = request.inv()
            val both = ((notRequest and notBlended) or (notBlended xor notRequest)).inv()
            val restored = notBlended.inv()
            val either = (restored and both) or (both xor restored)
            // A double NOT gives request back, and request.inv() or request below is always -1.
            val sameRequest = request.inv().inv()
            val allBits = request.inv() or request
            val invertedBlended = blended.inv()
            val total = nonce + (blended * -463 -
                (-(-(((either and sameRequest) or (either xor sameRequest)) * 464))).inv() - 1 -
                (-(-(((allBits and invertedBlended) or (allBits xor invertedBlended)) * -464))).inv() - 1 +
                (request.inv() or invertedBlended.inv()) * 464)
            val left = total shl 13
            val mixedLeft = (left or total) and (total and left).inv()
            // The xor with the unsigned right shift by 17 is the middle step of the same xorshift
            // round, written here directly with xor.
            val folded = mixedLeft xor (mixedLeft ushr 17)
            val spread = folded shl 5
            // The result equals the request, which tells the caller that none of the checks
            // produced a finding.
            return newState(request, request, null, (folded or spread) and (folded and spread).inv())
        }

        /**
         * Packs the request and nonce and routes them through dispatch. The key pair 2045851499
         * and -2045851499 sums to 0, and the return value is cast to the state array that
         * evaluateEnvironment builds.
         */
        @JvmStatic
        fun checkEnvironment(request: Int, nonce: Int): Array<Any?>? {
            val args = arrayOf<Any?>(request, nonce)
            val firstSeed = DispatchSeed.next()
            val secondSeed = DispatchSeed.next()
            @Suppress("UNCHECKED_CAST")
            return dispatch(
                DispatchSeed.next(), secondSeed, args, firstSeed, 2045851499, DispatchSeed.next(), -2045851499
            ) as Array<Any?>?
        }

        /**
         * Uses the same key pair as readTotalMemory. The cast holds only when dispatch's
         * arithmetic sends this pair to extractActivityManager.
         */
        @JvmStatic
        fun getActivityManager(probe: DeviceMemoryStorageProbe): ActivityManager? {
            val args = arrayOf<Any?>(probe)
            val firstSeed = DispatchSeed.next()
            val secondSeed = DispatchSeed.next()
            return dispatch(
                DispatchSeed.next(), secondSeed, args, firstSeed, 1746269363, DispatchSeed.next(), -1746269362
            ) as ActivityManager?
        }

        // Decodes a short string from the data byte table.
        private fun decodeSecond(offset: Byte, half: Short, base: Short): String {
            // Builds 1 - 2 * half bytes. The first byte is base + 99, and each later byte adds the
            // next table byte to the previous one. With half = 0 the buffer holds one byte, and
            // the function returns before reading the table.
            val doubled = half * 2
            var index = offset + 4
            var value = base + 99
            val table = encodedDataBytes
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = -1
            // A missing table only changes the starting value, and only a one-byte result avoids
            // indexing it.
            if (table == null) {
                position = -1
                value = index + value
            }
            while (true) {
                position++
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Byte arithmetic widens to Int. toByte() on the next pass keeps the low 8 bits,
                // so a sum of 300 is stored as 44.
                value = table!![index] + value
            }
        }

        // Decodes a short string from the byte table into out[0].
        private fun decodeThird(first: Byte, second: Byte, third: Short, out: Array<Any?>) {
            // Builds 4 - 4 * third bytes. The first byte is 99 - 4 * second, and each later byte
            // is the previous value minus the table byte plus 6. The string is written to out[0]
            // instead of being returned.
            var value = 99 - second * 4
            var index = 4 - first * 3
            val scaled = third * 4
            val table = encodedBytes
            val bytes = ByteArray(4 - scaled)
            val last = 3 - scaled
            var position = -1
            if (table == null) {
                val next = index + 1
                position = -1
                value = value - index + 6
                index = next
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each stored byte to one char, so the string has last + 1
                    // characters.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val step = table!![index]
                index++
                value = value - step + 6
            }
        }

        // A Result returned through reflection arrives unboxed; failures carry kotlin.Result.Failure.
        private fun isFailure(value: Any?): Boolean =
            value != null && value.javaClass.name == "kotlin.Result\$Failure"

        /**
         * Sets the table that decodeThird reads. The init block calls it before any decode runs.
         */
        private fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            encodedOffset = 118
        }

        /**
         * Sets the table that decodeSecond reads. The init block calls it first of all its steps.
         */
        private fun initEncodedData() {
            encodedDataBytes = byteArrayOf()
            encodedDataOffset = 126
        }
    }
}
