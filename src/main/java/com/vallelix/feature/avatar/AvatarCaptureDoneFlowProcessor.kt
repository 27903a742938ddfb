/*
 * Passes a capture-done action to the delegate and relays its result flow into the caller's
 * collector.
 */
package com.vallelix.feature.avatar

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class AvatarCaptureDoneFlowProcessor(
    private val delegate: AvatarImageOptionsInteractorDelegate
) {
    suspend fun process(
        collector: FlowCollector<AvatarImageOptionsResult>,
        action: AvatarImageOptionsAction.OnAvatarCaptureDone
    ) {
        val results = delegate.avatarCaptureDone(action)
        // Suspends until the delegate's flow completes; exceptions from that flow propagate to the
        // caller.
        collector.emitAll(results)
    }
}
