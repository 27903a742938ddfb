/*
 * Passes a description change to the interactor, then collects the returned flow and emits each of
 * its values into this collector.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.handleDescriptionChanged(
    interactor: ComposeTaskInteractor,
    action: ComposeTaskAction.DescriptionChanged
) = emitAll(interactor.descriptionChanged(action))
