/*
 * Maps each PermissionState to an integer, 0 for Denied and 1 for Granted, keeping list order, and
 * passes the list to BaseProbe under the boolean key.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class BooleanFlags private constructor(
    flags: List<Int>
) : BaseProbe(
    Constants.Keys.getBooleanKey(),
    flags,
    BaseProbe.EntryKind.ContextType
) {
    companion object {
        fun fromHelpers(flags: List<PermissionState>): BooleanFlags {
            return BooleanFlags(flags.map {
                when (it) {
                    PermissionState.Denied -> 0
                    PermissionState.Granted -> 1
                }
            })
        }
    }

}
