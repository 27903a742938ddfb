/*
 * Passes on only the userOnlineStatus flag of each received value. A value that is not a
 * FeatureToggleModel fails the cast and throws.
 */
package com.vallelix.feature.conversations.list

import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import kotlinx.coroutines.flow.FlowCollector

internal class PresenceDndUserStatusCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit((value as FeatureToggleModel).userOnlineStatus)
    }

}
