package com.vallelix.feature.main

import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the toggle models that have stream chat enabled
internal class StreamChatEnabledCollector(
    private val collector: FlowCollector<FeatureToggleModel>
) : FlowCollector<FeatureToggleModel> {

    /**
     * A model with stream chat disabled is dropped, not forwarded, so downstream may never receive
     * anything.
     */
    override suspend fun emit(value: FeatureToggleModel) {
        if (value.isStreamChatEnabled) {
            collector.emit(value)
        }
    }
}
