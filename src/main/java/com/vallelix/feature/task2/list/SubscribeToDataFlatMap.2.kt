package com.vallelix.feature.task2.list

import com.vallelix.extensions.filterSome

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll

/**
 * Keeps collecting until every source completes, so this call normally suspends indefinitely.
 */
internal suspend fun FlowCollector<TaskListResult>.subscribeToDataFlatMap(
    taskListInteractor: TaskListInteractor,
    categoryKey: String,
    translationsFlow: Flow<Pair<Map<String, String>, Map<String, String>>>,
) {
    // Emits nothing until each of the four sources has produced a value; afterward, any change
    // re-emits. Users are skipped while absent and repeats ignored; a null translations flag
    // counts as disabled.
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
