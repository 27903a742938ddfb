package com.vallelix.controller.adapter.delegates.renderers

import android.view.View
import android.widget.TextView
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.HasPinner

/**
 * Shows who pinned a message, or hides the pin line when it is not pinned. The "more" icon of the
 * pin line is shown or hidden by the screen through [isMoreIconVisible].
 */
class PinnerRenderer(
    private val pinInfoContainer: View,
    private val pinnerNameTextView: TextView,
    private val pinMoreIcon: View,
) : Renderer<HasPinner> {

    override fun render(item: HasPinner) {
        val pinInfo = item.pinInfo
        pinInfoContainer.setVisible(!pinInfo.isNullOrEmpty())
        pinnerNameTextView.text = pinInfo
    }

    fun isMoreIconVisible(isVisible: Boolean) {
        pinMoreIcon.setVisible(isVisible)
    }
}
