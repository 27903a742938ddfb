/*
 * Runs the interactor's settings load for one Load action and forwards every result of that flow
 * to the collector, in order.
 */
package com.vallelix.feature.settings.notification

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LoadFlatMapLatest(val interactor: NotificationSettingsInteractor) :
    suspend (FlowCollector<NotificationSettingsResult>, Any?) -> Unit {
    /**
     * The value must be a Load action; any other value, null included, throws at the cast before
     * loading starts.
     */
    override suspend fun invoke(flowCollector: FlowCollector<NotificationSettingsResult>, value: Any?) =
        flowCollector.emitAll(
            flow = value
                .let { it as NotificationSettingsAction.Load }
                .let { interactor.loadNotificationSettings(it) },
        )
}
