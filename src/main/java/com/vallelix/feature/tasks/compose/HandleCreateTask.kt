/*
 * Forwards a create-task action to the interactor and re-emits every value its flow produces,
 * suspending until that flow completes.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.handleCreateTask(
    interactor: ComposeTaskInteractor,
    action: ComposeTaskAction.CreateTask
) = emitAll(interactor.createTask(action))
