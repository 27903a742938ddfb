package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] type that is used to implement [Flow.filterIsInstance] intermediate operation
 * for [MessageDetailAction.DuplicateMessage].
 */
class MessageActionsInteractorDelegateDuplicateMessageActionFilter(
    internal val flow: Flow<*>,
) : Flow<MessageDetailAction.DuplicateMessage> {

    /**
     * Each collect call wraps the caller's collector anew, so the flow stays cold and every
     * collection re-runs the upstream flow from its start.
     */
    override suspend fun collect(collector: FlowCollector<MessageDetailAction.DuplicateMessage>) {
        // Suspends until the upstream completes; upstream errors and cancellation pass through
        // unchanged, as no catch is applied.
        flow.collect(
            MessageActionsInteractorDelegateDuplicateMessageActionFilterCollector(
                collector = collector,
            )
        )
    }
}
