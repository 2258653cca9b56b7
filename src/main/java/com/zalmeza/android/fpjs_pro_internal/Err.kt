/*
 * Holds the failure side of Result2 with an error value; two instances are equal only with the
 * same runtime class and equal values, and a null value hashes to 0.
 */
package com.zalmeza.android.fpjs_pro_internal

class Err<out E>(@JvmField val value: E) : Result2<Nothing, E>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as Err<*>

        return value == other.value
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String = "Err($value)"
}
