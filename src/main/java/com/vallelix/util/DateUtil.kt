package com.vallelix.util

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import com.vallelix.extensions.beautify
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.FormatStyle
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * Formats dates for display in the device's locale and 12/24-hour setting, and for requests in
 * ISO 8601 (US locale, UTC).
 */
class DateUtil @Inject constructor(
    @ApplicationContext private val context: Context,
    private val logger: Logger,
) {

    fun isDevice24HourFormat(): Boolean = DateFormat.is24HourFormat(context)

    /** "HH:mm" or "h:mm a", following the device setting. */
    fun getTimePattern12or24short(): String = if (isDevice24HourFormat()) "HH:mm" else "h:mm a"

    fun formatDateLong(date: LocalDate): String =
        date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))

    /** Takes an ISO date ("yyyy-MM-dd"); an unparseable string is returned as it is. */
    fun formatDateStringLong(date: String): String = try {
        formatDateLong(LocalDate.parse(date))
    } catch (e: DateTimeParseException) {
        logger.report(cause = e)
        date
    }

    fun formatDateShort(date: Date): String =
        DateUtils.formatDateTime(context, date.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH)

    /** The due date with its time, unless the time is midnight (a date-only due date). */
    fun formatDueDate(date: Date): String {
        val zoned = date.toInstant().atZone(ZoneId.systemDefault())
        val showTime = zoned.toLocalTime() != java.time.LocalTime.MIDNIGHT
        return date.toInstant().beautify(context, showYear = zoned.year != LocalDate.now().year, showTime = showTime)
    }

    /** Null in, null out; otherwise the date as ISO 8601 in UTC. */
    fun formatAsIso8601US(date: Date?): String? = date?.let { synchronized(iso8601DateFormatUS) { iso8601DateFormatUS.format(it) } }

    /**
     * Relative time for recent moments ("5 minutes ago"), today and yesterday; an older moment
     * shows its date and time.
     */
    fun timeSince(epochMilli: Long): String {
        val now = System.currentTimeMillis()
        val elapsed = now - epochMilli
        return when {
            elapsed < DateUtils.MINUTE_IN_MILLIS -> DateUtils.getRelativeTimeSpanString(
                epochMilli, now, DateUtils.SECOND_IN_MILLIS
            ).toString()
            elapsed < 2 * DateUtils.DAY_IN_MILLIS -> DateUtils.getRelativeTimeSpanString(
                epochMilli, now, DateUtils.MINUTE_IN_MILLIS
            ).toString()
            else -> Instant.ofEpochMilli(epochMilli).beautify(
                context,
                showYear = Instant.ofEpochMilli(epochMilli).atZone(ZoneId.systemDefault()).year != LocalDate.now().year
            )
        }
    }

    fun timeSince(date: Date): String = timeSince(date.time)

    fun timeSince(date: ZonedDateTime): String = timeSince(date.toInstant().toEpochMilli())

    /** Takes an ISO 8601 date-time string; an unparseable string is returned as it is. */
    fun timeSince(date: String): String = try {
        timeSince(ZonedDateTime.parse(date))
    } catch (e: DateTimeParseException) {
        logger.report(cause = e)
        date
    }

    companion object {
        val iso8601DateFormatUS: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

        fun formatDateLong(context: Context, time: LocalDateTime): String =
            DateUtils.formatDateTime(
                context,
                time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_YEAR
            )

        fun formatTime(context: Context, time: LocalDateTime): String =
            DateUtils.formatDateTime(
                context,
                time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                DateUtils.FORMAT_SHOW_TIME
            )
    }
}
