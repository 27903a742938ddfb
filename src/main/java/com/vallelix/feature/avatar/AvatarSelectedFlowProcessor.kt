/*
 * Relays an avatar-selected action to the delegate and re-emits each result of the returned flow
 * into the collector.
 */
package com.vallelix.feature.avatar

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class AvatarSelectedFlowProcessor(
    private val delegate: AvatarImageOptionsInteractorDelegate
) {
    suspend fun process(
        collector: FlowCollector<AvatarImageOptionsResult>,
        action: AvatarImageOptionsAction.OnAvatarSelected
    ) {
        val results = delegate.avatarSelected(action)
        // Suspends until that flow completes.
        collector.emitAll(results)
    }
}
