package com.vallelix.extensions

import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * The empty string, for default values that read as intent rather than as a literal.
 */
fun String.Companion.empty(): String = ""

/**
 * Null for a null or empty string, the string itself otherwise.
 */
fun String?.emptyToNull(): String? = if (isNullOrEmpty()) null else this

/**
 * The whole string in a bold style span.
 */
fun String.toBold(): SpannableString = SpannableString(this).apply {
    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * subSequence with both bounds clamped to the text, so a stale cursor position never throws.
 */
fun CharSequence.safeSubSequence(startIndex: Int, endIndex: Int): CharSequence {
    val end = endIndex.coerceIn(0, length)
    val start = startIndex.coerceIn(0, end)
    return subSequence(start, end)
}

fun String.toUri(): Uri = Uri.parse(this)

/**
 * True when the string parses to a uri with a scheme, such as https or mailto.
 */
fun String?.isValidUri(): Boolean = !isNullOrBlank() && !Uri.parse(this).scheme.isNullOrEmpty()
