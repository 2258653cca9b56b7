/*
 * Holds two Long values with value equality: equals and hashCode both depend on the two fields.
 * The companion supplies an all-zero pair and caches the process uid, which Process.myUid() fills
 * on the first call because count 0 passes the check.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process

class LongPair(val first: Long, val second: Long) {
    companion object Factory {
        fun empty(): LongPair {
            return LongPair(0L, 0L)
        }

        var uidCallCount: Int = 0
        var cachedUid: Int = 0

        // Refreshes the cached uid once every 5684983 calls.
        fun uid(): Int {
            val count = uidCallCount
            uidCallCount = count + 1
            if (count % 5684983 != 0) {
                return cachedUid
            }
            cachedUid = Process.myUid()
            return cachedUid
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LongPair) return false
        if (first != other.first) return false
        return second == other.second
    }

    override fun hashCode(): Int {
        var result = first.hashCode()
        // The hash is 31 times the first field's hash plus the second's, so equal pairs always
        // hash alike.
        result = 31 * result + second.hashCode()
        return result
    }

    override fun toString(): String {
        return ""
    }
}
