/*
 * Passes a value on to the wrapped collector only when it is a LoadTitle action.
 */
package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.FlowCollector

internal class ActionProcessorFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any other value, including null, is dropped without an error.
        if (value is GroupNotificationSettingsAction.LoadTitle) {
            collector.emit(value)
        }
    }
}
