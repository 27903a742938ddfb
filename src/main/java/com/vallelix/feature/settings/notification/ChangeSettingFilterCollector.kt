package com.vallelix.feature.settings.notification

import kotlinx.coroutines.flow.FlowCollector

// Forwards only NotificationSettingsResult values downstream; everything else is dropped.
class ChangeSettingFilterCollector(private val downstream: FlowCollector<NotificationSettingsResult>) : FlowCollector<Any?> {
    /**
     * Values of any other type are skipped silently rather than treated as an error.
     */
    override suspend fun emit(value: Any?) {
        if (value is NotificationSettingsResult) {
            downstream.emit(value)
        }
    }
}
