/*
 * Declares a network's file endpoints as Retrofit calls: a multipart upload, offered both as an
 * RxJava Single and as a coroutine, and a request that duplicates an existing attachment. Both
 * upload forms hit the same URL with the same parts, so a change to one should be mirrored in the
 * other.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.response.CloneAttachmentResponse
import com.vallelix.module.data.model.api.response.FileUploadResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

interface FileService {
    @Multipart
    @POST("networks/{network_eid}/files/")
    fun uploadFile(
        @Path("network_eid") networkEid: String,
        @Header("X-File-Name") fileName: String,
        @Part filePart: MultipartBody.Part,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
    ): Single<FileUploadResponse>

    @Multipart
    @POST("networks/{network_eid}/files/")
    suspend fun uploadFileCo(
        @Path("network_eid") networkEid: String,
        @Header("X-File-Name") fileName: String,
        @Part filePart: MultipartBody.Part,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
    ): FileUploadResponse

    /**
     * Sends no body; the attachment is identified only by the two path segments.
     */
    @POST("networks/{network_eid}/attachments/{attachment_eid}/duplicate/")
    suspend fun cloneAttachment(
        @Path("network_eid") networkEid: String,
        @Path("attachment_eid") attachmentEid: String,
    ): CloneAttachmentResponse
}
