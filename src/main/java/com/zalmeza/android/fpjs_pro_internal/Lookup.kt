/*
 * Wraps a Result2 holding a string list as an Attribute under the default key: Ok keeps the list
 * with kind Empty, while Err drops the error and stores null with kind Absent. Loading the
 * companion runs InitHook twice, and the companion caches the process uid.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process
import com.zalmeza.android.fpjs_pro_internal.Attribute.AttributeKind

class Lookup private constructor(
    value: List<String>?,
    kind: AttributeKind
) : Attribute<List<String>?>(
    key = Constants.Keys.defaultKey(),
    value = value,
    kind = kind
) {
    companion object {
        @JvmField
        var uidCounter = 0

        @JvmField
        var uid = 0

        init {
            InitHook.run()
            InitHook.run()
        }

        fun from(data: Result2<List<String>?, Throwable>): Lookup {
            return when (data) {
                is Ok -> {
                    Lookup(data.value, AttributeKind.Empty)
                }

                is Err -> {
                    Lookup(null, AttributeKind.Absent)
                }
            }
        }

        /**
         * Returns the cached process uid and refreshes it every 5339404 calls.
         */
        fun cachedUid(): Int {
            // The refresh flag is taken before the increment, so calls 0, 5339404, 10678808 and so
            // on re-read Process.myUid().
            val refresh = uidCounter % 5339404 == 0
            uidCounter++
            if (refresh) {
                uid = Process.myUid()
            }
            return uid
        }
    }
}
