/*
 * Hands a capture-started action to the delegate and forwards every emitted result, in order, to
 * the given collector.
 */
package com.vallelix.feature.avatar

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class AvatarCaptureStartedFlowProcessor(
    private val delegate: AvatarImageOptionsInteractorDelegate
) {
    suspend fun process(
        collector: FlowCollector<AvatarImageOptionsResult>,
        action: AvatarImageOptionsAction.OnAvatarCaptureStarted
    ) {
        val results = delegate.avatarCaptureStarted(action)
        // Returns only after the delegate's flow finishes.
        collector.emitAll(results)
    }
}
