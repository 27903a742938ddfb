/*
 * Relays the interactor's URL-click results into this flow collector.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.emitHandleUrlClick(interactor: CommentsListInteractor, click: CommentsListAction.HandleUrlClick) {
    // Suspends until that source flow completes.
    emitAll(interactor.handleUrlClick(click))
}
