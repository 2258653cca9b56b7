/*
 * The success branch of Result2 holds one value. Equality needs the exact same runtime class and
 * equal values, and hashCode is 0 when the value is null.
 */
package com.zalmeza.android.fpjs_pro_internal

public class Ok<out V> internal constructor(val value: V) : com.zalmeza.android.fpjs_pro_internal.Result2<V, Nothing>()
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as Ok<*>
        return value == other.value
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "Ok($value)"
}
