/*
 * Expands a SubscribeToGroups action into the values of the interactor's subscribeToGroups flow,
 * emitted into the given collector.
 */
package com.vallelix.feature.groupselection.recipients

import com.vallelix.feature.groupselection.GroupSelectionAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Being a suspend function type, an instance can stand in for a matching two-argument suspend
 * lambda.
 */
class SubscribeToGroupsTransform(
    private val interactor: GroupSelectionForRecipientPickerInteractor
) : suspend (FlowCollector<Any?>, GroupSelectionAction.SubscribeToGroups) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, groups: GroupSelectionAction.SubscribeToGroups) {
        collector.emitAll(interactor.subscribeToGroups(groups))
    }
}
