/*
 * Splits a string into KeyValue pairs by matching a regex from Constants and taking groups 1 and 2
 * of each match as key and value.
 */
@file:JvmName("PairParserKt")

package com.zalmeza.android.fpjs_pro_internal

fun String.parsePairs(): Result2<List<KeyValue>, Throwable> =
    runCatching {
        Regex(Constants.PairPattern.pairPattern)
            .findAll(this)
            .map { match -> match.destructured }
            .mapNotNull { destructured ->
                runCatching {
                    KeyValue(destructured.match.groupValues[1], destructured.match.groupValues[2])
                }.toResult2.getOrDefault(null)
            }
            .toList()
    }.toResult2
