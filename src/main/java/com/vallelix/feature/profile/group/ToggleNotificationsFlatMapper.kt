package com.vallelix.feature.profile.group

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ToggleNotificationsFlatMapper(private val interactor: GroupProfileInteractor) {
    /**
     * The unchecked cast throws ClassCastException unless action is
     * GroupProfileAction.ToggleNotifications; every interactor result is forwarded to collector.
     */
    suspend fun invoke(collector: FlowCollector<Action>, action: Action) = with(action as GroupProfileAction.ToggleNotifications) {
        collector.emitAll(interactor.toggleNotifications(action))
    }
}
