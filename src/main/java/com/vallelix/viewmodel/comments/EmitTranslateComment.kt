/*
 * Relays the interactor's translate-comment flow into this collector, passing each value on
 * unchanged.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.emitTranslateComment(interactor: CommentsListInteractor, comment: CommentsListAction.TranslateComment) {
    // Errors from that flow reach the caller.
    emitAll(interactor.translateComment(comment))
}
