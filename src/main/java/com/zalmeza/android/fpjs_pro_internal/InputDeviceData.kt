/*
 * Holds an input device's name and vendor as a value. Two instances are equal when both strings
 * match, and the hash is the name's hash times 31 plus the vendor's hash, so equal objects always
 * hash alike.
 */
package com.zalmeza.android.fpjs_pro_internal

class InputDeviceData(
    val name: String,
    val vendor: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputDeviceData) return false
        if (name != other.name) return false
        if (vendor != other.vendor) return false
        return true
    }

    override fun hashCode(): Int {
        return name.hashCode() * 31 + vendor.hashCode()
    }

    override fun toString(): String {
        return "InputDeviceData(name=$name, vendor=$vendor)"
    }
}
