/*
 * Maps a flow of feature toggle models to their userOnlineStatus flags by collecting the source
 * through UserOnlineStatusCollector on each collect call.
 */
package com.vallelix.feature.profile.user

import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserOnlineStatusFlow(private val source: Flow<FeatureToggleModel>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(UserOnlineStatusCollector(collector))
}
