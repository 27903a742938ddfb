/*
 * Emits one pin snackbar per incoming message; the message's content is never read, so each result
 * depends only on the action's chosen date and message type, wrapped as an optimistic success.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType
import kotlinx.coroutines.flow.FlowCollector

internal class PinMessageSnackbarCollector(
    private val downstream: FlowCollector<MessageDetailResult.ShowSnackbar>,
    private val action: MessageDetailAction.PinMessage,
) : FlowCollector<MessageModel> {
    override suspend fun emit(value: MessageModel) {
        downstream.emit(
            MessageDetailResult.ShowSnackbar(
                OptionType.PIN,
                PinResult.PinOptimisticSuccess(
                    action.chosenDate,
                    action.messageType,
                ),
            ),
        )
    }
}
