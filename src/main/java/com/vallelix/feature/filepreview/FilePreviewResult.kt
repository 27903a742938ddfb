/*
 * Outcomes of the preview work: a finished download's URI, a started download's id, a copy's
 * optional file name, or a failure.
 */
package com.vallelix.feature.filepreview

import android.net.Uri

sealed class FilePreviewResult {
    data class FileDownloadFinished(val uri: Uri): FilePreviewResult()
    data class FileDownloadStarted(val downloadId: Long): FilePreviewResult()
    data class FileCopyFinished(val fileName: String?): FilePreviewResult()
    data class Error(val error: Throwable) : FilePreviewResult()
}
