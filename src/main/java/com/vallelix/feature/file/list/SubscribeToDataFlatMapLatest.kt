package com.vallelix.feature.file.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Switches to the files stored under the key built from the emitted value and the search text.
class SubscribeToDataFlatMapLatest(
    private val interactor: FilesListInteractor,
    private val action: FilesListAction.LoadData

) {

    /**
     * Each call re-keys on networkId plus action.search, so search results and plain listings come
     * from separate stored lists.
     */
    suspend operator fun invoke(collector: FlowCollector<FilesListResult>, networkId: String) {
        // emitAll keeps collecting until the files flow completes or this call is cancelled.
        collector.emitAll(
            SubscribeToDataItemsFlow(
                flow = interactor.filesRepository.getFilesFlow(
                    interactor.filesRepository.createCompoundKey(
                        networkId,
                        action.search
                    )
                ),
                action = this.action,
                interactor = interactor
            )
        )
    }
}
