/*
 * Filters an untyped action flow down to OpenDateTimePicker actions. Each collect call collects
 * upstream again, through a new OpenDateTimePickerCollector.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OpenDateTimePickerFlow(
    private val upstream: Flow<Any>,
) : Flow<ComposeNewsAction.OpenDateTimePicker> {
    override suspend fun collect(collector: FlowCollector<ComposeNewsAction.OpenDateTimePicker>) {
        upstream.collect(OpenDateTimePickerCollector(collector))
    }
}
