/*
 * Turns each pair of user and feature toggles into a MoreMenuResult.Navigation that wraps
 * NavigateToUser, built from the user's eid and the userProfileRedesign toggle, and emits it to
 * the wrapped collector.
 */
package com.vallelix.feature.moremenu

import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.ui.navigation.NavigateToUser
import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

internal class OpenProfileMapCollector(
    private val collector: FlowCollector<MoreMenuResult>
) : FlowCollector<Pair<UserModel, FeatureToggleModel>> {

    /**
     * first is the user and second the toggles.
     */
    override suspend fun emit(value: Pair<UserModel, FeatureToggleModel>) =
        with(value) {
            collector.emit(
                MoreMenuResult.Navigation(
                    NavigateToUser(
                        first.eid,
                        second.userProfileRedesign
                    )
                )
            )
        }
}
