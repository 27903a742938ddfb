package com.vallelix.feature.threads

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class CheckIfLockedTransform(private val interactor: ThreadInteractor) {
    // Forwards every value of the lock check for the given LoadData action.
    suspend operator fun FlowCollector<Any?>.invoke(action: Any?) = emitAll(
        interactor.checkIfLocked(action as CommentThreadAction.LoadData)
    )
}
