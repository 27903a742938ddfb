/*
 * Maps feature-toggle models to their task-management feedback flags; nothing runs until collect,
 * and each collect call gets its own mapping collector.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SubscribeToDataFeedbackToggleMap(  private val upstream: Flow<FeatureToggleModel>) :
    Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(SubscribeToDataFeedbackToggleMapCollector(collector))
  }
}
