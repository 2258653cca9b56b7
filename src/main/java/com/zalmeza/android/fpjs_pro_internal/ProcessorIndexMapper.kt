/*
 * Returns the lines strictly between two indices; adjacent indices give an empty list.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class ProcessorIndexMapper(
    private val configs: List<String>
): (List<Int>) -> List<String> {
    override fun invoke(indices: List<Int>): List<String> {
        return configs.slice(indices[0] + 1..indices[1] - 1)
    }
}
