/*
 * Builds a lines Attribute from a list of strings. Each string has a regex replacement applied, is
 * split into lines, loses its blank lines and is rejoined, and duplicates are then dropped. Any
 * exception during this yields an Error attribute with a null value. The companion also caches
 * process CPU time behind a call counter.
 */
package com.zalmeza.android.fpjs_pro_internal

class LinesAttribute private constructor(
    value: List<String>?,
    kind: AttributeKind
) : Attribute(
    key = Constants.LinesKey.value(),
    value = value,
    kind = kind,
) {

    companion object Factory {

        var cachedCpuTime = 0
        var sampleCount = 0

        fun fromResult(d: Result<List<String>, Throwable>): LinesAttribute {
            // An incoming Failure passes through unchanged, so both input errors and normalization
            // errors reach the same Error branch.
            val d1 = when (d) {
                is Ok -> normalizeLines(d.value)
                is Failure -> d
            }

            return when (d1) {
                is Ok -> LinesAttribute(
                    value = d1.value,
                    kind = AttributeKind.Empty,
                )

                is Failure -> LinesAttribute(
                    value = null,
                    kind = AttributeKind.Error
                )
            }
        }

        /**
         * The Regex is rebuilt for every element. distinct keeps first-seen order, so two inputs
         * that normalize to the same string produce a single entry.
         */
        private fun normalizeLines(list: List<String>): Result<List<String>, Throwable> = try {
            Ok(
                list.map { line ->
                    line.replace(
                        Regex(Constants.LinePattern.value()),
                        Constants.LineReplacement.value()
                    )
                        .lines()
                        .filter { !it.isBlank() }
                        .joinToString(Constants.JoinSeparator.value())
                }.distinct()
            )
        } catch (e: Throwable) {
            Failure(e)
        }

        // Re-reads the process CPU time only on every 5,530,352nd call, otherwise returns the cached value
        fun cpuTime(): Int {
            val shouldRefresh = sampleCount % 5_530_352
            sampleCount++

            if (shouldRefresh == 0) {
                // getElapsedCpuTime gives milliseconds as a Long, which toInt narrows.
                cachedCpuTime = android.os.Process.getElapsedCpuTime().toInt()
            }

            return cachedCpuTime
        }
    }
}
