/*
 * Lists, as a sealed hierarchy of Result, every outcome a task detail load or update can report:
 * loading start and end, success with its data, errors, a failed status update, missing cache and
 * deletion. Because the class is sealed, a when over it can be exhaustive.
 */
package com.vallelix.feature.tasks.data

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.TaskModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.viewmodel.rx.Result

sealed class TaskDetailResult : Result {
    data class LoadingStarted(val isRefreshing: Boolean) : TaskDetailResult()

    data object LoadingCompleted : TaskDetailResult()

    /**
     * Bundles the loaded task with the active user, origin flag, optional translation, feature
     * toggles and the network response.
     */
    data class LoadingSucceeded(
        val activeUserEid: String,
        val task: TaskModel,
        val isFromMyTasks: Boolean,
        val translationModel: TranslationModel?,
        val featureToggleModel: FeatureToggleModel,
        val networkResponse: NetworkResponse
    ) : TaskDetailResult()

    data class Error(val throwable: Throwable) : TaskDetailResult()

    data object UpdateStatusFailed : TaskDetailResult()

    data class NoCachedData(val isDeleted: Boolean) : TaskDetailResult()

    data class TaskDeleted(val taskEid: String, val taskTitle: String) : TaskDetailResult()
}
