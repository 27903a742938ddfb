/*
 * Maps each combined subscription data value to exactly one LoadingSucceeded result for the
 * downstream collector.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksResult
import kotlinx.coroutines.flow.FlowCollector

class SubscribeToDataProcessorMap2Collector(  private val downstream: FlowCollector<TasksResult>) :
    FlowCollector<TasksInteractor.CombinedSubscriptionData> {
  override suspend fun emit(`value`: TasksInteractor.CombinedSubscriptionData) {
    val data = value
    val allTaskCollections = data.component2()
    val (isFeedbackAvailable, userFeedbackFormUrl) = data.component3()
    // Following combineSubscriptionData's order, components 4 to 6 are the tab counts, translation
    // models and translation states, and component 7 is the network response; comparing its flag
    // with true gives false when the flag is null.
    downstream.emit(TasksResult.LoadingSucceeded(data.component1(),
          allTaskCollections.myTasks, allTaskCollections.otherTasks, isFeedbackAvailable, 
        userFeedbackFormUrl, data.component4(), data.component5(), data.component6(),
        data.component7().
                    isTranslationsEnabled==true))
  }
}
