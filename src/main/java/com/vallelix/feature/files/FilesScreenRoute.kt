/*
 * Declares the serializable route to the files screen for one parent folder.
 */
package com.vallelix.feature.files

import kotlinx.serialization.Serializable

sealed class FilesScreenRoute {

    @Serializable
    data class FilesScreen(
        val parentFolderEid: String,
        val parentFolderType: FilesParentType
    ) : FilesScreenRoute()

}
