/*
 * Emits every value of the flow that resetCoverImage builds for the action into the collector, and
 * returns once that flow completes.
 */
package com.vallelix.feature.coverimage

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun CoverImageOptionsInteractorDelegate.processResetCoverImage(
    collector: FlowCollector<Any>,
    action: CoverImageOptionsAction.OnResetCoverImage,
) = collector.emitAll(resetCoverImage(action))
