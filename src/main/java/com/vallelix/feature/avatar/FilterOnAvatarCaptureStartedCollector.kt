/*
 * Passes only OnAvatarCaptureStarted values through to its downstream collector and drops every
 * other value.
 */
package com.vallelix.feature.avatar

import kotlinx.coroutines.flow.FlowCollector

class FilterOnAvatarCaptureStartedCollector<T : Any>(private val collector: FlowCollector<AvatarImageOptionsAction.OnAvatarCaptureStarted>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The type check smart-casts value so the narrower downstream accepts it.
        if (value is AvatarImageOptionsAction.OnAvatarCaptureStarted) {
            collector.emit(value)
        }
    }
}
