/*
 * Turns each ProcessInfo into a two-entry map of process id and creation time and stores the list
 * as an Attribute whose kind is always Empty, because there is no failure path.
 */
package com.zalmeza.android.fpjs_pro_internal

class ProcessListAttribute private constructor(
    value: List<Map<String, Any>>
) : Attribute(
    key = Constants.ProcessListKey.value(),
    value = value,
    kind = AttributeKind.Empty
) {

    companion object Builder {

        fun fromEntries(
            entries: List<ProcessInfo>,
        ): ProcessListAttribute = ProcessListAttribute(
            value = entries.map {
                mapOf(
                    Constants.ProcessIdKey.value() to it.getProcessId(),
                    Constants.CreatedAtKey.value() to it.getCreatedAt(),
                )
            },
        )
    }
}
