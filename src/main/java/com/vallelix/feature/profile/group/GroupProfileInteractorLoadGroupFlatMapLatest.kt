/*
 * Forwards every value of the compose-options use case flow to the given collector, for one pair
 * of strings and the action's group eid.
 */
package com.vallelix.feature.profile.group

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class GroupProfileInteractorLoadGroupFlatMapLatest(
    private val interactor: GroupProfileInteractor,
    private val action: GroupProfileAction.LoadData
) {

    /**
     * The arguments go in as pair.first, then pair.second, then action.groupEid; emitAll suspends
     * until the use case flow completes.
     */
    suspend fun invoke(collector: FlowCollector<Any?>, pair: Pair<String, String>) {
        collector.emitAll(
        interactor.getComposeOptionsUseCase.executeCo(pair.first, pair.second, action.groupEid)
    )
    }
}
