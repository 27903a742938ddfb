/*
 * Emits LoadingStarted to the collector only when the action is not a refresh, so a refresh shows
 * no loading state.
 */
package com.vallelix.feature.profile.user

import kotlinx.coroutines.flow.FlowCollector

class LoadingStartedEmitter(private val action: UserProfileAction.LoadData) {
    suspend operator fun invoke(collector: FlowCollector<UserProfileResult>) {
        if (!action.isRefresh) {
            collector.emit(UserProfileResult.LoadingStarted)
        }
    }
}
