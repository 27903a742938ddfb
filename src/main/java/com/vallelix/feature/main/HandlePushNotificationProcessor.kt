/*
 * Forwards every result of the interactor's push-notification handling to the collector, in the
 * order it was emitted.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class HandlePushNotificationProcessor(
    private val interactor: MainInteractor
) {

    suspend operator fun invoke(flowCollector: FlowCollector<MainResult>, action: MainAction) {
        // The action must be HandlePushNotification; otherwise the cast throws before the
        // interactor is called.
        interactor.handlePushNotification(action as MainAction.HandlePushNotification)
            .also { flowCollector.emitAll(it) }
    }
}
