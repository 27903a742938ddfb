/*
 * Forwards every result of the interactor's loadData flow for a LoadData action into the given
 * collector, in order.
 */
package com.vallelix.feature.profile.user

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class LoadDataFlatMap(private val interactor: UserProfileInteractor) {

    suspend operator fun invoke(collector: FlowCollector<UserProfileResult>, action: UserProfileAction.LoadData) {
        collector.emitAll(interactor.loadData(action))
    }
}
