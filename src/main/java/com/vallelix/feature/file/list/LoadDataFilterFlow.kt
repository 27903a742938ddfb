/*
 * Passes only LoadData actions from a FilesListAction stream to the collector, keeping their
 * order; other actions are consumed and discarded.
 */
package com.vallelix.feature.file.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadDataFilterFlow(private val upstream: Flow<FilesListAction>) : Flow<FilesListAction.LoadData> {
    override suspend fun collect(collector: FlowCollector<FilesListAction.LoadData>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(private val downstream: FlowCollector<FilesListAction.LoadData>) : FlowCollector<FilesListAction> {
        override suspend fun emit(value: FilesListAction) {
            if (value is FilesListAction.LoadData) {
                // This suspends until the downstream handles the value, so a slow collector also
                // holds back the upstream.
                downstream.emit(value)
            }
        }
    }
}
