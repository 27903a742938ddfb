/*
 * Adapts a message flow into a snackbar flow: each collect wraps the collector in a snackbar
 * collector for this pin action, giving one snackbar per upstream message.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.module.data.model.domain.MessageModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PinMessageSnackbarFlow(
    private val upstream: Flow<MessageModel>,
    private val action: MessageDetailAction.PinMessage,
) : Flow<MessageDetailResult.ShowSnackbar> {
    override suspend fun collect(collector: FlowCollector<MessageDetailResult.ShowSnackbar>) {
        upstream.collect(PinMessageSnackbarCollector(collector, action))
    }
}
