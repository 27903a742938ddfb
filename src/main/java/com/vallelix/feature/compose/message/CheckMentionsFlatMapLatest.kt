/*
 * Derives a query from the text between the last '@' before the cursor and the cursor itself. It
 * then runs a group-mention lookup or a network user search, chosen by the first recipient's type.
 * The resulting user lists reach the collector through CheckMentionsMapFlow, tagged with the '@'
 * index and the cursor position.
 */
package com.vallelix.feature.compose.message

import com.vallelix.extensions.safeSubSequence
import com.vallelix.module.data.model.domain.ComposeMessageModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.usecase.BaseUsersUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

/**
 * Handles one CheckMentions action by finding the '@' mention before the cursor and emitting
 * either a clear or loaded suggestions; a failed lookup clears them.
 */
internal class CheckMentionsFlatMapLatest(
    private val interactor: ComposeMessageInteractor,
) : suspend (FlowCollector<ComposeResult>, Pair<ComposeMessageModel, ComposeAction.CheckMentions>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<ComposeResult>,
        input: Pair<ComposeMessageModel, ComposeAction.CheckMentions>,
    ) {
        val (model, action) = input
        // The cursor sits after the inserted characters; for example, start 5 and count 1 give a
        // cursor position of 6.
        val cursorPos = action.start + action.count
        val beforeCursor = action.text.safeSubSequence(0, cursorPos).toString()
        // For the text "hi @jo" with the cursor at 6, atIndex is 3 and the query built below is
        // "jo".
        val atIndex = beforeCursor.lastIndexOf('@')
        if (atIndex < 0) {
            collector.emitAll(flow(CheckMentionsClearFlowA()))
            return
        }
        val query = action.text.safeSubSequence(atIndex + 1, cursorPos).toString()
        // A line break between the '@' and the cursor means the mention has already ended.
        if (query.contains("\n")) {
            collector.emitAll(flow(CheckMentionsClearFlowB()))
            return
        }
        val toggles = interactor.featureToggleRepositoryCo.combinedTogglesFlow.firstOrNull()
        // If the toggle set is missing or the flow emits nothing, relevance sorting defaults to
        // false.
        val sortByRelevance = toggles?.mentionSuggestionsSortedByRelevance ?: false
        val recipient = model.recipients.firstOrNull()
        // With no recipients, recipient is null and the network search branch runs.
        val flow = if (recipient?.type == RecipientModel.Type.GROUP) {
            interactor.loadMentionsForGroup(interactor.networkEid, recipient.eid, query, sortByRelevance)
        } else {
            interactor.getUsersUseCase.execute(
                BaseUsersUseCase.Params.Network(
                    interactor.networkEid,
                    query,
                    0,
                    ComposeMessageInteractor.MENTIONS_SIZE,
                    sortByRelevance,
                ),
            )
        }
        // Errors from the lookup clear the suggestions rather than ending the outer flow.
        collector.emitAll(
            CheckMentionsMapFlow(flow, atIndex, cursorPos)
                .catch { emit(ComposeResult.ClearSuggestions) },
        )
    }
}
