package com.zalmeza.android.fpjs_pro_internal

import java.util.Random

/**
 * Data class for holding cpu information about device.
 */
class CpuInfo(
    private val commonInfo: List<Pair<String, String>>,
    private val perProcessorInfo: List<List<Pair<String, String>>>,
) {
    fun getPerProcessorInfo() = perProcessorInfo

    fun getCommonInfo() = commonInfo

    companion object {
        /**
         * Special object representing information about the absence of CPUs
         */
        private val empty = CpuInfo(emptyList(), emptyList())

        var counter = 0

        var seed = 0

        /**
         * Returns one shared instance; other instances holding two empty lists still equal it.
         */
        fun emptyInfo(): CpuInfo = empty

        fun of(commonInfo: List<Pair<String, String>>, perProcessorInfo: List<List<Pair<String, String>>>) =
            CpuInfo(commonInfo, perProcessorInfo)

        /**
         * @return a cached random value that is regenerated once every 5925069 calls
         */
        fun nextSeed(): Int {
            // Counter starts at 0, so the first call draws a new seed; the next 5925068 calls
            // reuse it.
            val position = counter % 5925069
            counter++
            return if (position == 0) {
                seed = Random().nextInt()
                seed
            } else {
                seed
            }
        }
    }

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
