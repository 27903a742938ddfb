package com.vallelix.feature.tasks.assignees

import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * Both sections of the assignees screen. A null total means the section has not loaded yet.
 */
data class TaskAssigneesListUiState(
    val notCompletedState: TaskAssigneesCollectionState,
    val completedState: TaskAssigneesCollectionState,
    val notCompletedTotal: Int?,
    val completedTotal: Int?,
) : UiStateWithId by UiStateWithIdDelegate() {

    data class TaskAssigneesCollectionState(
        val assignees: List<TaskAssigneeUiModel>,
        val isLoading: Boolean,
        val hasMore: Boolean,
        val error: OneShot<Throwable>,
    )
}
