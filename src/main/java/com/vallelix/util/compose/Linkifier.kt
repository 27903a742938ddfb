/*
 * Builds an AnnotatedString in which web URLs, email addresses and phone numbers are styled and
 * tagged with their link targets. It finds them by running Android's Linkify over a
 * SpannableString copy of the text. getUrl reads a tag back at a character offset, such as one
 * taken from a tap.
 */
package com.vallelix.util.compose

import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.core.text.util.LinkifyCompat

fun String.linkify(linkStyle: SpanStyle): AnnotatedString {
    return buildAnnotatedString {
        append(this@linkify)
        addLinkAnnotations(this@linkify, linkStyle)
    }
}

fun AnnotatedString.getUrl(position: Int): String? {
    // Start and end are both the given offset, so this looks up a link annotation at that one
    // position and returns null when none is found.
    return getStringAnnotations(URL_TAG, start = position, end = position).firstOrNull()?.item
}

fun AnnotatedString.Builder.addLinkAnnotations(text: String, linkStyle: SpanStyle) {
    val spannableString = SpannableString(text)
    LinkifyCompat.addLinks(spannableString, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
    val spans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)

    spans.forEach { span ->
        val start = spannableString.getSpanStart(span)
        val end = spannableString.getSpanEnd(span)
        addStyle(linkStyle, start, end)
        addStringAnnotation(URL_TAG, span.url, start, end)
    }
}

private const val URL_TAG = "URL"
