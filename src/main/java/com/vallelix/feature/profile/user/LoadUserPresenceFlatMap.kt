/*
 * Passes each result of the interactor's loadUserPresence flow for a LoadData action on to the
 * collector, suspending until that flow completes.
 */
package com.vallelix.feature.profile.user

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class LoadUserPresenceFlatMap(private val interactor: UserProfileInteractor) {

    suspend operator fun invoke(collector: FlowCollector<UserProfileResult>, action: UserProfileAction.LoadData) {
        collector.emitAll(interactor.loadUserPresence(action))
    }
}
