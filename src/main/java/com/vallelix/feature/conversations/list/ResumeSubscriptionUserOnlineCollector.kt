/*
 * Forwards only the userOnlineStatus field of each feature toggle model downstream, one Boolean
 * per model, in order.
 */
package com.vallelix.feature.conversations.list

import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import kotlinx.coroutines.flow.FlowCollector

class ResumeSubscriptionUserOnlineCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<FeatureToggleModel> {
    override suspend fun emit(value: FeatureToggleModel) = collector.emit(value.userOnlineStatus)
}
