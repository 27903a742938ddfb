/*
 * Maps a repository stream of file lists to ItemsLoaded results; each collect subscribes to the
 * upstream once and updates the interactor's shown files on every emission.
 */
package com.vallelix.feature.file.list

import com.vallelix.module.data.model.domain.FileModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeToDataItemsFlow(
    private val flow: Flow<List<FileModel>>,
    private val interactor: FilesListInteractor,
    private val action: FilesListAction.LoadData
) : Flow<FilesListResult> {
    override suspend fun collect(collector: FlowCollector<FilesListResult>) {
        // Completes when the upstream completes.
        flow.collect(
            SubscribeToDataItemsCollector(
                collector = collector,
                action = action,
                interactor = interactor
            )
        )
    }
}
