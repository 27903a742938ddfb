/*
 * Emits a LoadingStarted result that carries whether this load is a refresh.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<TaskListResult>.emitLoadingStarted(isRefreshing: Boolean) {
    emit(TaskListResult.LoadingStarted(isRefreshing))
}
