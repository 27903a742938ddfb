/*
 * File preview actions: showing a URI, copying a content URI to external storage under a file
 * name, and starting a download.
 */
package com.vallelix.feature.filepreview

import android.net.Uri

sealed class FilePreviewAction {
    data class DisplayPreview(val uri: Uri) : FilePreviewAction()
    data class CopyFileToExternalStorage(val fileName: String, val contentUri: Uri) : FilePreviewAction()
    data class StartFileDownload(
        val networkEid: String,
        val fileUrl: String,
        val fileName: String,
        val mimeType: String
    ) : FilePreviewAction()
}
