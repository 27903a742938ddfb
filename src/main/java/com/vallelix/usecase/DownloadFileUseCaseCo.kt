/*
 * Queues a file download and returns the Long id that FileUtils.enqueueDownload gives back. The
 * URL is first checked against the network, and an access token is fetched only for internal URLs.
 */
package com.vallelix.usecase

import android.content.Context
import com.vallelix.util.FileUtils
import com.vallelix.util.SharedStorageUtils

class DownloadFileUseCaseCo(
    private val context: Context,
    private val sharedStorageUtils: SharedStorageUtils,
    private val checkIsInternalUrlUseCase: CheckIsInternalUrlUseCase
) {

    fun execute(
        url: String,
        fileName: String,
        mimeType: String,
        networkEid: String,
        isTemporary: Boolean = false
    ): Long {
        val isInternal = checkIsInternalUrlUseCase.execute(url, networkEid)
        // Other URLs get a null token.
        val accessToken = if (isInternal) sharedStorageUtils.getValidAccessToken() else null
        return FileUtils.enqueueDownload(
            context, accessToken, url, fileName, mimeType, isInternal, isTemporary
        )
    }
}
