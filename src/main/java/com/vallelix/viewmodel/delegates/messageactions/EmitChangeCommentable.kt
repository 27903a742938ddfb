/*
 * Pipes changeCommentable's flow for this action into the collector in order, returning only after
 * that flow finishes.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun MessageActionsInteractorDelegate.emitChangeCommentable(
    collector: FlowCollector<MessageDetailResult>,
    action: MessageDetailAction.ChangeCommentable
) {
    collector.emitAll(changeCommentable(action))
}
