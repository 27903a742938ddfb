/*
 * Highlights text in two steps on a builder. The first function tags a string's range with a
 * private annotation, and the second styles every range tagged that way, so tagging must come
 * first.
 */
package com.vallelix.util.compose

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

fun AnnotatedString.Builder.addHighlightTextStringAnnotation(highlightedText: String) {
    // Only the first match is tagged: "ab" in "xabab" gives the range 1 to 3, and a missing string
    // tags nothing.
    val startIndex = this.toAnnotatedString().text.indexOf(highlightedText)

    if (startIndex != -1) {
        this.addStringAnnotation(HIGHLIGHT_TAG, highlightedText, startIndex, startIndex + highlightedText.length)
    }
}

fun AnnotatedString.Builder.addHighlightTextStyle(highlightSpanStyle: SpanStyle) {
    val annotatedString = this.toAnnotatedString()
    val annotations = annotatedString.getStringAnnotations(HIGHLIGHT_TAG, 0, annotatedString.length)

    annotations.forEach { annotation ->
        this.addStyle(
            highlightSpanStyle,
            annotation.start,
            annotation.end,
        )
    }
}

private const val HIGHLIGHT_TAG = "HIGHLIGHT_TAG"
