/*
 * Runs the request for the action's userEid within the given network and emits BlockUserSuccess
 * once it completes.
 */
package com.vallelix.feature.profile.user

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class OnBlockUserClickFlatMapLatest(
    private val interactor: UserProfileInteractor,
    private val action: UserProfileAction.OnBlockUserClick
) {
    suspend operator fun invoke(collector: FlowCollector<UserProfileResult>, networkEid: String) {
        collector.emitAll(flow {
            // If this call throws, the exception propagates out of emitAll and no success result
            // is emitted.
            interactor.reportUserUseCase.executeCo(networkEid, action.userEid)
            emit(UserProfileResult.BlockUserSuccess)
        })
    }
}
