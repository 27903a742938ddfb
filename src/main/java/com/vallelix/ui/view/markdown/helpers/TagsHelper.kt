/*
 * Defines the span classes the markdown helpers act on, split into inline style spans and list
 * item spans, and a filter that reduces a span array to them.
 */
package com.vallelix.ui.view.markdown.helpers

import android.text.style.LeadingMarginSpan
import android.text.style.StrikethroughSpan
import com.vallelix.ui.view.markdown.spans.OrderedListItemSpan
import io.noties.markwon.core.spans.BulletListItemSpan
import io.noties.markwon.core.spans.EmphasisSpan
import io.noties.markwon.core.spans.LinkSpan
import io.noties.markwon.core.spans.StrongEmphasisSpan

/**
 * Equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge of a span stays outside
 * it.
 */
const val FLAG_EXCLUSIVE_EXCLUSIVE = 33

val supportedStyleSpanTypes: List<Class<out Any>> = listOf(
    StrongEmphasisSpan::class.java,
    EmphasisSpan::class.java,
    StrikethroughSpan::class.java,
    LinkSpan::class.java,
)

val supportedListSpanTypes: List<Class<out Any>> =
    listOf(BulletListItemSpan::class.java, OrderedListItemSpan::class.java)

/**
 * Style types come first, then list types.
 */
val supportedSpansType: List<Class<out Any>> = mutableListOf<Class<out Any>>().apply {
    addAll(supportedStyleSpanTypes)
    addAll(supportedListSpanTypes)
}

internal fun Array<Any>.filterSupportedSpanTypes(): List<Any> {
    // Matching is by exact class, so subclasses of these spans are dropped.
    return filter { supportedSpansType.contains(it.javaClass) }
}
