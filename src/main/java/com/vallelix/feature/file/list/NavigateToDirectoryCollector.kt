/*
 * Turns each clicked-file action into one result: an OpenFolderFromSearch request when the emitted
 * action comes from search, otherwise a HasMoreChanged result carrying what the files use case
 * returns for this folder.
 */
package com.vallelix.feature.file.list

import kotlinx.coroutines.flow.FlowCollector

class NavigateToDirectoryCollector(
    private val collector: FlowCollector<FilesListResult>,
    private val action: FilesListAction.OnFileClicked,
    private val interactor: FilesListInteractor
) : FlowCollector<FilesListAction.OnFileClicked> {
    override suspend fun emit(clickedAction: FilesListAction.OnFileClicked) {
        collector.emit(
            when {
                // Only the emitted action's flag picks the branch; the folder name and eids always
                // come from the constructor's action.
                clickedAction.isFromSearch -> FilesListResult.OpenFolderFromSearch(
                    folderName = action.fileName,
                    folderEid = action.fileEid
                )

                else -> FilesListResult.HasMoreChanged(
                    hasMore = interactor.getFilesUseCase.execute(
                        action.networkEid,
                        action.fileEid,
                        null,
                        0
                    )
                )
            }
        )
    }
}
