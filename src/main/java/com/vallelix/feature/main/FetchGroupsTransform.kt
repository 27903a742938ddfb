/*
 * Runs the interactor's fetchGroups flow for a FetchGroups action and forwards everything it emits
 * to the collector.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class FetchGroupsTransform(private val interactor: MainInteractor) {
    suspend operator fun invoke(collector: FlowCollector<Any>, value: Any) {
        // The cast throws if value is not a FetchGroups action, so only matching actions may reach
        // here.
        collector.emitAll(
            interactor.fetchGroups(value as MainAction.FetchGroups)
        )
    }
}
