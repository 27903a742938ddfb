package com.vallelix.controller.adapter.delegates.renderers

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.HasPoll
import com.vallelix.ui.models.HasTimestamp
import com.vallelix.util.DateUtil
import nl.vallelix.libema.R

/**
 * Shows how long ago a message was posted, the "edited" label when it was edited and, for a poll
 * that has ended, the "poll ended" label. The time is worked out again on every render, so it
 * stays current.
 */
class TimestampRenderer(
    private val messageTimestampTextView: TextView,
    private val isEditedLabelView: View,
    private val isEditedDividerView: View,
    private val messageTimestampImageView: ImageView? = null,
    private val isEndedDividerView: View? = null,
    private val isEndedTextView: TextView? = null,
    private val dateUtil: DateUtil,
) : Renderer<HasTimestamp> {

    override fun render(item: HasTimestamp) {
        messageTimestampTextView.text = dateUtil.timeSince(item.timeStamp)
        messageTimestampImageView?.setVisible(true)

        isEditedLabelView.setVisible(item.isEdited)
        isEditedDividerView.setVisible(item.isEdited)

        val isEnded = (item as? HasPoll)?.isEnded == true
        isEndedDividerView?.setVisible(isEnded)
        isEndedTextView?.setVisible(isEnded)
        if (isEnded) isEndedTextView?.setText(R.string.POLL_ENDED)
    }
}
