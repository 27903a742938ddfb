/*
 * Wraps an upstream flow so its collectors receive only the values that
 * TaskAssigneesFilterCollector lets through.
 */
package com.vallelix.feature.groupselection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TaskAssigneesFilterFlow<T>(
    private val upstream: Flow<T>,
    private val interactor: GroupSelectionInteractor
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Each collect call builds a fresh wrapper around its own collector.
        upstream.collect(TaskAssigneesFilterCollector(collector, interactor))
    }
}
