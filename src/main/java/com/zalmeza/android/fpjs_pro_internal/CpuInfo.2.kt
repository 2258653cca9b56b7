package com.zalmeza.android.fpjs_pro_internal

/**
 * Data class for holding cpu information about device.
 */
class CpuInfo(
    private val commonInfo: List<Pair<String, String>>,
    private val perProcessorInfo: List<List<Pair<String, String>>>,
) {
    fun getPerProcessorInfo() = perProcessorInfo

    fun getCommonInfo() = commonInfo

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return if (other !is CpuInfo) {
            false
        } else {
            // Check if other CpuInfo has the same fields
            if (commonInfo != other.commonInfo) {
                return false
            }
            if (perProcessorInfo != other.perProcessorInfo) {
                return false
            }
            true
        }
    }

    override fun toString(): String {
        return "CpuInfo(commonInfo=$commonInfo, perProcessorInfo=$perProcessorInfo)"
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so equal instances hash alike.
        var result = commonInfo.hashCode()
        result = 31 * result + perProcessorInfo.hashCode()
        return result
    }
}
