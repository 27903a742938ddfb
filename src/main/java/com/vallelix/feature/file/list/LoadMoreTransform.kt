/*
 * Relays everything the interactor's loadMore flow emits for an action into the collector,
 * returning after that flow finishes.
 */
package com.vallelix.feature.file.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LoadMoreTransform(private val interactor: FilesListInteractor) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, action: FilesListAction.LoadMore) {
        collector.emitAll(interactor.loadMore(action))
    }
}
