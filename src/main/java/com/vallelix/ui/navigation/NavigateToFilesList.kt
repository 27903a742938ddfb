/*
 * Holds a parent id and its FilesParentType as one immutable NavigateTo value.
 */
package com.vallelix.ui.navigation

import com.vallelix.feature.files.FilesParentType

data class NavigateToFilesList(
    val parentEid: String,
    val parentType: FilesParentType,
) : NavigateTo
