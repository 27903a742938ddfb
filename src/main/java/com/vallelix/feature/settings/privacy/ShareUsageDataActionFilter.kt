/*
 * Wraps a downstream collector and passes on only UpdateShareUsageData actions; every other value,
 * null included, is dropped without error.
 */
package com.vallelix.feature.settings.privacy

import com.vallelix.viewmodel.privacy.PrivacySettingsAction
import kotlinx.coroutines.flow.FlowCollector

class ShareUsageDataActionFilter(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is PrivacySettingsAction.UpdateShareUsageData) {
            collector.emit(value)
        }
    }
}
