/*
 * Routes a task type change to the interactor and forwards each value its flow emits, suspending
 * the caller meanwhile.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.handleTaskTypeChanged(
    interactor: ComposeTaskInteractor,
    action: ComposeTaskAction.TaskTypeChanged
) = emitAll(interactor.taskTypeChanged(action))
