/*
 * Holds one file's display fields; size and date are strings, while description and url are
 * nullable.
 */
package com.vallelix.ui.models

import com.vallelix.util.file.FileIcon

data class FileUiModel(
    val title: String,
    val fileEid: String,
    val mimeType: String,
    val description: CharSequence?,
    val url: String?,
    val fileIcon: FileIcon,
    val fileSize: String,
    val dateModified: String
)
