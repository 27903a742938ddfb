/*
 * Relays the interactor's parent-message flow for a LoadData action into this collector.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.emitLoadParentMessage(interactor: CommentsListInteractor, data: CommentsListAction.LoadData) {
    // Completes when that flow completes.
    emitAll(interactor.loadParentMessage(data))
}
