package com.vallelix.usecase

import android.content.ContentResolver
import android.content.Context
import com.vallelix.util.file.FileIcon
import com.vallelix.util.file.FileIconUtils
import nl.vallelix.libema.R

/** Resource uris for attachments that have no preview of their own. */
class ResourceProvider(
    private val context: Context
) {
    /** The drawable of the file's icon family; labelled icons use the generic file drawable. */
    fun resourceUriForMimeType(mimeType: String): String {
        val drawableRes = (FileIconUtils.getFileIcon(mimeType) as? FileIcon.Static)?.drawableRes ?: R.drawable.ic_file_generic
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/" +
            context.resources.getResourceTypeName(drawableRes) + "/" + context.resources.getResourceEntryName(drawableRes)
    }
}
