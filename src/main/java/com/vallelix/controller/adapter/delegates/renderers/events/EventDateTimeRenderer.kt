/*
 * Shows an event's start and end as four buttons that share one click listener. Each render call
 * updates exactly one of the four, chosen by the model's type. Both time buttons are shown or
 * hidden from allDay on every call, whatever the type. A caller needs four calls, one per type, to
 * fill every button.
 */
package com.vallelix.controller.adapter.delegates.renderers.events

import android.text.format.DateFormat
import android.view.View
import com.google.android.material.button.MaterialButton
import com.vallelix.controller.adapter.delegates.renderers.Renderer
import com.vallelix.extensions.DATE_FORMATTER_DAY_MONTH_YEAR
import com.vallelix.extensions.ViewUtils
import com.vallelix.extensions.formatHourMinute
import java.time.LocalDateTime

class EventDateTimeRenderer(
    private val startDateButton: MaterialButton,
    private val startTimeButton: MaterialButton,
    private val endDateButton: MaterialButton,
    private val endTimeButton: MaterialButton,
    clickListener: View.OnClickListener
) : Renderer<EventDateTimeRenderer.EventDateTimeRendererModel> {

    /**
     * The shared listener gets the clicked view, which is its only way to tell the four buttons
     * apart.
     */
    init {
        startDateButton.setOnClickListener(clickListener)
        startTimeButton.setOnClickListener(clickListener)
        endDateButton.setOnClickListener(clickListener)
        endTimeButton.setOnClickListener(clickListener)
    }

    override fun render(item: EventDateTimeRendererModel) {
        ViewUtils.setVisible(startTimeButton, item.allDay.not())
        ViewUtils.setVisible(endTimeButton, item.allDay.not())

        // For example, START_TIME at 14:05 sets only startTimeButton's text, passing the device's
        // 24-hour setting to formatHourMinute. The other three buttons keep their text.
        when (item.eventDateTimeType) {
            EventDateTimeType.START_DATE -> startDateButton.text = item.dateTime.format(DATE_FORMATTER_DAY_MONTH_YEAR)
            EventDateTimeType.START_TIME -> {
                val time = item.dateTime.toLocalTime()
                startTimeButton.text = time.formatHourMinute(
                    DateFormat.is24HourFormat(startTimeButton.context)
                )
            }

            EventDateTimeType.END_DATE -> endDateButton.text = item.dateTime.format(DATE_FORMATTER_DAY_MONTH_YEAR)
            EventDateTimeType.END_TIME -> {
                val time = item.dateTime.toLocalTime()
                endTimeButton.text = time.formatHourMinute(
                    DateFormat.is24HourFormat(endTimeButton.context)
                )
            }
        }
    }

    data class EventDateTimeRendererModel(
        val eventDateTimeType: EventDateTimeType,
        val dateTime: LocalDateTime,
        val allDay: Boolean
    )

    /**
     * START_TIME and END_TIME carry the Deprecated annotation, yet render still handles both.
     */
    enum class EventDateTimeType {
        START_DATE,
        @Deprecated("Deprecated")
        START_TIME,
        END_DATE,
        @Deprecated("Deprecated")
        END_TIME
    }
}
