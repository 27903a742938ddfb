/*
 * Forwards just the userOnlineStatus flag of each feature toggle model to the wrapped Boolean
 * collector.
 */
package com.vallelix.feature.profile.user

import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import kotlinx.coroutines.flow.FlowCollector

class UserOnlineStatusCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<FeatureToggleModel> {
    override suspend fun emit(value: FeatureToggleModel) = collector.emit(value.userOnlineStatus)
}
