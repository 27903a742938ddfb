/*
 * Filters an action stream down to Subscribe: subscribe only wraps the upstream, and each
 * collection passes every upstream action through a filtering collector that emits matches to the
 * caller.
 */
package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun Flow<GroupNotificationSettingsAction>.subscribe(): Flow<GroupNotificationSettingsAction.Subscribe> =
    ActionProcessorSubscribeFlow(this)

// Passes on only the Subscribe actions of the upstream flow.
internal class ActionProcessorSubscribeFlow(
    private val upstream: Flow<GroupNotificationSettingsAction>,
) : Flow<GroupNotificationSettingsAction.Subscribe> {
    // Subscribe actions keep their upstream order, since each one is forwarded within the
    // upstream's emit before the next arrives.
    override suspend fun collect(collector: FlowCollector<GroupNotificationSettingsAction.Subscribe>) {
        upstream.collect(ActionProcessorSubscribeCollector<GroupNotificationSettingsAction.Subscribe>(collector))
    }
}
