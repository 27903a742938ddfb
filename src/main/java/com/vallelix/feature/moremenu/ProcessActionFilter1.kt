package com.vallelix.feature.moremenu

/**
 * Narrows any upstream flow to only its Subscribe actions, running once per collection.
 */
class ProcessActionFilter1<T>(
    private val thisUnsafeTransform: kotlinx.coroutines.flow.Flow<T>
) : kotlinx.coroutines.flow.Flow<MoreMenuAction.Subscribe> {
    override suspend fun collect(
        collector: kotlinx.coroutines.flow.FlowCollector<MoreMenuAction.Subscribe>
    ) {
        thisUnsafeTransform.collect(ProcessActionFilterCollector1(collector))
    }
}
