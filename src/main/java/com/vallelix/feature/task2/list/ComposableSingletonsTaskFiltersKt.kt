/*
 * Provides two TaskFilters previews. The first offers due date, creator, status and tag filters
 * and passes no selection. The second offers due date, assignee, creator and tags and passes a
 * preset selection.
 */
package com.vallelix.feature.task2.list

import androidx.compose.runtime.Composable
import com.vallelix.feature.task2.filter.TaskFilterState
import com.vallelix.feature.task2.filter.TaskFilterType

@Suppress("WildcardImport")
object `ComposableSingletons$TaskFiltersKt` {
    internal val `lambda$_818471530`: @Composable () -> Unit = { // 1st preview
        TaskFilters(
            selectableFilters = setOf(
                TaskFilterType.DUE_DATE,
                TaskFilterType.CREATED_BY,
                TaskFilterType.STATUS,
                TaskFilterType.TAGS,
            ),
        )
    }

    /**
     * The selection sets only dueDate (ThisWeek) and assignedTo (one entry). ASSIGNED_TO is in
     * this preview's selectable set, unlike in the first preview.
     */
    internal val `lambda$_17927938`: @Composable () -> Unit = { // 2nd preview
        TaskFilters(
            selectableFilters = setOf(
                TaskFilterType.DUE_DATE,
                TaskFilterType.ASSIGNED_TO,
                TaskFilterType.CREATED_BY,
                TaskFilterType.TAGS,
            ),
            selection = TaskFilterState(
                dueDate = TaskFilterState.DueDateRange.ThisWeek,
                assignedTo = listOf("user1"),
            ),
        )
    }
}
