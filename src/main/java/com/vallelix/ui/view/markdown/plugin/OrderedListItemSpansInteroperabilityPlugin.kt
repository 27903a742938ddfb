package com.vallelix.ui.view.markdown.plugin

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.SpanFactory
import io.noties.markwon.core.CoreProps
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.core.spans.OrderedListItemSpan
import org.commonmark.node.ListItem

/**
 * This plugin is here to handle the interoperability of Markdown library spans with our custom spans.
 */
class OrderedListItemSpansInteroperabilityPlugin : AbstractMarkwonPlugin() {
    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
        // The factory already registered for ListItem, wrapped below
        val factory = builder.getFactory(ListItem::class.java)

        // Ordered list item spans from the library are replaced by our own; any other span is passed through
        builder.setFactory(ListItem::class.java, SpanFactory { config, props ->
            val span = if (factory != null) factory.getSpans(config, props) else null
            // Only the library's ordered-list span is swapped; a null or any other span from the
            // wrapped factory is returned unchanged.
            if (span is OrderedListItemSpan) {
                // require throws if the number prop is absent, so this relies on the core plugin
                // setting it for ordered list items.
                val number = CoreProps.ORDERED_LIST_ITEM_NUMBER.require(props)
                val n = number.toString() + ". "

                // The label is the number plus ". ", so item 3 becomes "3. "; only number 1 is
                // flagged as the list start.
                com.vallelix.ui.view.markdown.spans.OrderedListItemSpan(config.theme(), n, number == 1)
            } else span
        })
    }

    companion object {
        @JvmStatic
        fun create(): OrderedListItemSpansInteroperabilityPlugin {
            return OrderedListItemSpansInteroperabilityPlugin()
        }
    }
}
