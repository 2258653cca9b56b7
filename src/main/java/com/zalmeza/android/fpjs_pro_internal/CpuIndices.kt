package com.zalmeza.android.fpjs_pro_internal

/**
 * Builds file paths for cpu information.
 */
object CpuIndices {
    /**
     * Range of cpu indices.
     */
    @JvmStatic
    val cpuIndices = 0..15

    @JvmStatic
    fun withPrefix(filename: String): String {
        // Adds one '/'; a filename starting with '/' yields '//'.
        val result = "${Constants.FilePaths.prefix()}" + '/' + filename
        return result
    }
}
