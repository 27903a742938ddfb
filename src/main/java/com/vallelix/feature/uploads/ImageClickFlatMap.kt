package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Maps an image click to the flow from [UploadsInteractorDelegate.imageClick] and emits all of it. */
class ImageClickFlatMap(
    private val delegate: UploadsInteractorDelegate,
) {
    /**
     * Suspends until the delegate's flow completes, so the caller sees every emission in order.
     */
    suspend operator fun invoke(
        collector: FlowCollector<UploadsResult>,
        action: UploadsAction.ImageClick,
    ) {
        val flow = delegate.imageClick(action)
        // Any exception from the delegate flow propagates to the caller.
        collector.emitAll(flow)
    }
}
