/*
 * Builds the combined subscription data from separately gathered parts by splitting their pairs
 * into constructor slots.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TaskRepository
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.models.TranslationState
import java.net.URL

/**
 * The argument order differs from the pair order: tasks come second and feedback third, but the
 * tab counts, first in their pair, go fourth; translation models then precede translation states.
 */
private fun combineSubscriptionData(
    userModel: UserModel,
    tabCountsToTasks: Pair<TasksTabCountRepository.TasksTotalCount, TaskRepository.TaskCollections>,
    feedbackInfo: Pair<Boolean, URL?>,
    translations: Pair<Map<String, TranslationModel>, Map<String, TranslationState>>,
    networkData: NetworkResponse
): TasksInteractor.CombinedSubscriptionData = TasksInteractor.CombinedSubscriptionData(
    userModel,
    tabCountsToTasks.second,
    feedbackInfo,
    tabCountsToTasks.first,
    translations.first,
    translations.second,
    networkData
)
