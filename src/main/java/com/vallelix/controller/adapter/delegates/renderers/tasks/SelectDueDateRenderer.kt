package com.vallelix.controller.adapter.delegates.renderers.tasks

import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.vallelix.controller.adapter.delegates.renderers.Renderer
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

/**
 * Shows the task's due date as a date and a time button with a clear button; without a due date
 * only the label and the click area are shown. All parts share one click listener, which tells
 * them apart by view id.
 */
class SelectDueDateRenderer(
    private val selectedDateTextView: TextView,
    private val selectedTimeTextView: TextView,
    private val dueDateFormatTextView: TextView,
    private val dueDateLabelTextView: TextView,
    private val dueDateClickArea: View,
    private val dueDateClearButton: View,
    onClickListener: View.OnClickListener,
) : Renderer<LocalDateTime?> {

    init {
        dueDateClickArea.setOnClickListener(onClickListener)
        selectedDateTextView.setOnClickListener(onClickListener)
        selectedTimeTextView.setOnClickListener(onClickListener)
        dueDateClearButton.setOnClickListener(onClickListener)
    }

    override fun render(item: LocalDateTime?) {
        val hasDueDate = item != null
        dueDateLabelTextView.isVisible = true
        dueDateFormatTextView.isVisible = !hasDueDate
        selectedDateTextView.isVisible = hasDueDate
        selectedTimeTextView.isVisible = hasDueDate
        dueDateClearButton.isVisible = hasDueDate
        if (item != null) {
            val context = selectedDateTextView.context
            val date = Date.from(item.atZone(ZoneId.systemDefault()).toInstant())
            selectedDateTextView.text = DateFormat.getMediumDateFormat(context).format(date)
            selectedTimeTextView.text = DateFormat.getTimeFormat(context).format(date)
        }
    }
}
