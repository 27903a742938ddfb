/*
 * Exposes only the SubscribeToGroups actions of an upstream action flow as a flow of that narrower
 * type.
 */
package com.vallelix.feature.groupselection.peoplefilter

import com.vallelix.feature.groupselection.GroupSelectionAction
import com.vallelix.feature.groupselection.GroupSelectionAction.SubscribeToGroups
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeToGroupsFlow(private val upstream: Flow<GroupSelectionAction>) : Flow<SubscribeToGroups> {
    /**
     * Each collect starts a new upstream collection wrapped in a fresh filtering collector.
     */
    override suspend fun collect(collector: FlowCollector<SubscribeToGroups>) =
        upstream.collect(SubscribeToGroupsCollector(collector))
}
