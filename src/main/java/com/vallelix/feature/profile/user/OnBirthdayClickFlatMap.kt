/*
 * Relays the interactor's onBirthdayClick results for an OnBirthdayClick action into the
 * collector; the call suspends until the interactor's flow finishes emitting.
 */
package com.vallelix.feature.profile.user

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class OnBirthdayClickFlatMap(private val interactor: UserProfileInteractor) {

    suspend operator fun invoke(
        collector: FlowCollector<UserProfileResult>,
        action: UserProfileAction.OnBirthdayClick
    ) {
        collector.emitAll(interactor.onBirthdayClick(action))
    }
}
