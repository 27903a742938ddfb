/*
 * Maps a reminder lead time onto one unit: minutes under an hour, hours under a day, otherwise
 * days. It returns either the base string for that unit or the whole count in that unit.
 */
package com.vallelix.feature.alerts.formatter

import android.content.Context
import java.time.Duration
import nl.vallelix.libema.R

class EventReminderAlertMapper(
    private val context: Context
) {

    /**
     * The branches mirror getTimeUnit, so the plural quantity chosen here matches the number
     * shown. A zero duration uses a plain, non-plural string.
     */
    fun getAlertMessageBaseString(durationBefore: Duration): String {
        return if (durationBefore.isZero) {
            context.resources.getString(R.string.NOTIFICATION_ALERT_EVENT_STARTING_NOW)
        } else if (durationBefore.toHours() < 1) {
            context.resources.getQuantityString(
                R.plurals.NOTIFICATION_ALERT_EVENT_STARTING_MINUTES,
                durationBefore.toMinutes().toInt()
            )
        } else if (durationBefore.toDays() < 1) {
            context.resources.getQuantityString(
                R.plurals.NOTIFICATION_ALERT_EVENT_STARTING_HOURS,
                durationBefore.toHours().toInt()
            )
        } else {
            context.resources.getQuantityString(R.plurals.NOTIFICATION_ALERT_EVENT_STARTING_DAYS, durationBefore.toDays().toInt())
        }
    }

    /**
     * Counts are truncated to whole units: 150 minutes gives 2 hours, 1500 minutes gives 1 day,
     * and zero gives 0.
     */
    fun getTimeUnit(durationBefore: Duration): Int {
        return (if (durationBefore.isZero) {
            0L
        } else if (durationBefore.toHours() < 1) {
            durationBefore.toMinutes()
        } else if (durationBefore.toDays() < 1) {
            durationBefore.toHours()
        } else {
            durationBefore.toDays()
        }).toInt()
    }
}
