/*
 * Exposes only the LoadRootScreen actions of an untyped upstream flow, with the filtering done by
 * LoadRootScreenFilterCollector while this flow is collected.
 */
package com.vallelix.feature.groupselection.recipients

import com.vallelix.feature.groupselection.GroupSelectionAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the [GroupSelectionAction.LoadRootScreen] actions of the upstream flow. */
class LoadRootScreenFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<GroupSelectionAction.LoadRootScreen> {
    override suspend fun collect(collector: FlowCollector<GroupSelectionAction.LoadRootScreen>) {
        // Nothing is buffered: each upstream value is tested and forwarded before upstream emits
        // the next.
        upstream.collect(LoadRootScreenFilterCollector<Any?>(collector))
    }
}
