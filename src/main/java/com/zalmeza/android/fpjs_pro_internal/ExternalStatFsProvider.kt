/*
 * Produces a StatFs for the app's external cache directory, or null when external storage is not
 * mounted or the directory is missing, unreadable, or cannot be measured. invoke compares two
 * values computed from this object's identity hash code before calling getExternalStatFs.
 * getExternalStatFs checks each precondition in turn and wraps the directory lookup and the StatFs
 * construction in runCatching, so exceptions from those two steps end as a null result. The
 * file-level ints readCounter and checkCounter are rewritten modulo 128 along the way.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.os.Environment
import android.os.StatFs

private var readCounter = 0
private var checkCounter = 1

internal class ExternalStatFsProvider(private val context: Context) : Function0<StatFs?> {
    override fun invoke(): StatFs? {
        val zero = 2 % 2
        // Both sides of the comparison below come only from this object's identity hash code and
        // fixed constants, combined by bitwise and multiply steps in Int arithmetic that wraps on
        // overflow.
        val identityHashCode = System.identityHashCode(this)
        val i1 = identityHashCode.inv()
        val i2 = (0x3789fcec xor i1) or (0x3789fcec and i1)
        val i3 = (i1 and 0xc36982e) or (0xc36982e xor i1)
        val i4 = identityHashCode.inv()
        val i5 = ((0x3789fcec xor i4) or (0x3789fcec and i4)).inv()
        val i6 = (i5 and 0xc0400311.toInt()) or (0xc0400311.toInt() xor i5)
        val i7 = ((i4 and 0xc36982e) or (0xc36982e xor i4)).inv()
        val i8 = 1856673540 +
            (((i3 and 0xc8760313.toInt()) or (i3 xor 0xc8760313.toInt())).inv() or
                ((i2 and 0xf3c967d1.toInt()) or (i2 xor 0xf3c967d1.toInt())).inv()) * -184 -
            (-(-(((i7 and i6) or (i6 xor i7)) * 184))).inv() - 1
        val identityHashCode1 = System.identityHashCode(this)
        val i9 = identityHashCode1.inv()
        val i10 = ((0xcee3ed1d.toInt() and i9) or (0xcee3ed1d.toInt() xor i9)).inv()
        val i11 = (i10 and 0x300c10c0) or (i10 xor 0x300c10c0)
        val i12 = ((0x7d9e3ee7 xor identityHashCode1) or (0x7d9e3ee7 and identityHashCode1)).inv()
        val i13 = 1675997443 - (-(-(((i11 and i12) or (i11 xor i12)) * -713))).inv()
        val i14 = -(-(((identityHashCode1 and 0x7d9e3ee7) or (0x7d9e3ee7 xor identityHashCode1)).inv() * 1426))
        if ((i8 xor 0x1f929fa8) + ((0x1f929fa8 and i8) shl 1) <=
            ((i13 or i14) shl 1) - (i14 xor i13) -
            (-(-(((0x7c8e3cc5 and i9) or (0x7c8e3cc5 xor i9)).inv() * 713))).inv() - 1
        ) {
            getExternalStatFs()
            throw NullPointerException()
        }
        // The StatFs or null is passed through exactly as getExternalStatFs produced it.
        return getExternalStatFs()
    }

    fun getExternalStatFs(): StatFs? {
        val zero = 2 % 2
        val i = readCounter
        val i2 = i + 15
        checkCounter = i2 % 128
        val i3 = i2 % 2
        // Only a mounted (read-write or read-only) external storage is inspected.
        val mounted = Environment.getExternalStorageState() == "mounted"
        var fs: StatFs? = null
        // The state is read a second time only when the first read was not "mounted". Any other
        // state, such as "removed" or "unmounted", returns null without touching the file system.
        if (!mounted && Environment.getExternalStorageState() != "mounted_ro") {
            val i4 = (checkCounter xor 35) + ((checkCounter and 35) shl 1)
            readCounter = i4 % 128
            val i5 = i4 % 2
            return null
        }
        // externalCacheDir may be null or may throw. runCatching turns a throw into a null file,
        // and a null file skips to the final return with fs still null.
        val file = SystemServiceProviders.runCatching { context.externalCacheDir }.getOrNull()
        if (file != null) {
            val i5 = checkCounter
            val i6 = (i5 and 121) + (i5 or 121)
            readCounter = i6 % 128
            if (i6 % 2 != 0) {
                val exists = file.exists()
                val i7 = 43 / 0
                if (!exists) {
                    return fs
                }
            } else if (!file.exists()) {
                return fs
            }
            // An existing but unreadable directory also ends with null, because fs is assigned
            // only inside this block.
            if (file.canRead()) {
                // StatFs throws IllegalArgumentException for a path it cannot stat. The failure is
                // captured here, so value stays null in that case.
                val result = SystemServiceProviders.runCatching { StatFs(file.absolutePath) }
                var value: StatFs? = null
                if (result.isFailure) {
                    val i7 = readCounter + 21
                    checkCounter = i7 % 128
                    if (i7 % 2 == 0) {
                        val i8 = 19 / 0
                    }
                } else {
                    val i7 = readCounter
                    val i8 = ((i7 or 77) shl 1) - (i7 xor 77)
                    checkCounter = i8 % 128
                    val i9 = i8 % 2
                    value = result.getOrNull()
                }
                fs = value
                val i11 = checkCounter + 103
                readCounter = i11 % 128
                val i12 = i11 % 2
            }
        }
        // Non-null only when storage was mounted, the cache directory existed and was readable,
        // and StatFs was built.
        return fs
    }
}
