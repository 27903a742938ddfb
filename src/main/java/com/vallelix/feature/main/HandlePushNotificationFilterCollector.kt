/*
 * Forwards a value downstream only when it is a HandlePushNotification action.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector

internal class HandlePushNotificationFilterCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any other value is dropped without error, so it never reaches downstream.
        if (value is MainAction.HandlePushNotification) {
            downstream.emit(value)
        }
    }
}
