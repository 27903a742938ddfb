/*
 * Hands the recipients action to openRecipients and re-emits its whole result flow into the
 * collector before returning.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun MessageActionsInteractorDelegate.handleOpenRecipients(
    collector: FlowCollector<MessageDetailResult>,
    recipients: MessageDetailAction.OpenRecipients
) {
    collector.emitAll(openRecipients(recipients))
}
