/*
 * Converts dates of birth to yyyy-MM-dd text and checks that strings have that shape, logging a
 * warning when they do not.
 */
package com.giphy.sdk.core.models

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

object GPHDateOfBirthFormatter {
    private val regex = Regex("^\\d{4}-\\d{2}-\\d{2}$")
    /**
     * The UTC zone makes a Date print as its UTC calendar day, whatever the device time zone.
     */
    private val dateFormatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
        isLenient = false
    }
    private val localDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    // SimpleDateFormat is not thread-safe, so access is serialized
    @JvmStatic
    fun dobISOString(date: Date): String =
        synchronized(dateFormatter) { dateFormatter.format(date) }

    @JvmStatic
    fun dobISOString(localDate: LocalDate): String =
        localDate.format(localDateFormatter)

    /**
     * Only the digit pattern is checked, so an out-of-range month such as 13 still returns true.
     */
    @JvmStatic
    internal fun isValidISODate(string: String): Boolean {
        if (regex.matches(string)) return true
        Timber.tag("⚠ [GiphySDK]").w("Invalid DOB format: \"$string\". Expected yyyy-MM-dd.")
        return false
    }
}
