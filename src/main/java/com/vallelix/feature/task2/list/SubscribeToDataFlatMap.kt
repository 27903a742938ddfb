package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SubscribeToDataFlatMap(private val interactor: TaskListInteractor) {

    /**
     * Suspends until the interactor's flow completes; the action itself is ignored, and results
     * are forwarded unchanged.
     */
    suspend fun invoke(collector: FlowCollector<TaskListResult>, data: TaskListAction.SubscribeToData) =
        collector.emitAll(interactor.subscribeToData())
}
