/*
 * Feeds a user flow into a collector, choosing the active user's flow or a lookup by eid.
 */
package com.vallelix.feature.profile.user

import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class UserForProfileFlowTransform(private val interactor: UserProfileInteractor, private val userEid: String) {
    /**
     * Declared as an extension on FlowCollector, so it must be called with a collector as
     * receiver.
     */
    suspend fun FlowCollector<UserModel?>.invoke(isActiveUser: Boolean) {
        // Both sources pass through filterSome; for a non-active user, the eid given to the
        // constructor selects the record.
        val userFlow = if (isActiveUser) {
            interactor.userRepository.activeUserFlow.filterSome()
        } else {
            interactor.userRepository.getUserByEidFlow(userEid).filterSome()
        }
        // emitAll suspends until the chosen flow completes, so this call does not return while
        // that flow keeps emitting.
        emitAll(userFlow)
    }
}
