/*
 * Turns a clicked navigation target into one CommentsListResult: starting a file download, asking
 * for storage permission, or passing the target through as navigation.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.ui.navigation.FileDownload
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.navigation.PermissionNeeded
import kotlinx.coroutines.flow.FlowCollector

internal class HandleUrlClickNavigation(
    private val to: NavigateTo,
    private val interactor: CommentsListInteractor,
) {
    suspend operator fun invoke(collector: FlowCollector<CommentsListResult>) {
        when {
            // The type check runs before the equality check against PermissionNeeded.
            to is FileDownload -> {
                // A FileDownload with a null fileUrl throws here, so nothing is emitted for it.
                interactor.downloadFileUseCase.execute(
                    to.fileModel.fileUrl!!,
                    to.fileModel.name,
                    to.fileModel.mimeType,
                    to.networkEid
                )
                // Emitted only after execute returns; if execute throws, this is skipped.
                collector.emit(CommentsListResult.FileDownloadStarted)
            }
            to == PermissionNeeded -> collector.emit(CommentsListResult.RequestStoragePermission)
            else -> collector.emit(CommentsListResult.Navigation(to))
        }
    }
}
