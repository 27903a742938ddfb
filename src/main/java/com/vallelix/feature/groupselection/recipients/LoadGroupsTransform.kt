/*
 * Expands a LoadGroups action into the values of the interactor's loadGroups flow, emitted into
 * the given collector.
 */
package com.vallelix.feature.groupselection.recipients

import com.vallelix.feature.groupselection.GroupSelectionAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LoadGroupsTransform(
    private val interactor: GroupSelectionForRecipientPickerInteractor
) : suspend (FlowCollector<Any?>, GroupSelectionAction.LoadGroups) -> Unit {

    /**
     * Suspends until that flow completes, relaying its values in order.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, groups: GroupSelectionAction.LoadGroups) {
        collector.emitAll(interactor.loadGroups(groups))
    }
}
