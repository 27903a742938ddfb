/*
 * Filters an upstream action flow down to InitData actions, emitting each in arrival order and
 * ignoring other actions.
 */
package com.vallelix.feature.activation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InitDataFilterFlow<T : ActivateAccountAction>(
    private val flow: Flow<T>,
) : Flow<ActivateAccountAction.InitData> {
    override suspend fun collect(
        collector: FlowCollector<ActivateAccountAction.InitData>
    ) {
        // Nothing runs until collect is called, and each call re-collects upstream from the start.
        flow.collect { action ->
            if (action is ActivateAccountAction.InitData) {
                collector.emit(action)
            }
        }
    }
}
