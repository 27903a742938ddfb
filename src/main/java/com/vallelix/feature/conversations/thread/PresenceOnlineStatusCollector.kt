/*
 * Forwards the userOnlineStatus flag of each incoming value.
 */
package com.vallelix.feature.conversations.thread

import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import kotlinx.coroutines.flow.FlowCollector

class PresenceOnlineStatusCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws a ClassCastException if a value is not a FeatureToggleModel.
        collector.emit((value as FeatureToggleModel).userOnlineStatus)
    }
}
