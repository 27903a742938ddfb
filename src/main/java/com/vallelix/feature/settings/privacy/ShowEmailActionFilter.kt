/*
 * Wraps a downstream collector and passes on only UpdateShowEmail actions; every other value, null
 * included, is dropped without error.
 */
package com.vallelix.feature.settings.privacy

import com.vallelix.viewmodel.privacy.PrivacySettingsAction
import kotlinx.coroutines.flow.FlowCollector

class ShowEmailActionFilter(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is PrivacySettingsAction.UpdateShowEmail) {
            collector.emit(value)
        }
    }
}
