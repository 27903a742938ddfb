/*
 * Records each emitted file list as the interactor's currently shown files, then forwards it
 * downstream as ItemsLoaded.
 */
package com.vallelix.feature.file.list

import com.vallelix.module.data.model.domain.FileModel
import kotlinx.coroutines.flow.FlowCollector

class SubscribeToDataItemsCollector(
    private val collector: FlowCollector<FilesListResult>,
    private val interactor: FilesListInteractor,
    private val action: FilesListAction.LoadData
) : FlowCollector<List<FileModel>> {
    override suspend fun emit(files: List<FileModel>) {
        // The list is stored before emitting, so code that reacts to the result already sees the
        // new list.
        interactor.currentShownFiles = files
        // The flag is true only when the search text has a non-whitespace character.
        collector.emit(
            FilesListResult.ItemsLoaded(
                !action.search.isNullOrBlank(),
                files
            )
        )
    }
}
