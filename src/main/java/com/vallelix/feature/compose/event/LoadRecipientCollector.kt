/*
 * Narrows a stream of all compose actions to LoadRecipient, wrapping the collector that
 * LoadRecipientFlow receives.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector

internal class LoadRecipientCollector(
    private val collector: FlowCollector<ComposeEventActions.LoadRecipient>,
) : FlowCollector<ComposeEventActions> {
    override suspend fun emit(value: ComposeEventActions) {
        // A non-matching action returns at once, without suspending or failing.
        if (value is ComposeEventActions.LoadRecipient) {
            collector.emit(value)
        }
    }
}
