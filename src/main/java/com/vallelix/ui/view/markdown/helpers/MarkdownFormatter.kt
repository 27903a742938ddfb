/*
 * Rebuilds markdown text from a styled string by writing, for each character, opening tags, the
 * escaped character, then closing tags. Spans are sorted by start. Inline spans sit on a stack so
 * they close innermost first, and a span that would overlap is closed early and reopened later.
 * List item spans only write a prefix where they start.
 */
package com.vallelix.ui.view.markdown.helpers

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import com.vallelix.ui.view.markdown.spans.OrderedListItemSpan
import io.noties.markwon.core.spans.BulletListItemSpan
import io.noties.markwon.core.spans.EmphasisSpan
import io.noties.markwon.core.spans.LinkSpan
import io.noties.markwon.core.spans.StrongEmphasisSpan
import java.util.Stack

object MarkdownFormatter {
    /**
     * All offsets below are read from the result of shiftSpanStart, not from the argument.
     */
    fun spannableToMarkdown(spannableString: SpannableString): String {
        val shiftedSpannableString = shiftSpanStart(spannableString)
        val result = StringBuilder(shiftedSpannableString.length)
        val sortedSpans = getSortedSpansByStart(shiftedSpannableString)
        // Inline spans still open, innermost last. List item spans only write a prefix, so they
        // are not tracked here.
        val openSpans = Stack<Any>()
        // Spans closed early so that tags nest; they open again at the next non-blank character.
        var reopenSpans = listOf<Any>()

        shiftedSpannableString.forEachIndexed { index, chr ->
            val prefixTagsForCharacter = mutableListOf<String>()
            val suffixTagsForCharacter = mutableListOf<String>()

            // Drops reopen candidates that ended at or before this character, so a span closed
            // early is never reopened past its end.
            reopenSpans = reopenSpans.filter { shiftedSpannableString.getSpanEnd(it) > index }
            // Reopening waits for a non-blank character, and reopened tags come before any tag
            // that starts here.
            if (!chr.isWhitespace()) {
                reopenSpans.forEach {
                    prefixTagsForCharacter.add(getMarkdownTagBySpanType(it).first)
                    openSpans.push(it)
                }
                reopenSpans = listOf()
            }

            sortedSpans.forEach { span ->
                val spanStart = shiftedSpannableString.getSpanStart(span)
                val spanEnd = shiftedSpannableString.getSpanEnd(span)

                // A span whose start equals its end writes nothing.
                if (index == spanStart && spanStart < spanEnd) {
                    prefixTagsForCharacter.add(getMarkdownTagBySpanType(span).first)
                    // List items are never pushed, so only their opening prefix is written and
                    // they are never closed.
                    if (span !is BulletListItemSpan && span !is OrderedListItemSpan) openSpans.push(span)
                }
            }

            // Spans ending here close innermost first. A span opened inside one of them that ends
            // later is closed with it and reopened, so overlapping spans still nest.
            val endingSpans = openSpans.filter { shiftedSpannableString.getSpanEnd(it) == index + 1 }
            // Example: on "abcd" with bold over 0..3 and italic over 1..4, bold ends at index 2.
            // Italic is popped and closed first, then bold, and italic reopens at index 3, giving
            // **a*bc****d*.
            while (openSpans.any { it in endingSpans }) {
                val span = openSpans.pop()
                suffixTagsForCharacter.add(getMarkdownTagBySpanType(span).second)
                if (span !in endingSpans) reopenSpans = listOf(span) + reopenSpans
            }

            result.append(prefixTagsForCharacter.joinToString(""))
            result.append(validateCharWithEdgeCase(chr))
            result.append(suffixTagsForCharacter.joinToString(""))
        }

        return result.toString()
    }

    /**
     * Unknown span types get empty tags. For list items only the first element is ever used.
     */
    private fun getMarkdownTagBySpanType(span: Any): Pair<String, String> =
        when (span) {
            is StrongEmphasisSpan -> Pair("**", "**")
            is EmphasisSpan -> Pair("*", "*")
            is StrikethroughSpan -> Pair("~~", "~~")
            is BulletListItemSpan -> Pair("* ", "* ")
            is OrderedListItemSpan -> Pair(span.getNumberHack(), span.getNumberHack())
            is LinkSpan -> Pair("[", "](${span.url})")
            else -> Pair("", "")
        }

    /**
     * Spans that start at the same index keep the order getSpans returned, and open in that order.
     */
    private fun getSortedSpansByStart(spannableStringBuilder: SpannableStringBuilder): List<Any> =
        spannableStringBuilder.getSpans(0, spannableStringBuilder.length, Any::class.java)
            .filterSupportedSpanTypes()
            .sortedBy { spannableStringBuilder.getSpanStart(it) }

    /**
     * Escapes first, then turns a zero-width space into an empty string, so such spaces are left
     * out of the markdown.
     */
    private fun validateCharWithEdgeCase(character: Char): String = character
        .escapeSpecialCharacter()
        .replaceZeroWidthSpaceWithRegularSpace()

    private fun Char.escapeSpecialCharacter(): String {
        val specialCharactersMarkdown = SpecialCharactersMarkdown.entries
            .find { it.charValue == this }

        return if (specialCharactersMarkdown != null) {
            "\\${specialCharactersMarkdown.charValue}"
        } else {
            this.toString()
        }
    }

    private fun String.replaceZeroWidthSpaceWithRegularSpace(): String =
        if (this == "\u200b") {
            ""
        } else {
            this
        }
}
