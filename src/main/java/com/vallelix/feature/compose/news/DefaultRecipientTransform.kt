/*
 * Stores an optional default recipient for a news draft, then emits the pair's Boolean inside
 * DefaultRecipientLoaded.
 */
package com.vallelix.feature.compose.news

import com.vallelix.module.data.model.domain.RecipientGroupModel
import com.vallelix.module.data.model.domain.toRecipientModel
import kotlinx.coroutines.flow.FlowCollector

// Saves the default recipient, if there is one, before reporting the loaded flag.
internal suspend fun FlowCollector<ComposeNewsResult>.emitDefaultRecipientLoaded(
    pair: Pair<RecipientGroupModel?, Boolean>,
    interactor: ComposeNewsInteractor,
    action: ComposeNewsAction.LoadDefaultRecipient
) {
    // A null group skips the save, but the flag is still emitted below; otherwise the group is
    // stored as a one-element recipient list under action.newsEid.
    pair.first?.toRecipientModel()?.let { defaultRecipient ->
        interactor.composeNewsRepository.saveRecipients(action.newsEid, listOf(defaultRecipient))
    }
    // Emitted only after saveRecipients returns, so a throwing save produces no result here.
    emit(ComposeNewsResult.DefaultRecipientLoaded(pair.second))
}
