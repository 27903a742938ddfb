/*
 * Checks that PresentOrFutureSelectableDates accepts today and rejects yesterday when the default
 * time zone lies west of UTC, where today's UTC midnight still falls on the previous evening in
 * local time.
 */
package com.vallelix.composable.datepicker

import java.time.LocalDate
import java.time.ZoneOffset
import java.util.TimeZone
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PresentOrFutureSelectableDatesTest {

    @Test
    fun westOfUtcTodaysUtcMidnightIsSelectableAndYesterdaysIsNot() {
        val zone = TimeZone.getDefault()
        // The default zone is shared by the whole JVM, so the old zone is saved first and restored
        // in finally. Without that, later tests would run in New York time. LocalDate.now() below
        // is read after the switch, so it gives New York's date.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            // The date picker passes a day as the millis of its midnight in UTC.
            val today = LocalDate.now()
            val dates = PresentOrFutureSelectableDates()

            assertTrue(dates.isSelectableDate(today.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()))
            assertFalse(dates.isSelectableDate(today.minusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
