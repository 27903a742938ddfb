/*
 * Wraps an upstream flow so that each collection passes its values through an
 * ActionFilterCollector2 built around the downstream collector.
 */
package com.vallelix.feature.settings.eventreminders.eventreminder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionFilterFlow2(private val flow: Flow<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(ActionFilterCollector2(collector))
    }
}
