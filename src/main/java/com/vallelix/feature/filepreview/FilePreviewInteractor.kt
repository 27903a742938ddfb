/*
 * Converts a stream of file-preview actions into result events: a download request starts a
 * download and reports its id, a preview request is reported as a finished download, and a copy
 * request copies content into downloads and reports the new uri.
 */
package com.vallelix.feature.filepreview

import com.vallelix.usecase.DownloadFileUseCaseCo
import com.vallelix.util.FileHelper
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest

class FilePreviewInteractor(
    private val downloadFileUseCase: DownloadFileUseCaseCo,
    private val fileHelper: FileHelper
) : CoInteractor<FilePreviewAction, FilePreviewResult> {

    /**
     * The use case's return value is emitted as the download id, and any error thrown becomes an
     * Error result so the merged stream keeps running.
     */
    private fun downloadFile(action: FilePreviewAction.StartFileDownload) = flow<FilePreviewResult> {
        downloadFileUseCase
            .execute(action.fileUrl, action.fileName, action.mimeType, action.networkEid, true)
            .let { downloadId ->
                emit(FilePreviewResult.FileDownloadStarted(downloadId))
            }
    }.catch { error ->
        emit(FilePreviewResult.Error(error))
    }

    private fun displayPreview(action: FilePreviewAction.DisplayPreview) = flow<FilePreviewResult> {
        emit(FilePreviewResult.FileDownloadFinished(action.uri))
    }

    private fun copyToDownloads(action: FilePreviewAction.CopyFileToExternalStorage) = flow<FilePreviewResult> {
        fileHelper.copyFileToDownloads(action.fileName, action.contentUri)
            .let { fileUri -> emit(FilePreviewResult.FileCopyFinished(fileUri)) }
    }.catch { error ->
        emit(FilePreviewResult.Error(error))
    }

    /**
     * Each branch collects the incoming action flow separately and keeps only its own action type.
     */
    override fun actionProcessor(action: Flow<FilePreviewAction>): Flow<FilePreviewResult> =
        merge(
            action.filterIsInstance<FilePreviewAction.StartFileDownload>().transformLatest {
                // transformLatest cancels a download that is still starting when a newer request
                // arrives.
                emitAll(downloadFile(it))
            },
            action.filterIsInstance<FilePreviewAction.DisplayPreview>().transformLatest {
                emitAll(displayPreview(it))
            },
            action.filterIsInstance<FilePreviewAction.CopyFileToExternalStorage>().flatMapMerge {
                copyToDownloads(it)
            }
        )
}
