/*
 * Loads one page of files for a folder or the recent-files list and stores it in the repository.
 * It reports whether another page may exist. Pages with missing mime types are logged before
 * storing.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.FilesService
import com.vallelix.module.data.model.domain.LegacyFileModel
import com.vallelix.storage.repository.FilesRepository
import com.vallelix.util.Logger

class GetFilesUseCase(private val api: FilesService, private val filesRepository: FilesRepository, private val logger: Logger) {

    suspend fun execute(
        networkEid: String,
        parentFolderEid: String,
        search: String? = null,
        offset: Int = 0,
        count: Int = 30
    ): Boolean {
        val response =
            if (parentFolderEid == "recent_files") {
                api.getRecentFiles(
                    networkEid, search, offset, count
                )
            } else {
                api.getFiles(
                    networkEid, parentFolderEid, search, search?.isNotBlank() == true, offset, count
                )
            }
        // A missing embedded block or message list becomes an empty page rather than an error.
        val fileModels = response.embedded?.messages?.map(::LegacyFileModel) ?: emptyList()
        logNoMimeType(fileModels, parentFolderEid)
        val key = filesRepository.createCompoundKey(parentFolderEid, search)
        // Offset 0 replaces the cached list under this folder-and-search key, and later offsets
        // append to it. With count 30, a 30-item page returns true and a 12-item page returns
        // false.
        if (offset == 0) {
            filesRepository.saveFiles(key, fileModels)
        } else {
            filesRepository.addFiles(key, fileModels)
        }

        // A full page means more files may follow
        return fileModels.size >= count
    }

    private fun logNoMimeType(fileModels: List<LegacyFileModel>, parentFolderEid: String) {
        // Null and blank mime types both count as missing.
        val fileModelsWithoutMime = fileModels.filter { it.mimeType.isNullOrBlank() }

        if (fileModelsWithoutMime.isNotEmpty()) {
            val isRecentFiles = parentFolderEid == "recent_files"
            val filesString = fileModelsWithoutMime.joinToString { it.eid }
            logger.logBreadcrumbs("Files with no mime type: $filesString")
            logger.report(
                "Found file(s) with no mime type (isRecentFiles: $isRecentFiles)"
            )
        }
    }
}
