/*
 * Emits the LoadingStarted result at the beginning of a load, carrying the action's isRefreshing
 * flag into that result.
 */
package com.vallelix.feature.profile.group

import kotlinx.coroutines.flow.FlowCollector

/**
 * Loading group data started
 */
internal class GroupProfileInteractorLoadGroupStarted(
    private val action: GroupProfileAction.LoadData
) {

    suspend operator fun invoke(collector: FlowCollector<GroupProfileResult>) {
        collector.emit(GroupProfileResult.LoadingStarted(action.isRefreshing))
    }
}
