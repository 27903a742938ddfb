/*
 * Hands an OnEditProfileClick action to the interactor and re-emits each result of the returned
 * flow into the collector, returning once that flow completes.
 */
package com.vallelix.feature.profile.user

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class OnEditProfileClickFlatMap(private val interactor: UserProfileInteractor) {

    suspend operator fun invoke(
        collector: FlowCollector<UserProfileResult>,
        action: UserProfileAction.OnEditProfileClick
    ) {
        collector.emitAll(interactor.onEditProfileClick(action))
    }
}
