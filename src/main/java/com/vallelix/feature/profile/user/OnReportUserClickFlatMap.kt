/*
 * Sends an OnReportUserClick action to the interactor and pushes every result of its
 * onReportUserClick flow into the collector before this call returns.
 */
package com.vallelix.feature.profile.user

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class OnReportUserClickFlatMap(private val interactor: UserProfileInteractor) {

    suspend operator fun invoke(
        collector: FlowCollector<UserProfileResult>,
        action: UserProfileAction.OnReportUserClick
    ) {
        collector.emitAll(interactor.onReportUserClick(action))
    }
}
