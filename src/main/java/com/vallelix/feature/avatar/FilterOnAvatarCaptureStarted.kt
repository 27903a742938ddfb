/*
 * Exposes only the OnAvatarCaptureStarted actions of an upstream action flow; every collect call
 * collects upstream again, wrapping the caller's collector in a filter.
 */
package com.vallelix.feature.avatar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterOnAvatarCaptureStarted(private val upstream: Flow<AvatarImageOptionsAction>) : Flow<AvatarImageOptionsAction.OnAvatarCaptureStarted> {

    override suspend fun collect(collector: FlowCollector<AvatarImageOptionsAction.OnAvatarCaptureStarted>) {
        upstream.collect(FilterOnAvatarCaptureStartedCollector(collector))
    }
}
