package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] type that is used to implement [Flow.filterIsInstance] intermediate operation
 * for [MessageDetailAction.ChangeReactable].
 *
 * @property collector the downstream collector.
 */
class MessageActionsInteractorDelegateChangeReactableActionFilterCollector(
    internal val collector: FlowCollector<MessageDetailAction.ChangeReactable>,
) : FlowCollector<Any?> {

    /**
     * Values of any other type, including null, are dropped silently, so an upstream with no
     * matches completes with nothing emitted.
     */
    override suspend fun emit(value: Any?) {
        if (value is MessageDetailAction.ChangeReactable) {
            // Subtypes also pass the is check; suspending here applies downstream backpressure to
            // the upstream.
            collector.emit(value)
        }
    }
}
