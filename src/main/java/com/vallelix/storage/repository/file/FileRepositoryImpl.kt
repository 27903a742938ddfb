/*
 * Turns three asynchronous service calls into listener callbacks and keeps track of uploads still
 * in flight so they can be cancelled. uploadFile builds a multipart part from the attachment,
 * stores the enqueued call under the attachment object, and both of its callbacks remove that
 * entry again. cancelUpload takes the entry out and cancels it, so it only has an effect between
 * uploadFile and the response. The metadata and stream-location requests keep no state.
 */
package com.vallelix.storage.repository.file

import android.content.ContentResolver
import com.vallelix.api.webservice.VallelixService
import com.vallelix.module.data.model.api.response.FileUploadResponse
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.LocalAttachment
import java.util.Collections
import java.util.IdentityHashMap
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import okio.source
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Calls VallelixService asynchronously; a failed call or an unsuccessful HTTP status goes to the
 * error listener. Uploads read the attachment's file, or else its content uri through the
 * ContentResolver.
 */
class FileRepositoryImpl(
    private val service: VallelixService,
    private val contentResolver: ContentResolver,
) : FileRepository {

    /** Keyed by identity: LocalAttachment is a data class whose properties change after upload. */
    private val uploads: MutableMap<LocalAttachment, Call<FileUploadResponse>> =
        Collections.synchronizedMap(IdentityHashMap())

    override fun getUrlMetadata(
        url: String,
        listener: FileRepository.MetadataListener?,
        errorListener: FileRepository.ErrorListener,
    ) {
        service.getUrlMetadata(url).enqueue(object : Callback<MessageResponse.Embed> {
            override fun onResponse(call: Call<MessageResponse.Embed>, response: Response<MessageResponse.Embed>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    // With a null listener a success is dropped, while failures still reach the
                    // error listener.
                    listener?.onSuccess(body)
                } else {
                    errorListener.onFailure(HttpException(response))
                }
            }

            override fun onFailure(call: Call<MessageResponse.Embed>, t: Throwable) {
                errorListener.onFailure(t)
            }
        })
    }

    /** The location is the URL the request ended at, after the redirects OkHttp followed. */
    override fun getStreamLocation(
        streamUrl: String,
        listener: FileRepository.StreamLocationListener?,
        errorListener: FileRepository.ErrorListener,
    ) {
        service.getStreamLocation(streamUrl).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (response.isSuccessful) {
                    // The body is Void, so only the status is checked before the final request URL
                    // is reported.
                    listener?.onSuccess(response.raw().request.url.toString())
                } else {
                    errorListener.onFailure(HttpException(response))
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                errorListener.onFailure(t)
            }
        })
    }

    override fun uploadFile(
        networkEid: String,
        attachment: LocalAttachment,
        listener: FileRepository.FileUploadListener,
        errorListener: FileRepository.ErrorListener,
        type: String?,
    ): Call<FileUploadResponse> {
        val file = attachment.file
        val uri = attachment.fileUri
        val fileName = attachment.fileName ?: file?.name ?: uri?.lastPathSegment ?: "file"
        // Only a uri is asked for its type. A file without a mimeType, or an unparseable type
        // string, leaves mediaType null, so the part goes out with no content type.
        val mimeType = attachment.mimeType ?: uri?.let { contentResolver.getType(it) }
        val mediaType = mimeType?.toMediaTypeOrNull()
        val body: RequestBody = when {
            file != null -> file.asRequestBody(mediaType)
            // The stream is opened only when OkHttp writes the body, and opened again on each
            // write. contentLength is not overridden, so the size stays unknown (-1) to OkHttp.
            uri != null -> object : RequestBody() {
                override fun contentType(): MediaType? = mediaType

                override fun writeTo(sink: BufferedSink) {
                    val input = checkNotNull(contentResolver.openInputStream(uri)) { "cannot open $uri" }
                    input.source().use { sink.writeAll(it) }
                }
            }
            else -> ByteArray(0).toRequestBody(mediaType)
        }
        // The "type" form field is sent only when a type is given.
        val params = type?.let { mapOf("type" to it.toRequestBody(MultipartBody.FORM)) } ?: emptyMap()

        val call = service.uploadFile(
            networkEid,
            fileName,
            MultipartBody.Part.createFormData("file", fileName, body),
            params,
        )
        // The call is stored before enqueue so that even a quick callback finds the entry to
        // remove. Uploading the same attachment object again replaces the entry, and cancelUpload
        // then reaches only the newer call.
        uploads[attachment] = call
        call.enqueue(object : Callback<FileUploadResponse> {
            override fun onResponse(call: Call<FileUploadResponse>, response: Response<FileUploadResponse>) {
                // The two-argument remove deletes the entry only while it still maps to this call.
                // An older upload finishing therefore never drops the entry of a newer upload of
                // the same attachment.
                uploads.remove(attachment, call)
                val responseBody = response.body()
                if (response.isSuccessful && responseBody != null) {
                    listener.onSuccess(responseBody)
                } else {
                    errorListener.onFailure(HttpException(response))
                }
            }

            override fun onFailure(call: Call<FileUploadResponse>, t: Throwable) {
                uploads.remove(attachment, call)
                errorListener.onFailure(t)
            }
        })
        return call
    }

    override fun cancelUpload(attachment: LocalAttachment) {
        // Retrofit reports a cancelled call to onFailure, so the error listener still runs. An
        // attachment with no upload in flight is ignored.
        uploads.remove(attachment)?.cancel()
    }
}
