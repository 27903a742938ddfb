/*
 * Builds a RecipientModel from an UpdateRecipient action and emits it once into the receiving
 * collector.
 */
package com.vallelix.feature.compose.message

import com.vallelix.module.data.model.domain.RecipientModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<RecipientModel>.emitRecipientType(
    action: ComposeAction.UpdateRecipient,
    interactor: ComposeMessageInteractor,
) {
    // A null recipientType skips the emit, so downstream sees no value for this action.
    action.recipientType?.also { recipientType ->
        emit(
            RecipientModel(
                eid = interactor.getNetworkEidIfNull(action.recipientEid),
                type = recipientType,
                name = action.recipientName,
                thumbnailUrl = action.avatarUrl,
                groupType = action.groupType,
            ),
        )
    }
}
