/*
 * Yields only the SubscribeToRootScreen actions of an untyped upstream flow by collecting upstream
 * through a SubscribeToRootScreenFilterCollector.
 */
package com.vallelix.feature.groupselection.recipients

import com.vallelix.feature.groupselection.GroupSelectionAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the [GroupSelectionAction.SubscribeToRootScreen] actions of the upstream flow. */
class SubscribeToRootScreenFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<GroupSelectionAction.SubscribeToRootScreen> {
    override suspend fun collect(collector: FlowCollector<GroupSelectionAction.SubscribeToRootScreen>) {
        // Each upstream value is checked before upstream emits the next, and any exception thrown
        // by upstream or the downstream collector propagates out of collect.
        upstream.collect(SubscribeToRootScreenFilterCollector<Any?>(collector))
    }
}
