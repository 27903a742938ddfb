/*
 * Starts the interactor's subscription for one Subscribe action and forwards every result it emits
 * to the collector.
 */
package com.vallelix.feature.settings.notification

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SubscribeFlatMapLatest(
    val interactor: NotificationSettingsInteractor
) : suspend (FlowCollector<NotificationSettingsResult>, Any?) -> Unit {

    /**
     * emitAll suspends until the subscription flow completes, so this call lasts as long as that
     * flow does; a non-Subscribe value throws at the cast.
     */
    override suspend fun invoke(flowCollector: FlowCollector<NotificationSettingsResult>, value: Any?) {
        flowCollector.emitAll(
            flow = value
                .let { action -> action as NotificationSettingsAction.Subscribe }
                .let { subscribe -> interactor.subscribe(subscribe) }
        )
    }

}
