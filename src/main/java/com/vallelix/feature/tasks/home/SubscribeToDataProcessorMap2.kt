/*
 * Turns combined subscription data into task results by collecting upstream through a mapping
 * collector created for each collect call.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SubscribeToDataProcessorMap2(  private val upstream:
    Flow<TasksInteractor.CombinedSubscriptionData>) : Flow<TasksResult> {
  public override suspend fun collect(collector: FlowCollector<TasksResult>) {
    upstream.collect(SubscribeToDataProcessorMap2Collector(collector))
  }
}
