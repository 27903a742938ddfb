/*
 * Maps a feature toggle flow to a Boolean flow of userOnlineStatus values; upstream is read only
 * when this flow is collected.
 */
package com.vallelix.feature.conversations.list

import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResumeSubscriptionUserOnlineFlow(private val upstream: Flow<FeatureToggleModel>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(ResumeSubscriptionUserOnlineCollector(collector))
}
