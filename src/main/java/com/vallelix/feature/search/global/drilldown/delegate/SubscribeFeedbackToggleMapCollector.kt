/*
 * Reduces each upstream feature toggle model to its searchFeedback flag and passes that Boolean
 * downstream.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel

import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeFeedbackToggleMapCollector<T>(private val collector: FlowCollector<Boolean>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Elements must be FeatureToggleModel instances.
        collector.emit((value as FeatureToggleModel).searchFeedback)
    }
}
