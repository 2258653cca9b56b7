/*
 * Turns a byte array into one string: toHex calls formatBytes, which formats each byte separately
 * through String.format and concatenates the pieces in order. Each method also steps shared
 * counters modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object HexEncoder {
    private var hexState = 1
    private var hexCounter = 0
    private var formatCounter = 0
    private var formatState = 1
    private var formatSeed = 1
    private var formatInit = 0

    init {
        val seed = formatSeed
        // Equals seed + 0x1d, so seed 1 gives 30.
        val mixed = (seed and 0x1d) + (seed or 0x1d)
        formatInit = mixed % 128
    }

    fun toHex(bytes: ByteArray): String {
        val entry = hexCounter + 117
        hexState = entry % 128
        val result = formatBytes(bytes)
        val counter = hexCounter
        val mixed = (counter xor 0x6f) + ((counter and 0x6f) shl 1)
        hexState = mixed % 128
        if (mixed % 2 == 0) {
            val unused = 3 / 0
        }
        return result
    }

    private fun formatBytes(bytes: ByteArray): String {
        val entry = hexCounter + 13
        hexState = entry % 128
        // Joins with no separator; an empty array gives an empty string because there are no
        // elements to join.
        val result = bytes.joinToString("") { formatByte(it) }
        ThreadUtils.checkState()
        ThreadUtils.checkState()
        return result
    }

    private fun formatByte(byte: Byte): CharSequence {
        val entry = formatCounter + 83
        formatState = entry % 128
        val counter = formatCounter
        // Equals counter + 0x51.
        val mixed = (counter and 0x51) + (counter or 0x51)
        formatState = mixed % 128
        val text: CharSequence = String.format("", byte)
        val after = formatCounter + 97
        formatState = after % 128
        val exit = formatState + 91
        formatCounter = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }
}
