/*
 * Calls the report use case with the network eid and the clicked user's eid, and emits a success
 * result only if that call returns without throwing.
 */
package com.vallelix.feature.profile.user

import com.vallelix.usecase.ReportUserUseCase
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<UserProfileResult>.emitReportUserSuccess(
    reportUserUseCase: ReportUserUseCase,
    networkEid: String,
    action: UserProfileAction.OnReportUserClick
) {
    reportUserUseCase.executeCo(
        networkEid,
        action.userEid
    )
    emit(UserProfileResult.ReportUserSuccess)
}
