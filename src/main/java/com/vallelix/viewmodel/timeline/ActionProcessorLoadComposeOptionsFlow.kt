/*
 * Wraps an upstream flow so that each collect runs it through
 * ActionProcessorLoadComposeOptionsCollector, and only LoadComposeOptions actions reach the
 * downstream collector.
 */
package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActionProcessorLoadComposeOptionsFlow(
    private val flow: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(ActionProcessorLoadComposeOptionsCollector(collector))
    }
}
