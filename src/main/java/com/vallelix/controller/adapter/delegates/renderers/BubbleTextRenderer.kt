package com.vallelix.controller.adapter.delegates.renderers

import android.view.View
import android.widget.TextView
import com.vallelix.extensions.setVisible

/**
 * Shows the bubble line above a message (why it bubbled up in the timeline), or hides it when
 * there is no text.
 */
class BubbleTextRenderer(
    private val bubbleLayout: View,
    private val bubbleTextView: TextView,
) : Renderer<CharSequence?> {

    override fun render(item: CharSequence?) {
        bubbleLayout.setVisible(!item.isNullOrEmpty())
        bubbleTextView.text = item
    }
}
