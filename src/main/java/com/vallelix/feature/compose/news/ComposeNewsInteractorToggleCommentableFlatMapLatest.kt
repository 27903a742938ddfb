/*
 * Hands a commentable toggle to the interactor and forwards every value of the flow it returns to
 * the caller's collector, in order.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Handles [ComposeNewsAction.ToggleCommentable] by delegating to
 * [ComposeNewsInteractor.toggleCommentable].
 */
class ComposeNewsInteractorToggleCommentableFlatMapLatest(
    private val interactor: ComposeNewsInteractor
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<Any>,
        value: ComposeNewsAction.ToggleCommentable
    ) {
        // emitAll collects the returned flow fully before invoke returns.
        flowCollector.emitAll(interactor.toggleCommentable(value))
    }
}
