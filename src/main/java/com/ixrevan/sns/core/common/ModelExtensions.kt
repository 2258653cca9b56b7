/*
 * Turns a field's raw format, type and condition strings into typed values for form handling. A
 * format string becomes a FieldFormat, which FormatValidator checks input against so that a
 * localized error message can be chosen. The raw format string also picks an Android keyboard
 * input type. Condition strings are split into a flat list of statements. The helpers keep no
 * state and can be called in any order.
 */
package com.ixrevan.sns.core.common

import android.text.InputType
import com.ixrevan.sns.core.data.source.applicant.remote.DoubleRange
import com.ixrevan.sns.core.data.source.applicant.remote.FieldFormat
import com.ixrevan.sns.core.data.source.applicant.remote.FieldModel
import com.ixrevan.sns.core.data.source.applicant.remote.FieldTypeEnum
import com.ixrevan.sns.core.data.source.applicant.remote.FormatValidator
import com.ixrevan.sns.core.data.source.applicant.remote.Logic
import com.ixrevan.sns.core.data.source.applicant.remote.PathParser
import com.ixrevan.sns.core.data.source.applicant.remote.Statement
import com.ixrevan.sns.core.data.source.dynamic.DynamicStrings

// A format is either a bare name ("email") or a name with an argument ("max:10").
internal fun FieldModel.getFieldFormat(): FieldFormat? {
    val f = format ?: return null
    // A format with more than one colon, such as "regex:a:b", splits into three parts and falls
    // through to null.
    val fp = f.split(":")
    if (fp.size == 1) {
        return when (fp[0]) {
            "numeric"       -> FieldFormat.NumericFormat
            "alpha_spaces"  -> FieldFormat.AlphaSpacesFormat
            "validPhone"    -> FieldFormat.ValidPhoneFormat
            "email"         -> FieldFormat.EmailFormat
            else            -> null
        }
    } else if (fp.size == 2) {
        val current = fp[0]
        val second = fp[1]
        // A number that fails to parse gives the widest bound, so "max:abc" becomes
        // MaxFormat(Int.MAX_VALUE).
        return when (current) {
            "min"       -> FieldFormat.MinFormat(second.toIntOrNull() ?: Int.MIN_VALUE)
            "max"       -> FieldFormat.MaxFormat(second.toIntOrNull() ?: Int.MAX_VALUE)
            "min_value" -> FieldFormat.MinValueFormat(second.toDoubleOrNull() ?: -Double.MAX_VALUE)
            "max_value" -> FieldFormat.MaxValueFormat(second.toDoubleOrNull() ?: Double.MAX_VALUE)
            "regex"     -> FieldFormat.RegexFormat(second)
            "between"   -> {
                // "between:1,5" gives DoubleRange(1.0, 5.0); "between:3" has no second part, so
                // the upper end falls back to Double.MAX_VALUE.
                val range = second.split(",")
                FieldFormat.BetweenFormat(DoubleRange(range[0].toDoubleOrNull() ?: -Double.MAX_VALUE, range.getOrNull(1)?.toDoubleOrNull() ?: Double.MAX_VALUE))
            }
            else -> null
        }
    }

    return null
}

/**
 * Matches an enum constant name exactly and case-sensitively; a null or unknown type gives null.
 */
internal fun FieldModel.typeEnum(): FieldTypeEnum? = FieldTypeEnum.values().firstOrNull { it.name == type }

internal fun FieldModel.getError(strings: DynamicStrings.LocalizedStrings, value: String?): String = Unit.run {
    return@run getFieldFormat().getError(strings, value, required)
}

internal fun FieldFormat?.getError(strings: DynamicStrings.LocalizedStrings, input: String?, required: Boolean?): String = Unit.run {
    // The required check runs first, so a blank required field reports "required" rather than "not
    // valid"; null input skips it, and an empty result means no error.
    if (required == true && input?.isBlank() == true) return@run strings.get("sns_quiestionnaire_field_isRequired").toString()
    if (!FormatValidator.isValid(this@getError, input)) return@run strings.get("sns_quiestionnaire_field_isNotValid").toString()
    return@run ""
}

/**
 * When PathParser splits the format on ":", the name before the colon picks a decimal number
 * keyboard; otherwise only a bare "numeric" does, and a null or empty format gives plain text.
 */
internal fun FieldModel.getInputType(): Int = format?.takeIf { it.isNotEmpty() }?.let {
    PathParser.parse(it, ":")?.let { path ->
        when (path.first) {
            "max_value"     -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            "min_value"     -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            "between"       -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            else            -> InputType.TYPE_CLASS_TEXT
        }
    } ?: run {
        when (it) {
            "numeric"    -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            else -> InputType.TYPE_CLASS_TEXT
        }
    }
} ?: InputType.TYPE_CLASS_TEXT

internal fun parseStatements(condition: String?): List<Statement> {
    val statements = ArrayList<Statement>()
    // Splitting on both operators drops which one joined the parts, so the list does not record
    // how its statements combine.
    condition?.split(Logic.OR.rawValue, Logic.AND.rawValue)?.forEach { statement ->
        when {
            // "!=" must be tested before "=" because every "!=" statement also contains "="; only
            // the left side is trimmed, and statements PathParser cannot parse are dropped.
            statement.contains("!=") -> {
                val parts = statement.split("!=")
                PathParser.parse(parts[0], ".")?.let {
                    statements.add(Statement.NotEqualStatement(statement, it.first.trim(), it.second.trim(), parts[1]))
                }
            }
            statement.contains("=") -> {
                val parts = statement.split("=")
                PathParser.parse(parts[0], ".")?.let {
                    statements.add(Statement.EqualStatement(statement, it.first.trim(), it.second.trim(), parts[1]))
                }
            }
            else -> {
                PathParser.parse(statement, ".")?.let {
                    statements.add(Statement.PathStatement(statement, it.first.trim(), it.second.trim()))
                }
            }
        }
    }
    return statements.toList()
}
