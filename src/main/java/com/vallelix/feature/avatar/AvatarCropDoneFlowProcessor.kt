/*
 * Relays a crop-done action to the delegate and re-emits each result of the returned flow into the
 * collector.
 */
package com.vallelix.feature.avatar

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class AvatarCropDoneFlowProcessor(
    private val delegate: AvatarImageOptionsInteractorDelegate
) {
    suspend fun process(
        collector: FlowCollector<AvatarImageOptionsResult>,
        action: AvatarImageOptionsAction.OnAvatarCropDone
    ) {
        val results = delegate.avatarCropDone(action)
        // Suspends until that flow completes.
        collector.emitAll(results)
    }
}
