/*
 * Supplies SdkOptions by reading the bytes of configFile from environment and decoding them with
 * decoder, which is given defaultOptions. If either step returns Err, defaultOptions is used.
 * Before returning, provide passes an OptionsCallback built around this provider to a static
 * method loaded through MethodRegistry, and an exception from that call stops the options from
 * being returned. The private decodeName builds the method name from the companion's table.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.text.AndroidCharacter
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import kotlin.jvm.functions.Function0

/**
 * Provides [SdkOptions] decoded from the file stored under [configFile].
 *
 * When reading or decoding fails, [defaultOptions] is returned instead.
 */
class StoredSdkOptionsProvider(
    internal val holder: Any,
    internal val environment: FileStore,
    internal val decoder: ResponseDecoder,
    internal val defaultOptions: SdkOptions,
    internal val configFile: Constants
) : SdkOptionsProvider {

    override fun provide(): SdkOptions {
        // result changes type in stages: file bytes, then DecodeResult, then options. An Err from
        // any stage passes through unchanged to the fallback.
        var result: Result2<*, *> = environment.readFile(configFile.value())
        if (result is Ok<*>) {
            result = decoder.decode(result.value as ByteArray, defaultOptions)
        } else if (result !is Err<*>) {
            throw NoWhenBranchMatchedException()
        }
        if (result is Ok<*>) {
            // Only the options are kept from the DecodeResult.
            result = Ok((result.value as ResponseDecoder.DecodeResult).options)
        } else if (result !is Err<*>) {
            throw NoWhenBranchMatchedException()
        }
        val value: Any? = if (result is Ok<*>) {
            result.value
        } else {
            if (result !is Err<*>) {
                throw NoWhenBranchMatchedException()
            }
            // The Err's content is discarded; a failed read and a failed decode both yield
            // defaultOptions.
            defaultOptions
        }
        val options = value as SdkOptions
        val callback: () -> Unit = OptionsCallback(this)
        try {
            // Resolved once by id and cached by MethodRegistry. On a miss, load gets arguments
            // computed from platform calls. For example, getMirror('0') returns '0' (code 48), so
            // count is 52.
            val cached = MethodRegistry.find(-214804761) ?: run {
                val modifiers = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1207
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val flag = (packedPositionForGroup.compareTo(0L) + 3086).toChar()
                val count = 100 - AndroidCharacter.getMirror('0').code
                val zero: Byte = 0
                val nameOut = arrayOfNulls<Any>(1)
                // With all-zero arguments, decodeName produces 15 chars whose first byte is 115.
                decodeName(zero.toShort(), zero, zero, nameOut)
                MethodRegistry.load(
                    modifiers, flag, count, 2056686467, false, nameOut[0] as String,
                    arrayOf<Class<*>>(Function0::class.java)
                )
            }
            (cached as Method).invoke(null, callback)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        return options
    }

    private companion object {

        private val nameTable = byteArrayOf()
        private const val NAME_SEED = 165

        /**
         * Output length is length * 2 + 15 and the first byte is base * 3 + 115. Each later byte
         * adds the next table entry, starting at offset * 3 + 4, minus 5. Bytes are mapped to
         * chars through and 0xff, and the result goes to out[0].
         */
        private fun decodeName(offset: Short, length: Byte, base: Byte, out: Array<Any?>) {
            val table: ByteArray? = nameTable
            var value = base * 3 + 115
            var index = offset * 3 + 4
            val size = length * 2 + 15
            val bytes = ByteArray(size)
            var position: Int
            if (table == null) {
                var next = index
                next++
                position = 0
                value = size + index - 5
                index = next
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == size) {
                    out[0] = String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                val delta = table!![index]
                index++
                position = next
                value = value + delta - 5
            }
        }

    }

}
