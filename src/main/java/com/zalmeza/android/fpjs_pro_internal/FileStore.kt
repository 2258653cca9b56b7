/*
 * Declares byte-level file reads and writes that report outcomes as Result values, with read
 * failures split into unreadable and missing files.
 */
package com.zalmeza.android.fpjs_pro_internal

interface FileStore {

    fun readFile(filePath: String): Result<ByteArray, ReadFailure>

    fun writeFile(data: ByteArray, filePath: String): Result<Unit, Throwable>

    sealed class ReadFailure {
        object Unreadable : ReadFailure()

        object Missing : ReadFailure()
    }
}
