/*
 * Relays the interactor's navigate-to-author flow into this collector, emitting each value as it
 * arrives.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.emitNavigateToAuthor(interactor: CommentsListInteractor, author: CommentsListAction.NavigateToAuthor) {
    // Errors from that flow propagate to the caller.
    emitAll(interactor.navigateToAuthor(author))
}
