/*
 * Relays every Result from the interactor's subscribeToData flow for a SubscribeToData action into
 * the given collector.
 */
package com.vallelix.feature.profile.group

import com.vallelix.viewmodel.rx.Result
import com.vallelix.viewmodel.rx.Action
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class SubscribeToDataFlatMapper(private val interactor: GroupProfileInteractor) {
    /**
     * The cast throws ClassCastException for any other action type; emitAll suspends until the
     * interactor's flow completes.
     */
    suspend fun invoke(collector: FlowCollector<Result>, action: Action) = with(action as GroupProfileAction.SubscribeToData) {
        collector.emitAll(interactor.subscribeToData(action))
    }
}
