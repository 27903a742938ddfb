/*
 * Passes the toggle-commentable action to the interactor; this collector receives exactly what its
 * returned flow emits, unchanged and in order.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<ComposeResult>.handleToggleCommentable(
    interactor: ComposePollInteractor,
    commentable: ComposeAction.ToggleCommentable
) {
    emitAll(
        interactor.toggleCommentable(commentable)
    )
}
