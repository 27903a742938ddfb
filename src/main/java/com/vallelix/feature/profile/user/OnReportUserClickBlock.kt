package com.vallelix.feature.profile.user

import kotlinx.coroutines.flow.FlowCollector

/**
 * Body of the report flow: reports the user in the given network, then emits ReportUserSuccess.
 */
@Suppress("FunctionName")
internal fun OnReportUserClickBlock(
    interactor: UserProfileInteractor,
    networkEid: String,
    action: UserProfileAction.OnReportUserClick,
): suspend FlowCollector<UserProfileResult>.() -> Unit = {
    emitReportUserSuccess(interactor.reportUserUseCase, networkEid, action)
}
