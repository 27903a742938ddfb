/*
 * Navigation target to download the given file within the network identified by networkEid.
 */
package com.vallelix.ui.navigation

import com.vallelix.module.data.model.domain.FileModel

data class FileDownload(
    val fileModel: FileModel,
    val networkEid: String,
) : NavigateTo
