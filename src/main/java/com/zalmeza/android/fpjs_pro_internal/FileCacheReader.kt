package com.zalmeza.android.fpjs_pro_internal

import java.io.File
import java.io.FileNotFoundException

internal class FileCacheReader(
    private val owner: FileCache,
    private val name: String
) : () -> Result2<ByteArray, FileNotFoundException> {
    override fun invoke(): Result2<ByteArray, FileNotFoundException> = read()

    /**
     * Read the data from a cache file.
     *
     * @return the file content, or a [FileNotFoundException] if the file does not exist
     */
    fun read(): Result2<ByteArray, FileNotFoundException> {
        // dirPath must be set; a null throws NullPointerException before any file access.
        val file = File("${owner.dirPath!!}/$name")
        // Only a missing file becomes a Failure; errors from readBytes still throw.
        return when (!file.exists()) {
            true -> Failure(FileNotFoundException())
            else -> Success(file.readBytes())
        }
    }
}
