/*
 * Binds the file and image helpers to the application context and takes URIs as strings, parsing
 * them with Uri.parse. Only the copy to the downloads directory is a suspend call that switches
 * onto the injected IO dispatcher. The size, resize and temp-file deletion calls run on whichever
 * thread calls them.
 */
package com.vallelix.util

import android.content.Context
import android.net.Uri
import com.vallelix.dagger.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FileHelper(
    private val applicationContext: Context,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher
) {

    suspend fun copyFileToDownloads(fileName: String, contentUri: Uri) = withContext(ioDispatcher) {
        FileUtils.copyFileToDownloadsDir(applicationContext, fileName, contentUri)
    }

    fun getImageWidthAndHeightFromUri(fileUri: String) =
        ImageUtils.getImageWidthAndHeightFromUri(applicationContext, Uri.parse(fileUri))

    fun resizeImageToValidResolution(fileUri: String) =
        ImageUtils.resizeImageToValidResolution(applicationContext, Uri.parse(fileUri))

    fun deleteTempFileProviderImagesFromDisk() {
        ImageUtils.deleteTempFileProviderImagesFromDisk(applicationContext)
    }

    fun deleteTempImageFilesFromDisk() {
        ImageUtils.deleteTempImageFilesFromDisk(applicationContext)
    }
}
