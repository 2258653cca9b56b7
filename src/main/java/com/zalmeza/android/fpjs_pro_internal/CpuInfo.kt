package com.zalmeza.android.fpjs_pro_internal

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
    }
}
