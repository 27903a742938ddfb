/*
 * Relays the interactor's data subscription flow into this collector, suspending while that flow
 * keeps emitting.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.emitSubscribeToData(interactor: CommentsListInteractor, data: CommentsListAction.SubscribeForData) {
    emitAll(interactor.subscribeToData(data))
}
