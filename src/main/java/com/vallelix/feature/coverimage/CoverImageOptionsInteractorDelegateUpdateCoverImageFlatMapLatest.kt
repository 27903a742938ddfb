/*
 * Emits every value of the flow that updateCoverImage builds for the action into the collector,
 * and returns once that flow completes.
 */
package com.vallelix.feature.coverimage

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun CoverImageOptionsInteractorDelegate.processUpdateCoverImage(
    collector: FlowCollector<Any>,
    action: CoverImageOptionsAction.UpdateCoverImage,
) = collector.emitAll(updateCoverImage(action))
