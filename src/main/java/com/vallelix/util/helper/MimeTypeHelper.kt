/*
 * Looks up the display name, byte size and MIME type of a uri string, asking the ContentResolver
 * for content uris and falling back to the file path or extension otherwise.
 */
package com.vallelix.util.helper

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File

/** Name, size and MIME type of a file picked for upload, given as a content or file uri. */
class MimeTypeHelper(
    private val context: Context
) {
    fun getFileNameAndSizeBytes(fileUri: String): Pair<String, Long> {
        val uri = Uri.parse(fileUri)
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    val name = if (nameIndex >= 0) cursor.getString(nameIndex) else null
                    // A missing SIZE column or a null value in it gives 0, so an unknown size
                    // looks like an empty file.
                    val size = if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) cursor.getLong(sizeIndex) else 0L
                    return Pair(name ?: uri.lastPathSegment.orEmpty(), size)
                }
            }
            // Reached when the query returns null or an empty cursor, so the name may be an empty
            // string.
            return Pair(uri.lastPathSegment.orEmpty(), 0L)
        }
        val file = File(uri.path ?: fileUri)
        return Pair(file.name, file.length())
    }

    /** Falls back to the file extension, then to a generic binary type. */
    fun getMimeType(fileUri: String): String {
        val uri = Uri.parse(fileUri)
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.getType(uri)?.let { return it }
        }
        // The extension is cut from the raw string, so it also serves content uris whose type the
        // resolver left null.
        val extension = MimeTypeMap.getFileExtensionFromUrl(fileUri).lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: DEFAULT_MIME_TYPE
    }

    private companion object {
        const val DEFAULT_MIME_TYPE = "application/octet-stream"
    }
}
