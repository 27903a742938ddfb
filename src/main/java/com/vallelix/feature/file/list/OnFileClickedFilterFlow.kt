/*
 * Filters a FilesListAction stream down to OnFileClicked actions, handing each on unchanged and in
 * order while ignoring the rest.
 */
package com.vallelix.feature.file.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnFileClickedFilterFlow(private val upstream: Flow<FilesListAction>) : Flow<FilesListAction.OnFileClicked> {
    override suspend fun collect(collector: FlowCollector<FilesListAction.OnFileClicked>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(private val downstream: FlowCollector<FilesListAction.OnFileClicked>) : FlowCollector<FilesListAction> {
        override suspend fun emit(value: FilesListAction) {
            // The type check smart-casts the action, so it can go to the downstream typed as
            // OnFileClicked.
            if (value is FilesListAction.OnFileClicked) {
                downstream.emit(value)
            }
        }
    }
}
