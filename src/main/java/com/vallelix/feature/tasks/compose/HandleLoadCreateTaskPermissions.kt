/*
 * Asks the interactor, with no arguments, for create-task permissions and relays each emitted
 * value downstream until the flow finishes.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.handleLoadCreateTaskPermissions(
    interactor: ComposeTaskInteractor,
    action: ComposeTaskAction.LoadTaskPermissions
) = emitAll(interactor.loadCreateTaskPermissions())
