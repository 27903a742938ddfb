/*
 * Routes a LoadRootScreen action to interactor.loadRootScreen and forwards each result that flow
 * emits to the given collector.
 */
package com.vallelix.feature.groupselection.peoplefilter

import com.vallelix.feature.groupselection.GroupSelectionAction
import com.vallelix.feature.groupselection.GroupSelectionResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LoadRootScreenTransform(private val interactor: GroupSelectionForPeopleFilterInteractor) :
    suspend (FlowCollector<GroupSelectionResult>, GroupSelectionAction.LoadRootScreen) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<GroupSelectionResult>,
        action: GroupSelectionAction.LoadRootScreen
    ) {
        // emitAll collects the interactor flow in the caller's coroutine, so cancelling the caller
        // also stops this loading.
        collector.emitAll(interactor.loadRootScreen())
    }
}
