/*
 * Wraps a flow so each collect receives only its UserProfileAction.LoadData values, filtered by
 * LoadDataCollectorFirst.
 */
package com.vallelix.feature.profile.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadDataFlowFirst(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(LoadDataCollectorFirst(collector))
    }
}
