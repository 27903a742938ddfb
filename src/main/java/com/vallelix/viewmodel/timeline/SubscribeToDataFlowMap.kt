package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every emission of `upstream` to whether the timeline's user eid equals the
 * container eid, forwarding each result to the collector.
 */
internal class SubscribeToDataFlowMap(
    private val upstream: Flow<Any?>,
    private val action: TimelineAction.LoadData,
    private val interactor: TimelineInteractor
) : Flow<Boolean> {
    /**
     * Emits one Boolean per upstream item, in order; upstream values must be String or null or the
     * cast throws.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Equality is recomputed per emission, so a changed profile can flip the result.
        upstream.collect { userProfile ->
            collector.emit(
                action.userEid == interactor.getContainerEid(
                    feedFilter = action.feedFilter,
                    userEid = action.userEid,
                    groupEid = action.groupEid,
                    userProfile = userProfile as String?
                )
            )
        }
    }
}
