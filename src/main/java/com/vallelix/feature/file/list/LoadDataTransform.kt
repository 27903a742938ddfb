/*
 * Relays the interactor's data flow for a LoadData action into a collector, returning only once
 * that flow completes.
 */
package com.vallelix.feature.file.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LoadDataTransform(private val interactor: FilesListInteractor) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, data: FilesListAction.LoadData) {
        collector.emitAll(interactor.subscribeToData(data))
    }
}
