/*
 * Yields only the PopNavigation actions of a FilesListAction stream, unchanged and in order; every
 * other action is skipped.
 */
package com.vallelix.feature.file.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PopNavigationFilterFlow(private val upstream: Flow<FilesListAction>) : Flow<FilesListAction.PopNavigation> {
    override suspend fun collect(collector: FlowCollector<FilesListAction.PopNavigation>) {
        // Upstream completion or failure ends this collect call directly, as nothing here catches
        // exceptions.
        upstream.collect(Collector(collector))
    }

    private class Collector(private val downstream: FlowCollector<FilesListAction.PopNavigation>) : FlowCollector<FilesListAction> {
        override suspend fun emit(value: FilesListAction) {
            if (value is FilesListAction.PopNavigation) {
                downstream.emit(value)
            }
        }
    }
}
