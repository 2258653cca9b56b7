/*
 * Holds ten mutable request parameters, each @Volatile so a write on one thread is seen by reads
 * on other threads. Every field except priority defaults to null. equals and hashCode are written
 * out field by field in declaration order, so two instances are equal exactly when all ten fields
 * match.
 */
package com.zalmeza.android.fpjs_pro_internal

data class ClientParams(
    @Volatile var uuid: String? = null,
    @Volatile var token: String? = null,
    @Volatile var index: Int? = null,
    @Volatile var priority: Int = 0,
    @Volatile var delay: Long? = null,
    @Volatile var startTime: Long? = null,
    @Volatile var endTime: Long? = null,
    @Volatile var deadline: Long? = null,
    @Volatile var checkpoint: Long? = null,
    @Volatile var elapsed: Long? = null,

    ) {
    /**
     * Returns an empty string, so logging an instance shows none of its field values.
     */
    override fun toString(): String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientParams) return false

        if (uuid != other.uuid) return false
        if (token != other.token) return false
        if (index != other.index) return false
        if (priority != other.priority) return false
        if (delay != other.delay) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (deadline != other.deadline) return false
        if (checkpoint != other.checkpoint) return false
        if (elapsed != other.elapsed) return false

        return true
    }

    /**
     * Folds the fields with a multiplier of 31, starting from uuid and counting null as 0. For
     * example, all-null fields with priority 2 give 2 × 31^6 = 1775007362; larger values wrap on
     * Int overflow. Because every field is a var, the hash changes whenever a field does.
     */
    override fun hashCode(): Int {
        var value = uuid?.hashCode() ?: 0
        value = value * 31 + (token?.hashCode() ?: 0)
        value = value * 31 + (index?.hashCode() ?: 0)
        value = value * 31 + priority
        value = value * 31 + (delay?.hashCode() ?: 0)
        value = value * 31 + (startTime?.hashCode() ?: 0)
        value = value * 31 + (endTime?.hashCode() ?: 0)
        value = value * 31 + (deadline?.hashCode() ?: 0)
        value = value * 31 + (checkpoint?.hashCode() ?: 0)
        value = value * 31 + (elapsed?.hashCode() ?: 0)
        return value
    }
}
