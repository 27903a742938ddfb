/*
 * Maps a flow of user and feature toggle pairs to MoreMenuResult values by collecting the source
 * through OpenProfileMapCollector, so each pair becomes one navigation result.
 */
package com.vallelix.feature.moremenu

import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OpenProfileMappedFlow(
    private val source: Flow<Pair<UserModel, FeatureToggleModel>>
) : Flow<MoreMenuResult> {

    override suspend fun collect(collector: FlowCollector<MoreMenuResult>) =
        source.collect(OpenProfileMapCollector(collector))
}
