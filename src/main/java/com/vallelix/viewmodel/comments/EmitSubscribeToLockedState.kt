/*
 * Relays the interactor's locked-state flow for a SubscribeForData action into this collector,
 * suspending until it completes.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.emitSubscribeToLockedState(interactor: CommentsListInteractor, data: CommentsListAction.SubscribeForData) {
    emitAll(interactor.subscribeToLockedState(data))
}
