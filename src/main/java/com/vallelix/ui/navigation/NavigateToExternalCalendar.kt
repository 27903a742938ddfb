/*
 * Holds the values for a calendar entry: the start is required, the end may be null, and
 * isRepeating defaults to false.
 */
package com.vallelix.ui.navigation

import java.time.ZonedDateTime

 data class NavigateToExternalCalendar(
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime?,
    val title: String,
    val description: String,
    val isAllDay: Boolean,
    val shouldMarkBusy: Boolean,
    val isRepeating: Boolean = false
) : NavigateTo
