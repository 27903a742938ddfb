/*
 * Hands a reaction-change action to changeReaction, converts the result with toTypedFlow, and
 * emits every value into the collector until that flow completes.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.extensions.toTypedFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun MessageActionsInteractorDelegate.processChangeReactionAction(
    collector: FlowCollector<MessageDetailResult>,
    reaction: MessageDetailAction.ChangeReaction
) = collector.emitAll(changeReaction(reaction).toTypedFlow())
