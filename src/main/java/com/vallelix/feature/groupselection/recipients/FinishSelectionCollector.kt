/*
 * Passes only FinishSelection actions on to the wrapped collector; FinishSelectionFlow installs it
 * around its upstream.
 */
package com.vallelix.feature.groupselection.recipients

import com.vallelix.feature.groupselection.GroupSelectionAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies a predicate test before emitting an item.
 */
class FinishSelectionCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        // Nulls fail this check and are dropped.
        if (value is GroupSelectionAction.FinishSelection) {
            collector.emit(value)
        }
    }
}
