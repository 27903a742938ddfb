/*
 * Hands a recipient change to the interactor and emits every value of the resulting flow, in
 * order, into this collector.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.handleRecipientChanged(
    interactor: ComposeTaskInteractor,
    action: ComposeTaskAction.RecipientChanged
) = emitAll(interactor.recipientChanged(action))
