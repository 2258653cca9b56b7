/*
 * Returns the context's InputManager, looked up by the "input" system service name, through
 * invoke, which delegates to getInputManager. Both methods update the file-level ints guard and
 * stateFlag modulo 128. A companion object separately provides getThreadId, a cached read of a
 * thread id stored in two public static fields that are shared by every caller.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.hardware.input.InputManager
import android.os.Process

private var guard = 1
private var stateFlag = 0

internal class InputManagerProvider(private val context: Context) : Function0<InputManager?> {
    override fun invoke(): InputManager? {
        val zero = 2 % 2
        val i = guard
        val i2 = (i xor 45) + ((i and 45) shl 1)
        stateFlag = i2 % 128
        if (i2 % 2 != 0) {
            getInputManager()
            throw NullPointerException()
        }
        return getInputManager()
    }

    fun getInputManager(): InputManager? {
        val zero = 2 % 2
        val i = guard
        val i2 = i + 15
        stateFlag = i2 % 128
        if (i2 % 2 != 0) {
            val systemService = context.getSystemService("input") as InputManager?
            throw NullPointerException()
        }
        // The nullable cast means a missing service yields null instead of an exception.
        val inputManager = context.getSystemService("input") as InputManager?
        val i4 = stateFlag
        val i5 = ((i4 or 37) shl 1) - (i4 xor 37)
        guard = i5 % 128
        val i6 = i5 % 2
        return inputManager
    }

    companion object {
        @JvmField
        var cachedThreadId = 0

        @JvmField
        var threadIdCalls = 0

        // Re-reads the thread id only once every 8601251 calls and returns the cached value otherwise.
        @JvmStatic
        fun getThreadId(): Int {
            val calls = threadIdCalls
            // The remainder is taken from the count before it is incremented. Call 0 reads the id,
            // calls 1 through 8601250 return the cached value, and call 8601251 reads it again.
            val remainder = calls % 8601251
            threadIdCalls = calls + 1
            if (remainder != 0) {
                return cachedThreadId
            }
            // The stored id belongs to whichever thread made the refreshing call, and every caller
            // receives it until the next refresh.
            cachedThreadId = Process.myTid()
            return cachedThreadId
        }
    }
}
