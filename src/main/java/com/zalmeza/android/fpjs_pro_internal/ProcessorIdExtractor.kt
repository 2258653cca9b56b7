/*
 * For a window of two (line, index) pairs, returns the second index when both lines are blank,
 * else null.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ProcessorIdExtractor: (List<Pair<String, Int>>) -> Int?{
    override fun invoke(indices: List<Pair<String, Int>>): Int? {
        val firstIndex = indices[0].first
        val secondIndex = indices[1].first

        val processorId = indices[1].second
        if (firstIndex.isBlank() && secondIndex.isBlank()) {
            return processorId
        }
        return null
    }
}
