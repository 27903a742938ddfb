/*
 * Defines the closed set of results for the task list, each carrying the data one state change
 * needs: loading phases, loaded tasks with translation data, pagination counts, filters, errors,
 * task status changes and the navigation selection. Because the class is sealed, a when over it
 * can be exhaustive without an else branch.
 */
package com.vallelix.feature.task2.list

import com.vallelix.feature.task2.filter.TaskFilterState
import com.vallelix.feature.task2.filter.TaskFilterType
import com.vallelix.feature.task2.navigation.TaskNavigationSelection
import com.vallelix.module.data.model.domain.TaskModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.ui.models.TranslationState
import com.vallelix.viewmodel.rx.Result

sealed class TaskListResult : Result {
    data class LoadingStarted(val isRefreshing: Boolean) : TaskListResult()
    data object LoadingMoreStarted : TaskListResult()
    data class TasksLoaded(
        val tasks: List<TaskModel>,
        val activeUserAvatarUrl: String?,
        val translations: Map<String, TranslationModel>,
        val translationStates: Map<String, TranslationState>,
        val isTranslationsEnabled: Boolean
    ) : TaskListResult()
    data class PaginationUpdated(val totalCount: Int, val hasMore: Boolean) : TaskListResult()
    data class FiltersUpdated(
        val filters: TaskFilterState,
        val availableFilters: Set<TaskFilterType>
    ) : TaskListResult()
    data class Error(val throwable: Throwable) : TaskListResult()

    data class TaskStatusUpdated(val taskEid: String, val isCompleted: Boolean) : TaskListResult()
    /**
     * A plain object, unlike its data-object siblings, so its toString gives the class name with a
     * hash rather than just the simple name.
     */
    object TaskStatusUpdateFailed : TaskListResult()
    data object NoPermissionToChangeStatus : TaskListResult()
    data class NavigationChanged(val selection: TaskNavigationSelection) : TaskListResult()
}
