/*
 * Wraps a flow so each collect receives only its UserProfileAction.SubscribeToData values,
 * filtered by SubscribeToDataCollector.
 */
package com.vallelix.feature.profile.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeToDataFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(SubscribeToDataCollector(collector))
    }
}
