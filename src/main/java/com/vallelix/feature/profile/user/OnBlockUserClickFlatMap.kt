/*
 * The caller's collector receives every value that the interactor's onBlockUserClick flow yields
 * for the action, and the call returns only after that flow ends.
 */
package com.vallelix.feature.profile.user

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class OnBlockUserClickFlatMap(private val interactor: UserProfileInteractor) {

    suspend operator fun invoke(
        collector: FlowCollector<UserProfileResult>,
        action: UserProfileAction.OnBlockUserClick
    ) {
        collector.emitAll(interactor.onBlockUserClick(action))
    }
}
