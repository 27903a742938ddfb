/*
 * Builds the reminder text for an event alert. The alert's minutesBefore becomes a Duration, and
 * EventReminderAlertMapper turns it into both a count and a matching base string for one unit.
 * SpannableStringFormatter then fills the bolded count and the bolded body into that base.
 */
package com.vallelix.feature.alerts.formatter

import android.text.SpannableString
import com.vallelix.extensions.toBold
import com.vallelix.module.data.model.api.response.alerts.AlertResponse
import com.vallelix.util.SpannableStringFormatter
import java.time.Duration

class EventReminderAlertFormatter(
    private val eventReminderAlertMapper: EventReminderAlertMapper,
    private val spannableStringFormatter: SpannableStringFormatter
) {
    fun getAlertText(alert: AlertResponse): SpannableString {
        val alertBodyText = alert.body.orEmpty().toBold()
        // For example, minutesBefore of 90 makes a 90-minute Duration, which the mapper reports as
        // a count of 1 with the hours plural base.
        val durationBefore = Duration.ofMinutes(alert.minutesBefore.toLong())
        val unit = eventReminderAlertMapper.getTimeUnit(durationBefore)
        val base = eventReminderAlertMapper.getAlertMessageBaseString(durationBefore)

        // when the event is starting now, only the body text is formatted into the base string
        val alertTexts = if (alert.minutesBefore == 0) {
            spannableStringFormatter.formatSpannableString(
                base = base,
                alertBodyText
            )
        } else {
            // The bold count is passed ahead of the bold body, so it fills the base string's first
            // slot.
            spannableStringFormatter.formatSpannableString(
                base = base,
                unit.toString().toBold(),
                alertBodyText
            )
        }

        return alertTexts
    }
}
