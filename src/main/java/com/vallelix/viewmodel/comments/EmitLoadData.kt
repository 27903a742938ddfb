/*
 * Relays the interactor's load-data flow into this collector, in order.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.emitLoadData(interactor: CommentsListInteractor, data: CommentsListAction.LoadData) {
    // Suspends until that flow ends.
    emitAll(interactor.loadData(data))
}
