/*
 * Turns an upload's uri and mime type into an OkHttp request body that streams the file through
 * the ContentResolver when it is written.
 */
package com.vallelix.usecase.uploader

import android.content.Context
import android.net.Uri
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/** Streams an upload's file from its uri into the request, without reading it into memory. */
class FileRequestBodyFactory(
    private val context: Context
) {
    fun getBody(uri: String, mimeType: String): RequestBody {
        val fileUri = Uri.parse(uri)
        return object : RequestBody() {
            // A malformed type such as "image" yields null, and the body then has no content type.
            override fun contentType(): MediaType? = mimeType.toMediaTypeOrNull()

            override fun writeTo(sink: BufferedSink) {
                // Opened on each write, so the body can be written again. A null stream throws
                // IllegalStateException.
                val input = checkNotNull(context.contentResolver.openInputStream(fileUri)) { "cannot open $uri" }
                // use closes the source, and with it the stream.
                input.source().use { sink.writeAll(it) }
            }
        }
    }
}
