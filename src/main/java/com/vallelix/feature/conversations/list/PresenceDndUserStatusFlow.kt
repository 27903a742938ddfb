/*
 * Turns a stream of feature-toggle models into a stream of their online-status flags. Each collect
 * wraps the downstream collector in a PresenceDndUserStatusCollector and collects the upstream
 * again.
 */
package com.vallelix.feature.conversations.list

import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PresenceDndUserStatusFlow(
    private val upstream: Flow<FeatureToggleModel>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            PresenceDndUserStatusCollector(
                downstream = collector
            )
        )
    }

}
