/*
 * Runs the interactor's updateBadgeCounts flow for an UpdateBadgeCounts action and forwards
 * everything it emits.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class UpdateBadgeCountsTransform(private val interactor: MainInteractor) {
    suspend operator fun invoke(collector: FlowCollector<Any>, value: Any) {
        // The cast throws unless value is an UpdateBadgeCounts action.
        collector.emitAll(
            interactor.updateBadgeCounts(value as MainAction.UpdateBadgeCounts)
        )
    }
}
