/*
 * Turns data subscription into task list results in two ways: one forwards the interactor's own
 * subscribeToData flow, the other merges tasks for a category, the active user, status
 * translations and network state into TasksLoaded results.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import com.vallelix.extensions.filterSome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class SubscribeToDataFlatMap(private val interactor: TaskListInteractor) {

    suspend fun invoke(collector: FlowCollector<TaskListResult>, data: TaskListAction.SubscribeToData) =
        collector.emitAll(interactor.subscribeToData())
}

internal suspend fun FlowCollector<TaskListResult>.subscribeToDataFlatMap(
    taskListInteractor: TaskListInteractor,
    categoryKey: String,
    translationsFlow: Flow<Pair<Map<String, String>, Map<String, String>>>,
) {
    // Nothing is emitted until all four flows have produced a value; after that, any emission
    // rebuilds TasksLoaded from each flow's latest value. A null isTranslationsEnabled counts as
    // false.
    combine(
        taskListInteractor.taskRepository.getTasksFlow(categoryKey),
        taskListInteractor.userRepository.getActiveUserFlow().filterSome().distinctUntilChanged(),
        translationsFlow,
        taskListInteractor.networkRepository.getActiveNetworkFlow(),
    ) { tasks, activeUser, translations, activeNetwork ->
        TaskListResult.TasksLoaded(
            tasks = tasks,
            currentUserAvatarUrl = activeUser.avatarUrlSmall,
            statusTranslations = translations.first,
            statusColors = translations.second,
            isTranslationsEnabled = activeNetwork.isTranslationsEnabled == true,
        )
    }.let { emitAll(it) }
}
