/*
 * Runs the interactor's setting change for one action and forwards every result of that flow to
 * the collector, in order.
 */
package com.vallelix.feature.settings.notification

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ChangeSettingFlatMapLatest(val interactor: NotificationSettingsInteractor) :
    suspend (FlowCollector<NotificationSettingsResult>, Any?) -> Unit {
    /**
     * The value must be a ChangeSetting action; any other value, null included, throws at the cast
     * before the interactor is called.
     */
    override suspend fun invoke(flowCollector: FlowCollector<NotificationSettingsResult>, value: Any?) =
        flowCollector.emitAll(
            flow = value
                .let { it as NotificationSettingsAction.ChangeSetting }
                .let { interactor.changeSetting(it) },
        )
}
