/*
 * Builds the live comments-list state for one parent and streams it to the caller's collector.
 * Five interactor flows (locked state, comments with translations, active network,
 * expanded-comment trigger, feature toggles) are merged with combine, and each merged tuple
 * becomes one CommentsLoaded result. The pronouns list and the action's redesign flag are passed
 * through unchanged. The expanded-comment trigger acts only as a signal: on each tick the current
 * interactor.expandedCommentsSet is read and then copied with toSet.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.DeletableModel
import com.vallelix.module.data.model.domain.RestrictableModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal class SubscribeToDataFlatMapLatest(
    private val interactor: CommentsListInteractor,
    private val action: CommentsListAction.SubscribeForData
) {
    suspend operator fun invoke(
        emit: FlowCollector<CommentsListResult>,
        pronounsList: List<PronounsResponse.Options>
    ) {
        // combine emits nothing until all five sources have emitted once; after that, any source
        // emitting produces a fresh result built from the latest value of each.
        emit.emitAll(
            combine(
                interactor.lockedStateSubject,
                interactor.getCommentsWithTranslations(action.parentEid, action.parentCommentEid, action.isRedesign),
                interactor.networkRepositoryRx.getActiveNetworkFlow(),
                interactor.expandedCommentsTrigger.map { interactor.expandedCommentsSet },
                interactor.featureToggleRepositoryCo.combinedTogglesFlow
            ) { lockedState, comments, activeNetwork, expandedCommentsIds, featureToggles ->
                CommentsListResult.CommentsLoaded(
                    restrictionState = lockedState.toNullable() as RestrictableModel.State?,
                    comments = comments.comments,
                    translatedComments = comments.commentsTranslations,
                    replies = comments.replies,
                    translatedReplies = comments.repliesTranslations,
                    translations = comments.translations,
                    translationStates = comments.translationStates,
                    expandedComments = expandedCommentsIds.toSet(),
                    parent =
                    action.parentCommentEid?.run {
                        // This lookup runs again on every combined emission, and firstOrNull
                        // suspends until the filtered message flow yields or completes. The parent
                        // is null when there is no parent comment eid, when no message arrives, or
                        // when the message is not a DeletableModel.
                        interactor.messageRepository.getMessageByEidFlow(
                            eid = this
                        ).filterSome().firstOrNull() as? DeletableModel
                    },
                    network = activeNetwork,
                    featureToggleModel = featureToggles,
                    pronounsList = pronounsList,
                    isRedesign = action.isRedesign
                )
            }
        )
    }
}
