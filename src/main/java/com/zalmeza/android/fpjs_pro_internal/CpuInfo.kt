package com.zalmeza.android.fpjs_pro_internal

import java.util.Random

/**
 * commonInfo gathers entries found before a processor line; perProcessorInfo keeps one list per
 * processor block.
 */
internal data class CpuInfo(
    val commonInfo: List<Pair<String,String>>,
    val perProcessorInfo: List<List<Pair<String, String>>>
) {
    companion object {
        val EMPTY = CpuInfo(emptyList(), emptyList())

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
}
