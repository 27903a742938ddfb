package com.vallelix.util

import android.text.Spannable
import android.text.TextPaint
import android.text.style.URLSpan
import com.vallelix.extensions.abbreviate

object StringUtils {

    /**
     * Short form of a count for display: 999 stays "999", 1234 gives "1.2K", 1234567 "1.2M".
     */
    @JvmStatic
    fun abbreviateNumeral(number: Int): String = number.abbreviate()

    /**
     * Replaces each link span of the text with one drawn without an underline; text that is not
     * Spannable has no spans and is left as it is.
     */
    @JvmStatic
    fun removeUnderlines(text: CharSequence) {
        val spannable = text as? Spannable ?: return
        spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            val flags = spannable.getSpanFlags(span)
            spannable.removeSpan(span)
            spannable.setSpan(NoUnderlineURLSpan(span.url), start, end, flags)
        }
    }

    private class NoUnderlineURLSpan(url: String) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}
