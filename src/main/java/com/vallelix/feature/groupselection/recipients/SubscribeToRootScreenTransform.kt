/*
 * Expands a SubscribeToRootScreen action into the values of the interactor's subscribeToRootScreen
 * flow, emitted into the given collector.
 */
package com.vallelix.feature.groupselection.recipients

import com.vallelix.feature.groupselection.GroupSelectionAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SubscribeToRootScreenTransform(
    private val interactor: GroupSelectionForRecipientPickerInteractor
) : suspend (FlowCollector<Any?>, GroupSelectionAction.SubscribeToRootScreen) -> Unit {

    /**
     * Because the collector is typed Any?, it accepts whatever element type the interactor flow
     * carries.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, screen: GroupSelectionAction.SubscribeToRootScreen) {
        collector.emitAll(interactor.subscribeToRootScreen(screen))
    }
}
