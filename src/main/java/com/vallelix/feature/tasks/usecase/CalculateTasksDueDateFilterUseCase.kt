/*
 * Turns the due-date filter chosen in the task sort-and-filter criteria into a from/to time
 * window, where null on either side leaves that bound open.
 */
package com.vallelix.feature.tasks.usecase

import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria.DueDateFilterNew
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class CalculateTasksDueDateFilterUseCase {

    fun execute(criteria: TaskSortAndFilterRepository.TaskSortAndFilterCriteria): Pair<LocalDateTime?, LocalDateTime?> {
        val now = LocalDateTime.now()
        var fromTime: LocalDateTime? = null
        var toTime: LocalDateTime? = null

        when (criteria.filters.dueDateFilter) {
            DueDateFilterNew.ALL -> {
                fromTime = null
                toTime = null
            }
            // Only this case looks forward, from now to seven days ahead; the month and year cases
            // below all end at now.
            DueDateFilterNew.NEXT_WEEK -> {
                fromTime = now
                toTime = now.plusDays(7)
            }

            DueDateFilterNew.THREE_MONTHS -> {
                fromTime = now.minusMonths(3)
                toTime = now
            }

            DueDateFilterNew.SIX_MONTHS -> {
                fromTime = now.minusMonths(6)
                toTime = now
            }

            DueDateFilterNew.ONE_YEAR -> {
                fromTime = now.minusYears(1)
                toTime = now
            }

            // Either bound stays null if the custom filter or its date is missing, so that side of
            // the window is open.
            DueDateFilterNew.CUSTOM -> {
                val customFilter = criteria.filters.dueDateCustomFilter
                fromTime = customFilter?.startDate?.toLocalDateTime()
                toTime = customFilter?.endDate?.toLocalDateTime()
            }
        }

        // Seconds and smaller units are dropped, so a now of 10:15:42.9 yields 10:15 for both
        // bounds.
        return fromTime?.truncatedTo(ChronoUnit.MINUTES) to toTime?.truncatedTo(ChronoUnit.MINUTES)
    }
}
