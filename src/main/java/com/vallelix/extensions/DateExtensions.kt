/*
 * Converts between legacy Date and Calendar types and java.time values, and turns them into
 * display strings. Most conversions use the system default zone, while the epoch-milli helpers at
 * the end work in UTC. Shared formatter constants are picked by the private 12/24-hour selectors,
 * so text formatted with one flag parses back only with the same flag. beautify relies on Android
 * DateUtils for locale-aware output instead.
 */
package com.vallelix.extensions

import android.content.Context
import android.text.format.DateUtils
import nl.vallelix.libema.R
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.Temporal
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

/**
 * Patterns take month and weekday names from the default locale; "hh" is a zero-padded 12-hour
 * clock and "a" the AM/PM marker.
 */
val TIME_FORMATTER_24: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
val TIME_FORMATTER_12: DateTimeFormatter = DateTimeFormatter.ofPattern("hh:mm a")

val DATE_FORMATTER_MONTH_DAY_YEAR: DateTimeFormatter =
    DateTimeFormatter.ofPattern("MMMM dd, yyyy")

val DATE_FORMATTER_SHORT_MONTH_DAY_YEAR: DateTimeFormatter =
    DateTimeFormatter.ofPattern("MMM dd, yyyy")

val DATE_FORMATTER_DAY_MONTH: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMMM")
val DATE_FORMATTER_DAY_MONTH_YEAR: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy")

val DATE_FORMATTER_WEEK_DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE")

val DATE_FORMATTER_YEAR_MONTH_DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

val DATE_FORMATTER_WEEKDAY_MONTH_DAY: DateTimeFormatter =
    DateTimeFormatter.ofPattern("EEEE MMMM dd")

val DATE_FORMATTER_MONTH_DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM dd")

val DATE_FORMATTER_WITH_TIME_24: DateTimeFormatter =
    DateTimeFormatter.ofPattern("EEE, MMM d HH:mm")

val DATE_FORMATTER_WITH_TIME_12: DateTimeFormatter =
    DateTimeFormatter.ofPattern("EEE, MMM d hh:mm a")

/**
 * Throws DateTimeParseException when the text does not match the chosen pattern; for example
 * "14:00" with is24HourFormat false fails because an AM/PM marker is expected.
 */
fun String.toLocalTimeHourMinute(
    is24HourFormat: Boolean
): LocalTime = LocalTime.parse(this, getTimeFormatter12or24(is24HourFormat))

private fun getTimeFormatter12or24(is24HourFormat: Boolean): DateTimeFormatter =
    if (is24HourFormat) TIME_FORMATTER_24 else TIME_FORMATTER_12

private fun getDateTimeFormatter12or24(is24HourFormat: Boolean): DateTimeFormatter =
    if (is24HourFormat) DATE_FORMATTER_WITH_TIME_24 else DATE_FORMATTER_WITH_TIME_12

/**
 * Formats the LocalTime as hours and minutes
 * e.g. 14:00 in 24-hour format, 02:00 PM otherwise
 */
fun LocalTime.formatHourMinute(is24HourFormat: Boolean): String =
    format(getTimeFormatter12or24(is24HourFormat))

/**
 * Formats the LocalDateTime as date with hours and minutes
 * e.g. Mon, May 12 15:45 in 24-hour format, Mon, May 12 03:45 PM otherwise
 */
fun LocalDateTime.formatDateAndHourMinute(is24HourFormat: Boolean): String =
    format(getDateTimeFormatter12or24(is24HourFormat))

/**
 * Returns the week day name for this date
 */
fun ZonedDateTime.formatWeekDay(): String = format(DATE_FORMATTER_WEEK_DAY)

fun ZonedDateTime.formatDayAndMonth(): String = format(DATE_FORMATTER_DAY_MONTH)

fun ZonedDateTime.formatHourMinute(is24HourFormat: Boolean): String =
    format(getTimeFormatter12or24(is24HourFormat))

fun ZonedDateTime.formatMonthDayAndYear(isLongMonth: Boolean = true): String =
    format(if (isLongMonth) DATE_FORMATTER_MONTH_DAY_YEAR else DATE_FORMATTER_SHORT_MONTH_DAY_YEAR)

@JvmOverloads
fun Instant.beautify(
    context: Context,
    showYear: Boolean = false,
    showTime: Boolean = true,
    abbreviateMonth: Boolean = false
): String {
    val epochMilli = toEpochMilli()
    // The date is always shown in the flag mask, while month abbreviation and year are added only
    // on request.
    val flags = 0 or
        (if (abbreviateMonth) DateUtils.FORMAT_ABBREV_MONTH else 0) or
        DateUtils.FORMAT_SHOW_DATE or
        (if (showYear) DateUtils.FORMAT_SHOW_YEAR else 0)

    val formattedDate = DateUtils.formatDateTime(context, epochMilli, flags)

    if (!showTime) return formattedDate

    // With showTime, the result is the date, the TIME_SINCE_AT resource text and the time, joined
    // by single spaces. The time uses only FORMAT_SHOW_TIME, so DateUtils chooses 12 or 24 hours
    // from the device setting.
    val at = context.getString(R.string.TIME_SINCE_AT)
    val formattedTime =
        DateUtils.formatDateTime(
            context,
            epochMilli,
            DateUtils.FORMAT_SHOW_TIME
        )

    return "$formattedDate $at $formattedTime"
}

fun Date.isCurrentYear(): Boolean {
    val currentYear = LocalDate.now().year
    // Both years are read in the system default zone, so a Date near New Year can fall in a
    // different year than it does in UTC.
    val year = toInstant().atZone(ZoneId.systemDefault()).year

    return year == currentYear
}

fun Date.hasMidnightTime(): Boolean {
    // True only for exactly 00:00:00.000 wall-clock time in the system default zone; one
    // millisecond past midnight gives false.
    val hours = toInstant().atZone(ZoneId.systemDefault()).toLocalTime()
    return hours == LocalTime.MIDNIGHT
}

fun LocalDateTime.toZonedIsoString(): String = this
    .atZone(ZoneId.systemDefault())
    .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

fun LocalDateTime.toDate(): Date {
    val instant = this.atZone(ZoneId.systemDefault()).toInstant()
    return Date.from(instant)
}

fun LocalDateTime.toZonedDateTime(): ZonedDateTime =
    this.atZone(ZoneId.systemDefault())

fun ZonedDateTime.toGregorianCalendar(): GregorianCalendar {
    val timeZone = zone.toTimeZone()
    return GregorianCalendar(timeZone).apply {
        // Applies ISO rules. gregorianChange at Long.MIN_VALUE makes the calendar purely
        // Gregorian, and Monday with four minimal days gives ISO-8601 week numbering.
        gregorianChange = Date(Long.MIN_VALUE)
        firstDayOfWeek = Calendar.MONDAY
        minimalDaysInFirstWeek = 4
        try {
            // toEpochMilli throws ArithmeticException for instants outside the long millisecond
            // range, and this is rethrown as IllegalArgumentException.
            timeInMillis = this@toGregorianCalendar.toInstant().toEpochMilli()
        } catch (e: ArithmeticException) {
            throw IllegalArgumentException(e)
        }
    }
}

fun ZoneId.toTimeZone(): TimeZone {
    val zoneId = id
        .run {
            // Offset ids such as "+02:00" become "GMT+02:00" and "Z" becomes "UTC" so that
            // TimeZone.getTimeZone recognizes them. Region ids pass through, and ids it cannot
            // resolve yield GMT.
            when {
                startsWith("+") -> "GMT$this"
                startsWith("-") -> "GMT$this"
                this == "Z" -> "UTC"
                else -> id
            }
        }
    return TimeZone.getTimeZone(zoneId)
}

fun Date.isPast(): Boolean {
    return this < Date(System.currentTimeMillis())
}

fun Date.isFuture(): Boolean {
    return !this.isPast()
}

fun LocalDate.isYesterdayOf(date: LocalDate): Boolean {
    return this.plusDays(1) == date
}

fun Temporal.isToday(): Boolean {
    // Any other Temporal, such as Instant, throws; the date is compared with today in the system
    // default zone.
    val localDate = when (this) {
        is LocalDateTime -> this.toLocalDate()
        is ZonedDateTime -> this.toLocalDate()
        is LocalDate -> this
        else -> throw IllegalArgumentException("Unsupported TemporalAccessor type")
    }
    return localDate == LocalDate.now()
}

fun Date.toLocalDateTime(): LocalDateTime =
    LocalDateTime.ofInstant(this.toInstant(), ZoneId.systemDefault())

fun Date.toZonedDateTime(): ZonedDateTime =
    ZonedDateTime.ofInstant(this.toInstant(), ZoneId.systemDefault())

fun ZonedDateTime.isSameDay(other: ZonedDateTime): Boolean =
    this.toLocalDate() == other.toLocalDate()

/**
 * Reads the wall-clock fields as if they were UTC, not the system default zone.
 */
fun LocalDateTime.toEpochMilliUtc(): Long = this.toInstant(ZoneOffset.UTC).toEpochMilli()

/**
 * Truncates the UTC instant to its day; for example, 90_000_000 ms (25 hours after the epoch)
 * gives the second epoch day at 00:00.
 */
fun toStartOfDayUtc(epochMilli: Long): LocalDateTime =
    LocalDateTime
        .ofInstant(Instant.ofEpochMilli(epochMilli), ZoneOffset.UTC)
        .toLocalDate()
        .atStartOfDay()

/**
 * Same day as toStartOfDayUtc, but at 23:59:59 with zero nanoseconds.
 */
fun toEndOfDayUtc(epochMilli: Long): LocalDateTime =
    LocalDateTime
        .ofInstant(Instant.ofEpochMilli(epochMilli), ZoneOffset.UTC)
        .toLocalDate()
        .atTime(23, 59, 59)
