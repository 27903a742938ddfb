/*
 * Narrows an action flow to image-resize responses by collecting upstream through a new filtering
 * collector for each collector.
 */
package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RespondToImageResizeFlow(
    private val upstream: Flow<UploadsAction>,
) : Flow<UploadsAction> {
    override suspend fun collect(collector: FlowCollector<UploadsAction>) {
        upstream.collect(RespondToImageResizeCollector(collector))
    }
}
