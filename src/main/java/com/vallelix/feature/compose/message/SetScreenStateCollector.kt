/*
 * Turns each FeatureToggleModel into a SetScreenState result whose isSchedulable copies the
 * scheduled posts toggle, with one emission per upstream value.
 */
package com.vallelix.feature.compose.message

import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel

import kotlinx.coroutines.flow.FlowCollector

class SetScreenStateCollector<T>(
    private val collector: FlowCollector<ComposeResult>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a FeatureToggleModel makes this cast throw.
        val featureToggleModel = value as FeatureToggleModel
        collector.emit(
            ComposeResult.SetScreenState(
                isSchedulable = featureToggleModel.scheduledPostsEnabled
            )
        )
    }
}
