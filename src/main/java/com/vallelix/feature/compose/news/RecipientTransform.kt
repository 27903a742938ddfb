/*
 * Saves one recipient group as a news draft's recipients, then signals RecipientLoadedByEid.
 */
package com.vallelix.feature.compose.news

import com.vallelix.module.data.model.domain.RecipientGroupModel
import com.vallelix.module.data.model.domain.toRecipientModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComposeNewsResult>.emitRecipientLoadedByEid(
    recipientGroupModel: RecipientGroupModel,
    interactor: ComposeNewsInteractor,
    action: ComposeNewsAction.LoadRecipient
) {
    // The group becomes a single recipient saved under action.newsEid before any result is
    // emitted.
    interactor
        .composeNewsRepository
        .saveRecipients(action.newsEid, listOf(recipientGroupModel.toRecipientModel()))
    // Not reached if saveRecipients throws.
    emit(ComposeNewsResult.RecipientLoadedByEid)
}
