/*
 * Turns preview UI calls into actions posted through the CoViewModel base with the interactor,
 * then folds each returned result into FilePreviewState through the reducer. Each result replaces
 * only its own fields via copy, and the rest of the previous state carries over.
 */
package com.vallelix.feature.filepreview

import android.net.Uri
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

class FilePreviewViewModel(interactor: FilePreviewInteractor) :
    CoViewModel<FilePreviewAction, FilePreviewResult, FilePreviewState>(interactor) {
    /**
     * The starting state is not loading, with every event field empty.
     */
    override fun getDefaultState(): FilePreviewState =
        FilePreviewState(false, OneShot.empty(), OneShot.empty(), OneShot.empty(), OneShot.empty())

    /**
     * The action takes networkEid first, unlike the parameter order of this method.
     */
    fun startFileDownload(fileUrl: String, fileName: String, mimeType: String, networkEid: String) =
        postAction(FilePreviewAction.StartFileDownload(networkEid, fileUrl, fileName, mimeType))

    fun displayPreview(fileUri: Uri) = postAction(FilePreviewAction.DisplayPreview(fileUri))

    fun copyToDownloads(fileName: String, fileUri: Uri) =
        postAction(FilePreviewAction.CopyFileToExternalStorage(fileName, fileUri))

    /**
     * A download start sets loading and emits its id, and a finished download clears loading and
     * emits the Uri. A null copied name becomes an empty string, so null yields OneShot("").
     */
    override fun stateReducer(): (FilePreviewState, FilePreviewResult) -> FilePreviewState =
        { prevState, result: FilePreviewResult ->
            when (result) {
                is FilePreviewResult.FileDownloadStarted ->
                    prevState.copy(isLoading = true, startFileDownload = OneShot(result.downloadId))

                is FilePreviewResult.FileDownloadFinished ->
                    prevState.copy(isLoading = false, fileUri = OneShot(result.uri))

                // Copy results and errors leave the loading flag as it was
                is FilePreviewResult.FileCopyFinished ->
                    prevState.copy(copyCompleted = OneShot(result.fileName.orEmpty()))

                is FilePreviewResult.Error ->
                    prevState.copy(error = OneShot(result.error))
            }
        }
}
