/*
 * Markwon plugin that caps the line count of a TextView once Markwon has set rendered markdown on
 * it. The limit comes from the constructor or from setMaxLines. It is applied only when it is
 * below Int.MAX_VALUE, so the default instance from create leaves the view unchanged.
 */
package com.vallelix.controller.adapter.delegates.renderers.markdown

import android.text.SpannableStringBuilder
import android.widget.TextView
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin

/**
 * This plugin limits the number of lines [maxLines] in the message body.
 */
class MarkDownShowMorePlugin(
    private var maxCharLength: Int = Int.MAX_VALUE,
    private var maxLines: Int = Int.MAX_VALUE,
) : AbstractMarkwonPlugin() {

    companion object {
        @JvmStatic
        fun create(): MarkDownShowMorePlugin = MarkDownShowMorePlugin()
    }

    fun setMaxCharacterLength(maxCharacters: Int) {
        maxCharLength = maxCharacters
    }

    /**
     * A new value takes effect only on the next afterSetText call; a view that is already rendered
     * keeps its old limit.
     */
    fun setMaxLines(maxLines: Int) {
        this.maxLines = maxLines
    }

    override fun configure(registry: MarkwonPlugin.Registry) {
        // Markwon setup has to register StrikethroughPlugin next to this plugin.
        registry.require(StrikethroughPlugin::class.java)
    }

    override fun afterSetText(textView: TextView) {
        // The text is read back from the view, so the spans produced by rendering are kept when it
        // is set again.
        val originalText = textView.text
        ensureMaxLines(textView, originalText)
    }

    private fun truncateTextWithSpans(source: CharSequence, start: Int = 0, maxLength: Int): CharSequence {
        return SpannableStringBuilder(source, start, maxLength)
    }

    private fun ensureMaxLines(textView: TextView, originalText: CharSequence) {
        // Int.MAX_VALUE means no limit, and in that case the view is left untouched.
        if (maxLines < Integer.MAX_VALUE) {
            textView.maxLines = maxLines
            textView.text = originalText
        }
    }
}
