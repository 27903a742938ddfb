/*
 * Wraps a flow so each collect receives only its CoverImageOptionsAction values, by filtering
 * through CoverImageOptionsCollector.
 */
package com.vallelix.feature.profile.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CoverImageOptionsFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(CoverImageOptionsCollector(collector))
    }
}
