/*
 * fetch passes SystemReaderFunction as a Function0, with the arguments 0L, 1 and null, to a static
 * method resolved through MethodRegistry, and returns its Result2 unchanged. pivot returns a
 * cached elapsedRealtime value that is refreshed only when its call counter is a multiple of
 * 6681882.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.SystemClock
import android.view.ViewConfiguration

import java.lang.reflect.Method

import kotlin.jvm.functions.Function0

/**
 * Reads the trimmed contents of [Constants.InputFile] through a reflectively resolved call
 * that runs [SystemReaderFunction].
 */
object SystemReader {

    private var result2Index = 1
    private var seedCounter = 0

    @JvmField
    var callCounter = 0

    @JvmField
    var pivotValue = 0

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun fetch(): Result2<String, Throwable> {
        val m = 2 % 2
        val current = seedCounter
        // With seedCounter 0: (0 and 0xb) + (0 or 0xb) = 11, so result2Index is 11.
        val start = (current and 0xb) + (current or 0xb)
        result2Index = start % 128
        val reader: () -> String = SystemReaderFunction
        val result = try {
            // The method is looked up by id first, and load runs only when nothing is cached. The
            // invoke arguments must match the Long, Function0, Int and Any parameter list, and the
            // cast to Result2 is unchecked.
            val cached = MethodRegistry.find(-754466100)
            ((cached ?: MethodRegistry.load(
                848 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                52 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                1520639912, false, "setPivotYN16904",
                arrayOf<Class<*>>(Long::class.java, Function0::class.java, Int::class.java, Any::class.java)
            )) as Method).invoke(null, 0L, reader, 1, null) as Result2<String, Throwable>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val end = (seedCounter xor 0x79) + ((seedCounter and 0x79) shl 1)
        result2Index = end % 128
        if (end % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    @JvmStatic
    fun pivot(): Int {
        // Counter 0 refreshes the value, calls 1 through 6681881 return the cached one, and call
        // 6681882 refreshes again. The millisecond count is truncated to its low 32 bits.
        val current = callCounter
        val remainder = current % 6681882
        callCounter = current + 1
        if (remainder != 0) {
            return pivotValue
        }
        pivotValue = SystemClock.elapsedRealtime().toInt()
        return pivotValue
    }

}
