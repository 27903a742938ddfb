/*
 * Turns a LoadGroups action into results by forwarding every value of interactor.loadGroups, in
 * order, to the given collector.
 */
package com.vallelix.feature.groupselection.peoplefilter

import com.vallelix.feature.groupselection.GroupSelectionAction
import com.vallelix.feature.groupselection.GroupSelectionResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LoadGroupsTransform(private val interactor: GroupSelectionForPeopleFilterInteractor) :
    suspend (FlowCollector<GroupSelectionResult>, GroupSelectionAction.LoadGroups) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<GroupSelectionResult>,
        action: GroupSelectionAction.LoadGroups
    ) {
        // emitAll suspends until the interactor's flow completes, so this returns only after its
        // last result.
        collector.emitAll(interactor.loadGroups(action))
    }
}
