package com.vallelix.feature.compose.message

import com.vallelix.feature.uploads.UploadsAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Represents a flow that filters input from type Flow<Any?> to emit only [UploadsAction] actions.
 *
 * @param flow The upstream flow to be filtered.
 */
internal class UploadsActionFilterFlow(private val flow: Flow<Any?>) : Flow<UploadsAction> {
    /**
     * Collecting this flow collects the upstream once per call, passing only UploadsAction values
     * through to the caller.
     */
    override suspend fun collect(collector: FlowCollector<UploadsAction>) {
        flow.collect(UploadsActionFilterCollector(collector))
    }
}
