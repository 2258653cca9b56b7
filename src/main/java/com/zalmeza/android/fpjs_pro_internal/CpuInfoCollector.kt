/*
 * Parses /proc/cpuinfo into shared key/value pairs and per-processor blocks split at blank lines,
 * and reports processor count and primary ABI, each falling back to an empty default.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.io.File

internal class CpuInfoCollector: CpuInfoSource{
    override fun getConfig(): CpuInfo {
        return D8871 { readCpuInfo() }.getOrDefault(CpuInfo.EMPTY)
    }

    override fun getTimeout(): Int {
        return D8871 { ProcessorCountProvider() }.getOrDefault(0)
    }

    override fun describe(): String {
        return D8871 { AbiNameProvider.getAbi() }.getOrDefault("")
    }

    private fun readCpuInfo(): CpuInfo {
        val text = File("/proc/cpuinfo").readText()
        return collect(text)
    }

    private fun collect(text: String): CpuInfo {
        // Padding blank lines bound the first and last blocks so the pairwise windows below cover
        // them.
        val lines = text.lines().let {
            val emptyLine = ""
            listOf(emptyLine) + it + listOf(emptyLine)
        }

        // indices of blank lines that directly follow another blank line
        val repeatedBlankIndices = lines
            .mapIndexed { index, line -> line to index }
            .windowed(2, 1, false, ProcessorIdExtractor)
            .filterNotNull()

        // Drops every blank that follows another blank (whitespace-only counts), collapsing each
        // run to one separator.
        val compactedLines = lines.filterIndexed { index, _ -> index !in repeatedBlankIndices }

        val blankLineIndices = compactedLines
            .mapIndexed { index, line -> if (line.isBlank()) index else null }
            .filterNotNull()

        // blocks of lines between two consecutive blank lines, parsed into key/value pairs
        val configs = blankLineIndices
            .windowed(2, 1, false, ProcessorIndexMapper(compactedLines))
            .map { fragment -> fragment.mapNotNull { parseLine(it) } }
            .filter { it.isNotEmpty() }

        // Example: blocks [processor:0, BogoMIPS:38] and [Hardware:X] give per-processor
        // [[BogoMIPS:38]] and common [Hardware:X]; entries before a block's processor line count
        // as common.
        val realProcessorConfigs = configs
            .map { frg -> frg.dropWhile { entry -> !isProcessorEntry(entry) } }
            .filter { it.isNotEmpty() }
            .map { frg -> frg.filterNot { entry -> isProcessorEntry(entry) } }
        val commonConfigParts = configs
            .map { frg -> frg.takeWhile { entry -> !isProcessorEntry(entry) } }
            .filter { it.isNotEmpty() }
            .flatten()

        return CpuInfo(
            commonInfo = commonConfigParts,
            perProcessorInfo = realProcessorConfigs
        )
    }

    private fun parseLine(fragment: String): Pair<String, String>? {
        // Splits at the first colon only, so 'a : b:c' gives (a, b:c); colonless lines yield null.
        val splitted = fragment.split(":", limit = 2)
        if (splitted.size != 2)
            return null
        return splitted[0].trim() to splitted[1].trim()
    }

    private fun isProcessorEntry(entry: Pair<String, String>): Boolean {
        // A processor line with a non-numeric value stays an ordinary field.
        return entry.first == "processor" && entry.second.all { it.isDigit() }
    }
}
