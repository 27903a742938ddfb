/*
 * Forwards only values whose action type interactor.isFilterType accepts; every other value is
 * dropped.
 */
package com.vallelix.feature.groupselection

import kotlinx.coroutines.flow.FlowCollector

internal class ActionFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val interactor: GroupSelectionInteractor
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value must be a GroupSelectionAction, or this cast throws.
        if (interactor.isFilterType((value as GroupSelectionAction).type)) {
            collector.emit(value)
        }
    }
}
