package com.vallelix.util

import android.text.SpannableString
import android.text.SpannableStringBuilder
import java.util.TreeMap
import java.util.regex.Pattern

class SpannableStringFormatter {
    /**
     * Returns the base string unformatted when a placeholder has no (or a null) argument or
     * numbered and unnumbered forms are mixed.
     */
    fun formatSpannableString(base: String, vararg arguments: CharSequence?): SpannableString =
        formatWithIndexes(base, getIndexesMap(base), *arguments) ?: SpannableString(base)

    private fun formatWithIndexes(
        baseString: String,
        indexMap: TreeMap<Int, Pair<Int?, Int>>,
        vararg arguments: CharSequence?
    ): SpannableString? {
        val spannable = SpannableStringBuilder()
        var lastPosition = 0
        // Index for the next unnumbered placeholder; -1 marks that a numbered one was seen.
        var unnumberedPosition = 0

        for ((position, indexPair) in indexMap) {
            val (numberedPosition, length) = indexPair

            val replacement: CharSequence? = if (numberedPosition != null) { // numbered
                // Any numbered placeholder disables unnumbered ones for the rest of the string, in
                // position order.
                unnumberedPosition = -1
                if (numberedPosition in arguments.indices) {
                    arguments[numberedPosition]
                } else {
                    null
                }
            } else { // unnumbered
                // An unnumbered placeholder before a numbered one is accepted; only the reverse
                // order is rejected.
                if (unnumberedPosition != -1) {
                    unnumberedPosition.let { if (it < arguments.size) arguments[it] else null }.also {
                        unnumberedPosition++
                    }
                } else { // mixed numbered and unnumbered placeholders
                    Logger.reportWarning(
                        null,
                        "String $baseString mixes numbered and unnumbered placeholders"
                    )
                    return null
                }
            }

            if (replacement != null) {
                spannable.append(baseString.subSequence(lastPosition, position)).append(replacement)
                // Skips the placeholder text, e.g. "%2$s" advances 4 characters.
                lastPosition = position + length
            } else {
                return null
            }
        }

        if (lastPosition < baseString.length) {
            spannable.append(baseString.subSequence(lastPosition, baseString.length))
        }

        return SpannableString.valueOf(spannable)
    }

    /*
     * Searches for occurences of numbered ("%2$d") and unnumbered ("%s") placeholders in
     * baseString and adds them into a sorted map with their position, number (if present) and
     * length.
     */
    private fun getIndexesMap(baseString: String): TreeMap<Int, Pair<Int?, Int>> {
        val indexMap = TreeMap<Int, Pair<Int?, Int>>()
        val matcher = PATTERN.matcher(baseString)

        while (matcher.find()) {
            val position = matcher.start()
            val placeholder = matcher.group()!!
            val orderString = matcher.group(2)
            // Converts the one-based number to an index, e.g. "2" gives 1; "%$s" has an empty
            // group and counts as unnumbered.
            val order: Int? = if (!orderString.isNullOrEmpty()) orderString.toInt() - 1 else null

            indexMap[position] = Pair(order, placeholder.length)
        }

        return indexMap
    }

    companion object {
        /*
         * Matched groups:
         *  1 - format specifier whole with order ("%2$d")
         *  2 - order number ("2")
         */
        private val PATTERN = Pattern.compile("(%(?:(\\d*)\\$)?[ds])")
    }
}
