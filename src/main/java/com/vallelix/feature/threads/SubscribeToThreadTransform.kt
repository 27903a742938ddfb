package com.vallelix.feature.threads

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SubscribeToThreadTransform(private val interactor: ThreadInteractor) {
    // Forwards every value of the thread subscription for the given LoadData action.
    suspend operator fun FlowCollector<Any?>.invoke(action: Any?) = emitAll(
        interactor.subscribeToThread(action as CommentThreadAction.LoadData)
    )
}
