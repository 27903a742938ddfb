package com.vallelix.composable.datepicker

import androidx.compose.material3.SelectableDates
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * An implementation of [SelectableDates] that allows for selecting any date in the present or future
 */
internal class PresentOrFutureSelectableDates : SelectableDates {

    /**
     * The UTC millis are converted to a date in UTC, and that date is compared with
     * today in the device zone, so today is always selectable.
     */
    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        val zoneId = ZoneId.systemDefault()
        val selectedDate = Instant.ofEpochMilli(utcTimeMillis).atZone(ZoneOffset.UTC).toLocalDate()
        val today = LocalDate.now(zoneId)

        return selectedDate >= today
    }

    /**
     * The year check uses the system default zone implicitly.
     */
    override fun isSelectableYear(year: Int): Boolean {
        return year >= LocalDate.now().year
    }
}
