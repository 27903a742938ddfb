/*
 * Declares a callback-based contract for remote file work: turning a link into embed metadata,
 * resolving a stream URL to a location, and uploading or cancelling a local attachment. Failures
 * go to a shared ErrorListener, and only uploadFile also returns its Retrofit Call.
 */
package com.vallelix.storage.repository.file

import com.vallelix.module.data.model.api.response.FileUploadResponse
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.LocalAttachment
import retrofit2.Call

interface FileRepository {
    /**
     * Success listeners here are nullable, but the error listener is required.
     */
    fun getUrlMetadata(url: String, listener: MetadataListener?, errorListener: ErrorListener)

    fun getStreamLocation(
        streamUrl: String,
        listener: StreamLocationListener?,
        errorListener: ErrorListener,
    )

    fun uploadFile(
        networkEid: String,
        attachment: LocalAttachment,
        listener: FileUploadListener,
        errorListener: ErrorListener,
        type: String? = null,
    ): Call<FileUploadResponse>

    fun cancelUpload(attachment: LocalAttachment)

    interface FileUploadListener {
        fun onSuccess(response: FileUploadResponse)
    }

    interface MetadataListener {
        fun onSuccess(embed: MessageResponse.Embed)
    }

    interface StreamLocationListener {
        fun onSuccess(location: String)
    }

    interface ErrorListener {
        fun onFailure(throwable: Throwable)
    }
}
