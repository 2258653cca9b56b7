/*
 * A no-argument function that returns the whitespace-trimmed UTF-8 text of Constants.InputFile.
 * invoke delegates to readPath and updates the companion counters around that call.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.io.File

import kotlin.text.Charsets

internal object SystemReaderFunction : () -> String {

    private var initSeed = 1
    private var entryCounter = 1
    private var entryParity = 0
    private var initParity = 0

    /**
     * With initSeed 1 the sum is 56, which is even, so init completes and initParity is 56.
     */
    init {
        val sum = initSeed + 55
        initParity = sum % 128
        if (sum % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(): String {
        val k = 2 % 2
        val start = entryCounter + 67
        entryParity = start % 128
        val r = readPath()
        val current = entryParity
        val end = (current xor 0x13) + ((current and 0x13) shl 1)
        entryCounter = end % 128
        if (end % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return r
    }

    fun readPath(): String {
        val k = 2 % 2
        // The whole file is read into memory. A missing or unreadable file throws an IOException
        // from readText, and that exception reaches the caller of invoke.
        val content = File(Constants.InputFile.value()).readText(Charsets.UTF_8)
        // trim removes leading and trailing whitespace, including a final newline.
        val verified = content.trim()
        val step = entryParity + 35
        entryCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return verified
    }

}
