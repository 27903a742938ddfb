/*
 * Keeps the editor's style, link and list spans tidy by splitting, trimming, shrinking and
 * re-creating them. resetStyleFormat clears one style from the selection, while filterSpans and
 * handleNewLineBetweenSameSpan fix overlaps and spans that cross line breaks in the editor's own
 * text. Spans being replaced are removed and rebuilt as new objects through getStyleSpansType or
 * getSpanByType, all attached with FLAG_EXCLUSIVE_EXCLUSIVE. shiftEmptySpacesInSpans and
 * shiftSpanStart work on a separate spanned text rather than the editor.
 */
package com.vallelix.ui.view.markdown.helpers

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.URLSpan
import com.vallelix.ui.view.markdown.MarkdownEditText
import com.vallelix.ui.view.markdown.MarkdownEditText.TextStyle
import io.noties.markwon.LinkResolverDef
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.core.spans.EmphasisSpan
import io.noties.markwon.core.spans.LinkSpan
import io.noties.markwon.core.spans.StrongEmphasisSpan

/**
 * Each span of the style found over the selection is removed, and new spans keep only its parts
 * outside the selection. Example: bold at 2..10 with selection 4..6 becomes bold 2..4 and bold
 * 6..10.
 */
internal fun MarkdownEditText.resetStyleFormat(style: TextStyle) {
    val startPosition = selectionStart
    val endPosition = selectionEnd
    val editableSpans = text!!.getGivenSpansAt(arrayOf<TextStyle>(style), startPosition, endPosition)

    editableSpans.forEach { span ->
        val boldStart = text!!.getSpanStart(span)
        val boldEnd = text!!.getSpanEnd(span)

        text!!.removeSpan(span)
        if (boldStart < startPosition) {
            text!!.setSpan(
                getStyleSpansType(style),
                boldStart,
                startPosition,
                FLAG_EXCLUSIVE_EXCLUSIVE,
            )
        }
        if (boldEnd > endPosition) {
            text!!.setSpan(
                getStyleSpansType(style),
                endPosition,
                boldEnd,
                FLAG_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }
}

/**
 * Any style other than BOLD or ITALIC gives a strikethrough span.
 */
internal fun getStyleSpansType(textStyle: TextStyle): Any =
    when (textStyle) {
        TextStyle.BOLD -> StrongEmphasisSpan()
        TextStyle.ITALIC -> EmphasisSpan()
        else -> StrikethroughSpan()
    }

internal fun MarkdownEditText.filterSpans() {
    // Filter overlapped styles spans.
    text?.let { it.getGivenSpans(TextStyle.BOLD, TextStyle.ITALIC, TextStyle.STRIKE, TextStyle.LINK) }?.forEach { span ->
        val spans = text?.let {
            it.getGivenSpansAt(
                arrayOf(span),
                text?.getSpanStart(span)!!,
                text?.getSpanEnd(span)!!,
            )
        }!!
        // When more than one span is found for a span's range, the shortest of them is removed.
        // Because the comparison is strict, the first of several equally short spans is the one
        // removed.
        if (spans.size > 1) {
            var minLength: Int? = null
            var index = 0
            spans.forEachIndexed { i, currentSpan ->
                text?.let {
                    val start = it.getSpanStart(currentSpan)
                    val end = it.getSpanEnd(currentSpan)
                    if (minLength == null || end - start < minLength!!) {
                        minLength = end - start
                        index = i
                    }
                }
            }
            text?.removeSpan(spans[index])
        }
    }

    // Filter overlapped list span.
    val unorderedListSpans = text?.let { it.getGivenSpans(TextStyle.UNORDERED_LIST) }
    if (!unorderedListSpans.isNullOrEmpty()) {
        unorderedListSpans.forEach { span ->
            val listSpanStart = text?.getSpanStart(span)
            val listSpanEnd = text?.getSpanEnd(span)
            // List spans one character long are left alone. Longer ones are pinned to their first
            // character, so a span at 5..12 moves to 5..6.
            if (listSpanEnd!! - listSpanStart!! > 1) {
                text?.removeSpan(span)
                text?.setSpan(span, listSpanStart, listSpanStart + 1, FLAG_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}

/**
 * Splits each style or link span at the newlines it contains, so no piece crosses a line break.
 * Example: in "ab\ncd", bold 0..5 finds a newline at 2, giving cut points [0, 2, 5] and pieces
 * 0..2 and 3..5.
 */
internal fun MarkdownEditText.handleNewLineBetweenSameSpan() {
    text?.let { it.getGivenSpans(TextStyle.BOLD, TextStyle.ITALIC, TextStyle.STRIKE, TextStyle.LINK) }?.let {
        val fullText = text?.toString()!!
        it.forEach { span ->
            val spanStart = text!!.getSpanStart(span)
            val spanEnd = text!!.getSpanEnd(span)
            // Collects, in ascending order, the offsets of newlines from the span start that lie
            // before its end.
            val matches = "\n".toRegex(RegexOption.IGNORE_CASE)
                .findAll(fullText, startIndex = spanStart)
                .filter { match -> match.range.first < spanEnd }
                .map { matchResult -> matchResult.range.first }.toList().sorted().toMutableList()
            if (matches.isNotEmpty()) {
                // The span's own bounds become the first and last cut points. distinct drops the
                // repeat when the span starts on a newline.
                matches.add(0, spanStart)
                matches.add(matches.size, spanEnd)
                val newSpansPositions = matches.distinct().toMutableList()
                val spanPositions = mutableListOf<Pair<Int, Int>>()
                newSpansPositions.forEachIndexed { i, spanPosition ->
                    if (i != newSpansPositions.size - 1) {
                        // A piece that begins on a newline starts one character later, so the
                        // newline stays unstyled.
                        val firstIndex = if (spanPosition < fullText.length && fullText[spanPosition] == '\n') {
                            spanPosition + 1
                        } else {
                            spanPosition
                        }
                        if (firstIndex < newSpansPositions[i + 1]) {
                            spanPositions.add(Pair(firstIndex, newSpansPositions[i + 1]))
                        }
                    }
                }
                // Pieces of one character or less are dropped. The original span is removed even
                // when no piece remains.
                spanPositions.filter { pair -> pair.second - pair.first > 1 }.let { positions ->
                    text!!.removeSpan(span)
                    positions.forEach { position ->
                        text!!.setSpan(
                            getSpanByType(span) { markwon.configuration().theme() },
                            position.first,
                            position.second,
                            FLAG_EXCLUSIVE_EXCLUSIVE,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Link spans come back as link spans with the same target, drawn with the theme that linkTheme
 * gives.
 */
private fun getSpanByType(span: Any, linkTheme: () -> MarkwonTheme = { MarkwonTheme.emptyBuilder().build() }): Any {
    // Any other span becomes a new strikethrough span.
    return when (span) {
        is StrongEmphasisSpan -> StrongEmphasisSpan()
        is EmphasisSpan -> EmphasisSpan()
        is LinkSpan -> LinkSpan(linkTheme(), span.link, LinkResolverDef())
        else -> StrikethroughSpan()
    }
}

internal fun MarkdownEditText.getGivenStylesAt(
    styles: Array<out TextStyle>,
    start: Int,
    end: Int,
): List<TextStyle> {
    // The search starts one character before start. Only the first span of each class is kept, so
    // two bold spans report a single BOLD. Spans that are neither bold nor italic map to STRIKE,
    // and this includes link spans.
    val spans = text!!.getGivenSpansAt(arrayOf<TextStyle>(*styles), start - 1, end)
    val spansTypes = HashSet<Class<out Any>>()
    return spans.filter { spansTypes.add(it.javaClass) }.map {
        when (it) {
            is StrongEmphasisSpan -> TextStyle.BOLD
            is EmphasisSpan -> TextStyle.ITALIC
            else -> TextStyle.STRIKE
        }
    }
}

// Trims leading and trailing spaces out of style and link spans.
fun shiftEmptySpacesInSpans(spannableString: SpannableString): SpannableString {
    val spans = spannableString.getSpans(0, spannableString.length, Any::class.java)
    spans.filter {
        it is StrongEmphasisSpan || it is EmphasisSpan || it is StrikethroughSpan || it is URLSpan
    }.forEach { span ->
        var spanStart = spannableString.getSpanStart(span)
        var spanEnd = spannableString.getSpanEnd(span)

        // Example: a span over " ab " at 3..7 becomes 4..6. A span of only spaces ends as an empty
        // range at its original end.
        while (spanStart < spanEnd && spannableString[spanStart] == ' ') {
            spanStart++
        }
        while (spanEnd > spanStart && spannableString[spanEnd - 1] == ' ') {
            spanEnd--
        }

        // A span is reattached only when a bound moved, and reattaching sets its flags to
        // exclusive-exclusive.
        if (spanStart != spannableString.getSpanStart(span) ||
            spanEnd != spannableString.getSpanEnd(span)
        ) {
            spannableString.removeSpan(span)
            spannableString.setSpan(span, spanStart, spanEnd, FLAG_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return spannableString
}

// Replaces style spans starting together with a list item span by fresh copies.
internal fun shiftSpanStart(spanned: Spanned): SpannableStringBuilder {
    // The builder starts as a copy of spanned, including its spans. Spans outside the supported
    // types therefore stay in it untouched.
    val spans = spanned.getSpans(0, spanned.length, Any::class.java).filterSupportedSpanTypes()
    val builder = SpannableStringBuilder(spanned)

    spans.forEach { span ->
        val spanStart = spanned.getSpanStart(span)
        val spanEnd = spanned.getSpanEnd(span)
        if (supportedStyleSpanTypes.contains(span.javaClass)) {
            // A style span that starts at the same offset as a list item span is swapped for a
            // fresh copy. Otherwise it is set again over its own range with exclusive flags.
            for (it in spans) {
                if (supportedListSpanTypes.contains(it.javaClass) &&
                    spanStart == spanned.getSpanStart(it)
                ) {
                    // The copy is made without a theme, so a LinkSpan here gets the empty default
                    // theme.
                    builder.setSpan(getSpanByType(span), spanStart, spanEnd, FLAG_EXCLUSIVE_EXCLUSIVE)
                    builder.removeSpan(span)
                    break
                } else {
                    builder.setSpan(span, spanStart, spanEnd, FLAG_EXCLUSIVE_EXCLUSIVE)
                }
            }
        } else {
            builder.setSpan(span, spanStart, spanEnd, FLAG_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return builder
}
