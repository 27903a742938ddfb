/*
 * Adapts a FeatureToggleModel flow to a ComposeResult flow by sending each collection through
 * SetScreenStateCollector, so every toggle update yields a screen state result.
 */
package com.vallelix.feature.compose.message

import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetScreenStateFlow(private val upstream: Flow<FeatureToggleModel>) : Flow<ComposeResult> {
    override suspend fun collect(collector: FlowCollector<ComposeResult>) {
        upstream.collect(SetScreenStateCollector(collector))
    }
}
