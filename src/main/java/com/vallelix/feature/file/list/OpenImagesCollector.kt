/*
 * Turns each emitted file list into an OpenImages result that keeps only files with a supported
 * image mime type, plus the clicked file's position among them.
 */
package com.vallelix.feature.file.list

import com.vallelix.module.data.model.domain.FileModel
import com.vallelix.module.data.other.isImageMimeTypeSupported
import kotlinx.coroutines.flow.FlowCollector

class OpenImagesCollector(
    private val collector: FlowCollector<FilesListResult>,
    private val action: FilesListAction.OnFileClicked
) : FlowCollector<List<FileModel>> {
    override suspend fun emit(files: List<FileModel>) {
        val imageModels = files
            .filter { isImageMimeTypeSupported(it.mimeType) }
        // Only images are counted: for [a.pdf, b.png, c.jpg] with c clicked, the index is 1; a
        // file that is not an image gives -1.
        val index = imageModels.indexOfFirst { it.eid == action.fileEid }
        collector.emit(
            FilesListResult.OpenImages(
                imageUrls = imageModels.map { it.fileUrl!! },
                imageNames = imageModels.map { it.name },
                selectedPosition = index
            )
        )
    }

}
