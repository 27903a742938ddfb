/*
 * Re-emits the interactor's subscribeToData flow for a SubscribeToData action into the collector;
 * if that flow never completes, this call keeps suspending.
 */
package com.vallelix.feature.profile.user

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class SubscribeToDataFlatMap(private val interactor: UserProfileInteractor) {

    suspend operator fun invoke(collector: FlowCollector<UserProfileResult>, action: UserProfileAction.SubscribeToData) {
        collector.emitAll(interactor.subscribeToData(action))
    }
}
