/*
 * Declares the closed set of TasksResult values, each of which is also a Result from the rx
 * view-model layer. The loading results come in two parallel groups, one for my tasks and one for
 * other tasks. Shared results cover the loaded data, the chosen collection type, deletion, status
 * updates and filter changes.
 */
package com.vallelix.feature.tasks.data

import com.vallelix.feature.tasks.home.TasksTabCountRepository
import com.vallelix.feature.tasks.list.TasksListFragment
import com.vallelix.module.data.model.domain.TaskModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.models.TranslationState
import com.vallelix.viewmodel.rx.Result
import java.net.URL

sealed class TasksResult : Result {
    /**
     * MyTasks has no subclasses and is not itself a TasksResult, so it only groups names. A when
     * over TasksResult must match MyTasks.LoadingStarted and the others one by one, not is
     * MyTasks.
     */
    sealed class MyTasks {
        data class LoadingStarted(val isRefreshing: Boolean) : TasksResult()
        /**
         * isFirstPage defaults to false, so LoadingFinished() with no argument reports a later
         * page.
         */
        data class LoadingFinished(val isFirstPage: Boolean = false) : TasksResult()
        data class Error(val throwable: Throwable) : TasksResult()
        data class HasMoreChanged(val hasMore: Boolean) : TasksResult()
    }

    /**
     * Mirrors MyTasks case for case. OtherTasks.Error, MyTasks.Error and the top-level Error are
     * three distinct types.
     */
    sealed class OtherTasks {
        data class LoadingStarted(val isRefreshing: Boolean) : TasksResult()
        data class LoadingFinished(val isFirstPage: Boolean = false) : TasksResult()
        data class Error(val throwable: Throwable) : TasksResult()
        data class HasMoreChanged(val hasMore: Boolean) : TasksResult()
    }

    /**
     * Carries the whole loaded snapshot in one value. Both translation maps are keyed by String,
     * and feedbackUrl may be null.
     */
    data class LoadingSucceeded(
        val activeUser: UserModel,
        val myTasks: List<TaskModel>,
        val otherTasks: List<TaskModel>,
        val isFeedbackActive: Boolean,
        val feedbackUrl: URL?,
        val tasksTotalCount: TasksTabCountRepository.TasksTotalCount,
        val translations: Map<String, TranslationModel>,
        val translationStates: Map<String, TranslationState>,
        val isTranslationsEnabled: Boolean,
    ) : TasksResult()

    data class TaskCollectionTypeSelected(
        val taskCollectionType: TasksListFragment.TasksCollectionType
    ) : TasksResult()

    /**
     * Carries the title as well as the eid, so a consumer can name the deleted task without
     * looking it up.
     */
    data class TaskDeleted(
        val taskEid: String,
        val taskTitle: String
    ) : TasksResult()

    data class TaskStatusUpdated(
        val task: TaskModel
    ) : TasksResult()

    data class SortAndFilterOptionsChanged(val filterCount: Int) : TasksResult()

    data class Error(val throwable: Throwable) : TasksResult()
}
