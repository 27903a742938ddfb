package com.vallelix.util

import android.content.Context
import android.text.format.DateUtils
import com.vallelix.extensions.DATE_FORMATTER_MONTH_DAY
import com.vallelix.extensions.DATE_FORMATTER_WEEKDAY_MONTH_DAY
import com.vallelix.extensions.isSameDay
import com.vallelix.module.data.model.domain.EventModel
import com.vallelix.ui.models.EventTileUiModel
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.MonthDay
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAccessor
import nl.vallelix.libema.R

@Deprecated("Please use the library java 8 support instead")
fun isSingleDayEvent(startTime: ZonedDateTime, endTime: ZonedDateTime, allDay: Boolean): Boolean {
    // The count is in whole days, so an all-day event ending at the next midnight counts as
    // exactly 1.
    val daysBetweenStartAndEndTime = startTime.until(endTime, ChronoUnit.DAYS)

    return (allDay && (daysBetweenStartAndEndTime == 1L)) || (startTime.toLocalDate() == endTime.toLocalDate())
}

/**
 * From the current time on, build the time at the next half hour.
 * In other words, if now is 10:25, return 10:30
 */
fun nearestHalfHour(): LocalTime {
    val now = LocalTime.now(ZoneId.systemDefault())
    // At exactly 10:30 this returns 11:00; at 23:40 plusHours wraps to 00:00. Seconds and nanos
    // are kept.
    return if (now.minute < 30) now.withMinute(30) else now.plusHours(1).withMinute(0)
}

fun getNextBirthdayForDisplay(userDayOfBirth: String): String {
    val now = LocalDate.now()
    val nextBirthday = getNextBirthday(userDayOfBirth, now)
    return if (nextBirthday is MonthDay)
        DATE_FORMATTER_MONTH_DAY.format(nextBirthday)
    else
        DATE_FORMATTER_WEEKDAY_MONTH_DAY.format(nextBirthday)
}

/**
 * Expects a "month-day" string; a missing part or non-number throws, as does an invalid day such
 * as 2-30.
 */
fun getNextBirthday(userDayOfBirth: String, now: LocalDate): TemporalAccessor {
    val nowMonthDay = MonthDay.of(now.month, now.dayOfMonth)
    val birthdayMonthDayString = MonthDay.of(
        userDayOfBirth.split("-")[0].toInt(),
        userDayOfBirth.split("-")[1].toInt()
    )
    // A birthday equal to today stays in the current year rather than moving to next year.
    val upcomingCalendarYear = if (birthdayMonthDayString.isBefore(nowMonthDay)) now.year + 1 else now.year
    // Feb 29 in a non-leap target year is returned as a bare MonthDay, which the display function
    // then formats without a weekday.
    return if (birthdayMonthDayString.isValidYear(upcomingCalendarYear)) {
        LocalDate.of(upcomingCalendarYear, birthdayMonthDayString.month, birthdayMonthDayString.dayOfMonth)
    } else {
        birthdayMonthDayString
    }
}

/**
 * Generates event date text based on start and end date, all day flag, and status.
 *
 * The function handles both single and multi-day events, including all-day events and started events.
 */
fun generateEventDateText(
    context: Context,
    startDate: ZonedDateTime,
    endDate: ZonedDateTime,
    isAllDay: Boolean,
    status: EventTileUiModel.Status
): String {
    val startedEvent = status is EventTileUiModel.Status.Active

    // Started events and all-day events show dates only, without times.
    val formatFlags = if (startedEvent || isAllDay) {
        DateUtils.FORMAT_SHOW_DATE
    } else {
        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME
    }

    val isSameDay = startDate.isSameDay(endDate)

    return buildString {
        val eventStartDate = startDate.toInstant().toEpochMilli()
        val eventEndDate = if (isSameDay && isAllDay) {
            eventStartDate
        } else {
            // Adding 1 ms to an all-day end lets formatDateRange include the final day of a
            // multi-day all-day range.
            if (isAllDay) (endDate.toInstant().toEpochMilli() + 1L)
            else (endDate.toInstant().toEpochMilli())
        }

        // The date labels to be displayed can be:
        // - without any time in case of All day events
        // - one formatted date if start and end date is the same day
        // - two formatted dates if start and end date are not on the same day
        val flagUpdatedForSameDayEvent = if (isSameDay) {
            formatFlags or DateUtils.FORMAT_SHOW_WEEKDAY
        } else {
            formatFlags
        }
        DateUtils.formatDateRange(context, eventStartDate, eventEndDate, flagUpdatedForSameDayEvent).let(::append)

        if (!startedEvent && isAllDay) {
            append(", ")
            append(context.getString(R.string.EVENT_DATE_ALLDAY))
        }
    }
}

fun EventModel.getStartLocalDateTime(): LocalDateTime =
    if (isAllDay) {
        startDate.toLocalDateTime()
    } else {
        startDate.withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
    }

/**
 * Converts the end to the device zone only for timed events; all-day dates keep their own zone.
 */
fun EventModel.getEndLocalDateTime(): LocalDateTime =
    if (isAllDay) {
        endDate.toLocalDateTime().minusDays(1) // all-day events have an extra day in the endDate
    } else {
        endDate.withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
    }
