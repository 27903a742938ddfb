/*
 * Passes the UpdateRecipient action to interactor.updateRecipientAction and re-emits all of that
 * flow's values into this collector, suspending until it completes.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend inline fun FlowCollector<Any>.emitUpdateRecipient(
    interactor: ComposeMessageInteractor,
    recipient: ComposeAction.UpdateRecipient,
) = emitAll(interactor.updateRecipientAction(recipient))
