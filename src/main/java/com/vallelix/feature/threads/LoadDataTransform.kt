package com.vallelix.feature.threads

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LoadDataTransform(private val interactor: ThreadInteractor) {
    // Forwards every value of the data load for the given LoadData action.
    suspend operator fun FlowCollector<Any?>.invoke(action: Any?) = emitAll(
        interactor.loadData(action as CommentThreadAction.LoadData)
    )
}
