/*
 * Pairs a named value with a kind whose integer code is written beside the value when toJar builds
 * a JSON object.
 */
package com.zalmeza.android.fpjs_pro_internal

import org.json.JSONObject

open class Attribute(
    val name: String,
    value: Any?,
    private val entryKind: EntryKind
) {

    /**
     * A null input, or one JSONObject.wrap cannot convert, is stored as JSONObject.NULL, so this
     * field is never null.
     */
    private val value: Any = JSONObject.wrap(value) ?: JSONObject.NULL

    fun toJar(): JSONObject = JSONObject(
        listOfNotNull(
            Constants.KindKey.key() to entryKind.code(),
            Constants.ValueKey.key() to value
        ).toMap()
    )

    sealed class EntryKind(private val code: Int) {
        object ContextType : EntryKind(0)
        object Text : EntryKind(-1)
        object Number : EntryKind(-2)
        object Bool : EntryKind(-3)
        object Array : EntryKind(-4)

        fun code() : Int {
            return code
        }

        companion object
    }
}
