/*
 * Shows a titled bubble row with the bubble's text, or hides the row as GONE, so it takes no
 * space, when there is no bubble.
 */
package com.vallelix.controller.adapter.delegates.renderers

import android.view.View
import android.widget.TextView
import com.vallelix.ui.models.Bubble

class BubbleRenderer(
    private val bubbleTitleLinearLayout: View,
    private val bubbleTitleTextView: TextView
) : Renderer<Bubble?> {

    override fun render(item: Bubble?) {
        if (item == null) {
            bubbleTitleLinearLayout.visibility = View.GONE
        } else {
            bubbleTitleTextView.text = item.text
            bubbleTitleLinearLayout.visibility = View.VISIBLE
        }
    }
}
