/*
 * Builds the comment stream for one LoadData action and forwards every result to the given
 * collector. When translation is requested, the translation use case's pair flow is wrapped in
 * TranslatedCommentFlow. Otherwise the stored message flow is paired with a state-filtered
 * translation flow.
 */
package com.vallelix.feature.threads

import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.util.combineLatestWithPair

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

internal suspend fun ThreadInteractor.emitModelThread(
    collector: FlowCollector<CommentThreadResult>,
    model: UserModel,
    action: CommentThreadAction.LoadData
) {
    // Both branches end in mapComment with the same action and user eid, so they differ only in
    // where the translation comes from.
    val commentFlow = if (action.withTranslation) {
        TranslatedCommentFlow(
            loadMessageTranslationUseCase.execute(action.messageEid),
            model,
            this,
            action
        )
    } else {
        // TranslationStateFlow turns any translation not in the TRANSLATED state into null before
        // mapComment sees it.
        messageRepository.getMessageByEidFlow(action.messageEid)
            .filterSome()
            .combineLatestWithPair(TranslationStateFlow(messageTranslationRepository.getTranslationsByEidFlowNew(action.messageEid)))
            .map { (comment, translation) ->
                mapComment(action, comment, translation, model.eid)
            }
    }

    // emitAll keeps this call suspended for as long as the chosen flow keeps emitting.
    collector.emitAll(commentFlow)
}
