/*
 * Calls the interactor to open the recipient picker and re-emits its whole flow here, returning
 * only once that flow completes.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.handleOpenRecipientPicker(
    interactor: ComposeTaskInteractor,
    action: ComposeTaskAction.OpenRecipientPicker
) = emitAll(interactor.openRecipientPicker())
