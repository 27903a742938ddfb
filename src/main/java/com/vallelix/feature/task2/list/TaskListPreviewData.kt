/*
 * Builds sample task items with previewTask and passes them to TaskListScreenContent in three
 * states: a populated list, the default state, and a loaded list with no tasks.
 */
package com.vallelix.feature.task2.list

import androidx.compose.runtime.Composable
import com.vallelix.feature.task2.previewTask
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Sample items for the task card and task list previews.
 */
internal val DUMMY_TASK_LIST_ITEM_UIMODEL = previewTask()

/**
 * The due date is one day before the moment this value is initialized, so the item is overdue
 * whenever the preview runs.
 */
internal val DUMMY_OVERDUE_TASK_LIST_ITEM_UIMODEL = previewTask(
    eid = "task-2",
    dueDate = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)),
    dueDateText = "Yesterday",
)

/**
 * copy clears dueDate after construction, so this item has neither a date nor its display text.
 */
internal val DUMMY_TASK_LIST_ITEM_UIMODEL_NO_DUE_DATE = previewTask(eid = "task-3", dueDateText = null)
    .copy(dueDate = null)

internal val DUMMY_DISABLED_TASK_LIST_ITEM_UIMODEL = previewTask(eid = "task-4", isAllowedToChangeStatus = false)

internal val DUMMY_DISABLED_COMPLETED_TASK_LIST_ITEM_UIMODEL = previewTask(
    eid = "task-5",
    isCompleted = true,
    isAllowedToChangeStatus = false,
)

@Composable
internal fun TaskListScreenContentPreviewContent() {
    TaskListScreenContent(
        state = TaskListState.DEFAULT.copy(
            tasks = listOf(
                DUMMY_TASK_LIST_ITEM_UIMODEL,
                DUMMY_OVERDUE_TASK_LIST_ITEM_UIMODEL,
                DUMMY_TASK_LIST_ITEM_UIMODEL_NO_DUE_DATE,
            ),
            isLoading = false,
        )
    )
}

@Composable
internal fun TaskListScreenContentLoadingPreviewContent() {
    // Passes DEFAULT unchanged, while the other two previews set isLoading to false.
    TaskListScreenContent(state = TaskListState.DEFAULT)
}

@Composable
internal fun TaskListScreenContentEmptyPreviewContent() {
    TaskListScreenContent(state = TaskListState.DEFAULT.copy(isLoading = false))
}
