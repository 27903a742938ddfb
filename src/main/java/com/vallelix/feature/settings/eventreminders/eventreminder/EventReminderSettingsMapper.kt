package com.vallelix.feature.settings.eventreminders.eventreminder

import android.content.Context
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import com.vallelix.feature.settings.eventreminders.EventReminderUiModel
import com.vallelix.module.data.model.api.response.EventReminderResponse
import java.time.Duration
import nl.vallelix.libema.R

/**
 * Turns reminder options into list rows. It holds no state besides the context used to resolve
 * strings and the locale.
 */
class EventReminderSettingsMapper(private val context: Context) {

    val eventReminderSuccessMessage: String
        get() = context.getString(R.string.REMINDERS_WAS_SET)

    /**
     * A row is checked when its minutes are among the selected ones, whatever the option's own
     * active flag says.
     */
    fun mapEventReminder(reminder: EventReminderResponse, selectedReminders: Set<Int>) = EventReminderUiModel(
        text = getReminderText(reminder.minutesBefore),
        minutesBefore = reminder.minutesBefore,
        checked = reminder.minutesBefore in selectedReminders
    )

    /**
     * Same thresholds as the reminder alerts: minutes below one hour, hours below one day, else
     * days, each truncated to the whole unit.
     */
    private fun getReminderText(minutesBefore: Int): String {
        val duration = Duration.ofMinutes(minutesBefore.toLong())
        val measure = when {
            duration.toHours() < 1 -> Measure(duration.toMinutes(), MeasureUnit.MINUTE)
            duration.toDays() < 1 -> Measure(duration.toHours(), MeasureUnit.HOUR)
            else -> Measure(duration.toDays(), MeasureUnit.DAY)
        }
        val locale = context.resources.configuration.locales[0]
        return MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.WIDE).format(measure)
    }
}
