/*
 * Forwards an allow-comment-and-reaction change to the interactor and passes every value of the
 * flow it returns into the caller's collector.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Handles [ComposeNewsAction.AllowCommentAndReactionChanged] by delegating to
 * [ComposeNewsInteractor.allowCommentAndReactionChanged].
 */
class ComposeNewsInteractorAllowCommentAndReactionChangedFlatMapLatest(
    private val interactor: ComposeNewsInteractor
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<Any>,
        value: ComposeNewsAction.AllowCommentAndReactionChanged
    ) {
        // emitAll collects the interactor's flow and suspends until that flow completes or throws.
        flowCollector.emitAll(interactor.allowCommentAndReactionChanged(value))
    }
}
