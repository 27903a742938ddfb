/*
 * Routes a file click to one result flow chosen by mime type and relays it downstream: directories
 * navigate, supported images open the image screen, and anything else becomes a file preview.
 */
package com.vallelix.feature.file.list

import com.vallelix.module.data.other.isDirectoryMimeType
import com.vallelix.module.data.other.isImageMimeTypeSupported

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

// The file lookup and preview use the originally clicked action; the mime type checks use the emitted one.
internal suspend fun FlowCollector<FilesListResult>.emitClickedFile(
    interactor: FilesListInteractor,
    action: FilesListAction.OnFileClicked,
    clicked: FilesListAction.OnFileClicked
) {
    val flow = when {
        isDirectoryMimeType(clicked.mimeType) -> {
            interactor.navigateToDirectory(clicked)
        }
        isImageMimeTypeSupported(clicked.mimeType) -> {
            interactor.openImagesScreen(clicked)
        }
        else -> {
            // Waits for the repository to yield a non-null file and takes only the first one, so
            // exactly one preview is emitted and collection then ends.
            interactor.filesRepository.getFileByEidFlow(action.fileEid)
                .filterNotNull()
                .take(1)
                .map { FilesListResult.OpenFilePreview(it, action.networkEid) }
        }
    }
    emitAll(flow)
}
