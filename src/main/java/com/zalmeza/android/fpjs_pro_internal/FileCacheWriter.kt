package com.zalmeza.android.fpjs_pro_internal

import java.io.File

internal class FileCacheWriter(
    private val owner: FileCache,
    private val name: String,
    private val bytes: ByteArray
) : () -> Unit {
    override fun invoke() = write()

    /**
     * Write [bytes] to the cache file [name], creating it if needed.
     */
    fun write() {
        // ensureDir runs first so the parent exists for createNewFile.
        FileCache.ensureDir(owner.dirPath!!)
        val file = File("${owner.dirPath}/$name")
        if (!file.exists()) {
            file.createNewFile()
        }
        // Replaces any existing content.
        file.writeBytes(bytes)
    }
}
