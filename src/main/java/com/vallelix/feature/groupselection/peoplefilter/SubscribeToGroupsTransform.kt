/*
 * Turns a SubscribeToGroups action into results by handing it to interactor.subscribeToGroups and
 * forwarding every emitted value to the given collector.
 */
package com.vallelix.feature.groupselection.peoplefilter

import com.vallelix.feature.groupselection.GroupSelectionAction
import com.vallelix.feature.groupselection.GroupSelectionResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SubscribeToGroupsTransform(private val interactor: GroupSelectionForPeopleFilterInteractor) :
    suspend (FlowCollector<GroupSelectionResult>, GroupSelectionAction.SubscribeToGroups) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<GroupSelectionResult>,
        action: GroupSelectionAction.SubscribeToGroups
    ) {
        // Returns only once the interactor's flow completes, and results arrive in the order that
        // flow emits them.
        collector.emitAll(interactor.subscribeToGroups(action))
    }
}
