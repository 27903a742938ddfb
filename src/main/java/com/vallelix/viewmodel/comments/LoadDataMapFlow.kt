/*
 * Wraps any flow so that collecting it yields one LoadDataMapCollector count per upstream value
 * for the given action.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoadDataMapFlow(
    private val upstream: Flow<*>,
    private val action: CommentsListAction.LoadData,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(LoadDataMapCollector(collector, action))
    }
}
