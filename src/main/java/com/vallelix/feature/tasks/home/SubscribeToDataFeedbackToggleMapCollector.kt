/*
 * Forwards each toggle model's taskManagementFeedback flag downstream, one emission per upstream
 * value, suspending until downstream accepts it.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import kotlinx.coroutines.flow.FlowCollector

class SubscribeToDataFeedbackToggleMapCollector(  private val downstream: FlowCollector<Boolean>) :
    FlowCollector<FeatureToggleModel> {
  override suspend fun emit(`value`: FeatureToggleModel) {
    downstream.emit(value.taskManagementFeedback)
  }
}
