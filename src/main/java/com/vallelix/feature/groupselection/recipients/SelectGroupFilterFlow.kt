/*
 * Turns an untyped upstream flow into a flow of SelectGroup actions by routing its values through
 * a SelectGroupFilterCollector.
 */
package com.vallelix.feature.groupselection.recipients

import com.vallelix.feature.groupselection.GroupSelectionAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the [GroupSelectionAction.SelectGroup] actions of the upstream flow. */
class SelectGroupFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<GroupSelectionAction.SelectGroup> {
    override suspend fun collect(collector: FlowCollector<GroupSelectionAction.SelectGroup>) {
        // Collection runs on the caller's coroutine, and the filter is applied anew for every
        // collect call.
        upstream.collect(SelectGroupFilterCollector<Any?>(collector))
    }
}
