package com.vallelix.controller.adapter.delegates.renderers

import android.view.View
import android.widget.TextView
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.Acknowledgeable
import nl.vallelix.libema.R

/**
 * Shows, for news that asks to be acknowledged, whether the user still has to acknowledge it or
 * already did; other news gets no label.
 */
class AckNewsLabelRenderer(
    private val rootView: View,
    private val ackNewsTextView: TextView,
) : Renderer<Acknowledgeable> {

    override fun render(item: Acknowledgeable) {
        rootView.setVisible(item.isAcknowledgeable)
        ackNewsTextView.setText(
            if (item.isAcknowledgedByUser) R.string.NEWS_ITEM_BADGE_ACKNOWLEDGED else R.string.NEWS_ITEM_BADGE_TO_ACKNOWLEDGE
        )
    }
}
