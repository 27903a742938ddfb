/*
 * Exposes an untyped upstream as a typed result flow. Each collection wraps the downstream
 * collector in ChangeSettingFilterCollector, which drops any value that is not a
 * NotificationSettingsResult.
 */
package com.vallelix.feature.settings.notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeSettingFilterFlow(private val upstream: Flow<Any>) : Flow<NotificationSettingsResult> {

    override suspend fun collect(collector: FlowCollector<NotificationSettingsResult>) {
        upstream.collect(ChangeSettingFilterCollector(collector))
    }

}
