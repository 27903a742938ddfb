/*
 * Narrows a FilesListAction stream to ChangeParentFolder actions, forwarding matches in upstream
 * order and dropping all others.
 */
package com.vallelix.feature.file.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeParentFolderFilterFlow(private val upstream: Flow<FilesListAction>) : Flow<FilesListAction.ChangeParentFolder> {
    override suspend fun collect(collector: FlowCollector<FilesListAction.ChangeParentFolder>) {
        // Each collect call subscribes to the upstream anew, with a fresh wrapper around the given
        // collector.
        upstream.collect(Collector(collector))
    }

    private class Collector(private val downstream: FlowCollector<FilesListAction.ChangeParentFolder>) : FlowCollector<FilesListAction> {
        override suspend fun emit(value: FilesListAction) {
            if (value is FilesListAction.ChangeParentFolder) {
                downstream.emit(value)
            }
        }
    }
}
