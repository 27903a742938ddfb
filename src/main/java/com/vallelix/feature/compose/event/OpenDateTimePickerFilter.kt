/*
 * A flow that passes on only the OpenDateTimePicker actions from its upstream flow.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OpenDateTimePickerFilter(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect runs upstream again through a new filtering collector.
        upstream.collect(OpenDateTimePickerFilterCollector(collector))
    }
}
