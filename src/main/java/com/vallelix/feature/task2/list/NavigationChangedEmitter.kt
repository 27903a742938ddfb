/*
 * Emits a NavigationChanged result carrying the selection taken from the change-navigation action.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<TaskListResult>.emitNavigationChanged(
    action: TaskListAction.ChangeNavigation,
) {
    emit(TaskListResult.NavigationChanged(action.selection))
}
