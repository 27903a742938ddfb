/*
 * Turns a SubscribeToRootScreen action into GroupSelectionResult values by forwarding every result
 * of interactor.subscribeToRootScreen to the given collector.
 */
package com.vallelix.feature.groupselection.peoplefilter

import com.vallelix.feature.groupselection.GroupSelectionAction
import com.vallelix.feature.groupselection.GroupSelectionResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SubscribeToRootScreenTransform(private val interactor: GroupSelectionForPeopleFilterInteractor) :
    suspend (FlowCollector<GroupSelectionResult>, GroupSelectionAction.SubscribeToRootScreen) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<GroupSelectionResult>,
        action: GroupSelectionAction.SubscribeToRootScreen
    ) {
        // Suspends for as long as the interactor flow stays active; if that flow never completes,
        // neither does this call.
        collector.emitAll(interactor.subscribeToRootScreen(action))
    }
}
