/*
 * Wraps a feature-toggle flow so collectors see only models with isStreamChatEnabled true; other
 * models are dropped without emitting.
 */
package com.vallelix.feature.main

import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StreamChatEnabledFlow(
    private val flow: Flow<FeatureToggleModel>
) : Flow<FeatureToggleModel> {

    /**
     * Each collect call collects the upstream flow again through a new StreamChatEnabledCollector.
     */
    override suspend fun collect(collector: FlowCollector<FeatureToggleModel>) =
        flow.collect(StreamChatEnabledCollector(collector))
}
